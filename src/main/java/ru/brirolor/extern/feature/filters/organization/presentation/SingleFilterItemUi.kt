/*
 * Defines two closed sets of singleton filter options, one for document-flow kinds and one for
 * control-unit kinds. Both sit under one sealed parent, so callers can hold either set as a single
 * type and match on it exhaustively.
 */
package ru.brirolor.extern.feature.filters.organization.presentation

sealed class SingleFilterItemUi {
  sealed class DocumentFlowTypeFilters : SingleFilterItemUi() {
    object All : DocumentFlowTypeFilters()
    object Report : DocumentFlowTypeFilters()
    object Demand : DocumentFlowTypeFilters()
    object Sedo : DocumentFlowTypeFilters()
    object Letter : DocumentFlowTypeFilters()
    object Reconciliation : DocumentFlowTypeFilters()
    object Application : DocumentFlowTypeFilters()
    object Submission : DocumentFlowTypeFilters()

    companion object {
      /**
       * Built lazily on first read, not when the class loads. The order is the declaration order
       * here, with All first.
       */
      val values by lazy {
        listOf(All, Report, Demand, Sedo, Letter, Reconciliation, Application, Submission)
      }
    }
  }

  sealed class DocumentFlowControlUnitTypes : SingleFilterItemUi() {
    object All : DocumentFlowControlUnitTypes()
    object Fns : DocumentFlowControlUnitTypes()
    object Rosstat : DocumentFlowControlUnitTypes()
    object Fss : DocumentFlowControlUnitTypes()
    object Pfr : DocumentFlowControlUnitTypes()
    object Sfr : DocumentFlowControlUnitTypes()

    companion object {
      /**
       * Also built lazily. It lists every control-unit object once, with All first.
       */
      val values by lazy {
        listOf(All, Fns, Rosstat, Fss, Pfr, Sfr)
      }
    }
  }
}
