/*
 * Links a ChatPresenter to the ChatFragment's presenter field for Moxy. getPresenterFields
 * declares one field tagged "presenter", and providePresenter builds the presenter from ChatScope
 * dependencies. bind then casts that presenter and stores it on the fragment.
 */
package ru.brirolor.chat.presentation.chat

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.brirolor.chat.di.ChatScope

class `ChatFragment$$PresentersBinder` : moxy.PresenterBinder<ChatFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ChatFragment>> {
        return mutableListOf(PresenterBinder("presenter", null, ChatPresenter::class.java))
    }

    inner class PresenterBinder(
        tag: String,
        tagPrefix: String?,
        presenterClass: Class<out MvpPresenter<*>>
    ) : PresenterField<ChatFragment>(tag, tagPrefix, presenterClass) {

        override fun bind(target: ChatFragment, presenter: MvpPresenter<*>) {
            target.presenter = (presenter as ChatPresenter)
        }

        override fun providePresenter(delegateTarget: ChatFragment): MvpPresenter<*> {
            // ChatScope.instance must be set before the presenter is created. If it is null, the
            // !! throws NullPointerException.
            return with(ChatScope.instance!!) {
                ChatPresenter(
                    chatCoordinator,
                    dataErrorHandler,
                    chatConnectivity,
                    chatFileProvider
                )
            }
        }
    }
}
