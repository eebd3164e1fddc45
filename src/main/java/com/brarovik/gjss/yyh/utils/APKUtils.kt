package com.brarovik.gjss.yyh.utils

import android.app.Activity

/**
 * Shows the download dialog for the given URL on the current activity.
 */
object APKUtils {
    fun download(url: String) {
        val activity: Activity? = AppManager.getAppManager().currentActivity()
        val updateManager: UpdateManager = UpdateManager(activity)
        updateManager.showDownloadDialog(url)
    }

}
