/*
 * Builds the fixed screen content for one onboarding type and connects it to the global store. All
 * setup happens while the state property is initialized: a cancelable scope is taken from the
 * component context, back handling is configured, the async handler starts collecting store
 * effects, and the Initial action is sent. Both button clicks are then forwarded as store actions
 * tagged with the same type.
 */
package ru.brirolor.extern.store.onboarding.decompose

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext
import kotlinx.coroutines.flow.launchIn
import ru.brirolor.extern.R
import ru.brirolor.extern.common.baseFeature.disposableScope.cancelableCoroutineScope
import ru.brirolor.extern.common.baseFeature.extensions.ignoreBackPressed
import ru.brirolor.extern.common.shared.presentation.onboarding.OnboardingType
import ru.brirolor.extern.presentation.onboarding.OnboardingScreenState
import ru.brirolor.extern.store.onboarding.OnboardingAction

class DefaultOnboardingComponent(
    context: DefaultComponentContext,
    val onboardingType: OnboardingType,
    val dependencies: OnboardingDependencies,
) : OnboardingComponent, ComponentContext by context {

    override val state = run {
        val scope = context.cancelableCoroutineScope()
        context.backHandler.ignoreBackPressed()
        // Effect collection runs in the context-bound scope, so it stops when that scope is
        // cancelled instead of outliving the component.
        dependencies.asyncHandler.observeStoreEffects().launchIn(scope.coroutineScope)
        dependencies.store.proceed(OnboardingAction.Initial(onboardingType))
        when (onboardingType) {
            // NewYear passes null for the negative button text, while NotificationSettings
            // supplies labels for both buttons.
            OnboardingType.NewYear -> OnboardingScreenState(
                imageRes = R.mipmap.ic_new_year_onboarding,
                titleRes = R.string.new_year_onboarding_title,
                descriptionRes = R.string.new_year_onboarding_description,
                positiveButtonTextRes = R.string.new_year_onboarding_positive_button,
                negativeButtonTextRes = null,
            )

            OnboardingType.NotificationSettings -> OnboardingScreenState(
                imageRes = R.mipmap.ic_notification_onboarding,
                titleRes = R.string.notification_onboarding_title,
                descriptionRes = R.string.notification_onboarding_description,
                positiveButtonTextRes = R.string.notification_onboarding_positive_button,
                negativeButtonTextRes = R.string.notification_onboarding_negative_button,
            )
        }
    }

    override fun onNegativeClick() {
        dependencies.store.proceed(OnboardingAction.ClickNegative(onboardingType))
    }

    override fun onPositiveClick() {
        dependencies.store.proceed(OnboardingAction.ClickPositive(onboardingType))
    }
}
