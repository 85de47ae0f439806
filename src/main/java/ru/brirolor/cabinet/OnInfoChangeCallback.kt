package ru.brirolor.cabinet

/**
 * Коллбэки на изменение данных пользователя
 *
 */
interface OnInfoChangeCallback {

    /**
     * Each method takes no arguments and only signals which data changed.
     */
    fun onPhoneChange()

    fun onEmailChange()

    fun onPasswordChange()

    fun onUserInfoChange()
}
