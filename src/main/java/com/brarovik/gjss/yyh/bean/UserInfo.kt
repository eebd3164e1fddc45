package com.brarovik.gjss.yyh.bean

//用户信息  登录获取的
data class UserInfo(val create_time: String, var is_cert: Int, val login_str: String, val phone: String,
                    val refresh_token: String, var token: String, val user_id: String, val wechat_openid: Int)
