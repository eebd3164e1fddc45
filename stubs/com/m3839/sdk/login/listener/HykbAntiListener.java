// Plain stand-in for the HYKB sign-in SDK (a sign-in service is not rebuilt): the anti-addiction
// callback.
package com.m3839.sdk.login.listener;

public interface HykbAntiListener {
    void onAnti(int code, String message);
}
