/*
 * Lists the saved login accounts other than the one currently signed in, showing each phone number
 * masked by NormalUtils.phoneMosaic. The list stays empty until showData is called, which reloads
 * it from LoginBlock. Tapping a row passes the raw phone to IAccountClick.clickLogin. Tapping
 * remove rewrites the stored account list as JSON without that phone, reloads through showData,
 * then calls clickRemove.
 */
package com.brarovik.gjss.yyh

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.gson.Gson
import com.brarovik.gjss.yyh.block.LoginBlock
import com.brarovik.gjss.yyh.databinding.ItemAccoutBinding
import com.brarovik.gjss.yyh.utils.NormalUtils

class AdapterAccount : RecyclerView.Adapter<AdapterAccount.ViewHolder>() {
    var list: ArrayList<String> = ArrayList()


    var iAccountClick: IAccountClick? = null

    inner class ViewHolder(var binding: ItemAccoutBinding) :
            RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(ItemAccoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            tvPhone.text = NormalUtils.phoneMosaic(list[position])
            ivRemove.setOnClickListener {
                val accountList = LoginBlock.getAccountList()
                // The bound position is read again when the click happens, so the phone removed is
                // whatever list holds at that index at that moment.
                accountList.remove(list[position])
                LoginBlock.setAccountList(Gson().toJson(accountList))
                showData()
                iAccountClick?.clickRemove()
            }
            clAccount.setOnClickListener {
                iAccountClick?.clickLogin(list[position])
            }
        }
    }


    fun showData() {
        list = LoginBlock.getAccountList()
        // Drops the current account, so a user cannot switch to or remove the account already in
        // use from this list.
        list.remove(LoginBlock.getAccount())
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size

    interface IAccountClick {

        fun clickRemove()

        fun clickLogin(phone: String)
    }
}
