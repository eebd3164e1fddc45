/*
 * Runs a visitor login and hands the result either to Unity or to the ID check dialog. login shows
 * a wait dialog and posts a visitor login request. On success it parses the body into UserInfo and
 * stores it in LoginBlock. If the user is uncertified it opens DialogIdCheck, which sends
 * OnLoginSuccess itself after certification; otherwise it sends OnLoginSuccess with the token
 * right away. iLoginResult is told the outcome in both the success and failure paths.
 */
package com.brarovik.gjss.yyh.block

import android.content.Context
import com.google.gson.Gson
import com.brarovik.gjss.yyh.bean.UserInfo
import com.brarovik.gjss.yyh.com.MDEvent
import com.brarovik.gjss.yyh.dialog.DialogIdCheck
import com.brarovik.gjss.yyh.utils.MDUtils
import com.brarovik.gjss.yyh.utils.WaitDialogUtils
import com.brarovik.gjss.yyh.utils.toast.ToastUtils
import com.unity3d.player.UnityPlayer
import com.ixtatro.miners.network.IRequestCallBack
import com.ixtatro.miners.network.JsonRequest

object LoginUtils {

    fun login(mContext: Context, userId: String = "", iLoginResult: ILoginResult) {
        val result = JsonRequest(mContext)
        result.methodName = "login"
        val map: MutableMap<String, Any?> = HashMap()
        map["type"] = "visitor"
        map["game"] = "sister"
        map["user_id"] = userId
        // The visitor-login analytics event fires only when no account is stored, for example
        // before a phone has been bound.
        if (LoginBlock.getAccount().isNullOrEmpty()) {
            MDUtils.setEvent(mContext, MDEvent.MD_VISITOR_LOGIN)
        }

        WaitDialogUtils.getInstance().showDialog()
        result.setJsonParam(map).requestCallBack(object :IRequestCallBack{
            override fun success(data: String) {
                LoginBlock.setVisitorLogin(1)
                println("dev.user  login success")
                WaitDialogUtils.getInstance().hideDialog()
                LoginBlock.setShowExchangeStatus(false)
                val userInfo = Gson().fromJson(data, UserInfo::class.java)
                LoginBlock.setUserInfo(userInfo)
                // Only is_cert 0 opens the certification dialog, and any other value counts as
                // certified.
                if (userInfo.is_cert == 0) {
                    DialogIdCheck(mContext).dialog.show()
                } else {
                    val map = HashMap<String, Any>()
                    map["token"] = userInfo.token
                    map["bindPhone"] = ""
                    UnityPlayer.UnitySendMessage("SDK_Object", "OnLoginSuccess",Gson().toJson(map))
                }
                // loginSuccess is called even while the ID dialog is still open, before
                // certification has finished.
                iLoginResult.loginSuccess()
            }

            override fun failure(code: Int, msg: String) {
                // On failure the server message is shown and the wait dialog is closed before the
                // caller hears of it.
                ToastUtils.show(msg)
                WaitDialogUtils.getInstance().hideDialog()
                iLoginResult.loginFailure()
            }

        }).commit()

    }

    interface ILoginResult {
        fun loginSuccess()
        fun loginFailure()
    }

}
