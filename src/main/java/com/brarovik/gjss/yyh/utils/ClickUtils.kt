package com.brarovik.gjss.yyh.utils

/**
 * Lets a click through at most once per 1000 ms, measured from the last accepted click.
 */
object ClickUtils {
    var lastTime: Long = 0

    fun clickCheck(): Boolean {
        if (System.currentTimeMillis() - lastTime < 1000) {
            return false
        }
        lastTime = System.currentTimeMillis()
        return true
    }
}
