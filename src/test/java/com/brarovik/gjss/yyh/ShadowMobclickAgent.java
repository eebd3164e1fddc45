package com.brarovik.gjss.yyh;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Records what the app hands Umeng, for the tests to read; the SDK's sending stays untouched. */
@Implements(MobclickAgent.class)
public class ShadowMobclickAgent {
    /** Each event: its id, then its ext value when it came as an object. */
    public static final List<String> EVENTS = new CopyOnWriteArrayList<>();

    @Implementation
    protected static void onEvent(Context context, String eventId) {
        EVENTS.add(eventId);
    }

    @Implementation
    protected static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        EVENTS.add(eventId + " " + map.get("ext"));
    }
}
