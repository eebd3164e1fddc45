package com.brarovik.gjss.yyh.bean

/**
 * data class 相等的是对象内容 而不是引用，并且会自动重写toString() equals() hashCode()
 */
data class BaseBean<T>(var code: Int = -1,
                       var msg: String = "",
                       var data: T? = null)
