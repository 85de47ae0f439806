/*
 * Renders the document-flow filters screen in Compose and passes user actions on to a
 * DocumentFlowFiltersComponent. DocumentFlowFiltersScreen collects the component's state and
 * builds three parts from it: a toolbar with an optional reset action, a scrollable list that
 * FiltersView builds from the state's item list, and an apply button shown only when the state
 * says so. FiltersView picks a row composable for each item type: the multiuser switch, the Sedo
 * direction chips, the date range, a drill-down filter item or the title. The rows keep no filter
 * state of their own. A click or a pick calls a component method, and what is shown changes only
 * when the component emits new state. Each date row opens a Material date picker bounded by that
 * row's minimum and maximum dates, converted to UTC milliseconds.
 */
package ru.brirolor.extern.presentation.documentflowlist.filters.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset
import ru.brirolor.design_compose.KonturTypography
import ru.brirolor.design_compose.widget.KonturButton
import ru.brirolor.design_compose.widget.KonturButtonSize
import ru.brirolor.design_compose.widget.KonturButtonState
import ru.brirolor.design_compose.widget.KonturButtonStyle
import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.extensions.compose.IfNotEmpty
import ru.brirolor.extern.common.shared.presentation.ExternColors
import ru.brirolor.extern.common.shared.presentation.TestTag
import ru.brirolor.extern.common.shared.presentation.composeView.ExternIcon
import ru.brirolor.extern.common.shared.repository.model.DocumentFlowFilterType
import ru.brirolor.extern.common.shared.view.Chip
import ru.brirolor.extern.common.shared.view.ExternDivider
import ru.brirolor.extern.common.shared.view.KonturToolbar
import ru.brirolor.extern.presentation.documentflowlist.filters.compose.items.DocumentFlowFiltersItemsUi
import ru.brirolor.extern.presentation.documentflowlist.filters.compose.items.SedoDestinationChipTypeUi
import ru.brirolor.extern.presentation.documentflowlist.filters.compose.stateUi.ApplyButtonStateUi
import ru.brirolor.extern.presentation.documentflowlist.filters.compose.stateUi.VisibleApplyButtonStateUi
import ru.brirolor.extern.store.documentflowlist.FilterCreatedDate
import ru.brirolor.extern.store.documentflowlist.filters.DocumentFlowFiltersComponent

@Composable
fun DatesFilterView(
    itemUi: DocumentFlowFiltersItemsUi.FilterDateItemUi,
    component: DocumentFlowFiltersComponent,
    modifier: Modifier = Modifier
) {
    // Prefix for this row's test tags, giving for example
    // "DocumentFlowFiltersScreenDatesFilterTitle". It matches the tag the Scaffold uses for the
    // whole screen.
    val screenTag = "DocumentFlowFiltersScreen"
    Column(modifier = modifier) {
        Text(
            modifier = Modifier
                .testTag("${screenTag}DatesFilterTitle")
                .padding(start = 24.dp, end = 24.dp, top = 12.dp),
            text = itemUi.titleText,
            color = ExternColors.secondaryText,
            style = KonturTypography.bodyS,
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp, top = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The from-side reads its own bounds (minDateFrom, maxDateFrom) and the to-side reads
            // minDateTo and maxDateTo, so the component can limit each end of the range on its
            // own. The picked value reaches onDateFromClick as epoch milliseconds.
            with(itemUi.filterDateItemFromUi) {
                FilterDateView(
                    currentDate = currentDate,
                    maxDate = maxDateFrom,
                    minDate = minDateFrom,
                    date = dateFrom,
                    modifier = Modifier
                        .weight(1f)
                        .testTag("${screenTag}DatesFilterDateFrom"),
                    onDateChanged = component::onDateFromClick,
                    onCancelClick = component::onDateFromCancelClick
                )
            }
            // Both date cards carry weight 1f, so they split the width left over after this dash
            // and its 16dp padding equally.
            Text(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                text = "—",
            )
            with(itemUi.filterDateItemToUi) {
                FilterDateView(
                    currentDate = currentDate,
                    maxDate = maxDateTo,
                    minDate = minDateTo,
                    date = dateTo,
                    modifier = Modifier
                        .weight(1f)
                        .testTag("${screenTag}DatesFilterDateTo"),
                    onDateChanged = component::onDateToClick,
                    onCancelClick = component::onDateToCancelClick
                )
            }
        }
    }
}

