/*
 * Hosts the login screens in one container, starting with the password-login fragment and setting
 * up Bugly crash reporting. addFragment swaps the visible fragment by hiding the current one and
 * showing or adding the next. The phone, pass and code fields with their accessors are shared
 * state for whatever needs them. The back key exits the whole app through AppManager instead of
 * closing this screen alone.
 */
package com.lm.baiyuan.driver.login;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.login.fragment.LoginWithPassword;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.component_base.util.AppManager;
import com.tencent.bugly.Bugly;

public class LoginActivity extends BaseMvpAcitivity {

    @BindView(R.id.container)
    FrameLayout container;

    private Fragment mCurrentFragment;
    /**
     * Shared holders with plain getters and setters; this class never reads or writes them itself.
     */
    private String phone;
    private String pass;
    private String code;
    /**
     * App id passed to Bugly.init in initWidget.
     */
    public static final String BuglyId = "YOUR_BUGLY_APP_ID";  //appid

    @Override
    public int getContentId() {
        // Registers the activity with AppManager each time the layout id is requested, before the
        // layout is returned.
        AppManager.getAppManager().addActivitys(this);
        return R.layout.login_activity;
    }

    @Override
    protected void initWidget() {
        addFragment(new LoginWithPassword());
        // The third argument turns on Bugly's debug mode.
        Bugly.init(this, BuglyId, true);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下返回键时退出应用
        if (keyCode==KeyEvent.KEYCODE_BACK && event.getAction()==KeyEvent.ACTION_DOWN) {
            AppManager.getAppManager().exit();
            return true;
        }
        return false;
    }

    /**
     * A null fragment is ignored. An already added fragment is shown again, otherwise it is added
     * to the container; the previous current one is only hidden, not removed, so it keeps its
     * state. Passing the current fragment again hides and re-shows it.
     */
    public void addFragment(Fragment f) {
        FragmentTransaction transaction;
        if (f != null) {
            transaction = getSupportFragmentManager().beginTransaction();
            if (f.isAdded()) {
                if (mCurrentFragment != null) {
                    transaction.hide(mCurrentFragment).show(f);
                } else {
                    transaction.show(f);
                }
            } else {
                if (mCurrentFragment != null) {
                    transaction.hide(mCurrentFragment).add(R.id.container, f);
                } else {
                    transaction.add(R.id.container, f);
                }
            }
            // Updated before commit so the next call hides this fragment.
            mCurrentFragment = f;
            transaction.commit();
        }
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public BaseContract.BasePresenter createPresenter() {
        // No presenter or view is created; this screen has no MVP logic of its own.
        return null;
    }

    @Override
    public BaseContract.BaseView createView() {
        return null;
    }

}
