/*
 * Builds screen toolbars on top of the design library's top app bar. KonturToolbar fills the
 * title, navigation and action slots, and leaves the title or back arrow out when its input is
 * missing. KonturIconToolbar is a shortcut that puts one icon button into the action slot. Test
 * tags let UI tests find each element.
 */
package ru.brirolor.extern.common.shared.view

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource

import ru.brirolor.design_compose.widget.KonturIconButton
import ru.brirolor.design_compose.widget.KonturTopAppBar
import ru.brirolor.design_compose.widget.KonturTopAppBarTitle

/**
 * The back arrow appears only when onBackClickListener is given, but the right button is always
 * shown, with a no-op click by default.
 */
@Composable
fun KonturIconToolbar(
    text: String?,
    @DrawableRes rightIconRes: Int,
    modifier: Modifier = Modifier,
    onBackClickListener: (() -> Unit)? = null,
    onRightIconClickListener: () -> Unit = {},
) {
    KonturToolbar(
        modifier = modifier,
        text = text,
        onBackClickListener = onBackClickListener,
        rightContent = {
            KonturIconButton(
                icon = painterResource(rightIconRes),
                onClick = onRightIconClickListener,
                modifier = Modifier.testTag("RightButton"),
            )
        }
    )
}

@Composable
fun KonturToolbar(
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Transparent,
    text: String? = null,
    onBackClickListener: (() -> Unit)? = null,
    rightContent: (@Composable RowScope.() -> Unit)? = null,
) {
    // The slots are passed by position, so their order here must match KonturTopAppBar's
    // parameters.
    KonturTopAppBar(
        modifier,
        {
            // The title is shown only when there is text to display
            if (!text.isNullOrEmpty()) {
                // text is smart-cast to non-null here, because isNullOrEmpty returned false, so an
                // empty string is skipped just like null.
                KonturTopAppBarTitle(text, Modifier.testTag("ToolbarTitle"))
            }
        },
        {
            // The back button is shown only when a listener is set
            if (onBackClickListener != null) {
                IconButton(
                    onClick = onBackClickListener,
                    modifier = Modifier.testTag("ToolbarBackButton"),
                ) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = null)
                }
            }
        },
        rightContent ?: {},
        backgroundColor = backgroundColor,
    )
}
