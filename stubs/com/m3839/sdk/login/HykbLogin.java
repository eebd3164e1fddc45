// Plain stand-in for the HYKB sign-in SDK (a sign-in service is not rebuilt). init accepts any game
// id on a live activity; login signs a user in (the same one until logout), with a new access
// token each time, and answers on the main thread through the listeners that the code sets.
package com.m3839.sdk.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.m3839.sdk.login.bean.HykbUser;
import com.m3839.sdk.login.listener.HykbAntiListener;
import com.m3839.sdk.login.listener.HykbUserListener;
import com.m3839.sdk.login.listener.HykbV2InitListener;

import java.util.UUID;

public class HykbLogin {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean debug;
    private static boolean initialized;
    private static HykbUser user;
    private static HykbUserListener userListener;

    private HykbLogin() {
    }

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static void init(Activity activity, String gameId, int screenOrientation, HykbV2InitListener listener) {
        MAIN.post(() -> {
            initialized = activity != null && !activity.isFinishing() && !TextUtils.isEmpty(gameId);
            if (initialized) {
                listener.onSucceed();
            } else {
                listener.onFailed(1001, "init needs an activity and a game id");
            }
        });
    }

    /** The stand-in sets no play-time limits, so it never calls this listener. */
    public static void setAntiListener(HykbAntiListener listener) {
    }

    public static void setUserListener(HykbUserListener listener) {
        userListener = listener;
    }

    public static void login(Activity activity) {
        MAIN.post(() -> {
            if (userListener == null) {
                return;
            }
            if (!initialized || activity == null) {
                userListener.onLoginFailed(1002, "the SDK is not initialised");
                return;
            }
            String userId = user != null ? user.getUserId() : String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits() % 100000000));
            user = new HykbUser(userId, UUID.randomUUID().toString());
            if (debug) {
                System.out.println("HykbLogin " + user);
            }
            userListener.onLoginSucceed(user);
        });
    }

    public static void logout(Activity activity) {
        user = null;
    }

    public static void releaseSDK() {
        initialized = false;
        userListener = null;
    }
}
