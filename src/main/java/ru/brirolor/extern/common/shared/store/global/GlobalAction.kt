package ru.brirolor.extern.common.shared.store.global

import ru.brirolor.extern.common.shared.store.Action

/***
 * базовые действия внутри приложения
 */
sealed class GlobalAction : Action {

    sealed class Account : GlobalAction() {

        /***
         * процесс выхода из аккаунта завершен
         */
        object LogoutComplete : Account() //TODO-question: Не убрать такой Action?
    }

    sealed class Options : GlobalAction() {

        /**
         * Defaults to true, so creating the action without an argument turns decrypted contents
         * on.
         */
        data class SetEnableDecryptedContents(val value: Boolean = true) : Options()

    }
}
