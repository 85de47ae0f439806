/*
 * Closed set of outcomes for signing certificates: Success carries a list of certificate details,
 * and four singleton objects stand for the other states. Because the class is sealed, a when over
 * it covers every case without an else branch.
 */
package ru.brirolor.extern.repository.model

sealed class SignCertificatesStatus {
        abstract val code: String
        data class Success(val certificatesInfo: List<SignCertificateInfo>) : SignCertificatesStatus() {
            /**
             * Success has an empty code, so only the four objects carry a non-empty urn value.
             */
            override val code: String = ""
        }
        object NoDssCertificates : SignCertificatesStatus() {
            override val code: String = "urn:sign-certificates-status:no-dss-certificates"
        }
        object NoSuitableCertificates : SignCertificatesStatus() {
            override val code: String = "urn:sign-certificates-status:no-suitable-certificates"
        }
        object Unavailable : SignCertificatesStatus() {
            override val code: String = "urn:sign-certificates-status:unavailable"
        }
        object Forbidden : SignCertificatesStatus() {
            override val code: String = "urn:sign-certificates-status:forbidden"
        }
    }
