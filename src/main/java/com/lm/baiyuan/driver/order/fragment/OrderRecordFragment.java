/*
 * Shows three order-list tabs in a ViewPager linked to an XTabLayout, with one
 * OrderRecordItemFragment per tab created from the ids "1", "2" and "3". processLogic builds the
 * pager and fills the fragments list, and onHiddenChanged later walks that same list. Hiding and
 * reshowing this fragment is passed on to the pages through an EventBus post and direct showAgain
 * calls.
 */
package com.lm.baiyuan.driver.order.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.util.MessageEvent;
import com.lm.component_base.base.adapter.BaseFragmentAdapter;
import com.lm.component_base.base.mvp.BaseMvpFragment;
import com.lm.component_base.base.mvp.inner.BaseContract;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderRecordFragment extends BaseMvpFragment {

    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Filled only by initViewPager and read by onHiddenChanged, and it is appended to but never
     * cleared, so a second initViewPager call would add three more entries.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Indexed by tab position in initViewPager, so it needs at least as many entries as there are
     * titles, or the loop throws ArrayIndexOutOfBoundsException; the first title gets "1".
     */
    private String[] id={"1","2","3"};
    @Override
    protected void initWidget() {

    }

    @Override
    protected void initEventAndData() {

    }
    @Override
    protected void processLogic() {
        initViewPager();

    }

    private void initViewPager() {
        List<String> list = new ArrayList<>();
        list.add("进行中");
        list.add("已完成");
        list.add("已取消");
        for (int i = 0; i < list.size(); i++) {
            fragments.add(OrderRecordItemFragment.getInstance(id[i]));
        }

        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getChildFragmentManager(), fragments, list);
        viewPager.setAdapter(adapter);
        // Keeps one page on each side of the visible one alive: with three tabs, showing the
        // middle tab keeps both others, while showing an edge tab lets the far page go.
        viewPager.setOffscreenPageLimit(1);
        xTablayout.setupWithViewPager(viewPager);

        xTablayout.setupWithViewPager(viewPager);
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding posts an event, which subscribers match on the text "hid".
        if (hidden)
        {
            Log.d("pause1","方法不可见了");
            EventBus.getDefault().post(new MessageEvent("hid"));
        } else {
            // Shown again: the pages that "hid" stopped reload and start their refresh again.
            for (Fragment fragment : fragments) {
                // Only resumed pages are refreshed, which skips pages that are not running; the
                // cast holds because initViewPager adds only OrderRecordItemFragment instances.
                if (fragment.isResumed()) {
                    ((OrderRecordItemFragment) fragment).showAgain();
                }
            }
        }
    }


    @Override
    public BaseContract.BaseView createView() {
        return null;
    }

    @Override
    public BaseContract.BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_order_record;
    }



}
