/*
 * Groups every CabinetScreen the cabinet navigates between. Each screen stores its arguments and,
 * when getFragment is called, passes them to a newInstance factory, so a new Fragment is built on
 * each call. Screens that take arguments are data classes, so two screens with equal arguments
 * compare as equal.
 */
package ru.brirolor.cabinet.presentation

import androidx.fragment.app.Fragment
import ru.brirolor.cabinet.presentation.changename.ChangeNameFragment
import ru.brirolor.cabinet.presentation.changename.UserNameEntity
import ru.brirolor.cabinet.presentation.changing.ChangingFlow
import ru.brirolor.cabinet.presentation.changing.ChangingFragment
import ru.brirolor.cabinet.presentation.confirmationflow.ConfirmationFlowFragment
import ru.brirolor.cabinet.presentation.confirmationflow.ConfirmationParentFlow
import ru.brirolor.cabinet.presentation.confirmationflow.confirmation.ConfirmationFragment
import ru.brirolor.cabinet.presentation.confirmationflow.confirmationtype.ChooseConfirmTypeFragment
import ru.brirolor.cabinet.presentation.main.CabinetMainFragment
import ru.brirolor.cabinetcore.entity.ConfirmationType

object Screens {

    object CabinetMainScreen : CabinetScreen {
        /**
         * Takes no arguments, so one object serves every navigation to the main screen.
         */
        override fun getFragment(): Fragment = CabinetMainFragment.newInstance()
    }

    /**
     * Internal, unlike the other screens, so only this module can build it.
     */
    internal data class ChangingScreen(
        private val changingFlow: ChangingFlow
    ) : CabinetScreen {
        override fun getFragment(): Fragment = ChangingFragment.newInstance(changingFlow)
    }

    data class ChooseConfirmationTypeScreen(
        private val parentFlow: ConfirmationParentFlow
    ) : CabinetScreen {
        override fun getFragment(): Fragment = ChooseConfirmTypeFragment.newInstance(parentFlow)
    }

    /**
     * Opens the whole confirmation flow fragment, whereas ConfirmationScreen below opens one step
     * for a chosen ConfirmationType.
     */
    data class ConfirmationFlow(
        private val parentFlow: ConfirmationParentFlow
    ) : CabinetScreen {
        override fun getFragment(): Fragment = ConfirmationFlowFragment.newInstance(parentFlow)
    }

    data class ConfirmationScreen(
        private val confirmationType: ConfirmationType,
        private val parentFlow: ConfirmationParentFlow
    ) : CabinetScreen {
        /**
         * Both the type and the parent flow reach the fragment, so the same screen class serves
         * each confirmation type.
         */
        override fun getFragment(): Fragment = ConfirmationFragment.newInstance(
            confirmationType,
            parentFlow
        )
    }

    data class ChangeNameScreen(
        private val userNameEntity: UserNameEntity
    ) : CabinetScreen {
        /**
         * The entity is passed unchanged to ChangeNameFragment's factory.
         */
        override fun getFragment(): Fragment = ChangeNameFragment.newInstance(userNameEntity)
    }
}
