/*
 * Hosts the DSS confirmation screen in a fragment. newInstance stores the application type. On
 * first use, the component is built from a Decompose context tied to the activity's back
 * dispatcher, that type, and dependencies resolved from the DI scope. onCreateView renders the
 * Compose screen against that same instance, which the base class also reaches through the
 * overridden component property.
 */
package ru.brirolor.extern.feature.documentflow.presentation.dss

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.arkivanov.decompose.defaultComponentContext
import kotlin.LazyThreadSafetyMode
import ru.brirolor.extern.common.baseFeature.decompose.BaseScreenComponent
import ru.brirolor.extern.common.baseFeature.fragment.BaseDiDecomposeFragment
import ru.brirolor.extern.common.shared.presentation.ExternTheme
import ru.brirolor.extern.common.shared.repository.model.dssCrypto.DssApplicationType
import ru.brirolor.extern.common.shared.util.fragmentArgument
import ru.brirolor.extern.feature.documentflow.domain.dss.decompose.DefaultDssCryptoComponent
import ru.brirolor.extern.feature.documentflow.domain.dss.decompose.DssCryptoComponent
import ru.brirolor.extern.feature.documentflow.domain.dss.decompose.DssCryptoDependencies
import ru.brirolor.extern.feature.documentflow.presentation.dss.compose.DssCryptoScreen

class DssCryptoFragment : BaseDiDecomposeFragment() {

    var applicationType: DssApplicationType by fragmentArgument()

    /**
     * NONE skips locking, so the first read must come from one thread. By then the fragment must
     * be attached, since requireActivity throws otherwise, and applicationType must already be
     * set.
     */
    private val dssComponent: DssCryptoComponent by lazy(mode = LazyThreadSafetyMode.NONE) {
        DefaultDssCryptoComponent(
            defaultComponentContext(
                onBackPressedDispatcher = requireActivity().onBackPressedDispatcher
            ),
            applicationType,
            scope.getInstance(DssCryptoDependencies::class.java, null)
        )
    }

    /**
     * Exposes the lazy component, so the first read here also triggers its construction.
     */
    override val component: BaseScreenComponent
        get() = dssComponent

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The ComposeView is created anew on every view creation, while the component it draws
        // stays the same.
        return ComposeView(requireContext()).apply {
            setContent {
                ExternTheme {
                    DssCryptoScreen(dssComponent)
                }
            }
        }
    }

    companion object {
        /** Экран подтверждения операции в приложении DSS [applicationType]. */
        fun newInstance(applicationType: DssApplicationType): DssCryptoFragment =
            DssCryptoFragment().apply { this.applicationType = applicationType }
    }
}
