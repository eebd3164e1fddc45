/*
 * Builds a tip dialog from the inflated layout when the object is constructed, and the cancel icon
 * dismisses it.
 */
package com.brarovik.gjss.yyh.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.brarovik.gjss.yyh.databinding.DialogBindTipBinding
import com.brarovik.gjss.yyh.utils.DialogUtils

class DialogBindTip(var mContext: Context) {

    var binding: DialogBindTipBinding = DialogBindTipBinding.inflate(LayoutInflater.from(mContext))

    /**
     * This is declared after binding, so binding.root is already set when this initialiser runs.
     */
    var dialog: Dialog = DialogUtils.showNormalDialog(binding.root, 40, false)

    init {
        binding.ivCancel.setOnClickListener { dialog.dismiss() }
    }
}
