// Stand-in for the Umeng push SDK's MsgConstant (com.umeng.message); not the vendor's code.
package com.umeng.message;

/** Values for PushAgent.setNotificationPlaySound. */
public final class MsgConstant {
    public static final int NOTIFICATION_PLAY_SERVER = 0;
    public static final int NOTIFICATION_PLAY_SDK_ENABLE = 1;
    public static final int NOTIFICATION_PLAY_SDK_DISABLE = 2;

    private MsgConstant() {
    }
}
