/*
 * Injectable class that only holds a ResourceSpannableDecorator as a public property and declares
 * no other members.
 */
package ru.brirolor.extern.feature.documentflow.presentation.dss.util

import javax.inject.Inject
import ru.brirolor.extern.common.shared.presentation.common.ResourceSpannableDecorator

@Suppress("UnusedPrivateProperty")
class DssCryptoScreenUiBuilder @Inject constructor(
    val resourceSpannableDecorator: ResourceSpannableDecorator,
)
