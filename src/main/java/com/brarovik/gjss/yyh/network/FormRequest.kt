/*
 * Builds an OkHttp request for the shared `BaseRequest` pipeline. For POST it flattens the
 * parameter map into a form-encoded body and posts it to the base URL plus the method name. For
 * any other request type it issues a GET to the full URL set through `setFullUrl`.
 */
package com.brarovik.gjss.yyh.network

import android.content.Context

import com.google.gson.Gson
import com.ixtatro.miners.network.BaseRequest

import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody

class FormRequest(context: Context) : BaseRequest(context){

    private var body: RequestBody? = null
    private var jsonParam = HashMap<String, Any>()
    /**
     * `lateinit`, so a non-POST request built before `setFullUrl` throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var path: String
    private var img:String? = null
    companion object {
        val CONTENT_TYPE =  "application/x-www-form-urlencoded".toMediaTypeOrNull()
    }

    override fun request(): Request {
        if (requestType == POST) {
            val builder = FormBody.Builder()
            for (key in jsonParam) {
                // Every value is sent through `toString()`, so a map of "page" to 2 becomes the
                // field page=2.
                builder.add(key.key,key.value.toString())
            }
            println("-----------   " + Gson().toJson(jsonParam))
            // A request-specific `url` takes precedence, and `NetworkService.url` is used only
            // when it is null.
            return Request.Builder().url((url ?: NetworkService.url) + methodName).post(builder.build()).build()
        } else {
            return Request.Builder().url(path).get().build()
        }
    }

    fun setJsonParam(param: HashMap<String, Any>):FormRequest{
        this.jsonParam = param
        return this
    }
    fun setImage(img:String):FormRequest{
        this.img = img
        return this
    }
    fun setFullUrl(url: String): FormRequest {
        this.path = url
        return this
    }
}
