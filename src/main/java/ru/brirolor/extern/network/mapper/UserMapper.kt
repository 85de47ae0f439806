/*
 * Copies an ApiUser's three name parts into a User, turning each missing part into an empty
 * string; certificates are not copied.
 */
package ru.brirolor.extern.network.mapper

import ru.brirolor.extern.entity.User
import ru.brirolor.extern.network.model.ApiUser

object UserMapper {

    @JvmStatic
    fun map(user: ApiUser): User {
        return User(
            name = user.name ?: "",
            surname = user.surname ?: "",
            patronymic = user.patronymic ?: ""
        )
    }

}
