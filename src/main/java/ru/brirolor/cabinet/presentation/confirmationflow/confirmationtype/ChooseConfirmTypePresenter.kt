/*
 * Fetches the ownership verification modes available to the account and tells the view what to
 * show. On first attach it sets the title from the parent flow and starts loading. A successful
 * result picks an unexpected-error message, direct navigation or a choice list, depending on its
 * size. A failed result shows the error panel and passes the error to the shared server-error
 * handling.
 */
package ru.brirolor.cabinet.presentation.confirmationflow.confirmationtype

import kotlinx.coroutines.launch

import moxy.InjectViewState

import ru.brirolor.cabinet.presentation.base.BasePresenter
import ru.brirolor.cabinet.presentation.confirmationflow.ConfirmationParentFlow
import ru.brirolor.cabinet.presentation.extensions.loadingCallback
import ru.brirolor.cabinetcore.CabinetSDK
import ru.brirolor.cabinetcore.entity.BusinessResult
import ru.brirolor.extern.R

@InjectViewState
class ChooseConfirmTypePresenter(
    private val sdk: CabinetSDK,
    private val parentFlow: ConfirmationParentFlow
) :
    BasePresenter<ChooseConfirmTypeView>() {

    /**
     * A lost connection is shown like a failed load, which gives the user the retry button.
     */
    override fun handleDisconnected() {
        viewState.showErrorScreen()
    }

    public override fun onFirstViewAttach() {
        viewState.setTitle(parentFlow)
        loadConfirmationTypes()
    }

    fun loadConfirmationTypes() {
        val job = launch(defaultErrorHandler) {
            val result =
                sdk.accountConfirmationInteractor.repository.getOwnershipVerificationModes()
            when (result) {
                is BusinessResult.Success -> {
                    val items = result.value
                    // For example, [Phone] goes straight to confirmation and [Password, Email]
                    // shows both choices, while an empty list counts as an unexpected error.
                    when (items.size) {
                        0 -> viewState.showMessage(R.string.ru_brirolor_cabinet_error_unexpected)
                        1 -> viewState.navigateToConfirmationScreen(items[0])
                        else -> viewState.setTypes(items)
                    }
                }
                is BusinessResult.Error -> {
                    viewState.showErrorScreen()
                    handleGeneralServerError(result.value)
                }
            }
        }
        // The view's progress is tied to this job, for the first load and for each retry alike.
        job.loadingCallback(viewState::setProgress)
    }
}
