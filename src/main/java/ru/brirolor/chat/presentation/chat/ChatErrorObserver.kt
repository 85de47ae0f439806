/*
 * Turns a chat API error from the socket into a ChatServiceException and a user-facing string
 * resource, and passes both to the presenter's data error handler together with a callback that
 * shows text on the view. The two when expressions map the same ApiChatErrorCode values in
 * parallel, so a new code needs a branch in each or it falls to Unknown and the default socket
 * message. An Unauthenticated error also notifies the unauthorized listener before the exception
 * is built.
 */
package ru.brirolor.chat.presentation.chat

import ru.brirolor.chat.ChatServiceException
import ru.brirolor.chat.ChatServiceExceptionCode
import ru.brirolor.chat.network.model.ApiChatError
import ru.brirolor.chat.network.model.ApiChatErrorCode
import ru.brirolor.extern.R

/**
 * Called with each ApiChatError; it keeps the presenter only to reach its error handler and view
 * state.
 */
class ChatErrorObserver(val presenter: ChatPresenter) :
    Function1<ApiChatError, Unit> {
    override operator fun invoke(apiChatError: ApiChatError) {
        // An error with neither code nor description is not reported
        if (apiChatError.code == null && apiChatError.description.isNullOrEmpty()) {
            // A null code with a null or empty description stops here; a null code with a
            // non-empty description goes on and is reported as Unknown.
            return
        }
        // Arguments are the exception, a callback that shows a string resource on the view, and
        // the resource picked for this code.
        presenter.dataErrorHandler.handleErrorInternal(
            when (apiChatError.code) {
                // In every branch a null description becomes an empty exception message.
                ApiChatErrorCode.BadRequest -> ChatServiceException(
                    ChatServiceExceptionCode.BadRequest,
                    apiChatError.description ?: ""
                )
                ApiChatErrorCode.GatewayError -> ChatServiceException(
                    ChatServiceExceptionCode.GatewayError,
                    apiChatError.description ?: ""
                )
                ApiChatErrorCode.InvalidState -> ChatServiceException(
                    ChatServiceExceptionCode.InvalidState,
                    apiChatError.description ?: ""
                )
                ApiChatErrorCode.Unauthenticated -> {
                    // Runs while the arguments are being built, so the listener is told before
                    // handleErrorInternal receives the error.
                    presenter.dataErrorHandler.onUnauthorizedListener.onUnauthorizedError()
                    ChatServiceException(
                        ChatServiceExceptionCode.Unauthenticated,
                        apiChatError.description ?: ""
                    )
                }
                ApiChatErrorCode.Throttled -> ChatServiceException(
                    ChatServiceExceptionCode.Throttled,
                    apiChatError.description ?: ""
                )
                ApiChatErrorCode.TooManyConnections -> ChatServiceException(
                    ChatServiceExceptionCode.TooManyConnections,
                    apiChatError.description ?: ""
                )
                else -> ChatServiceException(
                    ChatServiceExceptionCode.Unknown,
                    apiChatError.description ?: ""
                )
            },
            ShowChatMessage(presenter.viewState),
            when (apiChatError.code) {
                ApiChatErrorCode.BadRequest -> R.string.ru_brirolor_chat_error_socket_bad_request
                ApiChatErrorCode.GatewayError -> R.string.ru_brirolor_chat_error_socket_gateway_error
                ApiChatErrorCode.InvalidState -> R.string.ru_brirolor_chat_error_socket_invalid_state
                ApiChatErrorCode.Unauthenticated -> R.string.ru_brirolor_chat_error_socket_unauthenticated
                ApiChatErrorCode.Throttled -> R.string.ru_brirolor_chat_error_socket_throttled
                ApiChatErrorCode.TooManyConnections -> R.string.ru_brirolor_chat_error_socket_too_many_connections
                else -> R.string.ru_brirolor_chat_error_socket_default
            }
        )
    }
}
