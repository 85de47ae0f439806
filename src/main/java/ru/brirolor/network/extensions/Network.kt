/*
 * Throwable checks for network handling: one tests for DNS, timeout, SSL or socket failures, and
 * the other matches a Retrofit HttpException status code exactly.
 */
package ru.brirolor.network.extensions

import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLException

import retrofit2.HttpException

fun Throwable.isConnectionError() =
    this is UnknownHostException ||
            this is SocketTimeoutException ||
            this is SSLException ||
            this is SocketException

fun Throwable.isHttpExceptionCode(code: Int) = this is HttpException && this.code() == code
