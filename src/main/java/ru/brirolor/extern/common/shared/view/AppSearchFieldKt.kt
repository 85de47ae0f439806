/*
 * Draws a themed search or text input as a column with an optional label row, the edit field and
 * an optional hint line beneath it. The one state value decides three things: whether the field is
 * enabled, which border colour it gets, and the error flag and hint colour. Theme colours are read
 * once and gathered into one DefaultInputColors object, which the decoration box and the hint both
 * use. The BasicTextField and its TextFieldDecorationBox get the same interactionSource, value,
 * singleLine and visualTransformation, so the decoration follows the real field's focus and
 * content.
 */
package ru.brirolor.extern.common.shared.view

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.togetherWith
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
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import ru.brirolor.design_compose.KonturTheme
import ru.brirolor.design_compose.inputBackground
import ru.brirolor.design_compose.inputHint
import ru.brirolor.design_compose.inputHintCorrect
import ru.brirolor.design_compose.inputLabel
import ru.brirolor.design_compose.inputOption
import ru.brirolor.design_compose.inputPlaceholder
import ru.brirolor.design_compose.inputStrokeCorrect
import ru.brirolor.design_compose.inputStrokeError
import ru.brirolor.design_compose.text
import ru.brirolor.design_compose.widget.KonturInputSize

/** Текстовое поле */
@OptIn(ExperimentalMaterialApi::class)
@Composable
public fun AppSearchField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    fieldModifier: Modifier = Modifier,
    state: KonturInputState = KonturInputState.Default,
    size: KonturInputSize = KonturInputSize.Regular,
    readOnly: Boolean = false,
    // Заголовок поля, может отсутствовать
    label: String? = null,
    // Опциональное - справа
    optionText: String? = null,
    // Оверлей рядом с курсором
    placeholder: String? = null,
    // Текст внизу, в зависимости от состояния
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
    // Only Disabled turns input off. Correct and Error stay editable, and readOnly is a separate
    // switch.
    val enabled: Boolean = state != KonturInputState.Disabled

    // Every colour below comes from the current MaterialTheme colour set, so the field follows
    // whatever theme wraps it.
    val textColor = MaterialTheme.colors.text
    val disabledTextColor = textColor.copy(alpha = 0.5f)
    val backgroundColor = MaterialTheme.colors.inputBackground
    val errorBorderColor = MaterialTheme.colors.inputStrokeError
    val correctBorderColor = MaterialTheme.colors.inputHintCorrect
    val placeholderColor = MaterialTheme.colors.inputPlaceholder
    val labelTextColor = MaterialTheme.colors.inputLabel
    val labelOptionColor = MaterialTheme.colors.inputOption

    // The arguments are positional, so their order must match the DefaultInputColors constructor.
    // The placeholder colour and its half-alpha copy fill several slots.
    val colors: DefaultInputColors =
        DefaultInputColors(
            textColor,
            disabledTextColor,
            backgroundColor,
            Color.Black,
            errorBorderColor,
            correctBorderColor,
            MaterialTheme.colors.inputStrokeCorrect,
            placeholderColor,
            placeholderColor.copy(alpha = 0.5f),
            placeholderColor,
            placeholderColor.copy(alpha = 0.5f),
            labelTextColor,
            MaterialTheme.colors.inputHint,
            labelOptionColor,
            placeholderColor,
            placeholderColor.copy(alpha = 0.5f),
        )

    val textDefault: TextStyle = KonturTheme.typography.bodyM
    // A colour set on bodyM is always kept, even when the field is disabled. Only when bodyM's
    // colour is Unspecified is the text colour chosen by state: for example, Disabled gives the
    // theme text colour at alpha 0.5, and any other state gives it at full alpha.
    val style: TextStyle = textDefault.merge(
        TextStyle(color = if (textDefault.color == Color.Unspecified) (if (!enabled)
            disabledTextColor else textColor) else textDefault.color)
    )

    // IntrinsicSize.Max makes the column as wide as its widest child. The field's fillMaxWidth and
    // the label row then stretch to that common width.
    Column(modifier = modifier.width(IntrinsicSize.Max),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Лейблы
        if (label != null || optionText != null)
            // The row is drawn if either label or optionText is present. Its 8dp bottom padding
            // sits between the labels and the field.
            Row(
                modifier = Modifier.padding(bottom = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                label?.let {
                    Text(text = label, style = KonturTheme.typography.captionL.copy(color = labelTextColor))
                }
                // The weighted spacer takes the row's leftover width, so optionText sits at the
                // end even when there is no label.
                Spacer(Modifier.weight(1f, true))
                optionText?.let {
                    Text(text = optionText, style = KonturTheme.typography.captionL.copy(color = labelOptionColor))
                }
            }

        // Текстовое поле
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = fieldModifier
                .fillMaxWidth(1f)
                .background(backgroundColor, KonturInputDefaults.InputShape)
                .defaultMinSize(minWidth = size.minWidth, minHeight = size.minHeight)
                .let {
                    // The border is chosen from state. Default and Disabled get a transparent
                    // border, so every state goes through the same inputBorder call with the same
                    // thickness and shape.
                    when (state) {
                        KonturInputState.Default, KonturInputState.Disabled ->
                            it.inputBorder(Color.Transparent)
                        // The Correct border uses correctBorderColor, the same colour that was
                        // passed to DefaultInputColors in that slot.
                        KonturInputState.Correct ->
                            it.inputBorder(correctBorderColor)
                        KonturInputState.Error ->
                            it.inputBorder(errorBorderColor)
                    }
                },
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
                    isError = state == KonturInputState.Error,
                    label = null,
                    placeholder = placeholder?.let {
                        {
                            // With no enter or exit transitions, a new placeholder string simply
                            // replaces the old one. If placeholder is null, no placeholder slot is
                            // passed to the decoration box. Its colour is asked of colors using
                            // the enabled flag.
                            AnimatedContent(
                                targetState = placeholder,
                                transitionSpec = {
                                    EnterTransition.None.togetherWith(ExitTransition.None)
                                }
                            ) { targetPlaceholder ->
                                Text(
                                    text = targetPlaceholder,
                                    style = textDefault.copy(color = colors.placeholderColor(enabled).value)
                                )
                            }
                        }
                    },
                    leadingIcon = leadingIcon,
                    trailingIcon = trailingIcon,
                    colors = colors,
                    contentPadding = KonturInputDefaults.ContentPadding,
                )
            }
        )

        // Текст внизу поля с сообщением об ошибке или корректном вводе
        if (hintText != null || includeHintPadding) {
            // The hint colour is looked up in colors by the current state, so Correct and Error
            // hints can differ from the default one.
            val hintColor = colors.hintColor(state).value
            // When includeHintPadding is true and hintText is null, an empty caption is still
            // drawn with its 8dp top padding. The column then has the same height with or without
            // a hint.
            Text(
                text = hintText ?: "",
                modifier = Modifier.padding(top = 8.dp),
                style = KonturTheme.typography.captionS.copy(color = hintColor))
        }
    }
}

/**
 * Adds a border of KonturInputDefaults thickness in the shared input shape, so it lines up with
 * the background drawn in that shape.
 */
fun Modifier.inputBorder(color: Color): Modifier {
    // The border is appended with then after the existing chain, so it comes after the modifiers
    // already on the receiver.
    return this.then(Modifier.border(
        width = KonturInputDefaults.BorderThickness,
        color = color,
        shape = KonturInputDefaults.InputShape
    ))
}
