/*
 * Receives a request's outcome: payload text, or code and message.
 */
package com.ixtatro.miners.network

interface IRequestCallBack {
    fun success(data: String)
    fun failure(code: Int, msg: String)
}
