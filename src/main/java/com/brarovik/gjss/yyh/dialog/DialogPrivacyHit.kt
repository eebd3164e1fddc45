/*
 * Shows the privacy notice dialog over MainActivity. Its text is assembled from a fixed paragraph
 * plus two tappable titles, each of which opens HtmlBaseActivity with an html_url extra. The
 * cancel button finishes the host activity and closes the dialog. initTipData runs once from init
 * and sets both the text and its movement method.
 */
package com.brarovik.gjss.yyh.dialog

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
import com.brarovik.gjss.yyh.MainActivity
import com.brarovik.gjss.yyh.R
import com.brarovik.gjss.yyh.databinding.DialogPrivacyHitBinding
import com.brarovik.gjss.yyh.utils.DialogUtils

/**
 *  用户隐私协议弹框
 * */
class DialogPrivacyHit(var mContext: MainActivity) {
    var binding: DialogPrivacyHitBinding = DialogPrivacyHitBinding.inflate(LayoutInflater.from(mContext))
    var dialog = DialogUtils.showNormalDialog(binding.root, 100, false)

    init {
        binding.tvCancel.setOnClickListener {
            // Cancel finishes MainActivity first and then dismisses the dialog, so declining ends
            // the host screen.
            mContext.finish()
            dialog.dismiss()
        }
        initTipData()
    }


    fun initTipData() {
        val tips = "感谢您对本公司的支持！" +
                "本公司非常重视您的个人信息和隐私保护。" +
                "为了更好的保障您的个人权益，请您务必认证阅读、充分理解“用户服务协议”、“隐私政策”各条款，" +
                "包括但不限于：为了向您提供数据、分享等服务索要获取的权限信息。您可以阅读"
        val builder = SpannableStringBuilder(tips)


        val ofYHXY = SpannableString("《用户服务协议》")
        val userListener = View.OnClickListener {
            // Both links open the same HtmlBaseActivity and differ only in the html_url extra they
            // pass.
            val intent = Intent(mContext, HtmlBaseActivity::class.java)
            intent.putExtra("html_url", "http://web.studio.example/#/userAgreement")
            mContext.startActivity(intent)
        }
        // The range 0 to 8 spans all eight characters of 《用户服务协议》, while the privacy title below
        // uses 0 to 6 because 《隐私政策》 has six. Each end index must change whenever its string does.
        ofYHXY.setSpan(object : Clickable(userListener) {}, 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ofYHXY.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.login_btn)), 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(ofYHXY)

        builder.append("、")

        val ofYSZC = SpannableString("《隐私政策》")
        val privacyListener = View.OnClickListener {
            val intent = Intent(mContext, HtmlBaseActivity::class.java)
            intent.putExtra("html_url", "http://web.studio.example/#/privacyPolicy")
            mContext.startActivity(intent)
        }
        ofYSZC.setSpan(object : Clickable(privacyListener) {}, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ofYSZC.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.login_btn)), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(ofYSZC)
        // The closing sentence is appended after the second title so that both links sit inside
        // the running paragraph.
        builder.append("了解详细信息。如您同意，请点击“同意”开始接受我们的服务。")
        binding.tvContent.setText(builder)
        // Required for the ClickableSpan objects to receive taps.
        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance())
    }


    /**
     * Forwards clicks to the wrapped listener and draws in the link color without an underline,
     * matching the span class in the login dialog.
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
