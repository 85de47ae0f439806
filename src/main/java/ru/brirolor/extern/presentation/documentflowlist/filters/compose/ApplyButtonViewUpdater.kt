/*
 * Stores the arguments of one ApplyButtonView call and repeats that call each time it is invoked
 * with a Composer, so the view can be composed again with the same inputs. The incoming Int is
 * ignored; the stored changed flags, with their lowest bit set, go through updateChangedFlags
 * instead.
 */
package ru.brirolor.extern.presentation.documentflowlist.filters.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import ru.brirolor.extern.presentation.documentflowlist.filters.compose.stateUi.VisibleApplyButtonStateUi

internal class ApplyButtonViewUpdater(
    private val applyButtonStateUi: VisibleApplyButtonStateUi,
    private val modifier: Modifier,
    private val onApplyButtonClick: () -> Unit,
    private val changed: Int,
    private val defaultMask: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, invoke: Int) {
        ApplyButtonView(
            applyButtonStateUi,
            modifier,
            onApplyButtonClick,
            composer,
            updateChangedFlags(changed or 1),
            defaultMask
        )
    }
}
