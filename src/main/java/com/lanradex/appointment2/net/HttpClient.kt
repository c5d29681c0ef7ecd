/*
 * Performs one blocking request per call: it sets timeouts and headers, writes an optional UTF-8
 * JSON body, then reads the whole answer as a string. The connection is disconnected in finally
 * whether the call returns or throws.
 */
package com.lanradex.appointment2.net

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Blocking HTTP over HttpURLConnection; HttpUtil runs it on its executor.
 */
class HttpClient {

    /**
     * headers keeps only the first value of each response header, keyed by its lower-cased name.
     */
    class Response(val body: String, val headers: Map<String, String>)

    @Volatile
    private var foreground = true

    /**
     * Whether the app is in front. Only kept: requests go out the same way in the background.
     */
    fun setForeground(foreground: Boolean) {
        this.foreground = foreground
    }

    /**
     * Sends the request and returns the body of a 2xx answer with its headers (names in lower
     * case); throws IOException for anything else.
     */
    @Throws(IOException::class)
    fun execute(method: String, url: String, headers: Map<String, String>, body: String?): Response {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            connection.connectTimeout = CONNECT_TIMEOUT_MILLIS
            connection.readTimeout = READ_TIMEOUT_MILLIS
            connection.useCaches = false
            connection.setRequestProperty("Accept", "application/json")
            for ((name, value) in headers) {
                // Caller headers are set after Accept, so a caller header named Accept replaces
                // the default.
                connection.setRequestProperty(name, value)
            }
            if (body != null) {
                // doOutput must be set before the output stream opens. A GET passes a null body
                // and sends none.
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            }
            // Reading responseCode sends the request and waits for the status line. A connect or
            // read timeout surfaces here as an IOException.
            val status = connection.responseCode
            if (status !in 200..299) {
                // For example, a 404 gives "HTTP 404 Not Found". A null message leaves "HTTP 404"
                // once trimmed.
                throw IOException("HTTP $status ${connection.responseMessage ?: ""}".trim())
            }
            val text = connection.inputStream.use { String(it.readBytes(), Charsets.UTF_8) }
            val responseHeaders = HashMap<String, String>()
            for ((name, values) in connection.headerFields) {
                // The status line is listed under a null name and is skipped here.
                if (name != null && !values.isNullOrEmpty()) {
                    responseHeaders[name.lowercase()] = values[0]
                }
            }
            return Response(text, responseHeaders)
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        private const val CONNECT_TIMEOUT_MILLIS = 10_000
        private const val READ_TIMEOUT_MILLIS = 15_000
    }
}
