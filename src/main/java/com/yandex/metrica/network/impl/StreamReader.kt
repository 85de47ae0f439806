/*
 * Reads a stream supplied by a lambda into a byte array in 8192-byte chunks, returning an empty
 * array when the supplier gives null or any step throws.
 */
package com.yandex.metrica.network.impl

import java.io.ByteArrayOutputStream
import java.io.InputStream

internal object StreamReader {
    internal fun readBytes(limit: Int, getStream: () -> InputStream?): ByteArray {
        return try {
            getStream()?.use { stream ->
                ByteArrayOutputStream().use { stream2 ->
                    val bytes = ByteArray(8192)
                    var readBytes = 0
                    while (true) {
                        val count = stream.read(bytes)
                        // The limit is checked before the chunk just read is stored, so with a
                        // limit of 10000 and full reads the result holds 16384 bytes.
                        if (-1 == count || readBytes > limit) break
                        if (count > 0) {
                            stream2.write(bytes, 0, count)
                            readBytes += count
                        }
                    }
                    stream2.toByteArray()
                }
            } ?: ByteArray(0)
        } catch (e: Throwable) {
            ByteArray(0)
        }
    }
}
