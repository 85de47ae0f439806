/*
 * Composes one scrolling screen of the design kit's widgets inside KonturTheme and checks their
 * texts and enabled states through the compose test rule. Button and input labels come from the
 * enum entries, and the expected list is built from the same entries, so the check follows any
 * change to those enums. The disabled button, and the input placeholders of two states, show that
 * each state reaches the widget's enabled semantics.
 */
package ru.brirolor.design_compose

import android.app.Application
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Shapes
import androidx.compose.material.Text
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.brirolor.design_compose.widget.KonturButton
import ru.brirolor.design_compose.widget.KonturButtonSize
import ru.brirolor.design_compose.widget.KonturButtonState
import ru.brirolor.design_compose.widget.KonturButtonStyle
import ru.brirolor.design_compose.widget.KonturDialog
import ru.brirolor.design_compose.widget.KonturIconButton
import ru.brirolor.design_compose.widget.KonturInput
import ru.brirolor.design_compose.widget.KonturInputState
import ru.brirolor.design_compose.widget.KonturTextField
import ru.brirolor.design_compose.widget.KonturTextFieldState
import ru.brirolor.design_compose.widget.KonturTopAppBar
import ru.brirolor.design_compose.widget.KonturTopAppBarTitle
import ru.brirolor.design_compose_icons.arrows.arrowALeft.ArrowALeft24Regular

/**
 * Robolectric runs the compose rule on the JVM with the framework's plain Application.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DesignKitTest {

    @get:Rule
    val compose = createComposeRule()

    /**
     * Wraps content in KonturTheme with material lightColors, KonturTypography and default Shapes,
     * so each widget reads the kit's theme.
     */
    private fun show(content: @Composable () -> Unit) = compose.setContent {
        KonturTheme(lightColors(), KonturTypography, Shapes(), content)
    }

    @Test
    fun `a screen of the kit's widgets composes and shows its texts`() {
        show {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                KonturTopAppBar(
                    titleComposable = { KonturTopAppBarTitle("Documents") },
                    leadingComposable = { KonturIconButton(rememberVectorPainter(ArrowALeft24Regular)) },
                )
                // One button per style and size pair; each label is the two enum values joined by
                // a space, such as Primary Large.
                KonturButtonStyle.entries.forEach { style ->
                    KonturButtonSize.entries.forEach { size ->
                        KonturButton(onClick = {}, style = style, size = size) { Text("$style $size") }
                    }
                }
                KonturButton(onClick = {}, state = KonturButtonState.Disabled) { Text("Unavailable") }
                // One input per state, each with an empty text, so its placeholder Type <state> is
                // shown.
                KonturInputState.entries.forEach { state ->
                    KonturInput(text = "", onTextChange = {}, state = state, label = "Label $state", placeholderText = "Type $state", hintText = "Hint $state")
                }
                KonturTextField(value = "Typed", onValueChange = {}, state = KonturTextFieldState.Correct, hintText = "Field hint")
                KonturDialog(onDismissRequest = {}, title = "Sign?", message = "The document will be signed", confirmButton = {}, dismissButton = {})
            }
        }

        // Built from the same entries and labels as the screen, so each label is expected to
        // exist.
        val texts = listOf("Documents", "Typed", "Field hint", "Sign?", "The document will be signed") +
            KonturButtonStyle.entries.flatMap { style -> KonturButtonSize.entries.map { "$style $it" } } +
            KonturInputState.entries.flatMap { listOf("Label $it", "Hint $it") }
        texts.forEach { compose.onNodeWithText(it).assertExists() }
        // Enabled state is read from the node that holds the text, which is merged into the
        // clickable button.
        compose.onNodeWithText("Unavailable").assertIsNotEnabled()
        compose.onNodeWithText("Primary Large").assertIsEnabled()
        // The Disabled input is not enabled, while the Error state stays editable.
        compose.onNodeWithText("Type Disabled").assertIsNotEnabled()
        compose.onNodeWithText("Type Error").assertIsEnabled()
    }
}
