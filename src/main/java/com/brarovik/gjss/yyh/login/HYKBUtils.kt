/*
 * Wraps the HykbLogin SDK for one login channel and hands the result to both the backend and the
 * Unity side. `init` must run before `login`, because it registers the game id and the current
 * activity with the SDK. `login` installs a user listener and then starts the SDK login. A
 * successful SDK login flows into `loginRequest`, which trades the SDK token and user id for a
 * backend `UserInfo`. That user info is stored in `LoginBlock`, and then either an identity-check
 * dialog or a Unity `OnLoginSuccess` message follows. The singleton instance and its
 * `iHykbLoginListener` are the shared state that every callback reports through.
 */
package com.brarovik.gjss.yyh.login

import com.google.gson.Gson
import com.brarovik.gjss.yyh.Unit3DClass
import com.brarovik.gjss.yyh.bean.UserInfo
import com.brarovik.gjss.yyh.block.LoginBlock
import com.brarovik.gjss.yyh.dialog.DialogIdCheck
import com.brarovik.gjss.yyh.utils.AppManager
import com.brarovik.gjss.yyh.utils.WaitDialogUtils
import com.m3839.sdk.login.HykbLogin
import com.m3839.sdk.login.bean.HykbUser
import com.m3839.sdk.login.listener.HykbAntiListener
import com.m3839.sdk.login.listener.HykbUserListener
import com.m3839.sdk.login.listener.HykbV2InitListener
import com.unity3d.player.UnityPlayer
import com.ixtatro.miners.network.IRequestCallBack
import com.ixtatro.miners.network.JsonRequest

class HYKBUtils {


    /**
     * Optional observer of the final login outcome. Every call site uses `?.`, so leaving it null
     * just skips the notification.
     */
    var iHykbLoginListener: IHykbLoginListener? = null

    /**
     * Assigned once in the `init` block and read only by `init()`, which passes it to
     * `HykbLogin.init`.
     */
    private val gameId: String
    companion object{
        private  var hykbUtils:HYKBUtils? = null
        /**
         * Creates the instance on the first call and returns the same object afterwards, so the
         * constructor's `init` block runs once per process.
         */
        fun getInstance():HYKBUtils{
            if (hykbUtils == null){
                hykbUtils = HYKBUtils()
            }
            return hykbUtils!!
        }

    }

    interface IHykbLoginListener{
        fun loginFailure()
        fun loginSuccess()
    }

    /**
     * Runs at construction time, so SDK debug mode is switched off before `init()` can be called.
     */
    init {
        HykbLogin.setDebug(false)
        gameId = "YOUR_HYKB_GAME_ID"

    }
    /**
     * Uses whatever activity `AppManager` reports as current at call time. An init failure is only
     * printed, so Unity learns nothing about it.
     */
    fun init(){
        HykbLogin.init(AppManager.getAppManager().currentActivity(), gameId, 1, object : HykbV2InitListener {
            override fun onSucceed() {
                println("app.log" + " ---> " + "success")
                Unit3DClass.getInstance().initSuccess();
            }

            override fun onFailed(code: Int, message: String?) {
                println("app.log" + " ---> " + "onFailed code " + code + "  message  " + message)
            }
        })
        // Anti-addiction callbacks are only logged and do not affect the login flow.
        HykbLogin.setAntiListener(object : HykbAntiListener {
            override fun onAnti(code: Int, message: String?) {
                println("app.log " + " anti" + "   code= " + code + "  message= " + message)
            }

        })
    }

    fun login(){
        // The listener is set before `HykbLogin.login` so the SDK result has somewhere to go. Each
        // `login()` call replaces the previous listener.
        HykbLogin.setUserListener(object : HykbUserListener {
            override fun onLoginSucceed(user: HykbUser?) {
                println("登录成功" + " user =  " + user)
                loginRequest(user!!.accessToken, user.userId)
            }

            override fun onLoginFailed(code: Int, message: String?) {
                // Every failure code except 2006 is forwarded to the listener and to Unity, with a
                // null message sent as an empty string. Code 2006 is dropped silently.
                if (code != 2006) {
                    iHykbLoginListener?.loginFailure()
                    UnityPlayer.UnitySendMessage("SDK_Object", "OnLoginFaild", message ?: "")
                }
            }

            // A switched account is only logged and starts no backend request.
            override fun onSwitchUser(user: HykbUser?) {
                println("切换账号成功" + "   user "  + user)
            }
        })
        HykbLogin.login(AppManager.getAppManager().currentActivity())
    }

    fun logout(){
        HykbLogin.logout(AppManager.getAppManager().currentActivity());
    }
    fun releaseSdk(){
        HykbLogin.releaseSDK();
    }


    /**
     * Sends the four parameters to the backend method "login", for example access_token "t1",
     * hao_uid "42", type "kuaibao", game "sister". The outcome reaches the caller only through the
     * listener and Unity messages.
     */
    fun loginRequest(access_token:String,hao_uid:String){
        val request = JsonRequest(AppManager.getAppManager().currentActivity()!!)
        request.methodName = "login"
        // The wait dialog is shown before the request, and each callback hides it, so both
        // branches must keep their `hideDialog` call.
        WaitDialogUtils.getInstance().showDialog()
        request.setJsonParam(hashMapOf(
                        "access_token" to access_token,
                        "hao_uid"  to hao_uid,
                        "type" to "kuaibao",
                        "game" to "sister"
                        ))
                .requestCallBack(object : IRequestCallBack {
                    override fun failure(code: Int, msg: String) {
                        WaitDialogUtils.getInstance().hideDialog()
                        iHykbLoginListener?.loginFailure()

                        UnityPlayer.UnitySendMessage("SDK_Object", "OnLoginFaild", msg);

                    }

                    override fun success(data: String) {
                        // The listener is told about success before the response is parsed, so it
                        // fires even when the user is later sent to the identity check.
                        iHykbLoginListener?.loginSuccess()
                        WaitDialogUtils.getInstance().hideDialog()
                        // TYPE_HYKB marks this channel in LoginBlock; TapUtils stores TYPE_TAP.
                        LoginBlock.setLoginType(LoginBlock.LoginType.TYPE_HYKB)
                        val uInfo = Gson().fromJson(data, UserInfo::class.java)
                        LoginBlock.setUserInfo(uInfo)
                        // When `is_cert` is 0, only the identity-check dialog appears and Unity
                        // receives no success message here. Any other value sends Unity a JSON
                        // object with the user's token and an empty bindPhone.
                        if (uInfo.is_cert == 0) {
                            DialogIdCheck(AppManager.getAppManager().currentActivity()!!).dialog.show()
                        }else {
                            var map = hashMapOf(
                                    "token" to uInfo.token,
                                    "bindPhone" to ""
                            )
                            UnityPlayer.UnitySendMessage("SDK_Object", "OnLoginSuccess", Gson().toJson(map))
                        }

                    }
                }).commit()
    }

}
