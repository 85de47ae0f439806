/*
 * Declares an empty class with a no-argument constructor and no members.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.demand

class DemandStatusBuilder
