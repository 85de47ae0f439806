package ru.brirolor.extern.repository.converters

import ru.brirolor.extern.common.shared.repository.model.dssCrypto.DssApplicationType

/**
 * Stores a DSS application type by its name.
 */
class ApiDssConfirmTypeDatabaseConverter {

    fun statusToString(status: DssApplicationType?): String? = status?.name

    fun stringToStatus(value: String): DssApplicationType = DssApplicationType.valueOf(value)
}
