package ru.brirolor.extern.common.shared.repository.model

/**
 * Роли, которые может иметь сотрудник в системе
 */
enum class UserRole(val key: String) {
    Admin("admin"),
    User("user"),
    Director("director"),
    Unknown("unknown");

    companion object {
        /**
         * Keys must stay unique; associateBy keeps only the last constant per key.
         */
        val enumMap = values().associateBy { it.key }
    }
}
