package ru.brirolor.extern.common.shared.repository.converters

import ru.brirolor.extern.common.shared.repository.model.UserRole

/**
 * Stores a user role by its name.
 */
class UserRoleDatabaseConverter {

    fun toString(role: UserRole): String? = role.name

    fun fromString(value: String): UserRole = UserRole.valueOf(value)
}
