/*
 * Fans each info-change event out to every registered callback, in the order they were added.
 */
package ru.brirolor.cabinet.presentation

import ru.brirolor.cabinet.OnInfoChangeCallback

class OnInfoChangeCallbackComposite : OnInfoChangeCallback {
    /**
     * Public and mutable, so callers register listeners here directly. A callback added twice is
     * called twice, and an empty list makes every event a no-op.
     */
    val list: ArrayList<OnInfoChangeCallback> = arrayListOf()

    override fun onEmailChange() {
        list.forEach(OnInfoChangeCallback::onEmailChange)
    }

    override fun onPasswordChange() {
        list.forEach(OnInfoChangeCallback::onPasswordChange)
    }

    override fun onPhoneChange() {
        list.forEach(OnInfoChangeCallback::onPhoneChange)
    }

    override fun onUserInfoChange() {
        list.forEach(OnInfoChangeCallback::onUserInfoChange)
    }
}
