/*
 * Every public method funnels into execute. On a pooled thread, execute builds the URL, adds the
 * token unless the call is anonymous, runs HttpClient and converts the body. It then posts the
 * token update and the callback to the main thread. Since the token is saved before onSuccess
 * runs, the callback already sees the refreshed token. Any exception, whether from the network or
 * from the converter, ends in onError instead.
 */
package com.lanradex.appointment2.net

import android.os.Handler
import android.os.Looper
import com.alibaba.fastjson.JSON
import com.lanradex.appointment2.MyApplication
import com.lanradex.appointment2.data.entity.LoginResp
import com.lanradex.appointment2.data.entity.LoginRespData
import com.lanradex.appointment2.data.entity.TokenInfo
import com.lanradex.appointment2.util.AppUtils
import com.lanradex.common.util.Logger
import com.lanradex.common.util.SystemUtils
import com.lanradex.net.converter.JsonResponseConverter
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Calls the app's server, whose address is the manifest meta-data SERVER_BASE_URL. Requests run
 * on a background executor and may be made from any thread; callbacks come on the main thread.
 * A logged-in user's token goes in the "token" header, and a refreshed token that the server
 * sends back in the "token" and "expiration" headers is saved.
 */
object HttpUtil {

    private const val TAG = "HttpUtil"

    /**
     * One client is shared by all requests; LocationService sets its foreground flag.
     */
    val client = HttpClient()

    /**
     * A cached pool starts a new thread when none is idle. Requests therefore run in parallel, and
     * their callbacks can arrive in any order.
     */
    private val executor: ExecutorService = Executors.newCachedThreadPool()

    /**
     * POSTs params as a JSON body. An anonymous request carries no token.
     */
    fun <T> request(path: String, params: Map<String, Any?>, converter: JsonResponseConverter<T>,
                    callback: ResponseCallback<T>, anonymous: Boolean) {
        // params is serialized whole. Under fastjson's default, a key whose value is null is left
        // out of the body.
        execute("POST", path, JSON.toJSONString(params), converter, callback, anonymous)
    }

    fun <T> request(path: String, converter: JsonResponseConverter<T>, callback: ResponseCallback<T>) {
        request(path, emptyMap(), converter, callback, false)
    }

    fun <T> requestWithParams(path: String, params: MutableMap<String?, Any?>,
                              converter: JsonResponseConverter<T>, callback: ResponseCallback<T>) {
        execute("POST", path, JSON.toJSONString(params), converter, callback, false)
    }

    /**
     * The query, if any, is already part of pathWithQuery.
     */
    fun <T> get(pathWithQuery: String, converter: JsonResponseConverter<T>, callback: ResponseCallback<T>) {
        execute("GET", pathWithQuery, null, converter, callback, false)
    }

    /**
     * Takes a HashMap as well as a fastjson JSONObject.
     */
    fun <T> post(path: String, params: Map<String, Any?>, converter: JsonResponseConverter<T>,
                 callback: ResponseCallback<T>) {
        request(path, params, converter, callback, false)
    }

    fun <T> post(path: String, json: String, converter: JsonResponseConverter<T>, callback: ResponseCallback<T>) {
        execute("POST", path, json, converter, callback, false)
    }

    /**
     * Logs in with the phone and its SMS code. On success the login data and the phone (as the
     * username) are saved before the callback runs.
     */
    fun login(phone: String, code: String,
              callback: (isSuccess: Boolean, errorMessage: String?, resp: LoginRespData?) -> Unit) {
        val params = hashMapOf<String, Any?>("phone" to phone, "code" to code)
        // The final true makes this call anonymous, so no token saved earlier is sent with the
        // login.
        request("/login", params, JsonResponseConverter(LoginResp::class.java), object : ResponseCallback<LoginResp>() {
            override fun onSuccess(resp: LoginResp) {
                val data = resp.data
                // A 2xx answer with a failure flag or no data still counts as a failure. It
                // reports the server's msg, or a fixed text when msg is empty.
                if (resp.isSuccessful && data != null) {
                    AppUtils.saveLoginRespData(data)
                    AppUtils.saveUsername(phone)
                    callback(true, null, data)
                } else {
                    callback(false, if (resp.msg.isNullOrEmpty()) "登录失败" else resp.msg, null)
                }
            }

            override fun onError(t: Throwable) {
                // The thrown error is not passed on; the caller gets only a generic message.
                callback(false, "网络异常，请稍后重试", null)
            }
        }, true)
    }

    private fun <T> execute(method: String, path: String, body: String?, converter: JsonResponseConverter<T>,
                            callback: ResponseCallback<T>, anonymous: Boolean) {
        executor.execute {
            try {
                // The base is read on every call and the path is appended with nothing between
                // them. For example, a base ending in /api and the path /login give .../api/login.
                val url = SystemUtils.getApplicationMetaValue(MyApplication.getInstance(), "SERVER_BASE_URL") + path
                val headers = HashMap<String, String>()
                // An empty stored token is treated like none, and the header is left out.
                val token = if (anonymous) null else AppUtils.token
                if (!token.isNullOrEmpty()) {
                    headers["token"] = token
                }
                val response = client.execute(method, url, headers, body)
                val result = converter.convert(response.body)
                // HttpClient lower-cased the header names, so this lookup matches however the
                // server spells them.
                val newToken = response.headers["token"]
                runOnMainThread {
                    if (!newToken.isNullOrEmpty()) {
                        AppUtils.updateToken(TokenInfo().apply {
                            this.token = newToken
                            // An expiration header that is missing or not a number becomes null.
                            expiration = response.headers["expiration"]?.toLongOrNull()
                        })
                    }
                    // The token update runs first, so a follow-up request made from the callback
                    // already carries the new token.
                    callback.onSuccess(result)
                }
            } catch (e: Exception) {
                Logger.e(TAG, "$method $path failed: ${e.message}")
                runOnMainThread { callback.onError(e) }
            }
        }
    }

    private fun runOnMainThread(action: () -> Unit) {
        // Posting to the main looper queues the actions in the order they are posted.
        Handler(Looper.getMainLooper()).post(action)
    }
}
