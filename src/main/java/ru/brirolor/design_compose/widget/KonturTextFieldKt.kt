/*
 * Renders a Kontur-styled text input as a Column: an optional row with the label and option text,
 * the bordered input itself, then an optional hint line. The state parameter decides whether the
 * field is enabled, the text colour, the border colour, the error flag given to the decoration box
 * and the hint colour. BasicTextField does the editing, and Material's TextFieldDecorationBox
 * places the placeholder, icons and padding using the Kontur input colours. The text is hoisted,
 * so the caller must pass each onValueChange result back in as value or the field will not change.
 */
@file:JvmName("KonturTextFieldKt")

package ru.brirolor.design_compose.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import ru.brirolor.design_compose.KonturTheme

/**
 * The default interactionSource is remembered once per call site and passed to both BasicTextField
 * and the decoration box, so their focus and press states agree.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun KonturTextField(
        value: String,
        onValueChange: (String) -> Unit,
        modifier: Modifier = Modifier,
        inputModifier: Modifier = Modifier,
        state: KonturTextFieldState = KonturTextFieldState.Default,
        size: KonturTextFieldSize = KonturTextFieldSize.Regular,
        readOnly: Boolean = false,
        label: String? = null,
        optionText: String? = null,
        placeholder: String? = null,
        hintText: String? = null,
        includeHintPadding: Boolean = false,
        leadingIcon: @Composable (() -> Unit)? = null,
        trailingIcon: @Composable (() -> Unit)? = null,
        visualTransformation: VisualTransformation = VisualTransformation.None,
        keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
        keyboardActions: KeyboardActions = KeyboardActions(),
        singleLine: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // Only Disabled turns editing off; Error and Correct stay editable.
    val enabled = !(state == KonturTextFieldState.Disabled)
    val colors = KonturTextFieldDefaults.inputColors()
    // A colour set on the theme's bodyM wins; otherwise the colour follows enabled. For example,
    // Disabled with an unspecified theme colour gives disabledTextColor.
    val style = KonturTheme.typography.bodyM.copy(
            color = KonturTheme.typography.bodyM.takeIf { it.color != Color.Unspecified }?.color
                    ?: if (enabled) { colors.textColor }
                    else { colors.disabledTextColor }
    )

    // The same shape is given to both background and border so their outlines line up.
    val shape = KonturTextFieldDefaults.InputShape

    // Stays null when there is no placeholder, so the decoration box gets no placeholder slot at
    // all.
    val placeholderComposable: (@Composable () -> Unit)? = placeholder?.let {
        @Composable {
            Text(text = it, style = KonturTheme.typography.bodyM)
        }
    }

    // IntrinsicSize.Min sizes the column to its children's minimum intrinsic width, so the input's
    // fillMaxWidth and the row's weighted spacer fill that width rather than the parent's.
    Column(
            modifier = modifier.width(IntrinsicSize.Min),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
    ) {
        // The row is drawn if either text is present, along with its 8dp bottom gap.
        if (label != null || optionText != null) {
            Row(
                    Modifier.padding(bottom = 8.dp),
                    Arrangement.Start,
                    Alignment.Top
            ) {
                if (label != null) {
                    Text(
                            text = label,
                            style = KonturTheme.typography.captionL.copy(color = colors.labelColor)
                    )
                }
                // The weighted spacer takes the free width, pushing optionText to the right edge
                // even when there is no label.
                Spacer(modifier = Modifier.weight(1f))
                if (optionText != null) {
                    Text(
                            text = optionText,
                            style = KonturTheme.typography.captionL.copy(color = colors.optionColor)
                    )
                }
            }
        }
        // inputModifier goes first so its constraints apply before fillMaxWidth. The background is
        // clipped to the same shape as the border.
        val backgroundModifier = inputModifier
                .fillMaxWidth()
                .background(colors.backgroundColor, shape)
                .defaultMinSize(
                        size.minWidth,
                        size.minHeight
                )
        // Default and Disabled still draw a border, but a transparent one, so the input's size
        // stays the same across all four states. Because the when is an expression, it must cover
        // every state.
        val borderColor = when (state) {
            KonturTextFieldState.Default -> Color.Transparent
            KonturTextFieldState.Disabled -> Color.Transparent
            KonturTextFieldState.Error -> colors.errorIndicatorColor
            KonturTextFieldState.Correct -> colors.correctIndicatorColor
        }

        // The border is added after the background on the same chain, so it is drawn over the
        // filled shape.
        val borderModifier = backgroundModifier.border(
                width = KonturTextFieldDefaults.BorderThickness.dp,
                color = borderColor,
                shape = shape
        )

        // The cursor brush is fixed to black whatever the state or colours.
        BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = borderModifier,
                enabled = enabled,
                readOnly = readOnly,
                textStyle = style,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = singleLine,
                maxLines = maxLines,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                cursorBrush = SolidColor(Color.Black),
                decorationBox = @Composable { innerTextField ->
                    TextFieldDefaults.TextFieldDecorationBox(
                            value = value,
                            innerTextField = innerTextField,
                            enabled = enabled,
                            singleLine = singleLine,
                            visualTransformation = visualTransformation,
                            interactionSource = interactionSource,
                            isError = state == KonturTextFieldState.Error,
                            label = null,
                            placeholder = placeholderComposable,
                            leadingIcon = leadingIcon,
                            trailingIcon = trailingIcon,
                            colors = colors,
                            contentPadding = KonturTextFieldDefaults.ContentPadding
                    )
                }
        )

        // With includeHintPadding and no hintText, an empty Text is still laid out with its top
        // padding, which reserves the hint line's space.
        if (hintText != null || includeHintPadding) {
            // hintColor returns a State, and reading value here gets the colour for the current
            // state.
            val hintColor = colors.hintColor(state).value
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = hintText ?: "", style = KonturTheme.typography.captionS.copy(color = hintColor)
            )
        }
    }
}
