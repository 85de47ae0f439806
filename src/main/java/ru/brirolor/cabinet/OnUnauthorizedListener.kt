package ru.brirolor.cabinet

/**
 * Обработчик ошибочной авторизации
 *
 * onUnauthorizedError вызывается, если авторизация провалилась.
 * Например, если протух токен
 *
 */
fun interface OnUnauthorizedListener {
    /**
     * A single abstract method, so a Kotlin lambda can serve as the listener.
     */
    fun onUnauthorizedError()
}
