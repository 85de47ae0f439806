/*
 * Renders the bottom area of the document-flow screen from a response-button state. Nothing is
 * drawn unless the state is Visible. Otherwise it shows a divider, an optional description and an
 * optional large button. The description is a platform TextView hosted through AndroidView, so
 * link spans in its text can be tapped. The button shows a small spinner before its label while
 * loading, and the only state kept here is the remembered TextView.
 */
package ru.brirolor.extern.feature.documentflow.presentation.documentFlow.compose

import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import ru.brirolor.design_compose.KonturTypography
import ru.brirolor.design_compose.widget.KonturButton
import ru.brirolor.design_compose.widget.KonturButtonSize
import ru.brirolor.design_compose.widget.KonturButtonState
import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.extensions.compose.IfNotEmpty
import ru.brirolor.extern.common.shared.presentation.TestTag
import ru.brirolor.extern.common.shared.view.ExternDivider
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.items.DocumentFlowResponseButtonState

@Composable
fun DocumentFlowBottomButton(
    state: DocumentFlowResponseButtonState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Any other subtype of the state emits nothing, so the slot takes no space.
    if (state is DocumentFlowResponseButtonState.Visible) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val context = LocalContext.current
            // The TextView is created once and reused by the factory, so recompositions update the
            // same view instead of building a new one.
            val textView = remember { TextView(context) }
            ExternDivider()
            // The description is turned into a string only for this emptiness check; the view
            // below receives the original value, so any spans it carries are kept.
            state.description.toString().IfNotEmpty {
                Spacer(Modifier.height(16.dp))
                AndroidView(
                    factory = { textView },
                    modifier = Modifier.padding(horizontal = 24.dp),
                    update = {
                        it.apply {
                            id = R.id.documentFlowDemandResponseDescription
                            setTextAppearance(R.style.Kontur_Text_Body2_Secondary)
                            // LinkMovementMethod makes link spans in the text respond to taps;
                            // without it links would be drawn but do nothing.
                            movementMethod = LinkMovementMethod.getInstance()
                            text = state.description
                        }
                    },
                )
            }

            // This spacer is emitted even when the button is hidden, so the area keeps 16 dp below
            // the divider or description.
            Spacer(Modifier.height(16.dp))
            // isButtonVisible removes the button entirely, while isButtonActive only switches it
            // between Enabled and Disabled.
            if (state.isButtonVisible) {
                KonturButton(
                    onClick = onClick,
                    modifier = Modifier
                        // Tag format: "<tag class>|<button tag>|<is enabled>"
                        .testTag(
                            "${TestTag.DocumentFlowScreen.BottomButton::class.java.canonicalName.orEmpty()}" +
                                "|DocumentFlowScreenBottomButtonButton|${state.isButtonActive}",
                        )
                        .fillMaxWidth()
                        .padding(start = 24.dp, end = 24.dp, bottom = 32.dp),
                    state = if (state.isButtonActive) {
                        KonturButtonState.Enabled
                    } else {
                        KonturButtonState.Disabled
                    },
                    size = KonturButtonSize.Large,
                    content = {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Loading adds a 16 dp spinner and an 8 dp gap before the label but
                            // does not disable the button; that is decided by isButtonActive
                            // alone.
                            if (state.isLoading) {
                                CircularProgressIndicator(
                                    modifier = Modifier
                                        .testTag("DocumentFlowScreenBottomButtonLoader")
                                        .size(16.dp),
                                    strokeWidth = 2.dp,
                                )
                                Spacer(Modifier.width(8.dp))
                            }
                            Text(
                                text = state.buttonText,
                                modifier = Modifier.testTag("DocumentFlowScreenBottomButtonText"),
                                style = KonturTypography.buttonMediumM,
                            )
                        }
                    },
                )
            }
        }
    }
}
