/*
 * Shows the SMS/event notification subscription screen by hosting Compose content inside a
 * fragment, backed by a Decompose component. The component is built lazily from the feature passed
 * as a fragment argument, dependencies taken from the Toothpick root scope, and a component
 * context tied to the activity's back dispatcher. The view returned by onCreateView renders the
 * screen with that component under the app theme.
 */
package ru.brirolor.extern.presentation.smsSubscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.arkivanov.decompose.defaultComponentContext
import ru.brirolor.extern.common.baseFeature.fragment.BaseDecomposeFragment
import ru.brirolor.extern.common.domain.models.smsSubscription.SmsSubscriptionFeature
import ru.brirolor.extern.common.shared.presentation.ExternTheme
import ru.brirolor.extern.common.shared.util.fragmentArgument
import ru.brirolor.extern.presentation.smsSubscription.compose.SmsSubscriptionNotificationScreen
import ru.brirolor.extern.store.smsSubscription.decompose.DefaultSmsSubscriptionComponent
import ru.brirolor.extern.store.smsSubscription.decompose.SmsSubscriptionDependencies
import toothpick.ktp.KTP

/**
 * Экран для отображения страницы с сообщением о подписке на СМС/уведомления о событиях.
 */
class SmsSubscriptionNotificationFragment : BaseDecomposeFragment() {

    /** Идентификатор фичи. */
    var smsSubscriptionFeature: SmsSubscriptionFeature by fragmentArgument()

    /** Компонент. */
    private val component: DefaultSmsSubscriptionComponent by lazy(LazyThreadSafetyMode.NONE) {
        // The lambda runs on first access, which happens only when the Compose content first reads
        // the component, so the feature argument must already be set by then. The NONE mode adds
        // no locking, so only one thread should touch the property.
        DefaultSmsSubscriptionComponent(
            componentContext = this.defaultComponentContext(requireActivity().onBackPressedDispatcher),
            dependencies = KTP.openRootScope()
                .getInstance(SmsSubscriptionDependencies::class.java),
            feature = smsSubscriptionFeature
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Composition happens after the view is attached, not inside onCreateView, which is why
        // the component is created then.
        setContent {
            ExternTheme {
                SmsSubscriptionNotificationScreen(component = component)
            }
        }
    }

    companion object
}
