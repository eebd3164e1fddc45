/*
 * Builds the visitor-login choice dialog. The binding is inflated and the dialog is created while
 * the fields initialize. The init block then wires three tap handlers and fills in the agreement
 * text. The agreement row toggles accept, which gates the login row, while the account row
 * switches to the submit dialog instead. A successful login closes this dialog and reports through
 * iLoginListener, and a failure notifies the Unity side.
 */
package com.brarovik.gjss.yyh.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.support.v4.content.ContextCompat
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View

import com.brarovik.gjss.yyh.HtmlBaseActivity
import com.brarovik.gjss.yyh.R
import com.brarovik.gjss.yyh.block.LoginUtils
import com.brarovik.gjss.yyh.databinding.DialogLoginVisitorSelectBinding
import com.brarovik.gjss.yyh.utils.AppManager
import com.brarovik.gjss.yyh.utils.ClickUtils
import com.brarovik.gjss.yyh.utils.DialogUtils
import com.brarovik.gjss.yyh.utils.toast.ToastUtils
import com.unity3d.player.UnityPlayer

/**
 *  游客登陆弹框选择
 * */
class DialogLoginVisitorSelect(var mContext: Context) {
    var binding: DialogLoginVisitorSelectBinding = DialogLoginVisitorSelectBinding.inflate(LayoutInflater.from(mContext))
    var dialog: Dialog = DialogUtils.showNormalDialog(binding.root, 0, false)
    /**
     * Starts false, so the login row refuses to proceed until the agreement row has been tapped an
     * odd number of times.
     */
    private var accept = false
    /**
     * Optional callback that the caller assigns after construction. Only a successful login
     * invokes it, and when it is null the notice is skipped.
     */
    var iLoginListener: ILoginListener? = null

    init {
        binding.clAccount.setOnClickListener {
            // Taps only act when ClickUtils.clickCheck() returns true.
            if (ClickUtils.clickCheck()) {
                // Opens the submit dialog on the current activity from AppManager rather than on
                // mContext, and the !! throws if no activity is current. This dialog is closed
                // afterwards so that only one of the two stays visible.
                DialogLoginSubmit(AppManager.getAppManager().currentActivity()!!).dialog.show()
                dialog.dismiss()
            }
        }
        binding.llLogin.setOnClickListener {
            if (ClickUtils.clickCheck()) {
                if (!accept) {
                    ToastUtils.show("请勾选并同意以下协议")
                    return@setOnClickListener
                }
                // second parameter is left at its default value
                LoginUtils.login(mContext, iLoginResult = object : LoginUtils.ILoginResult {
                    override fun loginSuccess() {
                        dialog.dismiss()
                        iLoginListener?.loginSuccess()
                    }

                    override fun loginFailure() {
                        // On failure this dialog stays open and iLoginListener is not called. The
                        // Unity side is told through UnitySendMessage with an empty payload.
                        UnityPlayer.UnitySendMessage("SDK_Object", "OnLoginFaild", "")
                    }
                })
            }
        }
        binding.llAgree.setOnClickListener {
            // Each tap flips the flag and swaps the checkbox icon to match, so the picture always
            // reflects the state that the login check reads.
            accept = !accept
            binding.ivAgree.setImageResource(if (accept) R.drawable.ic_checkbox_s else R.drawable.ic_checkbox_n)
        }
        initTipData()
    }

    interface ILoginListener {
        fun loginSuccess()
    }

    private fun initTipData() {
        val builder = SpannableStringBuilder("  我已详细阅读并同意")
        val ofHY = SpannableString("《用户协议》")
        val userListener = View.OnClickListener {
            val intent = Intent(mContext, HtmlBaseActivity::class.java)
            intent.putExtra("html_url", "http://web.studio.example/#/userAgreement")
            mContext.startActivity(intent)
        }
        // The range 0 to 6 covers all six characters of 《用户协议》, brackets included, so the whole
        // title is tappable and colored.
        ofHY.setSpan(object : Clickable(userListener) {}, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ofHY.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.login_btn)), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(ofHY)
        builder.append("   ")
        val ofYP = SpannableString("《隐私政策》")
        val privacyListener = View.OnClickListener {
            val intent = Intent(mContext, HtmlBaseActivity::class.java)
            intent.putExtra("html_url", "http://web.studio.example/#/privacyPolicy")
            mContext.startActivity(intent)
        }
        // 《隐私政策》 is also six characters long, so the same 0 to 6 range spans the full title.
        ofYP.setSpan(object : Clickable(privacyListener) {}, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ofYP.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.login_btn)), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(ofYP)
        binding.tvAgree.setText(builder)
        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpan
        // objects.
        binding.tvAgree.setMovementMethod(LinkMovementMethod.getInstance())
    }

    /**
     * Shared span type whose onClick forwards to the wrapped listener. updateDrawState paints with
     * the paint's link color and removes the underline, alongside the ForegroundColorSpan set on
     * the same range.
     */
    open inner class Clickable(private val mListener: View.OnClickListener) : ClickableSpan(), View.OnClickListener {
        override fun onClick(v: View) {
            mListener.onClick(v)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor
            ds.isUnderlineText = false
        }
    }
}
