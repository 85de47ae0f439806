/*
 * Invoking this callable opens the DssInfo screen in the Document context, exactly as
 * DecryptionDssInfoAction does.
 */
package ru.brirolor.extern.presentation.documentflow

import ru.brirolor.extern.presentation.Screens
import ru.brirolor.extern.presentation.dss.DssInfoContext

class SignDssInfoAction(
    private val factory: ResponseButtonVMFactory
) : () -> Unit {
    override fun invoke() {
        factory.router.navigateTo(Screens.DssInfo(DssInfoContext.Document))
    }
}
