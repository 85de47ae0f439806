/*
 * Chooses what the apply button on the document flow filters screen shows, based on a
 * VisibleApplyButtonStateUi. It shows a fixed no-documents label, a progress spinner followed by a
 * searching label, or a document count. The state is fixed at construction, and invoke emits the
 * matching composables into the caller's layout. All three labels share one test tag, so UI tests
 * find the button text the same way in every state.
 */
package ru.brirolor.extern.presentation.documentflowlist.filters.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.brirolor.design_compose.LocalTypography
import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.presentation.ExternColors
import ru.brirolor.extern.presentation.documentflowlist.filters.compose.stateUi.VisibleApplyButtonStateUi

internal class ApplyButtonViewContent(
    private val applyButtonStateUi: VisibleApplyButtonStateUi
) {
    @Composable
    fun invoke(scope: RowScope) {
        run {
            when (applyButtonStateUi) {
                // This label and the loading label both use the disabled text colour. The count
                // label sets no colour, so it takes the default content colour of Text.
                VisibleApplyButtonStateUi.NoDocumentsState -> {
                    Text(
                        modifier = Modifier
                            .testTag("DocumentFlowFiltersScreenApplyButtonButtonText")
                            .padding(horizontal = 32.dp),
                        text = stringResource(R.string.document_flow_filter_total_document_count_zero),
                        style = LocalTypography.current.buttonMediumM,
                        color = ExternColors.disabledText
                    )
                }

                VisibleApplyButtonStateUi.LoadingState -> {
                    // A 20dp spinner with a 2dp stroke in the primary colour. The text after it
                    // gets only an 8dp start padding, so it sits beside the spinner instead of
                    // taking the 32dp horizontal padding the other labels use.
                    CircularProgressIndicator(
                        modifier = Modifier.testTag("DocumentFlowFiltersScreenApplyButtonButtonProgressIndicator")
                            .size(20.dp),
                        strokeWidth = 2.dp,
                        color = ExternColors.primary,
                    )

                    Text(
                        modifier = Modifier.testTag("DocumentFlowFiltersScreenApplyButtonButtonText")
                            .padding(start = 8.dp),
                        text = stringResource(R.string.document_flow_filter_apply_button_searching_for_documents),
                        style = LocalTypography.current.buttonMediumM,
                        color = ExternColors.disabledText
                    )
                }

                is VisibleApplyButtonStateUi.ShowCountState -> {
                    Text(
                        modifier = Modifier.testTag("DocumentFlowFiltersScreenApplyButtonButtonText")
                            .padding(horizontal = 32.dp),
                        text = if (applyButtonStateUi.count > 99) {
                            stringResource(R.string.document_flow_filter_total_document_count_more_than_hundred)
                        } else {
                            stringResource(
                                R.string.document_flow_filter_total_document_count_number,
                                applyButtonStateUi.count
                            )
                        },
                        style = LocalTypography.current.buttonMediumM
                    )
                }

                else -> {}
            }
        }
    }
}
