package ru.brirolor.chat.presentation.chat

import io.reactivex.functions.Action

/* synthetic */ class NoOpCompletionAction : Action {
    // No-op completion action
    /* synthetic */ override fun run() {
    }
}
