/*
 * Reacts to onboarding clicks by recording state through the option interactor. It listens to the
 * global store's effects and keeps only the onboarding ones. For a positive or negative click, it
 * calls the interactor setter that matches the effect's onboarding type.
 */
package ru.brirolor.extern.store.onboarding

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

import ru.brirolor.extern.common.shared.presentation.onboarding.OnboardingType
import ru.brirolor.extern.common.shared.repository.OptionInteractor
import ru.brirolor.extern.common.shared.store.global.GlobalCoreStore

class DefaultOnboardingAsyncHandler(
    private val store: GlobalCoreStore,
    private val optionInteractor: OptionInteractor
) : OnboardingAsyncHandler {

    override fun observeStoreEffects(): Flow<Unit> {
        // filterIsInstance drops every non-onboarding effect before mapEffects runs the block.
        return store.observeCoreEffect().filterIsInstance<OnboardingCoreEffect>().mapEffects { effect ->
            if (effect is OnboardingCoreEffect.ClickPositive || effect is OnboardingCoreEffect.ClickNegative) {
                // Both click kinds expose onboardingType from the base class, so they are handled
                // the same way.
                when (effect.onboardingType) {
                    OnboardingType.NotificationSettings -> {
                        optionInteractor.setNotificationOnboardingIsVisible()
                    }
                    OnboardingType.NewYear -> {
                        optionInteractor.setNewYear2024OnboardingIsVisible()
                    }
                }
            }
        }
    }
}
