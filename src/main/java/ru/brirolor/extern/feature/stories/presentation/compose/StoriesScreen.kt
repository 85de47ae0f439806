/*
 * Renders one story screen from a StoriesComponent. StoriesScreen observes the component's state
 * and, once it is Loaded, draws LoadedStory; close and congratulate clicks go back to the
 * component's own methods. LoadedStory stretches the template background under a scrollable column
 * that holds a date badge, an illustration, the message text and the congratulate button, with a
 * close button on top. CurvedText draws the month label along a circular arc using the platform
 * Path and Paint, and that label is laid over the date badge.
 */
package ru.brirolor.extern.feature.stories.presentation.compose

import android.graphics.Paint
import android.graphics.Path
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.brirolor.design_compose.LocalTypography
import ru.brirolor.design_compose.widget.KonturButton
import ru.brirolor.design_compose.widget.KonturButtonSize
import ru.brirolor.design_compose.widget.KonturButtonStyle
import ru.brirolor.extern.common.shared.extensions.compose.nonScaledSp
import ru.brirolor.extern.common.shared.presentation.ExternColors
import ru.brirolor.extern.common.shared.presentation.LocalColors
import ru.brirolor.extern.feature.stories.domain.decompose.stories.StoriesComponent
import ru.brirolor.extern.feature.stories.presentation.StoriesStateUi

/**
 * Works through nativeCanvas because drawTextOnPath and Path.addArc belong to android.graphics.
 * The Canvas is 80dp, the same size as the date badge it overlays in LoadedStory.
 */
@Composable
fun CurvedText(text: String) {
    Canvas(modifier = Modifier.size(80.dp)) {
        drawIntoCanvas { canvas ->
            val width = 100.dp.toPx()
            val height = 100.dp.toPx()
            // Angles are in degrees, measured clockwise from the 3 o'clock point because y grows
            // downward. -235 equals 125°, which is lower left on the oval, and -380 equals -20°,
            // just above the rightmost point.
            val startAngle = -235
            val endAngle = -380
            // Text runs along an arc sweeping counter-clockwise from startAngle to endAngle
            val path = Path().apply {
                // The sweep is -380 - (-235) = -145. A negative sweep makes addArc run
                // counter-clockwise, so the path crosses the bottom of the oval from left to right
                // and the text reads upright there.
                addArc(
                    0f, 0f,
                    width, height,
                    startAngle.toFloat(),
                    (endAngle - startAngle).toFloat()
                )
            }
            // Both offsets are 0, so the text baseline lies right on the arc and the glyphs point
            // toward the oval's centre.
            canvas.nativeCanvas.drawTextOnPath(
                text,
                path,
                0f,
                0f,
                Paint().apply {
                    // The size is given in dp, not sp, so the label ignores the user's font scale,
                    // the same as the nonScaledSp values in LoadedStory.
                    textSize = 18.dp.toPx()
                    letterSpacing = 0.15f
                    textAlign = Paint.Align.CENTER
                    color = android.graphics.Color.WHITE
                }
            )
        }
    }
}


@Composable
fun StoriesScreen(
    component: StoriesComponent,
    modifier: Modifier = Modifier,
) {
    // collectAsState holds the latest value as Compose state, so each new emission recomposes the
    // screen.
    val state by component.state.collectAsState()

    Scaffold(
        modifier = modifier
            .fillMaxSize(),
    ) { paddings ->
        when (val loadedState = state) {
            is StoriesStateUi.Loaded -> LoadedStory(
                loaded = loadedState,
                onCloseClick = component::onCloseClick,
                onButtonClick = component::onSendCongratulationsClick,
                modifier = Modifier
                    .padding(paddings)
            )
            // Init draws nothing inside the Scaffold, so the screen stays empty until a Loaded
            // state arrives.
            StoriesStateUi.Init -> Unit
        }
    }
}

@Composable
private fun LoadedStory(
    loaded: StoriesStateUi.Loaded,
    onCloseClick: () -> Unit,
    onButtonClick: () -> Unit,
    modifier: Modifier=Modifier,
) {
// This outer Box has no modifier of its own. The close button aligned in it is therefore not
// shifted by the Scaffold paddings, which apply only to the inner box.
Box {
    Box(
        modifier = modifier.
        fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // FillBounds stretches the template background to the padded box without keeping its
        // aspect ratio.
        Image(
            painter = painterResource(loaded.template.backgroundStoryRes),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds
        )
        // matchParentSize gives the column exactly the box's size. verticalScroll lets content
        // taller than that box scroll instead of being cut off.
        Column(
            modifier = Modifier
                .matchParentSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment =  Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(4.dp))
            // The badge and CurvedText are both 80dp and aligned TopStart, so the month label is
            // drawn over the circular date image.
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                Box(
                    contentAlignment = Alignment.TopStart
                ) {
                    Image(
                        painter = painterResource(loaded.template.backgroundDateRes),
                        contentDescription = null,
                        modifier = Modifier
                            .clip(CircleShape)
                            .size(80.dp),
                    )
                    // Shows loaded.dayOfMonth as a plain number, centred over the clipped badge
                    // image.
                    Text(
                        text = loaded.dayOfMonth.toString(),
                        modifier = Modifier.align(Alignment.Center),
                        color = LocalColors.current.white,
                        fontSize = 44.nonScaledSp,
                        fontWeight = FontWeight.Black,
                        lineHeight = 80.nonScaledSp,
                    )
                }

                // The month label always comes from the December string resource, whatever value
                // loaded.dayOfMonth has.
                CurvedText(stringResource(ru.brirolor.extern.R.string.stories_december))
            }
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = painterResource(loaded.template.illustrationRes),
                contentDescription = null,
            )
            Spacer(modifier = Modifier.height(32.dp))
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = loaded.text,
                color = LocalColors.current.white,
                style = LocalTypography.current.H3.copy(
                    fontSize = 24.nonScaledSp,
                    lineHeight = 28.nonScaledSp
                ),
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(48.dp))
            Spacer(modifier = Modifier.weight(1f))
            // The style depends on isViewed: Primary once the story has been viewed, Secondary
            // otherwise. A tap calls onButtonClick, which StoriesScreen wires to
            // onSendCongratulationsClick.
            KonturButton(
                onClick = onButtonClick,
                modifier = Modifier.fillMaxWidth(1f),
                style = if (loaded.isViewed) KonturButtonStyle.Primary else KonturButtonStyle.Secondary,
                size = KonturButtonSize.Large,
                content = {
                    Text(text = stringResource(ru.brirolor.extern.R.string.congratulate_button_new))
                }
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
    // Declared after the content box, so it is drawn on top of it at the top-right corner. Taps go
    // to onCloseClick, which StoriesScreen wires to the component's onCloseClick.
    IconButton(
        onClick = onCloseClick,
        modifier = Modifier.align(Alignment.TopEnd),
        content = {
            Icon(
                painter = painterResource(ru.brirolor.extern.R.drawable.ic_close),
                contentDescription = null,
                tint = ExternColors.white,
            )
        }
    )

}


}
