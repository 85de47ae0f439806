package ru.brirolor.extern.entity

/**
 * State of a DSS crypto-session task.
 */
enum class DssTaskState {
    SUCCESS,
    FAILURE,
    TIMEOUT,
    CANCELED,
    PROCESSING
}
