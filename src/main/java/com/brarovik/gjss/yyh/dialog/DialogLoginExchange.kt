/*
 * Shows a quick re-login dialog for the last stored account, read from LoginBlock. When the dialog
 * opens, it shows either the visitor's user_id or the masked phone number. The login button
 * exchanges the stored refresh_token for a new token, saves it into LoginBlock's user info, and
 * then either opens the identity check or reports the token to Unity. The "other" link, the
 * removal of the last listed account, and picking a different account all close this dialog and
 * open DialogLoginSubmit instead.
 */
package com.brarovik.gjss.yyh.dialog

import android.app.Dialog
import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import com.google.gson.Gson
import com.brarovik.gjss.yyh.AdapterAccount
import com.brarovik.gjss.yyh.bean.Token
import com.brarovik.gjss.yyh.block.LoginBlock
import com.brarovik.gjss.yyh.databinding.DialogLoginExchangeBinding
import com.brarovik.gjss.yyh.utils.AppManager
import com.brarovik.gjss.yyh.utils.ClickUtils
import com.brarovik.gjss.yyh.utils.DialogUtils
import com.brarovik.gjss.yyh.utils.NormalUtils
import com.brarovik.gjss.yyh.utils.WaitDialogUtils
import com.unity3d.player.UnityPlayer
import com.ixtatro.miners.network.IRequestCallBack
import com.ixtatro.miners.network.JsonRequest

class DialogLoginExchange(mContext: Context) {
    var mContext = mContext
    var binding: DialogLoginExchangeBinding =
        DialogLoginExchangeBinding.inflate(LayoutInflater.from(mContext))
    var dialog: Dialog = DialogUtils.showNormalDialog(binding.root, 0, false)
    /**
     * True only for a visitor login with no stored account; it makes "other" ask for confirmation
     * through DialogBindTip first.
     */
    var lastVisitor = false
    var adapter = AdapterAccount()

    init {
        binding.rvAccount.adapter = adapter
        binding.rvAccount.layoutManager = LinearLayoutManager(this.mContext)
        // refreshToken runs only when ClickUtils.clickCheck() returns true.
        binding.llLogin.setOnClickListener { if (ClickUtils.clickCheck()) refreshToken() }
        binding.tvOther.setOnClickListener {
            if (lastVisitor) {
                val tip = DialogBindTip(this.mContext)
                tip.binding.ivOk.setOnClickListener {
                    tip.dialog.dismiss()
                    dialog.dismiss()
                    loginShow()
                }
                tip.dialog.show()
            } else {
                dialog.dismiss()
                loginShow()
            }
        }
        val account = LoginBlock.getAccount()
        // If there is no visitor flag and no account, tvPhone keeps the text it has in the layout.
        if (LoginBlock.getVisitorLogin() == 1 && account.isNullOrEmpty()) {
            lastVisitor = true
            binding.tvPhone.text =
                LoginBlock.getUserInfo().user_id
        } else if (!account.isNullOrEmpty()) {
            binding.tvPhone.text = NormalUtils.phoneMosaic(account)
        }
        // Expanding reloads the adapter through showData each time, and the arrow icon is turned
        // 180 degrees; collapsing hides the list and turns the arrow back.
        binding.ivMore.setOnClickListener {
            if (binding.rvAccount.visibility == View.VISIBLE) {
                binding.rvAccount.visibility = View.GONE
                it.rotation = 0f
            } else {
                binding.rvAccount.visibility = View.VISIBLE
                it.rotation = 180f
                adapter.showData()
            }
        }
        adapter.iAccountClick = object : AdapterAccount.IAccountClick {
            override fun clickRemove() {
                // Once the stored account list is empty there is nothing left to re-login with, so
                // the dialog switches to the full login form.
                if (LoginBlock.getAccountList().size == 0) {
                    dialog.dismiss()
                    loginShow()
                }
            }

            override fun clickLogin(phone: String) {
                // Picking the account that is already current only collapses the list. Any other
                // phone opens the login form with that number prefilled, because that account has
                // no refresh token here.
                if (phone == LoginBlock.getAccount()) {
                    binding.rvAccount.visibility = View.GONE
                    binding.ivMore.rotation = 0f
                    binding.tvPhone.text = NormalUtils.phoneMosaic(phone)
                } else {
                    val dialogLoginSubmit =
                        DialogLoginSubmit(AppManager.getAppManager().currentActivity()!!)
                    dialogLoginSubmit.dialog.show()
                    dialogLoginSubmit.binding.etMobile.setText(phone)
                    dialog.dismiss()
                }
            }
        }
    }


    fun loginShow() {
        val dialogLoginSubmit = DialogLoginSubmit(AppManager.getAppManager().currentActivity()!!)
        dialogLoginSubmit.dialog.show()
    }


    private fun refreshToken() {
        val request = JsonRequest(AppManager.getAppManager().currentActivity()!!)
        request.methodName = "refreshToken"
        // The refresh token comes from the user info saved in LoginBlock; the request sends it
        // under the name refreshToken.
        val map = hashMapOf(
            "refresh_token" to LoginBlock.getUserInfo().refresh_token
        )
        // The wait dialog is shown before commit and hidden first thing in both callbacks.
        WaitDialogUtils.getInstance().showDialog()
        request.setJsonParam(map)
            .requestCallBack(object : IRequestCallBack {
                override fun success(data: String) {
                    WaitDialogUtils.getInstance().hideDialog()
                    // Only the token field of the reply is used; it is written back into the
                    // stored user info before is_cert is read.
                    val token = Gson().fromJson(data, Token::class.java).token
                    var userInfo = LoginBlock.getUserInfo()
                    userInfo.token = token
                    LoginBlock.setUserInfo(userInfo)
                    // Users with is_cert 0 get the identity check, which tells Unity the new token
                    // once it passes; this dialog closes.
                    if (LoginBlock.getUserInfo().is_cert == 0) {
                        DialogIdCheck(AppManager.getAppManager().currentActivity()!!).dialog.show()
                        dialog.dismiss()
                    } else {
                        // Inner map shadows the request map. A visitor gets an empty bindPhone; an
                        // account user gets the masked phone from phoneMosaic.
                        var map = hashMapOf<String, String?>().apply {
                            put("token", token)
                            if (LoginBlock.getVisitorLogin() == 1) {
                                put("bindPhone", "")
                            } else {
                                LoginBlock.getAccount().run {
                                    put("bindPhone", NormalUtils.phoneMosaic(this))
                                }
                            }
                        }
                        // Sends the JSON map to the Unity object SDK_Object, method
                        // OnLoginSuccess, for example {"token":"…","bindPhone":""} for a visitor.
                        UnityPlayer.UnitySendMessage(
                            "SDK_Object",
                            "OnLoginSuccess", Gson().toJson(map)
                        )
                        dialog.dismiss()
                        // Clears the exchange flag in LoginBlock after a successful re-login.
                        LoginBlock.setShowExchangeStatus(false)
                    }
                }

                // On failure the stored login is cleared through LoginBlock.logOut and this dialog
                // stays open.
                override fun failure(code: Int, msg: String) {
                    WaitDialogUtils.getInstance().hideDialog()
                    LoginBlock.logOut()
                    // Appending "" turns msg into the plain string passed to Unity's OnLoginFaild.
                    UnityPlayer.UnitySendMessage("SDK_Object", "OnLoginFaild", msg + "")
                }

            })
            .commit()
    }


}
