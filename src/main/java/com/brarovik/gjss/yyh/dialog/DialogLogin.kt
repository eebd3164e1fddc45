/*
 * Builds the login-method picker dialog. App.logtype decides which of three login buttons are
 * shown, and an agreement checkbox gates the Tap button and the third button. The system button
 * opens DialogLoginSubmit and closes this picker once that dialog reports success. The Tap button
 * registers a listener on the TapUtils singleton, then starts its SDK and login. initTipData
 * writes the agreement line, with two clickable titles that open HtmlBaseActivity on a page URL.
 */
package com.brarovik.gjss.yyh.dialog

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
import com.brarovik.gjss.yyh.App
import com.brarovik.gjss.yyh.HtmlBaseActivity
import com.brarovik.gjss.yyh.R
import com.brarovik.gjss.yyh.databinding.DialogLoginBinding
import com.brarovik.gjss.yyh.login.TapUtils
import com.brarovik.gjss.yyh.utils.DialogUtils
import com.brarovik.gjss.yyh.utils.toast.ToastUtils

class DialogLogin(mContext: Context) {
    var mContext = mContext
    /**
     * Property initializers run in declaration order, so binding is inflated before dialog, which
     * needs binding.root.
     */
    var binding: DialogLoginBinding = DialogLoginBinding.inflate(LayoutInflater.from(mContext))
    var dialog = DialogUtils.showNormalDialog(binding.root, 100, false)
    var type = 0
    /**
     * Flipped only by the llAgree click handler; starts false, so the gated buttons only show a
     * toast until the box is ticked.
     */
    private var accept = false

    init {
        type = App.logtype
        binding.llLogin.setOnClickListener {
            var dialogLoginSubmit = DialogLoginSubmit(this.mContext)
            dialogLoginSubmit.dialog.show()
            // The listener is assigned after show(), which works as long as the submit dialog
            // reports success only later, from user input.
            dialogLoginSubmit.iLoginListener = object : DialogLoginSubmit.ILoginListener {
                override fun loginSuccess() {
                    dialog.dismiss()
                }

            }
        }
        binding.llLogin2.setOnClickListener {
            if (!accept) {
                ToastUtils.show("请勾选并同意以下协议")
            }
        }
        binding.llLoginTap.setOnClickListener {
            if (!accept) {
                ToastUtils.show("请勾选并同意以下协议")
                return@setOnClickListener
            }
            // The listener goes on the shared TapUtils instance before initSdk and loginTap so
            // that their callbacks reach this dialog; each tap replaces it, and both success and
            // failure close the picker.
            TapUtils.getInstance().iTapLoginListener = object : TapUtils.ITapLoginListener {
                override fun loginSuccess() {
                    dialog.dismiss()
                }

                override fun loginFailure() {
                    dialog.dismiss()
                }

            }
            TapUtils.getInstance().initSdk()
            TapUtils.getInstance().loginTap()
        }
        println("woo.lin---> $type")
        // type is a bit mask: bit 0 system login, bit 1 TapTap, bit 2 好游快爆
        if (type > 7) {
            type = 2
        }
        // Each check isolates one bit. For example, type 5 (binary 101) gives 5 % 2 = 1, so the
        // system button is shown; (5 shr 1) % 2 = 0, so Tap stays hidden; (5 shr 2) % 2 = 1, so
        // the third button is shown.
        if (type % 2 == 1) {
            println("系统")
            binding.llLogin.visibility = View.VISIBLE
        }
        if ((type shr 1) % 2 == 1) {
            println("tap")
            binding.llLoginTap.visibility = View.VISIBLE
        }
        if ((type shr 2) % 2 == 1) {
            println("好游快爆")
            binding.llLogin2.visibility = View.VISIBLE
        }
        binding.llAgree.setOnClickListener {
            accept = !accept
            binding.ivAgree.setImageResource(if (accept) R.drawable.ic_checkbox_s else R.drawable.ic_checkbox_n)
        }

        initTipData()
    }

    fun initTipData() {
        var builder = SpannableStringBuilder("  我已详细阅读并同意")
        var v = SpannableString("《用户协议》")
        var listener = View.OnClickListener {
            val intent = Intent(mContext, HtmlBaseActivity::class.java)
            intent.putExtra("html_url", "http://web.game-vendor.example/#/vendorUser")
            mContext.startActivity(intent)
        }
        // Range 0..6 spans all six characters of the bracketed title, and EXCLUSIVE_EXCLUSIVE
        // stops the span from growing over text appended after it.
        v.setSpan(Clickable(listener), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        v.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.login_btn)),
            0,
            6,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(v)
        var v2 = SpannableString("《隐私政策》")
        var listener2 = View.OnClickListener {
            val intent = Intent(mContext, HtmlBaseActivity::class.java)
            intent.putExtra("html_url", "http://web.game-vendor.example/#/vendorConcea")
            mContext.startActivity(intent)
        }
        v2.setSpan(Clickable(listener2), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        v2.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.login_btn)),
            0,
            6,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(v2)
        binding.tvAgree.text = builder
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans, so
        // neither link would open.
        binding.tvAgree.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The single onClick(View) satisfies both ClickableSpan and View.OnClickListener, and forwards
     * the tapped widget to the wrapped listener.
     */
    open inner class Clickable(private val mListener: View.OnClickListener) : ClickableSpan(),
        View.OnClickListener {
        override fun onClick(v: View) {
            mListener.onClick(v)
        }

        /**
         * Drops the default underline and paints the text in the paint's link color.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor
            ds.isUnderlineText = false
        }
    }
}
