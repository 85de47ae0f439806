/*
 * Builds placeholder screens that show an image, an optional title, a subtitle and an optional
 * full-width button, all placed by KonturPlaceholder. NoInternetPlaceholder passes fixed resource
 * ids to the id-based Placeholder, which resolves the strings and hands off to the string-based
 * Placeholder. That one wraps the image and button into column-scoped slot lambdas. Test tags mark
 * the screen, the image and the button.
 */
package ru.brirolor.extern.common.shared.view

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.brirolor.design_compose.LocalTypography
import ru.brirolor.design_compose.widget.KonturButton
import ru.brirolor.design_compose.widget.KonturPlaceholder
import ru.brirolor.extern.R

/**
 * The retry callback becomes the click listener of the only button shown.
 */
@Composable
fun NoInternetPlaceholder(
    modifier: Modifier = Modifier,
    onRetry: () -> Unit
) {
    Placeholder(
        drawableId = R.drawable.ic_internet_connection,
        modifier = modifier,
        titleId = R.string.internet_connection_error_title,
        descriptionId = R.string.internet_connection_error_description,
        primaryButton = ButtonData(
            textId = R.string.internet_connection_error_retry,
            clickListener = onRetry
        )
    )
}

@Composable
fun Placeholder(
    @DrawableRes drawableId: Int,
    modifier: Modifier = Modifier,
    titleId: Int? = null,
    descriptionId: Int? = null,
    primaryButton: ButtonData? = null
) {
    // With no titleId the title stays null, while a missing descriptionId turns into an empty
    // string.
    val title = titleId?.let { stringResource(id = it) }
    val description = descriptionId?.let { stringResource(id = it) } ?: ""
    // The arguments are Strings here, so this call picks the overload below rather than calling
    // itself.
    Placeholder(
        drawableId = drawableId,
        modifier = modifier,
        title = title,
        description = description,
        primaryButton = primaryButton
    )
}

@Composable
fun Placeholder(
    @DrawableRes drawableId: Int,
    modifier: Modifier = Modifier,
    title: String? = null,
    description: String? = null,
    primaryButton: ButtonData? = null
) {
    // The image tag carries the drawable id, so id 42 gives "PlaceholderScreenImage42". A null
    // content description leaves the image unannounced by accessibility services.
    val drawable: @Composable ColumnScope.() -> Unit = {
        Image(
            painter = painterResource(drawableId),
            contentDescription = null,
            modifier = Modifier.testTag("PlaceholderScreenImage$drawableId"),
            alignment = Alignment.Center,
            contentScale = ContentScale.Inside
        )
    }
    // When primaryButton is null the slot is null too, so KonturPlaceholder gets no bottom
    // content.
    val button: (@Composable ColumnScope.() -> Unit)? = primaryButton?.let {
        {
            KonturButton(
                onClick = it.clickListener,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(
                    text = stringResource(it.textId),
                    modifier = Modifier
                        .testTag("PlaceholderScreenButton")
                        .padding(vertical = 8.dp),
                    style = LocalTypography.current.buttonMediumM,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
    // A null description becomes an empty subtitle. The caller's modifier gets the
    // "PlaceholderScreen" tag added at its end.
    KonturPlaceholder(
        topContainer = drawable,
        subtitle = description ?: "",
        modifier = modifier.testTag("PlaceholderScreen"),
        title = title,
        bottomContainer = button
    )
}
