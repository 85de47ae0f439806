/*
 * Six-field data class describing a document flow; equality and copy cover every field.
 */
package ru.brirolor.extern.entity

data class DocumentFlowAggregate(
    val title: String,
    val transport: String,
    val description: String,
    val organizationName: String,
    val requisites: String,
    val documentFlowType: DocumentFlowAggregateType
)
