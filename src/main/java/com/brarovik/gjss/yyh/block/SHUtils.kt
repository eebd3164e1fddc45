/*
 * Checks a version authorisation endpoint with the given key and may switch NetworkService to the
 * beta server before the caller goes on. It uses the current activity from AppManager as the
 * request context. The listener is called after a success, a parse error or a request failure, so
 * the caller's next step runs in every case.
 */
package com.brarovik.gjss.yyh.block

import android.content.Context
import com.brarovik.gjss.yyh.network.FormRequest
import com.brarovik.gjss.yyh.network.NetworkService
import com.brarovik.gjss.yyh.utils.AppManager
import com.ixtatro.miners.network.BaseRequest
import com.ixtatro.miners.network.IRequestCallBack
import org.json.JSONObject

object SHUtils {

    fun shStatus(key: String, ishListener: ISHListener) {
        // If there is no current activity, the !! operator throws before any request is made.
        val mContext: Context = AppManager.getAppManager().currentActivity()!!
        val result = FormRequest(mContext)
        result.requestType = BaseRequest.GET
        result.setFullUrl("https://api.center.game-studio.example/version/auth/sister?v=$key")
        result.requestCallBack(object : IRequestCallBack {
            override fun success(data: String) {
                try {
                    val jsonObject = JSONObject(data)
                    // A missing, null or unreadable is_auth counts as not authorised.
                    val isAuth: Boolean = if (jsonObject.isNull("is_auth")) {
                        false
                    } else {
                        jsonObject.getBoolean("is_auth")
                    }
                    // An authorised version switches the network service to the beta server
                    if (isAuth) {
                        NetworkService.url_type = NetworkService.TYPE_BETA
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // This call sits outside the try block, so it runs whether or not parsing
                // succeeded.
                ishListener.callback()
            }

            override fun failure(code: Int, msg: String) {
                ishListener.callback()
            }

        }).commit()
    }

    interface ISHListener {
        fun callback()
    }
}
