/*
 * Binds a phone number to the player's account and reports each outcome to Unity through
 * UnitySendMessage on the SDK_Object receiver. getCode asks the server for a verification code,
 * and bindPhone then submits the phone with that code, so Unity is expected to call them in that
 * order. Each call builds a JsonRequest from a method name and a parameter map and sends it on
 * commit. Results arrive only through the callbacks.
 */
package com.brarovik.gjss.yyh.block

import android.content.Context
import com.google.gson.Gson
import com.brarovik.gjss.yyh.utils.NormalUtils
import com.unity3d.player.UnityPlayer
import com.ixtatro.miners.network.IRequestCallBack
import com.ixtatro.miners.network.JsonRequest

object BindUtils {

    fun getCode(mContext: Context, phone: String) {

        val result = JsonRequest(mContext)
        result.methodName = "sms/registerApp"
        val map: MutableMap<String, Any?> = HashMap()
        map["code_type"] = 1
        map["game"] = "sister"
        map["mobile"] = phone
        result.setJsonParam(map).requestCallBack(object : IRequestCallBack {
            override fun success( data: String) {
                // An empty message means success; on failure the message is never empty, because
                // of the fallback text below.
                UnityPlayer.UnitySendMessage("SDK_Object", "OnGetPhoneCode", "")
            }

            override fun failure( code: Int, msg: String) {
                UnityPlayer.UnitySendMessage("SDK_Object", "OnGetPhoneCode", msg.ifEmpty { "获取验证码失败" })
            }

        }).commit()

    }

    fun bindPhone(mContext: Context, phone: String, code: String) {

        val result = JsonRequest(mContext)
        result.methodName = "bindByType"
        val map: MutableMap<String, Any?> = HashMap()
        map["type"] = "mobile"
        map["code"] = code
        map["game"] = "sister"
        map["mobile"] = phone
        result.setJsonParam(map).requestCallBack(object : IRequestCallBack {
            override fun success( data: String) {
                val map = HashMap<String, Any>()
                map["code"] = 0
                // Unity receives only the masked number, while LoginBlock stores the raw one as
                // the account.
                map["phone"] = NormalUtils.phoneMosaic(phone)
                LoginBlock.setAccount(phone)
                UnityPlayer.UnitySendMessage("SDK_Object", "OnBindPhone", Gson().toJson(map))
            }

            override fun failure( code: Int, msg: String) {
                val map = HashMap<String, Any>()
                // Failure reports code -1 with an empty phone and drops the server's code and
                // message.
                map["code"] = -1
                map["phone"] =""
                UnityPlayer.UnitySendMessage("SDK_Object", "OnBindPhone", Gson().toJson(map))

            }

        }).commit()

    }
}
