/*
 * Turns a server user into its certificate list for Single.map, with side effects: it stores the
 * current time under sync_user, copies the name parts into the session, then replaces the stored
 * certificates with the result.
 */
package ru.brirolor.extern.repository

import ru.brirolor.extern.common.shared.repository.model.Certificate
import ru.brirolor.extern.entity.User
import ru.brirolor.extern.network.model.ApiUser

internal class CertificatesRemoteMapper(
    private val repository: UserRepository
) : (ApiUser) -> List<Certificate> {
    /**
     * The mapped User feeds only the session fields; let then maps the same ApiUser again into
     * certificates.
     */
    override fun invoke(apiUser: ApiUser): List<Certificate> =
        repository.userMapper.map(apiUser).also { user: User ->
            repository.syncRepository.cachePreferences.putLong(repository.dateTimeProvider.currentTime, "sync_user")
            with(repository.sessionRepository) {
                setUserName(user.name)
                setUserSurname(user.surname)
                setUserPatronymic(user.patronymic)
            }
        }.let { repository.certificateMapper.map(apiUser) }
            .also { repository.database.certificates.updateAll(it) }
}
