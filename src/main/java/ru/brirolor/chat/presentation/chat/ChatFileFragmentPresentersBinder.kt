/*
 * Moxy binder for ChatFileFragment: it declares one presenter field, tagged "presenter" with no
 * id. It builds ChatFilePresenter from the fragment's arguments and ChatScope, then assigns the
 * presenter back to the fragment.
 */
package ru.brirolor.chat.presentation.chat

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.brirolor.chat.di.ChatScope
import ru.brirolor.chat.interactor.ChatIssueWaiter

internal class `ChatFileFragment$$PresentersBinder` : moxy.PresenterBinder<ChatFileFragment>() {

    override fun getPresenterFields() = arrayListOf<PresenterField<in ChatFileFragment>>(
        PresenterBinder(
            "presenter",
            null,
            ChatFilePresenter::class.java
        )
    )

    inner class PresenterBinder(
        tag: String,
        presenterId: String?,
        presenterClass: Class<out MvpPresenter<*>>
    ) : PresenterField<ChatFileFragment>(tag, presenterId, presenterClass) {

        override fun bind(target: ChatFileFragment, presenter: MvpPresenter<*>) {
            // The cast relies on Moxy passing the presenter that providePresenter created.
            target.presenter = presenter as ChatFilePresenter
        }

        override fun providePresenter(delegated: ChatFileFragment): MvpPresenter<*> {
            val fragment = delegated
            // ChatScope.instance must be set, and the arguments must hold a ChatFileContext under
            // "chat_file_context"; otherwise the !! or the cast throws.
            val scope = ChatScope.instance!!
            val chatFileContext = fragment.arguments?.getSerializable("chat_file_context") as ChatFileContext
            // A single coordinator is shared by the presenter and its ChatIssueWaiter.
            val chatCoordinator = scope.chatCoordinator
            return ChatFilePresenter(
                chatFileContext,
                chatCoordinator,
                ChatIssueWaiter(chatCoordinator),
                scope.dataErrorHandler
            )
        }
    }
}
