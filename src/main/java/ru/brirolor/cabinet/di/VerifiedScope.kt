/*
 * Holds a confirmed ConfirmationState; the companion extends CabinetScopeHolder with this
 * constructor as its factory.
 */
package ru.brirolor.cabinet.di

import ru.brirolor.cabinetcore.entity.ConfirmationState

class VerifiedScope(val confirmedState: ConfirmationState.Confirmed) {

    companion object : CabinetScopeHolder<ConfirmationState.Confirmed, VerifiedScope>(::VerifiedScope)

}
