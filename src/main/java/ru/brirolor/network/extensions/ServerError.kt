/*
 * Treats a Retrofit HttpException with status 500 to 505 inclusive as a server error.
 */
package ru.brirolor.network.extensions

import retrofit2.HttpException

@Suppress("MagicNumber")
fun Throwable.isHttpServerError(): Boolean {
    return this is HttpException
            && this.code() in 500..505
}
