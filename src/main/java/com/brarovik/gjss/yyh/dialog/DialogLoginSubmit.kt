/*
 * Shows a modal sign-in dialog where the user logs in with a mobile number and a texted code, or
 * through the Tap or HYKB buttons, depending on App.logtype. Everything is wired in the init
 * block: it inflates the layout, hides provider buttons, creates the dialog and attaches the
 * listeners. The accept flag is set by the agreement checkbox and must be on before login() or
 * either provider button will act. getCode() starts the countdown once the code request succeeds.
 * login() stores the result in LoginBlock, then opens an ID check or messages Unity, and finally
 * dismisses the dialog and notifies iLoginListener.
 */
package com.brarovik.gjss.yyh.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.support.v4.content.ContextCompat
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View

import com.google.gson.Gson
import com.brarovik.gjss.yyh.App
import com.brarovik.gjss.yyh.HtmlBaseActivity
import com.brarovik.gjss.yyh.R
import com.brarovik.gjss.yyh.bean.UserInfo
import com.brarovik.gjss.yyh.block.LoginBlock
import com.brarovik.gjss.yyh.com.GameConstant
import com.brarovik.gjss.yyh.com.MDEvent
import com.brarovik.gjss.yyh.databinding.DialogLoginSubmitBinding
import com.brarovik.gjss.yyh.login.HYKBUtils
import com.brarovik.gjss.yyh.login.TapUtils
import com.brarovik.gjss.yyh.utils.ClickUtils
import com.brarovik.gjss.yyh.utils.DialogUtils
import com.brarovik.gjss.yyh.utils.MDUtils
import com.brarovik.gjss.yyh.utils.NormalUtils
import com.brarovik.gjss.yyh.utils.TimeCount
import com.brarovik.gjss.yyh.utils.WaitDialogUtils
import com.brarovik.gjss.yyh.utils.toast.ToastUtils
import com.unity3d.player.UnityPlayer
import com.ixtatro.miners.network.IRequestCallBack
import com.ixtatro.miners.network.JsonRequest

/**
 * Setup happens entirely in the constructor, so callers set iLoginListener after construction; it
 * is read only inside the login response callback.
 */
class DialogLoginSubmit(var mContext: Context) {

    lateinit var binding: DialogLoginSubmitBinding
    lateinit var dialog: Dialog
    lateinit var timeCount: TimeCount
    /**
     * Starts false and is flipped by llAgree; login() and both provider buttons require it, while
     * getCode() does not check it.
     */
    private var accept = false
    /**
     * Called only after a successful mobile login, in both result branches; the Tap and HYKB paths
     * never call it.
     */
    var iLoginListener: ILoginListener? = null