@Composable
fun DestinationFilterView(
    activeSedoDestinationChipTypeUi: SedoDestinationChipTypeUi,
    modifier: Modifier = Modifier,
    onChipClick: (isActive: Boolean, chipType: DocumentFlowFilterType.SedoType) -> Unit
) {
    val screenTag = "DocumentFlowFiltersScreen"
    Column(
        modifier = modifier
            .padding(start = 24.dp, end = 24.dp, top = 16.dp),
    ) {
        Text(
            modifier = Modifier.testTag("${screenTag}DestinationFilter" + "title"),
            text = stringResource(R.string.document_flow_filters_document_sedo_direction),
            color = ExternColors.secondaryText,
            style = KonturTypography.bodyS,
        )
        // The chips scroll sideways, so on a narrow screen they overflow instead of being
        // squeezed.
        Row(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // isSelected compares against the single active chip type, so at most one of the two
            // chips is shown selected. The callback receives the chip's new selection flag
            // together with its SedoType, and the component decides whether that sets or clears
            // the direction.
            Chip(
                modifier = Modifier.testTag("${screenTag}DestinationFilter" + "incoming" + "Chip"),
                name = stringResource(R.string.document_flow_filters_document_sedo_incoming),
                isSelected = activeSedoDestinationChipTypeUi == SedoDestinationChipTypeUi.Incoming,
                onSelectionChanged = {
                    onChipClick(it, SedoDestinationChipTypeUi.Incoming.type)
                }
            )
            Spacer(Modifier.size(12.dp))
            Chip(
                modifier = Modifier.testTag("${screenTag}DestinationFilter" + "outgoing" + "Chip"),
                name = stringResource(R.string.document_flow_filters_document_sedo_outgoing),
                isSelected = activeSedoDestinationChipTypeUi == SedoDestinationChipTypeUi.Outgoing,
                onSelectionChanged = {
                    onChipClick(it, SedoDestinationChipTypeUi.Outgoing.type)
                }
            )
        }
        ExternDivider(modifier = Modifier.padding(top = 16.dp))
    }
}

