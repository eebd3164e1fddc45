package com.brarovik.gjss.yyh

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.brarovik.gjss.yyh.com.GameConstant
import com.brarovik.gjss.yyh.utils.AppManager
import com.brarovik.gjss.yyh.utils.PreferencesUtils
import com.umeng.commonsdk.UMConfigure

class App : Application() {

    companion object {
        lateinit var instance: App
        lateinit var app: App

        /** When the app started, for the first_login duration. */
        var launchTime: Long = 0

        /** The GameConstant LOGIN_* mask of this flavor: system and 好游快爆 login. */
        var logtype = GameConstant.LOGIN_SYSTEM_HYKB
        val channel: String = BuildConfig.FLAVOR
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        app = this
        launchTime = System.currentTimeMillis()
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                AppManager.getAppManager().addActivity(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                AppManager.getAppManager().removeActivity(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
        // Umeng asks for preInit at each start; it collects nothing before initSDK.
        UMConfigure.preInit(this, null, channel)
        if (PreferencesUtils.getBoolean(this, "userTip", false)) {
            initSDK()
        }
    }

    /** Starts Umeng analytics once the privacy terms are accepted. */
    fun initSDK() {
        UMConfigure.init(this, null, channel, UMConfigure.DEVICE_TYPE_PHONE, null)
    }
}
