/*
 * Draws a row of short weekday names in the default locale, one equal-width centred cell per day,
 * optionally hidden while still taking its space.
 */
package ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.week

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextAlign

import java.util.Locale

import org.threeten.bp.DayOfWeek
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.ChronoField

import ru.brirolor.design_compose.LocalTypography

@Composable
fun WeekHeaderContent(
    modifier: Modifier = Modifier,
    isInvisible: Boolean = false,
) {
    // Alpha 0 hides the labels but keeps the row measured, so the surrounding layout does not
    // shift.
    val alpha = if (isInvisible) 0f else 1f
    Row(
        modifier = modifier.alpha(alpha),
        horizontalArrangement = Arrangement.End
    ) {
        listOfDaysOfWeek().forEach {
            // Weight 1f gives every label an equal share of the row, which leaves Arrangement.End
            // no free space to act on.
            Text(
                text = it,
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight(),
                style = LocalTypography.current.bodyM,
                textAlign = TextAlign.Center
            )
        }
    }
}

// Short names of the week days in the default locale
private fun listOfDaysOfWeek(): List<String> =
    DayOfWeek.values().map {
        // DayOfWeek.values() runs Monday to Sunday, so the labels start on Monday in every locale.
        DateTimeFormatterBuilder()
            .appendText(ChronoField.DAY_OF_WEEK, TextStyle.SHORT)
            .toFormatter(Locale.getDefault())
            .format(it)
    }
