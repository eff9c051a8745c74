/** Stand-in for RxEasyHttp's upload progress listener (com.zhouyou.http.body), not served by any registry. */
package com.zhouyou.http.body;

public interface ProgressResponseCallBack {
    void onResponseProgress(long bytesWritten, long contentLength, boolean done);
}
