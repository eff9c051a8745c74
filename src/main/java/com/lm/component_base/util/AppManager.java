/*
 * Tracks open activities in two places: an ordered, synchronized list of BaseMvpAcitivity objects
 * kept in the order addActivity was called, and a static HashSet of plain Activity objects.
 * getPreActivity, the backTo and backToTag methods and closeApp treat the list as a stack,
 * finishing the entries above a position and removing them. exit works only on the set. The single
 * instance is created lazily under the class lock.
 */
package com.lm.component_base.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import com.lm.component_base.base.BaseApplication;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class AppManager {
    private static AppManager mInstance;
    /**
     * Static, so it belongs to the class rather than the singleton; a HashSet keeps no order and
     * ignores an activity added twice.
     */
    private static HashSet<Activity> hashSet = new HashSet<>();

    private List<BaseMvpAcitivity> activityList;

    private AppManager() {
        // synchronizedList makes each single call atomic, but iterating still needs synchronized
        // (activityList), which the loops below take.
        activityList = Collections.synchronizedList(new ArrayList<BaseMvpAcitivity>());
    }

    public synchronized static AppManager getAppManager() {
        if (mInstance == null) {
            mInstance = new AppManager();
        }
        return mInstance;
    }

    public void addActivity(BaseMvpAcitivity activity) {
        if (null == activity) {
            return;
        }
        activityList.add(activity);
    }

    public void addActivitys(Activity activity) {
        try {
            hashSet.add(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void removeActivity(BaseMvpAcitivity activity) {
        if (activityList == null || activity == null) {
            return;
        }
        activityList.remove(activity);
    }

    /**
     * Example: with the list [A, B, C], passing C finds index 2 and returns B; passing A or an
     * activity not in the list returns null.
     */
    public BaseMvpAcitivity getPreActivity(BaseMvpAcitivity baseActivity) {
        int position = -1;
        if (-1 != (position = activityList.indexOf(baseActivity))
                && position >= 1) {
            return activityList.get(position - 1);
        }
        return null;
    }

    /**
     * backTo(1) keeps only the first entry and finishes every later one.
     */
    public void backToHome() {
        backTo(1);
    }

    private void backTo(int index) {
        if (activityList == null) {
            return;
        }
        synchronized (activityList) {
            if (index < 0 || index > activityList.size()) {
                return;
            }
            // Copies the tail first because removing from activityList invalidates any subList
            // view of it. Example: with size 4, index 1 copies entries 1 to 3; an index equal to
            // size copies nothing.
            List<BaseMvpAcitivity> temp = new ArrayList<>(activityList.subList(index, activityList.size()));
            while (!temp.isEmpty()) {
                BaseMvpAcitivity activity = temp.remove(0);
                activityList.remove(activity);
                if (null != activity && !activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    public void backToTagFront(Object tag) {
        if (activityList == null) {
            return;
        }
        // index ends one past the tagged entry, or at size if none matches. Example: [A, B, C]
        // with B tagged gives 2, lowered to 1, so backTo finishes B and C.
        int index = 0;
        synchronized (activityList) {
            for (BaseMvpAcitivity activity : activityList) {
                ++index;
                if (tag != null && tag.equals(activity.getTag())) {
                    break;
                }
            }
        }
        if (index > 0) {
            --index;
        }
        backTo(index);
    }

    public void backToTag(Object tag) {
        backToTag(tag, null);
    }

    public void backToTag(Object tag, Object result) {
        if (activityList == null) {
            return;
        }
        int index = 0;
        synchronized (activityList) {
            for (BaseMvpAcitivity acitivity : activityList) {
                ++index;
                if (tag != null && tag.equals(acitivity.getTag())) {
                    break;
                }
            }
        }
        // With no decrement, the tagged activity stays open: in [A, B, C] with B tagged, only C is
        // finished, then B gets the result.
        backTo(index, result);
    }

    private void backTo(int index, Object result) {
        backTo(index);
        // The last entry left after trimming receives the result; the list must not be empty here,
        // because get(-1) throws.
        activityList.get(activityList.size() - 1).onResult(result);
    }

    public void clearAllActivities() {
        activityList.clear();
    }

    public void exit() {
        try {
            for (Activity activity : hashSet) {
                if (activity != null) {
                    activity.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void closeApp() {
        if (activityList == null) {
            return;
        }
        synchronized (activityList) {
            // Walks from the end so that each removal leaves the lower indexes unchanged.
            for (int i = activityList.size() - 1; i >= 0; i--) {
                BaseMvpAcitivity activity = activityList.get(i);
                activityList.remove(activity);
                if (null != activity && !activity.isFinishing()) {
                    activity.finish();
                }
            }
            //杀死该应用进程
            ActivityManager am = (ActivityManager) BaseApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
            am.restartPackage(BaseApplication.getInstance().getPackageName());//动态获取包名

            //结束进程之前可以把你程序的注销或者退出代码放在这段代码之前
            System.exit(0);
        }
    }

}
