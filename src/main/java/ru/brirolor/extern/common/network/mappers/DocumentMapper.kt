package ru.brirolor.extern.common.network.mappers

/**
 * Declares no members; the document flow mapper takes it as a dependency.
 */
class DocumentMapper
