/*
 * Reusable composable lambdas for the DSS cancellation dialog. Two are button labels, each with a
 * test tag and the theme's medium button style. Two are dialog bodies that render
 * CancellationDialogContent for a fixed application type.
 */
package ru.brirolor.extern.feature.documentflow.presentation.dss.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import ru.brirolor.design_compose.LocalTypography
import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.repository.model.dssCrypto.DssApplicationType

/**
 * Shows the confirm-cancellation text inside the button's row scope.
 */
val DssCryptoScreenPositiveButtonText: @Composable RowScope.() -> Unit = {
    Text(
        modifier = Modifier
            .testTag("DssCryptoScreenDssDialogPositiveButtonText"),
        text = stringResource(R.string.dss_crypto_status_cancellation_action),
        style = LocalTypography.current.buttonMediumS,
    )
}

/**
 * Shows the dismiss text, which leaves the operation running.
 */
val DssCryptoScreenNegativeButtonText: @Composable RowScope.() -> Unit = {
    Text(
        modifier = Modifier
            .testTag("DssCryptoScreenDssDialogNegativeButtonText"),
        text = stringResource(R.string.dss_crypto_status_cancellation_dismiss_action),
        style = LocalTypography.current.buttonMediumS,
    )
}

/**
 * All three callbacks passed here are empty lambdas, so no action is wired to this content.
 */
val DssCryptoScreenMyDssDialogContent: @Composable () -> Unit = {
    CancellationDialogContent(
        DssApplicationType.MyDss,
        { },
        { },
        { },
    )
}

/**
 * Same as the MyDss variant, but for KonturSignature, again with three empty callbacks.
 */
val DssCryptoScreenKonturSignatureDialogContent: @Composable () -> Unit = {
    CancellationDialogContent(
        DssApplicationType.KonturSignature,
        { },
        { },
        { },
    )
}
