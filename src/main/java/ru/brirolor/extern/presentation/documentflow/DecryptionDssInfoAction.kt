/*
 * Invoking this callable pushes the DssInfo screen, in the Document context, onto the router held
 * by the factory.
 */
package ru.brirolor.extern.presentation.documentflow

import ru.brirolor.extern.presentation.Screens
import ru.brirolor.extern.presentation.dss.DssInfoContext

class DecryptionDssInfoAction(private val factory: ResponseButtonVMFactory) : () -> Unit {
    override fun invoke() {
        factory.router.navigateTo(Screens.DssInfo(DssInfoContext.Document))
    }
}
