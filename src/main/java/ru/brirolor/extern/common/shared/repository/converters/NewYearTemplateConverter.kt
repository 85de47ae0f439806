package ru.brirolor.extern.common.shared.repository.converters

/**
 * Declares no members, so it provides no conversion methods of its own.
 */
class NewYearTemplateConverter
