package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.status

internal object DocumentFlowStatusApplicationBuilder {

}
