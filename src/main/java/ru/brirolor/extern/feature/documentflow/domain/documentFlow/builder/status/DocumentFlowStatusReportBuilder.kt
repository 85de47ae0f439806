/*
 * Declares a final class with no members; its only constructor takes no arguments.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.status

class DocumentFlowStatusReportBuilder
