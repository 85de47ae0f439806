@file:JvmName("OkhttpKt")

package ru.brirolor.auth.extensions

import okhttp3.ResponseBody
import okio.Buffer

/**
 * OkHttp ReponseBody can be read only once, so you should copy it if you need to read it more than once.
 */
fun ResponseBody.copy(byteCount: Long = Long.MAX_VALUE): ResponseBody {
    val source = source()
    source.request(byteCount)
    // Clone so the original body's buffered bytes stay unread.
    var buffer: Buffer = source.buffer().clone()
    // Trim surplus: 10 bytes buffered with byteCount 4 keeps 4.
    if (buffer.size > byteCount) {
        val result = Buffer()
        result.write(buffer, byteCount)
        buffer.clear()
        buffer = result
    }
    return ResponseBody.create(contentType(), buffer.size, buffer)
}
