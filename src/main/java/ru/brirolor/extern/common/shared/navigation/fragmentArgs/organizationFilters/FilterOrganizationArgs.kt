package ru.brirolor.extern.common.shared.navigation.fragmentArgs.organizationFilters

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelized for the fragment bundle; an empty id list means no organization is preselected.
 */
@Parcelize
data class FilterOrganizationArgs(

    /**
     * Name of feature (place in application), that currently use filters screen
     */
    val feature: FilterOrganizationFeature,

    /**
     * Already selected organizations identifier
     */
    val initialSelectedOrganizationIds: List<String>

) : Parcelable
