/*
 * Declares an empty status builder class with no members or behavior.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.status

class DocumentFlowStatusOvedConfirmationBuilder {

}
