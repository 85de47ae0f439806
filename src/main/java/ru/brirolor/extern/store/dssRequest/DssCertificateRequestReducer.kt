package ru.brirolor.extern.store.dssRequest

/**
 * Declares no members, so it holds no state and reduces nothing.
 */
class DssCertificateRequestReducer
