package ru.brirolor.extern.analytics

import okhttp3.Interceptor

internal object IntrospectionClient {
    /**
     * Every request passing through this interceptor fails with an exception instead of reaching
     * the network.
     */
    val networkInterceptor: Interceptor = UnexpectedReleaseInterceptor()
}