    init {
        binding = DialogLoginSubmitBinding.inflate(LayoutInflater.from(mContext))
        // With LOGIN_SYSTEM the whole provider row is hidden; the Tap or HYKB values hide only the
        // other provider's icon; any other value leaves every button visible.
        if (App.logtype == GameConstant.LOGIN_SYSTEM) {
            binding.llOtherLogin.visibility = View.GONE
        } else if (App.logtype == GameConstant.LOGIN_SYSTEM_TAP) {
            binding.ivHykb.visibility = View.GONE
        } else if (App.logtype == GameConstant.LOGIN_SYSTEM_HYKB){
            binding.ivTap.visibility = View.GONE
        }
        // Must be assigned before any listener can fire, since every success path below calls
        // dialog.dismiss().
        dialog = DialogUtils.showNormalDialog(binding.root, 0, false)
        // Bound to tvGetCode with arguments 60 * 1000 and 1000; it is started only from a
        // successful code request in getCode().
        timeCount = TimeCount(60 * 1000, 1000, binding.tvGetCode, "{count} s", "发送验证码")
        binding.tvGetCode.setOnClickListener {
            // Taps go through ClickUtils.clickCheck() before acting, as do the login and provider
            // buttons.
            if (ClickUtils.clickCheck())
                getCode()
        }

        binding.llLogin.setOnClickListener {
            if (ClickUtils.clickCheck())
                login()
        }
        binding.llAgree.setOnClickListener {
            accept = !accept
            binding.ivAgree.setImageResource(if (accept) R.drawable.ic_checkbox_s else R.drawable.ic_checkbox_n)
        }
        binding.ivTap.setOnClickListener {
            if (!accept) {
                ToastUtils.show("请勾选并同意以下协议")
                return@setOnClickListener
            }
            if (!ClickUtils.clickCheck())
                return@setOnClickListener
            // The listener on the shared singleton is replaced on each tap, so the latest dialog
            // is the one closed; success and failure both just dismiss it.
            TapUtils.getInstance().iTapLoginListener = object : TapUtils.ITapLoginListener {
                override fun loginSuccess() {
                    dialog.dismiss()
                }

                override fun loginFailure() {
                    dialog.dismiss()
                }
            }
            // initSdk() runs on every tap, always ahead of loginTap().
            TapUtils.getInstance().initSdk()
            TapUtils.getInstance().loginTap()
        }
        binding.ivHykb.setOnClickListener {
            if (!accept) {
                ToastUtils.show("请勾选并同意以下协议")
                return@setOnClickListener
            }
            if (!ClickUtils.clickCheck())
                return@setOnClickListener
            // Same pattern as Tap, but there is no SDK init call before login().
            HYKBUtils.getInstance().iHykbLoginListener = object : HYKBUtils.IHykbLoginListener {
                override fun loginSuccess() {
                    dialog.dismiss()
                }

                override fun loginFailure() {
                    dialog.dismiss()
                }

            }
            HYKBUtils.getInstance().login()
        }
        initTipData()
    }

