/*
 * Marker interface for the confirmation flow's view; it declares nothing, so all its methods come
 * from BaseView.
 */
package ru.brirolor.cabinet.presentation.confirmationflow

import ru.brirolor.cabinet.presentation.base.BaseView

interface ConfirmationFlowView : BaseView
