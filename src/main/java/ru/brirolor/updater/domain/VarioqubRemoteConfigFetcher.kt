/*
 * Implements RemoteConfigFetcher over the static Varioqub object, which must already be
 * initialized.
 */
package ru.brirolor.updater.domain

import com.yandex.varioqub.config.Varioqub
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

internal class VarioqubRemoteConfigFetcher : RemoteConfigFetcher {

    override suspend fun fetchRemoteConfig() {
        // Suspends until the listener resumes it. The Boolean result is discarded, so an error
        // returns normally and later reads get whatever config is active.
        suspendCancellableCoroutine { continuation: CancellableContinuation<Boolean> ->
            Varioqub.fetchConfig(VarioqubFetchListener(continuation))
        }
    }

    override fun getLong(key: String): Long {
        return Varioqub.getLong(key)
    }

    override fun getString(key: String): String {
        return Varioqub.getString(key)
    }
}
