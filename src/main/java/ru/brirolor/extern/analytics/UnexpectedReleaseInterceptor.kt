package ru.brirolor.extern.analytics

import okhttp3.Interceptor
import okhttp3.Response

/** Это перехватчик, который прерывает сетевой вызов в сборке `release`. */
internal class UnexpectedReleaseInterceptor : Interceptor {
    /**
     * Перехват сетевого вызова. Этот метод не возвращает результат, он прерывает сетевое взаимодействие
     * исключением.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        // Throws IllegalStateException, so no Response is ever returned and the call fails here.
        error("Unexpected release call")
    }
}
