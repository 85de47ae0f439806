/*
 * Parcelable screen arguments that choose a stub: SfrStub without data, or UnknownDocumentFlowStub
 * with title and subtitle.
 */
package ru.brirolor.extern.common.shared.navigation.fragmentArgs.documentStub

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DocumentStubArgs(
    val type: Type
) : Parcelable {

    /**
     * Because Type is sealed, a when over it can be exhaustive.
     */
    sealed class Type : Parcelable {

        @Parcelize
        object SfrStub : Type()

        @Parcelize
        data class UnknownDocumentFlowStub(val title: String, val subtitle: String) : Type()

    }

}
