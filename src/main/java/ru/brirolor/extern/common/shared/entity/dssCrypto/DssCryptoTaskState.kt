package ru.brirolor.extern.common.shared.entity.dssCrypto

/**
 * State of a DSS crypto task as the server reports it.
 */
enum class DssCryptoTaskState { Failure, Timeout, Complete, Canceled, Processing }
