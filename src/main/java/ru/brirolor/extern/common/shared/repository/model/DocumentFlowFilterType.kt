/*
 * Filter values for document flow lists, each carrying the typeName string it filters by. All of
 * them are Parcelable, so they can be stored in a Bundle. Sedo is the only variant with data, and
 * it takes its typeName from the nested SedoType.
 */
package ru.brirolor.extern.common.shared.repository.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The type of the document flow.
 */
sealed class DocumentFlowFilterType(val typeName: String) : Parcelable {

    @Parcelize
    object All : DocumentFlowFilterType("")

    @Parcelize
    object Report : DocumentFlowFilterType("report")

    @Parcelize
    object Demand : DocumentFlowFilterType("demand")

    @Parcelize
    data class Sedo(val type: SedoType = SedoType.All) : DocumentFlowFilterType(type.typeName)

    @Parcelize
    object Letter : DocumentFlowFilterType("letter")

    @Parcelize
    object Reconciliation : DocumentFlowFilterType("reconciliation")

    @Parcelize
    object Application : DocumentFlowFilterType("application")

    @Parcelize
    object Submission : DocumentFlowFilterType("submission")

    companion object {

        /**
         * The same entries as values, minus All.
         */
        val selectableValues by lazy {
            listOf(Report, Demand, Sedo(), Letter, Reconciliation, Application, Submission)
        }

        /**
         * Sedo() is a data class, so the entries here equal any Sedo(SedoType.All).
         */
        val values by lazy {
            listOf(All, Report, Demand, Sedo(), Letter, Reconciliation, Application, Submission)
        }
    }

    enum class SedoType(val typeName: String) {
        All("sedo"),
        Incoming("sedo-incoming"),
        Outgoing("sedo-outgoing")
    }
}
