/*
 * Certificate choice actions, with back navigation as the only case.
 */
package ru.brirolor.extern.feature.documentflow.domain

sealed class CertificateChoiceAction : DocumentFlowFeatureAction() {
    object NavigateBack : CertificateChoiceAction()
}
