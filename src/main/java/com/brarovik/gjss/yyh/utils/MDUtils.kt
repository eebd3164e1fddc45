package com.brarovik.gjss.yyh.utils

import android.content.Context
import com.umeng.analytics.MobclickAgent

/**
 * Forwards analytics events to the Umeng MobclickAgent with the given context.
 */
object MDUtils {
    fun setEvent(mContext: Context, eventId: String) {
        MobclickAgent.onEvent(mContext, eventId)
    }

    /**
     * The JSON string is sent unparsed as the single attribute "ext".
     */
    fun setEventObject(mContext: Context, eventId: String, json: String) {
        val map: MutableMap<String, Any?> = HashMap()
        map["ext"] = json
        MobclickAgent.onEventObject(mContext, eventId, map)
    }

}
