// Plain stand-in for the Unity engine (the engine is not here): a view for the game screen, and
// UnitySendMessage prints each message and keeps it, in order, in MESSAGES for the start example
// and the tests to read.
package com.unity3d.player;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UnityPlayer extends FrameLayout {
    /** Each message sent to the game: {object, method, payload}. */
    public static final List<String[]> MESSAGES = new CopyOnWriteArrayList<>();

    public UnityPlayer(Activity activity, IUnityPlayerLifecycleEvents events) {
        super(activity);
        setBackgroundColor(Color.BLACK);
        setFocusable(true);
    }

    public static void UnitySendMessage(String gameObject, String method, String payload) {
        System.out.println("UnitySendMessage " + gameObject + "." + method + " " + payload);
        MESSAGES.add(new String[]{gameObject, method, payload});
    }
}
