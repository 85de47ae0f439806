/*
 * Screen contract whose only action is a back button press.
 */
package ru.brirolor.extern.store.documentStub.decompose

import ru.brirolor.extern.common.baseFeature.decompose.BaseScreenComponent

interface DocumentStubComponent : BaseScreenComponent {

    fun onBackClick()
}
