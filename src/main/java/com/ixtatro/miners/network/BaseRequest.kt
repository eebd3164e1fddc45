/*
 * Sends an OkHttp request built by a subclass's request() asynchronously and turns the reply into
 * success or failure calls on an IRequestCallBack. Every callback is posted to the UI thread of
 * the context, which must be an Activity. Callers set fields such as methodName, url, requestType
 * and dataResource, attach a callback with requestCallBack, and then call commit. A reply succeeds
 * when its "code" is 200 or 0, or its "status" is "ok", and the payload is taken from "content",
 * else "data". Helpers format epoch times and write a flat map as JSON text.
 */
package com.ixtatro.miners.network

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject

abstract class BaseRequest(var context: Context) {

    companion object {
        const val GET = "get"
        const val POST = "post"
    }

    /**
     * When true, onResponse hands the raw body text to success with no parsing or code check.
     */
    var dataResource: Boolean = false
    var url: String? = null
    var methodName: String = ""
    var device_identifier: String = ""
    var requestType: String = POST
    var client: OkHttpClient
    /**
     * The client is built from this builder once in init, so later changes to the builder do not
     * reach client.
     */
    var builder: OkHttpClient.Builder = OkHttpClient().newBuilder()
    var iRequestCallBack: IRequestCallBack? = null

    init {
        builder.connectTimeout(45, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
        client = builder.build()
    }

    /**
     * Returns this so the call can be chained before commit.
     */
    fun requestCallBack(callBack: IRequestCallBack): BaseRequest {
        iRequestCallBack = callBack
        return this
    }

    /**
     * request() runs here on the caller's thread, so subclass state must be set before commit; the
     * reply is handled on an OkHttp worker thread.
     */
    fun commit() {
        client.newCall(request()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                // When the Activity is finishing, neither success nor failure is called.
                if ((context as Activity).isFinishing) {
                    return
                }
                if (iRequestCallBack != null) {
                    (context as Activity).runOnUiThread {
                        // Network failures report code -1 and an empty message.
                        iRequestCallBack?.failure(-1, "")
                    }
                }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                if ((context as Activity).isFinishing) {
                    // The body is closed before skipping, which releases the connection.
                    response.close()
                    return
                }

                // The body can be read only once; a missing body gives null.
                val result: String? = response.body?.string()
                println(result)
                if (dataResource) {
                    (context as Activity).runOnUiThread {
                        if (iRequestCallBack != null) {
                            iRequestCallBack!!.success(result!!)
                        }
                    }
                    return
                }

                // Code stays -1 unless the reply carries "code" or "status".
                var code = -1
                var msg = ""
                println("methodName-----" + methodName)
                println("----------------------------------------------------------------")
                if (TextUtils.isEmpty(result)) {
                    (context as Activity).runOnUiThread {
                        if (iRequestCallBack != null) {
                            iRequestCallBack!!.failure(code, msg)
                        }
                    }
                    return
                }

                val jo: JSONObject
                try {
                    // Text that is not a JSON object goes to failure with -1 and a fixed message.
                    jo = JSONObject(result)
                } catch (e: Exception) {
                    e.printStackTrace()
                    (context as Activity).runOnUiThread {
                        if (iRequestCallBack != null) {
                            iRequestCallBack!!.failure(code, "数据接口异常")
                        }
                    }
                    return
                }

                if (!jo.isNull("code")) {
                    code = jo.getInt("code")
                }
                // "status" is read after "code" and overrides it, so {"code":0,"status":"fail"}
                // becomes -1 and a failure.
                if (!jo.isNull("status")) {
                    code = if (TextUtils.equals(jo.getString("status"), "ok")) {
                        200
                    } else {
                        -1
                    }
                }

                // For {"code":0,"data":{"a":1}}, success receives the text {"a":1}, because
                // getString returns an object's JSON text; with neither key present, it receives
                // "".
                if (code == 200 || code == 0) {
                    var data = ""
                    if (!jo.isNull("content")) {
                        data = jo.getString("content")
                    } else if (!jo.isNull("data")) {
                        data = jo.getString("data")
                    }
                    val finalData = data
                    (context as Activity).runOnUiThread {
                        if (iRequestCallBack != null) {
                            iRequestCallBack!!.success(finalData)
                            // successTime fires after success, and only when the callback
                            // implements IRequestCall2Back and the reply has "time".
                            if (iRequestCallBack is IRequestCall2Back) {
                                if (!jo.isNull("time")) {
                                    (iRequestCallBack!! as IRequestCall2Back).successTime(jo.getString("time"))
                                }
                            }
                        }
                    }
                } else {
                    if (!jo.isNull("msg"))
                        msg = jo.getString("msg")
                    // A "token-timeout" reply is reported with an empty message.
                    if (TextUtils.equals(msg, "token-timeout"))
                        msg = ""
                    (context as Activity).runOnUiThread {
                        if (iRequestCallBack != null) {
                            iRequestCallBack!!.failure(code, msg)
                        }
                    }
                }
            }
        })
    }

    abstract fun request(): Request

    fun getAppParams(method: String): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        return params
    }

    fun getSystemData(t: Long?): String {
        // Epoch milliseconds are formatted in the default time zone; t must not be null.
        val s = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        val date = Date(t!!)
        println(s.format(date))
        return s.format(date)
    }

    /**
     * Each value is written as a quoted string through toString, so {a=1} gives {"a":"1"}, in
     * HashMap order; an empty map gives "{}". crypt must not be null, and true returns null.
     */
    fun hashMapToJson(map: HashMap<*, *>, crypt: Boolean?): String? {
        var result = "{"
        for (item in map.entries) {
            result += "\"" + item.key + "\":"
            result += "\"" + item.value + "\","
        }
        // drop the trailing comma, if any entry was written
        val lastComma = result.lastIndexOf(",")
        if (lastComma >= 0) {
            result = result.substring(0, lastComma)
        }
        result += "}"

        if (crypt!!) {
            return null
        }
        return result
    }
}
