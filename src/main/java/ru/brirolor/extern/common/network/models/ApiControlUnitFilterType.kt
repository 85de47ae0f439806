package ru.brirolor.extern.common.network.models

/**
 * Control unit as the docflows query takes it (typeName is the wire value).
 */
enum class ApiControlUnitFilterType(val typeName: String) {
    Fns("fns"),
    Sfr("sfr"),
    Stat("stat"),
    Pfr("pfr"),
    Fss("fss")
}
