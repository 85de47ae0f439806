/*
 * Stateless singleton item for a loading error, with no fields.
 */
package ru.brirolor.extern.presentation.documentflow.items

import ru.brirolor.extern.view.delegate.ViewModel

object DocumentFlowLoadingErrorVM : ViewModel
