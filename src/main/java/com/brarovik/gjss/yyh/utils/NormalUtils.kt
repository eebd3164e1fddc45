/*
 * Masks phone and ID numbers for display and checks that a password mixes at least two kinds of
 * character, recording the kinds found in shared fields.
 */
package com.brarovik.gjss.yyh.utils

import android.text.TextUtils
import kotlin.text.Regex

object NormalUtils {
    /**
     * 手机号码打马赛克
     * */
    fun phoneMosaic(phone: String): String {
        if (!phoneCheck(phone)) {
            return phone
        }
        var mosaic = ""
        // split("") adds empty strings at both ends, so index i is character i-1 and 4..7 stars
        // the 4th to 7th: "13812345678" becomes "138****5678".
        val list = phone.split("")
        for (i in list.indices) {
            mosaic += if (i in 4..7) {
                "*"
            } else {
                list[i]
            }
        }
        return mosaic
    }

    /**
     * 手机号规则验证
     * */
    fun phoneCheck(number: String): Boolean {
        return if (TextUtils.isEmpty(number)) {
            false
        } else number.length == 11
    }

    /**
     * 身份证号码打马赛克
     * */
    fun idMosaic(id: String): String {
        if (TextUtils.isEmpty(id)) {
            return ""
        }
        var mosaic = id
        if (id.length > 7) {
            var substring = id.substring(0, 3)
            // Stars all but the first 3 and last 4 characters: an 18-character ID gets 11 stars.
            for (i in 0 until id.length - 7) {
                substring += "*"
            }
            substring += id.substring(id.length - 4)
            mosaic = substring
        }
        return mosaic
    }

    /**
     * 密码字符是否包含字母、数字、特殊字符
     * */
    var symbol = false
    var numbers = false
    var letter = false
    fun pwLevel(pw: String): Boolean {
        val cRule = "^\\d+$"
        val regex = Regex(cRule)
        if (pw.matches(regex)) {
            return false
        }
        symbol = false
        numbers = false
        letter = false
        // Empty strings from split("") match no pattern.
        val list = pw.split("")
        for (i in list.indices) {
            if (list[i].matches(Regex("[0-9]"))) {
                numbers = true
            }
            if (list[i].matches(Regex("[a-zA-Z]"))) {
                letter = true
            }
            if (list[i].matches(Regex("[^0-9a-zA-Z]"))) {
                symbol = true
            }
        }
        val level = (if (symbol) 1 else 0) + (if (numbers) 1 else 0) + (if (letter) 1 else 0)
        // E.g. "abc123" passes, "abcdef" fails.
        if (level > 1) {
            return true
        }
        return false
    }
}
