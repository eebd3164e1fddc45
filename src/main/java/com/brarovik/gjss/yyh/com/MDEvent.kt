/*
 * Event name strings passed to MDUtils.setEvent; for example, LoginUtils sends visitor_login and
 * DialogIdCheck sends cer_check.
 */
package com.brarovik.gjss.yyh.com

object MDEvent {
    const val MD_INSTALL = "install"
    const val MD_LAUNCH = "launch"
    const val MD_PRIVACY = "privacy"
    const val MD_CER_CHECK = "cer_check"
    const val MD_VISITOR_LOGIN = "visitor_login"
    const val MD_ACCOUNT_LOGIN = "account_login"
    const val MD_UNITY_LOGIN = "first_login"
    const val MD_LOGIN_SUCCESS = "sdk_login_success"
}
