/*
 * Draws a labelled text input: an optional label row, a filled and bordered BasicTextField wrapped
 * in Material's TextFieldDecorationBox, and an optional hint line below. The caller owns the text:
 * the field shows the given text and reports each edit through onTextChange, so what is shown
 * changes only when the caller passes the new text back. One state value sets three things
 * together: whether editing is on, the border color and the hint color. One color set from
 * KonturInputDefaults is read by the label, the field, the decoration box and the hint.
 */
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
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import ru.brirolor.design_compose.LocalTypography

/**
 * The opt-in is needed for TextFieldDecorationBox, which Compose Material marks experimental. The
 * same interactionSource goes to both BasicTextField and the decoration box, so focus and press
 * events reach the decoration box.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun KonturInput(
    text: String,
    onTextChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    fieldModifier: Modifier = Modifier,
    state: KonturInputState = KonturInputState.Default,
    size: KonturInputSize = KonturInputSize.Regular,
    readOnly: Boolean = false,
    label: String? = null,
    optionText: String? = null,
    placeholderText: String? = null,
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
    // Only Disabled turns editing off. Error and Correct stay editable, and readOnly is a separate
    // switch.
    val inputEnabled = state != KonturInputState.Disabled
    // This one object feeds both the custom lookups below (label, option and hint colors) and the
    // decoration box's colors parameter.
    val colors = KonturInputDefaults.inputColors()
    val bodyM = LocalTypography.current.bodyM
    // The typography color wins; the input colors are used only when it is unspecified
    val textColor = bodyM.color.takeOrElse { colors.textColor(inputEnabled).value }
    // Merging keeps every other bodyM attribute and replaces only the color, so the field text
    // follows the typography apart from its color.
    val textStyle = bodyM.merge(TextStyle(color = textColor))

    // IntrinsicSize.Min makes the column as wide as the smallest width its children need, so the
    // label row, field and hint share one width.
    Column(
        modifier = modifier.width(IntrinsicSize.Min),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // ---- Label ----
        if (label != null || optionText != null) {
            // The row is built only when a label or option text exists, so a bare field has no 8dp
            // gap above it.
            Row(
                modifier = Modifier.padding(bottom = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                if (label != null) {
                    Text(
                        text = label,
                        style = LocalTypography.current.captionL.copy(color = colors.labelColor().value)
                    )
                }
                // The weighted spacer takes whatever width is left in the row, which pushes the
                // option text to the right end even when there is no label.
                Spacer(modifier = Modifier.weight(1f))
                if (optionText != null) {
                    Text(
                        text = optionText,
                        style = LocalTypography.current.captionL.copy(color = colors.optionColor)
                    )
                }
            }
        }

        // ---- Field container (box) ----
        val bgColor = colors.backgroundColor(inputEnabled).value
        // The same shape is given to both the background and the border, so their outlines match.
        val fieldShape = KonturInputDefaults.InputShape
        // The caller's fieldModifier comes first, and the size minimums are applied after it.
        // defaultMinSize only takes effect when the incoming constraints set no minimum of their
        // own.
        val boxModifier = fieldModifier
            .fillMaxWidth()
            .background(color = bgColor, shape = fieldShape)
            .defaultMinSize(minWidth = size.minWidth, minHeight = size.minHeight)

        // This when has no else branch, so a new state value will not compile until it gets a
        // branch here. A transparent color keeps the border drawn but invisible.
        val borderColor = when (state) {
            KonturInputState.Default -> Color.Transparent
            KonturInputState.Disabled -> Color.Transparent
            KonturInputState.Error -> colors.errorIndicatorColor
            KonturInputState.Correct -> colors.correctIndicatorColor
        }

        // The border is chained after the background, so it is drawn on top of the fill.
        val borderModifier = boxModifier.border(
            width = KonturInputDefaults.BorderThickness.dp,
            color = borderColor,
            shape = fieldShape
        )

        // Можно заменить на кастомный курсор/цвет
        val cursorBrush = SolidColor(Color.Black)

        // ---- Main field ----
        BasicTextField(
            value = text,
            onValueChange = onTextChange,
            modifier = borderModifier,
            enabled = inputEnabled,
            readOnly = readOnly,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            cursorBrush = cursorBrush,
            decorationBox = { innerTextField ->
                TextFieldDefaults.TextFieldDecorationBox(
                    value = text,
                    innerTextField = innerTextField,
                    enabled = inputEnabled,
                    singleLine = singleLine,
                    visualTransformation = visualTransformation,
                    interactionSource = interactionSource,
                    isError = state == KonturInputState.Error,
                    label = null, // Лейбл рисуем отдельно выше поля
                    placeholder = placeholderText?.let { ph ->
                        {
                            // This lambda exists only when placeholderText is non-null; otherwise
                            // null goes to the decoration box. The placeholder uses plain bodyM,
                            // not the merged textStyle.
                            Text(
                                text = ph,
                                style = LocalTypography.current.bodyM
                            )
                        }
                    },
                    leadingIcon = leadingIcon,
                    trailingIcon = trailingIcon,
                    colors = colors,
                    contentPadding = KonturInputDefaults.ContentPadding,
                )
            },
        )

        // ---- Hint text ----
        if (hintText != null || includeHintPadding) {
            // Disabled shares the Default hint color. Only Error and Correct change it.
            val hintTextColor = when (state) {
                KonturInputState.Default -> colors.hintColor
                KonturInputState.Disabled -> colors.hintColor
                KonturInputState.Error -> colors.hintErrorColor
                KonturInputState.Correct -> colors.correctHintColor
            }
            // With includeHintPadding on and no hintText, an empty Text with its top padding is
            // still laid out. This keeps space for the hint line, so a hint that appears later
            // does not push the content below it down.
            Text(
                text = hintText ?: "",
                modifier = Modifier.padding(
                    top = 8.dp
                ),
                style = LocalTypography.current.captionS.copy(
                    color = hintTextColor
                )
            )
        }
    }
}
