/*
 * Declares an empty internal class with no members or behaviour.
 */
package ru.brirolor.extern.coordinator.status

internal class DocumentFlowStatusDemandBuilder
