/*
 * Hosts the certificate choice screen in a fragment. A lazily built
 * DefaultCertificateChoiceComponent, given a component context tied to the activity's back
 * dispatcher and the dependencies from the fragment's scope, serves as the base class's component
 * and as the input of the Compose screen. Both read the same lazy delegate, so one component backs
 * the fragment.
 */
package ru.brirolor.extern.feature.documentflow.presentation.certificateChoice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.arkivanov.decompose.defaultComponentContext
import ru.brirolor.extern.common.baseFeature.decompose.BaseScreenComponent
import ru.brirolor.extern.common.baseFeature.fragment.BaseDiDecomposeFragment
import ru.brirolor.extern.common.shared.presentation.ExternTheme
import ru.brirolor.extern.feature.documentflow.domain.certificateChoice.decompose.CertificateChoiceComponent
import ru.brirolor.extern.feature.documentflow.domain.certificateChoice.decompose.CertificateChoiceDependencies
import ru.brirolor.extern.feature.documentflow.domain.certificateChoice.decompose.DefaultCertificateChoiceComponent
import ru.brirolor.extern.feature.documentflow.presentation.certificateChoice.compose.CertificateChoiceScreen

/**
 * Экран выбора сертификата для подписи ответа на требование.
 */
class CertificateChoiceFragment : BaseDiDecomposeFragment() {

    /**
     * Built on first read rather than at construction, because requireActivity() throws
     * IllegalStateException while the fragment is not attached to an activity.
     */
    private val componentDelegate = lazy<CertificateChoiceComponent> {
        DefaultCertificateChoiceComponent(
            defaultComponentContext(
                onBackPressedDispatcher = requireActivity().onBackPressedDispatcher
            ),
            scope.getInstance(CertificateChoiceDependencies::class.java, null)
        )
    }

    /**
     * Reading this from the base fragment creates the component if the view has not yet done so.
     */
    override val component: BaseScreenComponent
        get() = componentDelegate.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            ExternTheme {
                // The screen receives the same instance the base class sees through component.
                CertificateChoiceScreen(componentDelegate.value)
            }
        }
    }
}
