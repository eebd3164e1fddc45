package com.brarovik.gjss.yyh.utils

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.brarovik.gjss.yyh.App

/**
 * Reads device and app details. Memory comes from ActivityManager, brand and model from Build, and
 * version data from the package info of App.instance.
 */
object DeviceInfo {
    fun getMemoryInfo(context: Context): ActivityManager.MemoryInfo {
        val am: ActivityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo: ActivityManager.MemoryInfo = ActivityManager.MemoryInfo()
        am.getMemoryInfo(memoryInfo)
        return memoryInfo
    }


    fun totalMem(context: Context): Double {
        // Converts bytes to MiB. For example, 4294967296 bytes becomes 4294967296 / 1048576 =
        // 4096.0.
        return (getMemoryInfo(context).totalMem * 1.0 / (1024 * 1024))
    }

    fun getBrandModel(): String {
        return Build.BRAND + " " + Build.MODEL
    }

    fun getVersionName(): String {
        val packageInfo = App.instance.getPackageManager().getPackageInfo(
            App.instance.getPackageName(), 0
        )
        // The string template turns a null versionName into the text "null".
        return "${packageInfo.versionName}"
    }

    /**
     * Declares the checked exception for Java callers. It is thrown when the package lookup fails.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getVersionCode(): Int {
        val packageInfo = App.instance.getPackageManager().getPackageInfo(
            App.instance.getPackageName(), 0
        )
        return packageInfo.versionCode
    }


}
