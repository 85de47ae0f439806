/*
 * Shows the calendar screen from a Fragment by building a Compose view around a decompose
 * component. The component is created lazily; it exposes two state flows and a child slot, which
 * the view collects and turns into the main CalendarScreen plus a modal bottom sheet. When the
 * slot holds the organization-count warning child, the sheet shows a dialog, and closing it in any
 * way calls back into the component to clear the slot. The component needs the fragment attached
 * to an activity and the DI scope ready when it is first read.
 */
package ru.brirolor.extern.feature.calendar.presentation

import android.os.Bundle
import android.transition.Fade
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.defaultComponentContext
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import ru.brirolor.extern.R
import ru.brirolor.extern.common.baseFeature.fragment.BaseDiDecomposeFragment
import ru.brirolor.extern.common.baseFeature.fragment.BottomNavigationFragment
import ru.brirolor.extern.common.shared.presentation.ExternTheme
import ru.brirolor.extern.common.shared.presentation.LocalColors
import ru.brirolor.extern.common.shared.presentation.composeView.rememberDeclarativeModalBottomSheetState
import ru.brirolor.extern.common.shared.view.modal.AppModalDialog
import ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList.CalendarAndFormsListState
import ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList.decompose.CalendarScreenComponent
import ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList.decompose.CalendarScreenDependencies
import ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList.decompose.DefaultCalendarScreenComponent

internal class CalendarFragment : BaseDiDecomposeFragment(), BottomNavigationFragment {
    override val menuItemId = R.id.menuNavCalendar
    /**
     * Built on first access, not at construction: requireActivity throws if the fragment is not
     * yet attached. The component uses the activity's back dispatcher, and its dependencies come
     * from the DI scope with no qualifier name.
     */
    override val component: CalendarScreenComponent by lazy {
        DefaultCalendarScreenComponent(
            context = defaultComponentContext(
                onBackPressedDispatcher = requireActivity().onBackPressedDispatcher
            ),
            dependencies = scope.getInstance(CalendarScreenDependencies::class.java, null)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A 100 ms fade plays when this fragment leaves the screen.
        exitTransition = Fade().apply {
            duration = 100
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ExternTheme {
                    // Ties disposal of the composition to the view tree's lifecycle, so the UI
                    // lives as long as the fragment's view rather than being torn down on window
                    // detach.
                    setViewCompositionStrategy(
                        ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                    )
                    // The system bar colors are reset to the theme background whenever this block
                    // recomposes, so they follow theme changes.
                    val systemUiController = rememberSystemUiController()
                    val colors = LocalColors.current
                    systemUiController.setSystemBarsColor(colors.background)
                    // state feeds both the screen and the warning dialog, screenState feeds only
                    // the forms list, and slot decides what the bottom sheet shows.
                    val state = component.state.collectAsState()
                    val screenState = component.screenState.collectAsState()
                    val slot = component.childSlot.subscribeAsState()
                    // The current slot child and a content builder go to the sheet helper, and the
                    // layout below reads its sheetState and sheetContent. A user dismissal of the
                    // sheet clears the slot through the component.
                    val declarativeModalBottomSheetState = rememberDeclarativeModalBottomSheetState(
                        child = slot.value.child,
                        onDismiss = {
                            component.dismissOrganizationCountWarningDialog()
                        },
                        sheetContent = {
                            when (instance) {
                                // This is the only SlotChild case, so the when needs no else
                                // branch.
                                CalendarScreenComponent.SlotChild.OrganizationCountWarningDialog -> {
                                    OrganizationCountWarningDialog(
                                        state = state.value
                                    )
                                }
                            }
                        }
                    )
                    // The sheet background is transparent and its top corners are rounded to 24
                    // dp, so only the dialog's own surface is visible inside the sheet.
                    ModalBottomSheetLayout(
                        sheetState = declarativeModalBottomSheetState.sheetState,
                        sheetContent = declarativeModalBottomSheetState.sheetContent.value,
                        content = {
                            CalendarScreen(
                                state = state.value,
                                calendarComponent = component,
                                calendarScreenComponent = component,
                                onFilterClick = { component.onFilterClick() },
                                formsListState = screenState.value
                            )
                        },
                        sheetShape = RoundedCornerShape(
                            topStart = 24.dp,
                            topEnd = 24.dp
                        ),
                        sheetBackgroundColor = Color.Transparent,
                        sheetContentColor = contentColorFor(Color.Transparent),
                        scrimColor = ModalBottomSheetDefaults.scrimColor
                    )
                }
            }
        }
    }

    /**
     * The dialog reads state each time it composes, so the count in the title stays current while
     * the sheet is open.
     */
    @Composable
    private fun OrganizationCountWarningDialog(
        state: CalendarAndFormsListState
    ) {
        // The format string takes 25 as its first argument and totalOrganizationsCount as its
        // second.
        val title = stringResource(
            R.string.calendar_organization_filter_info_title,
            25,
            state.totalOrganizationsCount,
        )
        val subtitle = stringResource(
            R.string.calendar_organization_filter_info_subtitle
        )
        val buttonTitle = stringResource(
            R.string.calendar_organization_filter_info_button
        )

        // Both the positive button and the close button make the same dismissal call, and there is
        // no negative button. Every way out of the dialog therefore ends with the slot cleared.
        AppModalDialog(
            title = title,
            message = subtitle,
            positiveButtonText = buttonTitle,
            iconRes = R.drawable.ic_filter_bottom_sheet,
            onPositiveButtonClick = { component.dismissOrganizationCountWarningDialog() },
            onCloseButtonClick = { component.dismissOrganizationCountWarningDialog() },
            hasNegativeButton = false
        )
    }
}
