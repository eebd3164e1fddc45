package com.brarovik.gjss.yyh.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.brarovik.gjss.yyh.R
import com.brarovik.gjss.yyh.databinding.DialogWaittingBinding

/**
 * The wait dialog shown while a request is under way; it can't be cancelled.
 */
class WaitDialog(mContext: Context) : Dialog(mContext, R.style.myDialogTheme) {
    private val binding = DialogWaittingBinding.inflate(LayoutInflater.from(mContext))

    init {
        setContentView(binding.root)
        setCancelable(false)
    }

    fun setMessage(message: String) {
        binding.tvHint.text = message
    }
}