    /**
     * Builds the agreement line from a plain prefix and two bracketed titles; each title is a
     * clickable span that opens HtmlBaseActivity with its own html_url extra.
     */
    private fun initTipData() {
        val sb = SpannableStringBuilder("  我已详细阅读并同意")
        val show = SpannableString("《用户协议》")
        val clickable = object : Clickable(View.OnClickListener {
            val intent = Intent(mContext, HtmlBaseActivity::class.java)
            intent.putExtra("html_url","http://web.example/#/user")
            mContext.startActivity(intent)
        }) {}
        // The range 0 to 6 covers all six characters of the bracketed title, so the whole title is
        // clickable and coloured.
        show.setSpan(clickable, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        show.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.login_btn)),0,6,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.append(show)
        sb.append("   ")
        val show1 = SpannableString("《隐私政策》")
        val clickable1 = object : Clickable(View.OnClickListener {
            val intent = Intent(mContext, HtmlBaseActivity::class.java)
            intent.putExtra("html_url","http://web.example/#/privacy")
            mContext.startActivity(intent)
        }) {}
        show1.setSpan(clickable1, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        show1.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.login_btn)),0,6,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.append(show1)
        binding.tvAgree.text = sb
        // Without LinkMovementMethod the ClickableSpans would be drawn but would not respond to
        // taps.
        binding.tvAgree.movementMethod = LinkMovementMethod.getInstance()

    }

    /**
     * Adapts a View.OnClickListener to a ClickableSpan; updateDrawState keeps the paint's link
     * colour and removes the underline.
     */
    open inner class Clickable(private val mListener: View.OnClickListener) :
        ClickableSpan(), View.OnClickListener {
        override fun onClick(widget: View) {
            mListener.onClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor
            ds.isUnderlineText = false
        }
    }

    /**
     * Validates the typed number, then posts it with code_type 1. The wait dialog is hidden on
     * both outcomes, but the countdown starts only on success, so after a failed request the
     * button can be used again at once.
     */
    fun getCode() {
        val mobile = binding.etMobile.text.toString()
        if (!NormalUtils.phoneCheck(mobile)) {
            ToastUtils.show("手机号格式有误")
            return
        }
        val request = JsonRequest(mContext)
        request.methodName = "sms/register"
        val paramsMap: HashMap<String, Any> = HashMap()
        paramsMap["mobile"] = mobile
        paramsMap["game"] = "sister"
        paramsMap["code_type"] = 1

        WaitDialogUtils.getInstance().showDialog()
        request.setJsonParam(paramsMap).requestCallBack(object : IRequestCallBack {
            override fun success(data: String) {
                println("dev.log  " + data)
                timeCount.start()
                WaitDialogUtils.getInstance().hideDialog()
            }

            override fun failure(code: Int, msg: String) {
                ToastUtils.show(msg)
                WaitDialogUtils.getInstance().hideDialog()
            }
        }).commit()
    }

    /**
     * Checks agreement, number format and a non-empty code in that order; each failure shows a
     * toast and returns before any request is made.
     */
    fun login() {
        if (!accept) {
            ToastUtils.show("请勾选并同意以下协议")
            return
        }
        val mobile = binding.etMobile.text.toString()
        val code = binding.etCode.text.toString()
        if (!NormalUtils.phoneCheck(mobile)) {
            ToastUtils.show("手机号格式有误")
            return
        }
        if (code.isEmpty()) {
            ToastUtils.show("请输入验证码")
            return
        }
        val request = JsonRequest(mContext)
        request.methodName = "login"
        val paramsMap: HashMap<String, Any> = HashMap()
        paramsMap["mobile"] = mobile
        paramsMap["type"] = "mobile"
        paramsMap["game"] = "sister"
        paramsMap["code"] = code
        // The analytics event is sent only while LoginBlock holds no stored account.
        if (LoginBlock.getAccount().isNullOrEmpty()) {
            MDUtils.setEvent(mContext, MDEvent.MD_ACCOUNT_LOGIN)
        }
        WaitDialogUtils.getInstance().showDialog()
        request.setJsonParam(paramsMap).requestCallBack(object : IRequestCallBack {
            override fun success(data: String) {
                // This check must run before setAccount(mobile) below; after that the account is
                // never empty, so the success event would never be sent.
                if (LoginBlock.getAccount().isNullOrEmpty()) {
                    MDUtils.setEvent(mContext, MDEvent.MD_LOGIN_SUCCESS)
                }
                LoginBlock.setLoginType(LoginBlock.LoginType.TYPE_SYSTEM)
                WaitDialogUtils.getInstance().hideDialog()
                LoginBlock.setAccount(mobile)
                LoginBlock.setShowExchangeStatus(false)
                // The whole response body is parsed as UserInfo and stored before the code
                // branches on is_cert.
                val userInfo = Gson().fromJson(data, UserInfo::class.java)
                LoginBlock.setUserInfo(userInfo)
                // An is_cert of 0 opens the identity check dialog instead of messaging Unity; any
                // other value sends the token and a masked phone number to the Unity object.
                if (userInfo.is_cert == 0){
                    DialogIdCheck(mContext).dialog.show()
                    dialog.dismiss()
                    iLoginListener?.loginSuccess()
                } else {
                    val hashMap = HashMap<String, Any>()
                    hashMap["token"] = userInfo.token
                    // Reads the account that was set to mobile just above, so the masked number is
                    // the one typed in this dialog.
                    hashMap["bindPhone"] = NormalUtils.phoneMosaic(LoginBlock.getAccount())
                    UnityPlayer.UnitySendMessage("SDK_Object", "OnLoginSuccess", Gson().toJson(hashMap))
                    dialog.dismiss()
                    iLoginListener?.loginSuccess()
                }
            }

            // On failure the login dialog stays open so the user can try again.
            override fun failure(code: Int, msg: String) {
                ToastUtils.show(msg)
                WaitDialogUtils.getInstance().hideDialog()
            }
        }).commit()
    }

    /**
     * Implemented by callers that need to react once a mobile login has succeeded and the dialog
     * has been dismissed.
     */
    interface ILoginListener {
        fun loginSuccess()
    }

}
