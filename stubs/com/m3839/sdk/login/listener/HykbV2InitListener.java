// Plain stand-in for the HYKB sign-in SDK (a sign-in service is not rebuilt): the init callback.
package com.m3839.sdk.login.listener;

public interface HykbV2InitListener {
    void onSucceed();

    void onFailed(int code, String message);
}
