/*
 * Offers a bottom popup of share targets and sends a web link to the chosen platform through the
 * Umeng share API. The constructor keeps the host activity and the url, and onCreate wires the
 * buttons. Each click calls setShare, which wraps the url with a fixed title, description and
 * thumbnail. shareListener then reports the outcome as a toast.
 */
package com.lm.baiyuan.driver.mine;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lm.baiyuan.driver.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareWXPop extends BottomPopupView {
    private TextView share_wx,
            share_qq, share_pyq, share_wb;
    private Activity activity;
    private String url;

    public ShareWXPop(Context context, String url) {
        super(context);
        // The cast throws ClassCastException unless the popup is built with an Activity, which the
        // share action and the toasts need.
        activity = (Activity) context;
        this.url = url;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.share_wx_pop;
    }

    @Override
    protected void onCreate() {
        share_wx = findViewById(R.id.share_wx);
        share_qq = findViewById(R.id.share_qq);
        share_pyq = findViewById(R.id.share_pyq);
        share_wb = findViewById(R.id.share_wb);

        // Each wired button maps to one SHARE_MEDIA platform, and the click passes it to setShare.
        share_wx.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setShare(SHARE_MEDIA.WEIXIN);
            }
        });

        share_pyq.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setShare(SHARE_MEDIA.WEIXIN_CIRCLE);

            }
        });
    }

    /**
     * onStart does nothing. Each other outcome shows one long toast on the host activity.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(activity, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(activity, "分享失败", Toast.LENGTH_LONG).show();

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(activity, "取消分享", Toast.LENGTH_LONG).show();

        }
    };

    public void setShare(SHARE_MEDIA type) {
        // Built afresh on each call, so the same popup can share to several platforms in turn.
        UMWeb web = new UMWeb(url);
        web.setTitle("邀好友，赢积分");//标题
        web.setThumb(new UMImage(activity, R.drawable.nav_logo));  //缩略图
        web.setDescription("邀好友，赢积分");//描述

        // share() starts the request. The result arrives later through shareListener rather than
        // as a return value.
        new ShareAction(activity)
                .setPlatform(type)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }
}
