/*
 * Enum of task outcomes, exposed through DssTask.taskState by DssCryptoBatchResult.
 */
package ru.brirolor.extern.entity

enum class DssCryptoTaskState { Failure, Timeout, Complete, Canceled, Processing }
