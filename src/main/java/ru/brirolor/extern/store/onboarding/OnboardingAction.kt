/*
 * Actions the onboarding screen sends. Each carries the onboarding type it concerns: an initial
 * one, and a positive or negative click.
 */
package ru.brirolor.extern.store.onboarding

import ru.brirolor.extern.common.shared.presentation.onboarding.OnboardingType
import ru.brirolor.extern.common.shared.store.Action

sealed class OnboardingAction : Action {
    data class Initial(val onboardingType: OnboardingType) : OnboardingAction()
    data class ClickPositive(val onboardingType: OnboardingType) : OnboardingAction()
    data class ClickNegative(val onboardingType: OnboardingType) : OnboardingAction()
}
