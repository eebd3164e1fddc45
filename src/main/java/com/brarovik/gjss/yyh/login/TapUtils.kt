/*
 * Handles the backend half of a TapTap login using the same exchange as the HYKB channel.
 * `loginRequest` posts a TapTap access token and mac key with type "taptap" to the backend "login"
 * method. It stores the returned `UserInfo` in `LoginBlock` tagged as `TYPE_TAP`. It then shows
 * the identity-check dialog or sends Unity a token message. Unlike the HYKB path, the success
 * listener is notified last.
 */
package com.brarovik.gjss.yyh.login

import com.google.gson.Gson
import com.brarovik.gjss.yyh.bean.UserInfo
import com.brarovik.gjss.yyh.block.LoginBlock
import com.brarovik.gjss.yyh.dialog.DialogIdCheck
import com.brarovik.gjss.yyh.utils.AppManager
import com.brarovik.gjss.yyh.utils.WaitDialogUtils
import com.unity3d.player.UnityPlayer
import com.ixtatro.miners.network.IRequestCallBack
import com.ixtatro.miners.network.JsonRequest

class TapUtils {

    /**
     * Optional observer. It is null-checked at each use, so an unset listener simply receives
     * nothing.
     */
    var iTapLoginListener: ITapLoginListener? = null

    companion object{
        private  var tapUtils:TapUtils? = null
        /**
         * Lazily creates one shared instance and returns it on every later call.
         */
        fun getInstance():TapUtils{
            if (tapUtils == null){
                tapUtils = TapUtils()
            }
            return tapUtils!!
        }

    }

    interface ITapLoginListener{
        fun loginFailure()
        fun loginSuccess()
    }

    /**
     * Logs the current activity's class name first, then requires a non-null current activity to
     * build the request.
     */
    private fun loginRequest(access_token:String,key:String){
        AppManager.getAppManager().currentActivity()?.let { println("app.log " + it.javaClass.name) }
        val request = JsonRequest(AppManager.getAppManager().currentActivity()!!)
        request.methodName = "login"
        // Showing the dialog here pairs with the `hideDialog` call in each callback.
        WaitDialogUtils.getInstance().showDialog()
        request.setJsonParam(hashMapOf(
                        "access_token" to access_token,
                        "mac_key" to key,
                        "type" to "taptap",
                        "game" to "sister"
                        ))
                .requestCallBack(object : IRequestCallBack {
                    override fun failure(code: Int, msg: String) {
                        WaitDialogUtils.getInstance().hideDialog()
                        iTapLoginListener?.loginFailure()
                        UnityPlayer.UnitySendMessage("SDK_Object", "OnLoginFaild", msg);

                    }

                    override fun success(data: String) {
                        WaitDialogUtils.getInstance().hideDialog()
                        // TYPE_TAP identifies this channel to LoginBlock; HYKBUtils stores TYPE_HYKB.
                        LoginBlock.setLoginType(LoginBlock.LoginType.TYPE_TAP)
                        val uInfo = Gson().fromJson(data, UserInfo::class.java)
                        LoginBlock.setUserInfo(uInfo)
                        // An `is_cert` of 0 opens the identity check instead of reporting the
                        // token to Unity. Otherwise Unity gets the token with an empty bindPhone.
                        if (uInfo.is_cert == 0) {
                            DialogIdCheck(AppManager.getAppManager().currentActivity()!!).dialog.show()
                        }else {
                            var map = hashMapOf(
                                    "token" to uInfo.token,
                                    "bindPhone" to ""
                            )
                            UnityPlayer.UnitySendMessage("SDK_Object", "OnLoginSuccess", Gson().toJson(map))
                        }
                        // Runs after the Unity message or dialog, whichever branch was taken.
                        iTapLoginListener?.loginSuccess()

                    }
                }).commit()
    }

    fun initSdk(){

    }

     fun loginTap(){
    }
    fun logout(){
    }


}
