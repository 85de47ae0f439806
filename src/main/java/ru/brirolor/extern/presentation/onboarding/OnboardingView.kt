/*
 * Renders one onboarding screen from the state held by an OnboardingComponent: an image, a
 * centered title and description, a primary button and an optional tertiary button. The image and
 * every text come from resource ids in component.state, and the buttons pass clicks to the
 * component's onPositiveClick and onNegativeClick. The column scrolls vertically, so long text
 * stays reachable on short screens.
 */
package ru.brirolor.extern.presentation.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.brirolor.design_compose.KonturTypography
import ru.brirolor.design_compose.widget.KonturButton
import ru.brirolor.design_compose.widget.KonturButtonSize
import ru.brirolor.design_compose.widget.KonturButtonStyle
import ru.brirolor.extern.common.shared.presentation.ExternTheme
import ru.brirolor.extern.store.onboarding.decompose.OnboardingComponent

@Composable
fun OnboardingView(
    component: OnboardingComponent,
    modifier: Modifier = Modifier
) {
    // All resource ids below are read from this one state value, so the image, texts and button
    // labels come from the same snapshot.
    val state = component.state
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(bottom = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(64.dp))
        // A null contentDescription keeps the image out of accessibility announcements, so it is
        // treated as decorative.
        Image(painter = painterResource(state.imageRes), contentDescription = null)
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            modifier = Modifier.padding(horizontal = 24.dp),
            text = stringResource(state.titleRes),
            style = ExternTheme.typography.H4,
            textAlign = TextAlign.Center,
            color = ExternTheme.colors.text
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            modifier = Modifier.padding(horizontal = 24.dp),
            text = stringResource(state.descriptionRes),
            style = ExternTheme.typography.bodyM,
            textAlign = TextAlign.Center,
            color = ExternTheme.colors.secondaryText
        )
        // This fixed 16.dp gap keeps the buttons apart from the description.
        Spacer(modifier = Modifier.height(16.dp))
        Spacer(modifier = Modifier.weight(1f))
        // The primary button is always shown, and its label is always taken from
        // positiveButtonTextRes.
        KonturButton(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 48.dp),
            size = KonturButtonSize.Large,
            style = KonturButtonStyle.Primary,
            onClick = component::onPositiveClick
        ) {
            Text(
                text = stringResource(state.positiveButtonTextRes),
                style = KonturTypography.buttonMediumM
            )
        }
        // A null negativeButtonTextRes leaves out both the 12.dp gap and the second button, so the
        // primary button ends the column. A non-null id adds a tertiary button below it, labelled
        // with that id.
        state.negativeButtonTextRes?.let {
            Spacer(modifier = Modifier.height(12.dp))
            KonturButton(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 48.dp),
                size = KonturButtonSize.Large,
                style = KonturButtonStyle.Tertiary,
                onClick = component::onNegativeClick
            ) {
                Text(
                    text = stringResource(it),
                    style = KonturTypography.buttonMediumS
                )
            }
        }
    }
}
