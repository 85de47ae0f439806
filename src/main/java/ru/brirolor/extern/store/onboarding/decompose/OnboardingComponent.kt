/*
 * Screen contract: fixed display state plus the two button click callbacks.
 */
package ru.brirolor.extern.store.onboarding.decompose

import ru.brirolor.extern.presentation.onboarding.OnboardingScreenState

interface OnboardingComponent {

    val state: OnboardingScreenState

    fun onPositiveClick()

    fun onNegativeClick()
}
