/*
 * Collects a name and an ID number, submits them for certification and, on success, completes the
 * login handoff that LoginUtils holds back for uncertified users. Constructing the dialog logs the
 * cer_check event and wires the submit button. On success it marks the stored UserInfo as
 * certified and sends OnLoginSuccess to Unity with the token and a possibly masked account. It
 * then closes itself. On failure it shows the server message and stays open so the user can try
 * again.
 */
package com.brarovik.gjss.yyh.dialog

import android.content.Context
import android.view.LayoutInflater
import com.google.gson.Gson
import com.brarovik.gjss.yyh.block.LoginBlock
import com.brarovik.gjss.yyh.com.MDEvent
import com.brarovik.gjss.yyh.databinding.DialogCerCheckBinding
import com.brarovik.gjss.yyh.utils.ClickUtils
import com.brarovik.gjss.yyh.utils.DialogUtils
import com.brarovik.gjss.yyh.utils.MDUtils
import com.brarovik.gjss.yyh.utils.NormalUtils
import com.brarovik.gjss.yyh.utils.WaitDialogUtils
import com.brarovik.gjss.yyh.utils.toast.ToastUtils
import com.unity3d.player.UnityPlayer
import com.ixtatro.miners.network.IRequestCallBack
import com.ixtatro.miners.network.JsonRequest

class DialogIdCheck(var mContext: Context) {

    var binding: DialogCerCheckBinding =
        DialogCerCheckBinding.inflate(LayoutInflater.from(mContext))


    /**
     * This must come after binding, because property initialisers run in declaration order and
     * this one reads binding.root.
     */
    var dialog = DialogUtils.showNormalDialog(binding.root, 100, false)

    init {

        MDUtils.setEvent(mContext, MDEvent.MD_CER_CHECK)
        binding.llSubmit.setOnClickListener {
            // checkId runs only when clickCheck returns true, so a rejected tap sends nothing.
            if (ClickUtils.clickCheck())
                checkId()
        }
    }

    private fun checkId() {
        val idNo = binding.etId.text.toString()
        val name = binding.etName.text.toString()
        // The ID number is checked before the name, and only an empty field is rejected, so input
        // made only of spaces is still sent.
        if (idNo.isEmpty()) {
            ToastUtils.show("请输入身份证号")
        } else if (name.isEmpty()) {
            ToastUtils.show("请输入姓名")
        } else {
            val result = JsonRequest(mContext)
            result.methodName = "id/cert"
            val map: MutableMap<String, Any?> = HashMap()
            map["id_name"] = name
            map["id_number"] = idNo
            WaitDialogUtils.getInstance().showDialog()
            result.setJsonParam(map).requestCallBack(object : IRequestCallBack {
                override fun success(data: String) {

                    // Setting is_cert to 1 and storing the info back means later reads from
                    // LoginBlock see the user as certified.
                    val userInfo = LoginBlock.getUserInfo()
                    userInfo.is_cert = 1
                    LoginBlock.setUserInfo(userInfo)

                    val map = HashMap<String, Any>()
                    map["token"] = userInfo.token
                    // A masked account is sent only for a non-visitor login with TYPE_SYSTEM;
                    // otherwise bindPhone is empty, as in the visitor path.
                    if ((LoginBlock.getVisitorLogin() != 1 && LoginBlock.getLoginType() == LoginBlock.LoginType.TYPE_SYSTEM)) {
                        val account = LoginBlock.getAccount()
                        map["bindPhone"] = NormalUtils.phoneMosaic(account)
                    } else {
                        map["bindPhone"] = ""
                    }
                    UnityPlayer.UnitySendMessage("SDK_Object", "OnLoginSuccess", Gson().toJson(map))

                    // This mirrors the visitor path in LoginUtils by resetting the exchange
                    // status, and it closes both this dialog and the wait dialog.
                    dialog.dismiss()
                    LoginBlock.setShowExchangeStatus(false)
                    WaitDialogUtils.getInstance().hideDialog()
                }

                override fun failure(code: Int, msg: String) {
                    // The dialog stays open and its fields keep their text, so the user can
                    // correct them and resubmit.
                    ToastUtils.show(msg)
                    WaitDialogUtils.getInstance().hideDialog()
                }

            }).commit()
        }

    }
}
