/*
 * Parses a response body into cls with fastjson and turns a null result into a JSONException, so
 * convert never returns null.
 */
package com.lanradex.net.converter

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException

/**
 * Turns a response body into T with fastjson.
 */
class JsonResponseConverter<T>(private val cls: Class<T>) {

    /**
     * Throws JSONException when the body is not JSON of T.
     */
    fun convert(body: String): T {
        return JSON.parseObject(body, cls) ?: throw JSONException("empty response body")
    }
}
