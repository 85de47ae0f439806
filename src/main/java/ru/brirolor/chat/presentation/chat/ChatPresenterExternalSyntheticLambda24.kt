package ru.brirolor.chat.presentation.chat

import io.reactivex.functions.Action

/* synthetic */ class ChatPresenterExternalSyntheticLambda24 : Action {
    // No-op completion action
    /* synthetic */ override fun run() {
    }
}
