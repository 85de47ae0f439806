/*
 * Hosts the account flow in a fragment whose layout holds accounts_flow_container. A lazily built
 * DefaultAccountContainerComponent, tied to the activity's back dispatcher and the DI scope,
 * starts navigation once the view is created.
 */
package ru.brirolor.extern.feature.account.presentation.flow

import android.os.Bundle
import android.view.View

import com.arkivanov.decompose.defaultComponentContext

import ru.brirolor.extern.R
import ru.brirolor.extern.common.baseFeature.decompose.FlowContainerComponent
import ru.brirolor.extern.common.baseFeature.fragment.BaseDiDecomposeFlowFragment
import ru.brirolor.extern.feature.account.domain.decompose.accountsContainer.AccountContainerDependencies
import ru.brirolor.extern.feature.account.domain.decompose.accountsContainer.DefaultAccountContainerComponent

class AccountContainer: BaseDiDecomposeFlowFragment(
    fragmentLayout = R.layout.fragment_account_container,
    containerId = R.id.accounts_flow_container,
) {
    /**
     * Built once per fragment on first access, and requireActivity throws if that access comes
     * before the fragment is attached.
     */
    override val component: FlowContainerComponent by lazy {
        DefaultAccountContainerComponent(
            defaultComponentContext(requireActivity().onBackPressedDispatcher),
            scope,
            scope.getInstance(AccountContainerDependencies::class.java, null)
        )

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Children restored by childFragmentManager after recreation make this list nonempty, so
        // navigation starts only in a fresh container.
        if (childFragmentManager.fragments.isEmpty()) {
            component.startNavigation()
        }
    }
}
