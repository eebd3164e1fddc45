// Plain stand-in for the HYKB sign-in SDK (a sign-in service is not rebuilt): the sign-in callbacks.
package com.m3839.sdk.login.listener;

import com.m3839.sdk.login.bean.HykbUser;

public interface HykbUserListener {
    void onLoginSucceed(HykbUser user);

    void onLoginFailed(int code, String message);

    void onSwitchUser(HykbUser user);
}
