package com.brarovik.gjss.yyh.utils

import android.app.Activity

/**
 * The activities that are alive, in the order they were created; App keeps it through its
 * activity lifecycle callbacks.
 */
class AppManager private constructor() {
    private val activities = ArrayList<Activity>()

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    /** The top activity, or null when none is alive. */
    fun currentActivity(): Activity? = activities.lastOrNull()

    companion object {
        private val appManager = AppManager()

        fun getAppManager(): AppManager = appManager
    }
}
