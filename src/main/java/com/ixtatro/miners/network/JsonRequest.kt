/*
 * Builds the OkHttp request that BaseRequest.commit enqueues. For POST it sends jsonParam as Gson
 * JSON with a JSON content type and fixed headers, plus the logged-in user's access token. Any
 * other requestType gives a bare GET.
 */
package com.ixtatro.miners.network

import android.content.Context
import com.google.gson.Gson
import com.brarovik.gjss.yyh.block.LoginBlock
import com.brarovik.gjss.yyh.network.NetworkService
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import java.util.HashMap

class JsonRequest(context: Context) :
    BaseRequest(context) {
    companion object {
        val CONTENT_TYPE = "application/json; charset=utf-8".toMediaTypeOrNull()
    }

    /**
     * The default empty map serializes to "{}".
     */
    private var jsonParam: Map<String, Any?> = HashMap()
    private lateinit var body: RequestBody
    private var path: String? = null

    fun setJsonParam(param: Map<String, Any?>): JsonRequest {
        jsonParam = param
        return this
    }

    fun setFullUrl(url: String): JsonRequest {
        this.path = url
        return this
    }

    /**
     * The target is the setFullUrl address as given, else url, or NetworkService.url when url is
     * null, with methodName appended.
     */
    override fun request(): Request {
        if (requestType == POST) {
            // The body is rebuilt on each request() call, so a later setJsonParam affects the next
            // commit.
            body = RequestBody.create(CONTENT_TYPE, Gson().toJson(jsonParam))
            return Request.Builder().apply {
                setRequestHeader(this)
            }.url(path ?: ((url ?: NetworkService.url) + methodName))
                .post(body)
                .build()
        } else {
            // GET sends none of the setRequestHeader headers and ignores jsonParam.
            return Request.Builder()
                .url(path ?: ((url ?: NetworkService.url) + methodName))
                .get()
                .build()
        }

    }

    private fun setRequestHeader(rb: Request.Builder) {
        rb.header("device", "android")
        rb.header("Jy-Game-Device-Id", "")
        rb.header("android-version", "")
        rb.header("app-version", "1.0.0")
        // access-token is added only when user info exists and its token is non-empty; otherwise
        // the header is omitted.
        LoginBlock.getUserInfo()?.let {
            if (!it.token.isNullOrEmpty()) {
                rb.header("access-token", LoginBlock.getUserInfo()!!.token)
            }
        }
    }
}
