package ru.brirolor.extern.presentation.documentflowlist.filters.compose.builder

/**
 * Has no state or dependencies, yet DocumentFlowFiltersUiBuilder needs it as a constructor
 * argument.
 */
class DestinationFilterItemUiBuilder