@Composable
fun DocumentFlowFiltersScreen(
    component: DocumentFlowFiltersComponent,
    modifier: Modifier = Modifier
) {
    // collectAsState with no initial value reads the state flow's current value and recomposes the
    // screen on every new emission.
    val state by component.state.collectAsState()
    Scaffold(
        modifier = modifier.testTag("DocumentFlowFiltersScreen"),
        topBar = {
            KonturToolbar(
                backgroundColor = ExternColors.lightBackground,
                onBackClickListener = component::onBackClick,
                rightContent = if (state.isResetButtonVisible) {
                    { ResetButtonContent(component).invoke(this) }
                } else {
                    // When isResetButtonVisible is false, no right content is passed, so the reset
                    // action disappears instead of showing as disabled.
                    null
                }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .background(ExternColors.lightBackground)
        ) {
            // weight(1f) gives the list all the height the apply button leaves, and the list
            // scrolls inside that space, which keeps the button pinned below it. The Scaffold's
            // inner padding is applied only here.
            FiltersView(
                list = state.documentFlowFiltersItemsUi,
                component = component,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(padding)
                    .background(ExternColors.lightBackground)
                    .verticalScroll(rememberScrollState())
            )
            if (state.applyButtonStateUi is ApplyButtonStateUi.ButtonVisible) {
                // The is-check above guarantees this cast succeeds. Any other ApplyButtonStateUi
                // value shows no button at all.
                val applyButtonUiState =
                    (state.applyButtonStateUi as ApplyButtonStateUi.ButtonVisible)
                        .visibleApplyButtonStateUI
                ApplyButtonView(
                    ui = applyButtonUiState,
                    onClick = component::onApplyButtonClick
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FilterDateView(
    currentDate: FilterCreatedDate?,
    minDate: LocalDate,
    maxDate: LocalDate,
    date: String,
    onDateChanged: (date: Long) -> Unit,
    onCancelClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The context is read during composition because LocalContext.current can't be read inside the
    // non-composable onClick lambda.
    val context = LocalContext.current
    // The picker needs a FragmentActivity's fragment manager, and any other context makes error
    // throw an IllegalStateException. If a fragment under the DATE_PICKER tag is already visible,
    // the click returns early, so a quick double tap doesn't stack two dialogs. All bounds are
    // epoch milliseconds at the start of the day in UTC: a date one day past the epoch gives 86
    // 400 s, and times 1000 that is 86 400 000. When currentDate is null, no day is preselected
    // and the calendar opens at the maximum date.
    Card(
        onClick = {
            val supportFragmentManager =
                (context as? FragmentActivity)?.supportFragmentManager
                    ?: error("Date picker should be called in the context of a FragmentActivity")
            val tag = "DATE_PICKER"

            val supportMapPicker = supportFragmentManager.findFragmentByTag(tag)
            if (supportMapPicker != null && supportMapPicker.isVisible) return@Card

            val selectedDate = currentDate?.value

            val selectedDateInMillis = selectedDate?.toEpochSecond()?.times(1000)
            val currentDateInMillis = selectedDate?.toEpochSecond()?.times(1000)

            val startDateInMillis = toOffsetDateTime(minDate).toEpochSecond()
                .times(1000)
            val endDateInMillis = toOffsetDateTime(maxDate).toEpochSecond()
                .times(1000)

            val constraints = CalendarConstraints
                .Builder()
                .setStart(startDateInMillis)
                .setEnd(endDateInMillis)
                .setOpenAt(currentDateInMillis ?: endDateInMillis)
                .apply {
                    // allOf means a day must pass both checks, the backward one at the end bound
                    // and the forward one at the start bound. Days outside the range are drawn but
                    // can't be picked, while setStart and setEnd limit which months the user can
                    // page to.
                    setValidator(
                        CompositeDateValidator.allOf(
                            listOf(
                                DateValidatorPointBackward.before(endDateInMillis),
                                DateValidatorPointForward.from(startDateInMillis)
                            )
                        )
                    )
                }.build()

            MaterialDatePicker.Builder
                .datePicker()
                .setCalendarConstraints(constraints)
                .setTitleText("")
                .setSelection(selectedDateInMillis)
                .build()
                .apply {
                    // Only the positive button reports a choice, as the picker's selection in UTC
                    // milliseconds. Dismissing or cancelling the dialog calls nothing, so the
                    // component's date stays as it was.
                    addOnPositiveButtonClickListener { onDateChanged(it) }
                }.show(supportFragmentManager, tag)
        },
        modifier = modifier
            .height(42.dp),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = ExternColors.background,
        elevation = 0.dp
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // screenWidthDp is an Int counted in dp. Wrapping it as sp only changes the unit so it
            // can be compared with 360.sp; the number itself stays the same.
            val screenWidthDp = LocalConfiguration.current.screenWidthDp.sp
            if (screenWidthDp < 360.sp) {
                // Shortened parts are computed, but the full date is shown
                date.takeLast(2)
                date.dropLast(4)
            }
            // The date text takes the weighted width and is a single line with an ellipsis, so a
            // long date string is cut short instead of pushing the cancel control out of the 42dp
            // card.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 10.dp),
                text = date,
                color = ExternColors.text,
                fontWeight = FontWeight.Normal,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = KonturTypography.buttonMediumS
            )
            // The cancel control goes through IfNotEmpty on the shown date text. Its onCancelClick
            // is wired by DatesFilterView to the component's from-side or to-side cancel handler.
            date.IfNotEmpty {
                FilterDateCancelContent(onCancelClick = onCancelClick).invoke(this)
            }
        }
    }
}

@Composable
fun FilterItemView(
    itemUi: DocumentFlowFiltersItemsUi.FilterItemUi,
    component: DocumentFlowFiltersComponent,
    modifier: Modifier = Modifier,
) {
    val screenTag = "DocumentFlowFiltersScreen"
    Column(
        modifier
            .clickable {
                // The row only reports which filter was tapped; each FilterItemUi subtype maps to
                // its own component handler.
                when (itemUi) {
                    is DocumentFlowFiltersItemsUi.FilterItemUi.FilterItemDocumentFlowTypeFilterUi -> {
                        component.onDocumentTypesFilterClick()
                    }
                    is DocumentFlowFiltersItemsUi.FilterItemUi.FilterItemControlUnitTypeUi -> {
                        component.onControlUnitFilterClick()
                    }
                    is DocumentFlowFiltersItemsUi.FilterItemUi.FilterItemOrganisationsUi -> {
                        component.onOrganisationsFilterClick()
                    }
                }
            }
            .padding(start = 24.dp, end = 24.dp, top = 16.dp),
    ) {
        // Tag is the FilterItem class name followed by its '|'-separated parts
        val titleTag = arrayOf<Any?>("${screenTag}FilterItemTitleText" + itemUi.title)
            .filterNotNull()
            .fold(TestTag.DocumentFlowFiltersScreen.FilterItem::class.java.canonicalName ?: "") { tag, part ->
                "$tag|$part"
            }
        // For a title of "Period", the tag becomes the FilterItem canonical name, then a '|', then
        // "DocumentFlowFiltersScreenFilterItemTitleTextPeriod". The single-element array means
        // exactly one part is appended.
        Text(
            modifier = Modifier.testTag(titleTag),
            text = itemUi.title,
            color = ExternColors.secondaryText,
            style = KonturTypography.bodyS,
        )
        Row(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // This when is an expression and must be exhaustive, so these three subtypes cover
            // every FilterItemUi. A new subtype needs a tag here and a branch in the click handler
            // above.
            Text(
                modifier = Modifier.testTag(when(itemUi) {
                    is DocumentFlowFiltersItemsUi.FilterItemUi.FilterItemDocumentFlowTypeFilterUi -> "${screenTag}FilterItemDocumentFlowTypeSubtitleText"
                    is DocumentFlowFiltersItemsUi.FilterItemUi.FilterItemControlUnitTypeUi -> "${screenTag}FilterItemControlUnitSubtitleText"
                    is DocumentFlowFiltersItemsUi.FilterItemUi.FilterItemOrganisationsUi -> "${screenTag}FilterItemOrganizationSubtitleText"
                }),
                text = itemUi.subtitle,
                color = ExternColors.text,
                style = KonturTypography.bodyM,
            )
            ExternIcon(
                modifier = Modifier.size(13.dp),
                iconRes = R.drawable.ic_arrow_right,
                contentDescription = null
            )
        }
        ExternDivider(modifier = Modifier.padding(top = 16.dp))
    }
}

@Composable
fun MultiuserModeFilterView(
    itemUi: DocumentFlowFiltersItemsUi.MultiuserModeUi,
    onMultiuserModeClick: (isActive: Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
    ) {
        Spacer(Modifier.height(20.dp))
        Row(
            modifier = Modifier
                .padding(horizontal = 24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The text column is the Row's only weighted child, so it fills whatever width the
            // Switch leaves.
            Column(modifier = Modifier.weight(0.7f)) {
                Text(
                    text = stringResource(R.string.document_flow_filter_multiuser_mode_title),
                    style = KonturTypography.bodyM,
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    text = stringResource(R.string.document_flow_filter_multiuser_mode_subtitle),
                    color = ExternColors.secondaryText,
                    style = KonturTypography.bodyS
                )
            }
            // The switch is controlled by itemUi.isActive. A tap passes the requested value to
            // onMultiuserModeClick, and the switch moves only once the component emits an item
            // with the new flag.
            Switch(
                checked = itemUi.isActive,
                onCheckedChange = onMultiuserModeClick,
                modifier = Modifier.align(Alignment.Top),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = ExternColors.primary,
                    uncheckedThumbColor = ExternColors.onPrimary
                )
            )
        }
        Spacer(Modifier.height(16.dp))
        ExternDivider(modifier = Modifier.padding(horizontal = 24.dp))
    }
}

@Composable
private fun ApplyButtonView(
    ui: VisibleApplyButtonStateUi,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    val screenTag = "DocumentFlowFiltersScreen"
    KonturButton(
        onClick = onClick,
        modifier = modifier
            .testTag("${screenTag}ApplyButtonButton")
            .padding(start = 24.dp, end = 24.dp, top = 16.dp, bottom = 32.dp)
            .fillMaxWidth(),
        state = when (ui) {
            // The no-documents and loading states both keep the button visible but disabled. Only
            // ShowCountState enables it, and this exhaustive when forces a decision for any new
            // VisibleApplyButtonStateUi value.
            VisibleApplyButtonStateUi.NoDocumentsState, VisibleApplyButtonStateUi.LoadingState -> {
                KonturButtonState.Disabled
            }
            is VisibleApplyButtonStateUi.ShowCountState -> KonturButtonState.Enabled
        },
        style = KonturButtonStyle.Primary,
        size = KonturButtonSize.Large,
        content = { ApplyButtonViewContent(ui).invoke(this) },
    )
}

@Composable
private fun FiltersView(
    list: List<DocumentFlowFiltersItemsUi>,
    component: DocumentFlowFiltersComponent,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        // Items are drawn in list order, and the branch is chosen from each item's type. An item
        // that matches no branch draws nothing, and the later branches are not tried once one
        // matches.
        list.forEach { listItem ->
            when {
                listItem is DocumentFlowFiltersItemsUi.MultiuserModeUi -> {
                    // The lambda passes on the switch's requested checked value unchanged.
                    MultiuserModeFilterView(itemUi = listItem, onMultiuserModeClick = {
                        component.onMultiuserModeClick(it)
                    })
                }
                listItem is DocumentFlowFiltersItemsUi.DestinationFilterItemUi -> {
                    // The chips' selection flag and SedoType are passed on as they are; this row
                    // gets no component reference of its own.
                    DestinationFilterView(
                        activeSedoDestinationChipTypeUi = listItem.activeSedoDestinationChipTypeUi,
                        onChipClick = { isActive, chipType ->
                            component.onChipClick(isActive, chipType)
                        }
                    )
                }
                listItem is DocumentFlowFiltersItemsUi.FilterDateItemUi -> {
                    DatesFilterView(listItem, component)
                }
                listItem is DocumentFlowFiltersItemsUi.FilterItemUi -> {
                    FilterItemView(listItem, component)
                }
                // FiltersTitle is matched by equality rather than by type, and it carries no data,
                // so its text comes entirely from a string resource.
                listItem == DocumentFlowFiltersItemsUi.FiltersTitle -> {
                    Text(
                        modifier = Modifier
                            .testTag(
                                "DocumentFlowFiltersScreenFiltersTitleTitle"
                            )
                            .padding(start = 24.dp, end = 24.dp, top = 28.dp),
                        text = stringResource(id = R.string.document_flow_filters_toolbar),
                        style = KonturTypography.H1
                    )
                }
            }
        }
        // A fixed 24dp gap after the last row, so the end of the scrolled content doesn't sit
        // flush against the apply button or the screen edge.
        Spacer(Modifier.height(24.dp))
    }
}

/**
 * The start of the given day in UTC, the time zone the date picker counts in.
 */
private fun toOffsetDateTime(date: LocalDate): OffsetDateTime = date.atStartOfDay().atOffset(ZoneOffset.UTC)
