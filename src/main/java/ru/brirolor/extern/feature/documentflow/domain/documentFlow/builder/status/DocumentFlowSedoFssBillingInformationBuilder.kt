/*
 * Declares a singleton object with no members, holding no state or logic.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.status

object DocumentFlowSedoFssBillingInformationBuilder {

}
