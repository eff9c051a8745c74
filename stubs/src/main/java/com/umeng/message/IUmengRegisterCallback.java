// Stand-in for the Umeng push SDK's IUmengRegisterCallback (com.umeng.message); not the vendor's code.
package com.umeng.message;

/** Result of PushAgent.register, on the main thread. */
public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
