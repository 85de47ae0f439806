package ru.brirolor.auth.extensions

import java.net.HttpURLConnection
import retrofit2.HttpException

/**
 * False for anything that is not a Retrofit HttpException, whatever its code.
 */
internal fun Throwable.isHttpExceptionCode(errorCode: Int): Boolean {
    return this is HttpException && code() == errorCode
}

public fun Throwable.isHttpForbidden(): Boolean {
    return isHttpExceptionCode(HttpURLConnection.HTTP_FORBIDDEN)
}

/** Тело ответа с ошибкой или пустая строка, если его нет или прочитать не удалось. */
public fun Throwable.getHttpExceptionMessage(): String {
    return try {
        if (this is HttpException) {
            response()?.errorBody()?.let { body ->
                body.copy().string()
            }.orEmpty()
        } else {
            ""
        }
    } catch (error: Exception) {
        ""
    }
}
