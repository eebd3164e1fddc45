// Plain stand-in for the AnyThink rewarded video (an ad service is not rebuilt). load fills any
// placement but an empty one (4001, no fill) and needs a connected network (2001); show plays the
// ad at once on a live activity (start, reward, end, close) and fails on a finishing one (4006).
// Every callback comes on the main thread.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATRewardVideoAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    /** Marks where the game offers an ad; the stand-in keeps no statistics. */
    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public boolean isAdReady() {
        return ready;
    }

    public void load() {
        MAIN.post(() -> {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = cm == null ? null : cm.getActiveNetworkInfo();
            if (TextUtils.isEmpty(placementId)) {
                listener.onRewardedVideoAdFailed(new AdError("4001", "no fill for an empty placement"));
            } else if (network == null || !network.isConnected()) {
                listener.onRewardedVideoAdFailed(new AdError("2001", "network unavailable"));
            } else {
                ready = true;
                listener.onRewardedVideoAdLoaded();
            }
        });
    }

    public void show(Activity activity) {
        ATAdInfo info = new ATAdInfo(placementId);
        if (activity == null || activity.isFinishing()) {
            MAIN.post(() -> listener.onRewardedVideoAdPlayFailed(new AdError("4006", "no live activity to play on"), info));
            return;
        }
        ready = false;
        MAIN.post(() -> {
            listener.onRewardedVideoAdPlayStart(info);
            listener.onReward(info);
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onRewardedVideoAdClosed(info);
        });
    }
}
