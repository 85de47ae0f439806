/*
 * Stateless singleton item for a padding entry; it carries no data.
 */
package ru.brirolor.extern.presentation.documentflow.items

import ru.brirolor.extern.view.delegate.ViewModel

object DocumentFlowPaddingVM : ViewModel
