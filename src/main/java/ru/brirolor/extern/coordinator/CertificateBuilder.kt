/*
 * Declares a class with no state, constructor parameters or members.
 */
package ru.brirolor.extern.coordinator

class CertificateBuilder {
}
