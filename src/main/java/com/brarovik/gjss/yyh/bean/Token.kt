package com.brarovik.gjss.yyh.bean

//刷新后的token
data class Token(val token: String)
