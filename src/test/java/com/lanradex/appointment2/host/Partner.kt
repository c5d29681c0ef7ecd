/*
 * Logs in with the fixed code as soon as it is constructed, keeping the token for later calls and
 * exposing the user id, so a Partner is ready to act once it exists. get and post both go through
 * call, which sends the token header once one is set, JSON-encodes post bodies, and parses each
 * response body as JSON.
 */
package com.lanradex.appointment2.host

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/**
 * The partner's phone: a second user who talks to the server stand-in directly, as the app on
 * another device would.
 */
class Partner(private val baseUrl: String, val phone: String) {

    private var token: String? = null
    lateinit var userId: String

    init {
        val data = post("/login", mapOf("phone" to phone, "code" to "1234")).getJSONObject("data")
        token = data.getJSONObject("tokenInfo").getString("token")
        userId = data.getJSONObject("userInfo").getString("id")
    }

    fun get(path: String): JSONObject = call("GET", path, null)

    fun post(path: String, body: Map<String, Any?> = emptyMap()): JSONObject =
            call("POST", path, JSON.toJSONString(body))

    private fun call(method: String, path: String, body: String?): JSONObject {
        val connection = URL(baseUrl + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        // token is still null during the login call in init, so that request goes without the
        // header.
        token?.let { connection.setRequestProperty("token", it) }
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        // For an HTTP error status inputStream throws an IOException instead of yielding a body,
        // so such a response fails the caller.
        return connection.inputStream.use { JSON.parseObject(String(it.readBytes())) }
    }
}
