/*
 * Stores the arguments of one FiltersView call and repeats that call each time it is invoked with
 * a Composer. The incoming Int is ignored; the stored changed flags, with their lowest bit set, go
 * through updateChangedFlags, and defaultMask passes unchanged.
 */
package ru.brirolor.extern.presentation.documentflowlist.filters.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import ru.brirolor.extern.store.documentflowlist.filters.DocumentFlowFiltersComponent

internal class FiltersViewUpdater(
    private val itemsUi: List<DateRangeContent>,
    private val component: DocumentFlowFiltersComponent,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaultMask: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, invoke: Int) {
        FiltersView(
            itemsUi,
            component,
            modifier,
            composer,
            updateChangedFlags(changed or 1),
            defaultMask
        )
    }
}
