/*
 * A presenter base that is also a coroutine scope on the main thread; work launched in it is
 * cancelled when the presenter is destroyed. Network failures become string messages on the view
 * through handleDisconnected and handleGeneralServerError.
 */
package ru.brirolor.cabinet.presentation.base

import java.net.ConnectException
import java.net.UnknownHostException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import moxy.MvpPresenter
import ru.brirolor.cabinet.di.CabinetScope
import ru.brirolor.cabinetcore.entity.errors.NetworkGeneralErrorType
import ru.brirolor.extern.R

abstract class BasePresenter<V: BaseView> : MvpPresenter<V>(), CoroutineScope {

    /**
     * SupervisorJob keeps one failed coroutine from cancelling its siblings; Main.immediate runs
     * without re-dispatch when already on the main thread.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main.immediate

    /**
     * Connection failures show the disconnected message. Every other throwable is only logged,
     * which requires CabinetScope.instance to be set.
     */
    protected val defaultErrorHandler: CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, throwable ->
            if (throwable !is UnknownHostException &&
                throwable !is ConnectException
            ) {
                CabinetScope.instance!!.cabinetLogger.error(throwable)
            } else {
                handleDisconnected()
            }
        }

    override fun onDestroy() {
        coroutineContext[Job]?.cancel()
        super.onDestroy()
    }

    protected open fun handleDisconnected() {
        viewState.showMessage(R.string.ru_brirolor_cabinet_error_network_disconnected)
    }

    protected fun handleGeneralServerError(generalNetworkError: NetworkGeneralErrorType) {
        when (generalNetworkError) {
            NetworkGeneralErrorType.ServerInternalError -> {
                viewState.showMessage(R.string.ru_brirolor_cabinet_error_network_internal)
            }
            // The unauthorized listener is notified before the message is shown.
            NetworkGeneralErrorType.Unauthorized -> {
                CabinetScope.instance!!.onUnauthorizedListener.onUnauthorizedError()
                viewState.showMessage(R.string.ru_brirolor_cabinet_error_network_unauthorized)
            }
            NetworkGeneralErrorType.Unknown -> {
                viewState.showMessage(R.string.ru_brirolor_cabinet_error_network_default)
            }
        }
    }
}
