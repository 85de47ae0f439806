/*
 * Requester and company fields kept as strings; implements java.io.Serializable, so instances can
 * be written with Java serialization.
 */
package ru.brirolor.extern.entity

import java.io.Serializable

data class UrlCertificateRequestQueries(
    val lastName: String,
    val email: String,
    val phone: String,
    val companyName: String,
    val inn: String,
    val kpp: String,
) : Serializable
