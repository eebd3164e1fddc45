/*
 * Callback that also receives the reply's "time" after success.
 */
package com.ixtatro.miners.network

interface IRequestCall2Back : IRequestCallBack {
    fun successTime(time: String)
}
