/*
 * An empty class that has no members and no constructor parameters.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder

class CertificateBuilder
