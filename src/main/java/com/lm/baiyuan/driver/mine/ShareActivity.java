/*
 * Shows the sharing rewards screen. initWidget asks the presenter for the share data, and setDate
 * fills the totals, the reward texts, the reward list and the scrolling invite messages from it.
 * processLogic attaches click handlers that open the QR code screen, the invitation screen or the
 * rules popup. The list's adapter is made lazily by getAdapter the first time data is shown.
 */
package com.lm.baiyuan.driver.mine;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.mine.adapter.InvitationActivity;
import com.lm.baiyuan.driver.mine.adapter.ShareAdapter;
import com.lm.baiyuan.driver.mine.mvp.InvitationBean;
import com.lm.baiyuan.driver.mine.mvp.ShareBean;
import com.lm.baiyuan.driver.mine.mvp.ShareDateBean;
import com.lm.baiyuan.driver.mine.mvp.contract.ShareContract;
import com.lm.baiyuan.driver.mine.mvp.model.SharePresenter;
import com.lm.baiyuan.driver.wiget.MarqueeView;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

public class ShareActivity extends BaseMvpAcitivity<ShareContract.View, ShareContract.presenter>
        implements ShareContract.View{


    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.share_money)
    TextView shareMoney;
    @BindView(R.id.share_integral_balance)
    TextView shareIntegralBalance;
    @BindView(R.id.share_invitation_linear)
    LinearLayout shareInvitationLinear;
    @BindView(R.id.share_but_linear)
    LinearLayout shareButLinear;
    @BindView(R.id.one_verview)
    MarqueeView oneVerview;
    @BindView(R.id.share_recy)
    RecyclerView shareRecy;
    @BindView(R.id.share_hdgz)
    TextView shareHdgz;
    @BindView(R.id.share_new_people)
    TextView shareNewPeople;
    @BindView(R.id.share_integral)
    TextView shareIntegral;
    @BindView(R.id.share_friends)
    TextView shareFriends;
    @BindView(R.id.share_income_linear)
    LinearLayout shareIncomeLinear;
    @BindView(R.id.share_but_share)
    TextView shareButShare;
    /**
     * Null until getAdapter first runs, so read it through getAdapter only.
     */
    private ShareAdapter adapter;

    @Override
    protected void initWidget() {
        // Requests the share data that setDate(ShareDateBean) displays.
        mPresenter.setDate();
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Any title bar action closes the screen, because the action code is not checked.
                finish();
            }
        });
    }

    @Override
    protected void processLogic() {
        shareButShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ShareActivity.this,Share_QRcodeActivity.class));
            }
        });
        shareInvitationLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ShareActivity.this,InvitationActivity.class));
            }
        });
        shareHdgz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows ShareHdgzPop as a custom XPopup built on this screen's context.
                new XPopup.Builder(getContext())
                        .asCustom(new ShareHdgzPop(getContext()))
                        .show();
            }
        });
    }

    @Override
    public int getContentId() {
        return R.layout.activity_share;
    }

    @Override
    public ShareContract.presenter createPresenter() {
        return new SharePresenter();
    }

    @Override
    public void setInvitation(InvitationBean data) {

    }

    @Override
    public void submitSuccess(ShareBean data) {

    }


    public ShareAdapter getAdapter() {
        // The first call creates the adapter with no data, gives the RecyclerView a vertical
        // linear layout manager and attaches the adapter. Later calls return the same instance, so
        // this setup happens once.
        if (adapter == null) {
            adapter = new ShareAdapter(null);

            shareRecy.setLayoutManager(new LinearLayoutManager(getContext()));
            shareRecy.setAdapter(adapter);

        }
        return adapter;
    }

    @Override
    public void setDate(ShareDateBean bean) {
        shareFriends.setText(bean.getIntegralInfo().getTotal_num());
        shareIntegral.setText(bean.getIntegralInfo().getTotal_integral());
        shareMoney.setText(bean.getIntegralInfo().getTotal_money());
        // Texts are built by plain string concatenation, so a null reward value shows as "null".
        shareNewPeople.setText("新人成功\n下单满" + bean.getIntegralList().getParameter().getNew_user_reward_money());
        shareIntegralBalance.setText("您和好友将获得\n" + bean.getIntegralList().getParameter().getNew_user_integral_reward() + "积分+"
                + bean.getIntegralList().getParameter().getNew_user_money_reward() + "余额");
        // Replaces the list contents with the new reward list.
        getAdapter().setNewData(bean.getIntegralList().getIntegralList());
        List<String> inviteList = new ArrayList<>();
        // Builds one marquee line per invite entry from its mobile and money values; an empty
        // array starts the marquee with an empty list.
        for (int i = 0; i < bean.getInviteInfoArr().size(); i++) {
            inviteList.add(bean.getInviteInfoArr().get(i).getMobile() + "邀请用户下单成功获得" + bean.getInviteInfoArr().get(i).getMoney());
        }
        oneVerview.startWithList(inviteList);
    }

    @Override
    public ShareContract.View createView() {
        return this;
    }
}
