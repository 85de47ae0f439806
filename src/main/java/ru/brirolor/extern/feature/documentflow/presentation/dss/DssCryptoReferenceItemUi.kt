/*
 * An immutable UI model for one reference entry: resource title, content, expanded flag and type.
 */
package ru.brirolor.extern.feature.documentflow.presentation.dss

import androidx.annotation.StringRes
import ru.brirolor.extern.feature.documentflow.data.entity.DssCryptoReferenceType

data class DssCryptoReferenceItemUi(
    @get:StringRes val titleRes: Int,
    val content: CharSequence,
    val isExpanded: Boolean,
    val type: DssCryptoReferenceType,
)
