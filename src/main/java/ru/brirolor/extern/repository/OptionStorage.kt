/*
 * Wraps persistent preferences for one-shot UI flags and carries the subject that announces the
 * decrypted-contents option. Each flag reads true until its setter writes false, and the setters
 * here only ever write false.
 */
package ru.brirolor.extern.repository

import io.reactivex.subjects.PublishSubject

class OptionStorage(
    val persistentPreferences: PersistentPreferences
) {

    /**
     * A PublishSubject keeps no value, so subscribers get only the changes emitted after they
     * subscribe.
     */
    val optionEnableDecryptedContentsSubject = PublishSubject.create<Boolean>()

    /**
     * The new-year banner shows until the user closes it for good.
     */
    fun getNewYear2024FeatureIsVisibleLocal(): Boolean =
        persistentPreferences.getBoolean(KEY_NEW_YEAR_2024_FEATURE_IS_VISIBLE, true)

    fun setNewYear2024FeatureIsVisibleLocal() {
        persistentPreferences.putBoolean(KEY_NEW_YEAR_2024_FEATURE_IS_VISIBLE, false)
    }

    /**
     * The new-year onboarding shows once.
     */
    fun getNewYear2024OnboardingIsVisibleLocal(): Boolean =
        persistentPreferences.getBoolean(KEY_NEW_YEAR_2024_ONBOARDING_IS_VISIBLE, true)

    fun setNewYear2024OnboardingIsVisibleLocal() {
        persistentPreferences.putBoolean(KEY_NEW_YEAR_2024_ONBOARDING_IS_VISIBLE, false)
    }

    fun setNotificationOnboardingIsVisibleLocal() {
        persistentPreferences.putBoolean(KEY_NOTIFICATION_ONBOARDING_IS_VISIBLE, false)
    }

    /**
     * Renaming a key makes the flags stored earlier unreadable, so those items would show again.
     */
    private companion object {
        const val KEY_NEW_YEAR_2024_FEATURE_IS_VISIBLE = "new_year_2024_feature_is_visible"
        const val KEY_NEW_YEAR_2024_ONBOARDING_IS_VISIBLE = "new_year_2024_onboarding_is_visible"
        const val KEY_NOTIFICATION_ONBOARDING_IS_VISIBLE = "notification_onboarding_is_visible"
    }
}
