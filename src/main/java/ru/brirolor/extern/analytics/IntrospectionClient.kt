package ru.brirolor.extern.analytics

import okhttp3.Interceptor
import ru.brirolor.extern.common.shared.util.Environment

internal object IntrospectionClient {
    /**
     * Every request passing through this interceptor fails with an exception instead of reaching
     * the network. That is the release build's client; the debug build's network inspection tool is
     * not available here, so a debug build passes its requests on unchanged.
     */
    val networkInterceptor: Interceptor =
        if (Environment.isDebug) Interceptor { chain -> chain.proceed(chain.request()) } else UnexpectedReleaseInterceptor()
}
