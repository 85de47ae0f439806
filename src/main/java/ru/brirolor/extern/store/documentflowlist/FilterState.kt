/*
 * Describes the document list filter. Every field defaults to its no-filter value, hasActive
 * reports whether any field differs from that, and SavedState mirrors the fields for parcelling.
 */
package ru.brirolor.extern.store.documentflowlist

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.brirolor.extern.common.domain.models.organization.Organization
import ru.brirolor.extern.common.shared.repository.model.ControlUnitFilterType
import ru.brirolor.extern.common.shared.repository.model.DocumentFlowFilterType

/**
 * The date bounds use the From and To subtypes, so a start date cannot be put in the end slot.
 */
data class FilterState(
    val documentType: DocumentFlowFilterType = DocumentFlowFilterType.All,
    val createdFromDate: FilterCreatedDate.From? = null,
    val createdToDate: FilterCreatedDate.To? = null,
    val selectedOrganization: Organization? = null,
    val controlUnit: ControlUnitFilterType = ControlUnitFilterType.All,
    val multiuserMode: Boolean = false
) {

    /**
     * True when any field is off its default. For example, documentType = All with only
     * multiuserMode = true still returns true, and FilterState() with all defaults returns false.
     */
    fun hasActive(): Boolean = if (
        documentType != DocumentFlowFilterType.All ||
        createdFromDate != null ||
        createdToDate != null ||
        selectedOrganization != null ||
        controlUnit != ControlUnitFilterType.All ||
        multiuserMode
    ) true else false

    /**
     * Same fields as the state but without defaults, so each one must be passed when a snapshot is
     * built.
     */
    @Parcelize
    data class SavedState(
        val documentType: DocumentFlowFilterType,
        val createdFromDate: FilterCreatedDate.From?,
        val createdToDate: FilterCreatedDate.To?,
        val selectedOrganization: Organization?,
        val controlUnit: ControlUnitFilterType,
        val multiuserMode: Boolean,
    ) : Parcelable

}
