/*
 * Bridges Varioqub's fetch callback to a coroutine. On success it activates the fetched config and
 * resumes with true; on error it resumes with false, so a failed fetch does not throw.
 */
package ru.brirolor.updater.domain

import com.yandex.varioqub.config.FetchError
import com.yandex.varioqub.config.OnFetchCompleteListener
import com.yandex.varioqub.config.Varioqub
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class VarioqubFetchListener(
    private val continuation: CancellableContinuation<Boolean>
) : OnFetchCompleteListener {

    override fun onError(message: String, error: FetchError) {
        continuation.resume(false)
    }

    override fun onSuccess() {
        Varioqub.activateConfig()
        continuation.resume(true)
    }
}
