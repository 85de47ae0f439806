/*
 * Loads the user from the server and applies the same side effects on either path: the stored
 * certificates are replaced, the current time is saved under sync_user, and the name parts go into
 * the session. getUserRemote emits the User. getCertificatesRemote emits the certificates through
 * CertificatesRemoteMapper, which reads this class's public properties. Both subscribe on the io
 * scheduler.
 */
package ru.brirolor.extern.repository

import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.Single

import java.util.concurrent.TimeUnit

import ru.brirolor.extern.common.shared.extensions.subscribeOnIo
import ru.brirolor.extern.common.shared.interactor.DateTimeProvider
import ru.brirolor.extern.common.shared.repository.model.Certificate
import ru.brirolor.extern.database.Database
import ru.brirolor.extern.entity.User
import ru.brirolor.extern.network.ServiceApi
import ru.brirolor.extern.network.mapper.CertificateMapper
import ru.brirolor.extern.network.mapper.UserMapper
import ru.brirolor.extern.network.model.ApiUser

class UserRepository(
    val serviceApi: ServiceApi,
    val userMapper: UserMapper,
    val syncRepository: SyncRepository,
    val dateTimeProvider: DateTimeProvider,
    val sessionRepository: DefaultSessionRepository,
    val certificateMapper: CertificateMapper,
    val database: Database
) {

    /**
     * Repeats the steps inside CertificatesRemoteMapper, which cannot call this private method, so
     * the two copies stay in step only when both are changed.
     */
    private fun saveUserInfo(user: User) {
        syncRepository.cachePreferences.putLong(dateTimeProvider.currentTime, "sync_user")
        with(sessionRepository) {
            setUserName(user.name)
            setUserSurname(user.surname)
            setUserPatronymic(user.patronymic)
        }
    }

    fun getUserRemote(): Single<User> =
        SingleMap(serviceApi.getUser(), Function { apiUser: ApiUser ->
            val certificates = certificateMapper.map(apiUser)
            database.certificates.updateAll(certificates)
            val user: User = userMapper.map(apiUser)
            saveUserInfo(user)
            user
        }).subscribeOnIo()

    /**
     * Saves the user's name parts and replaces the stored certificates (see [CertificatesRemoteMapper]).
     */
    fun getCertificatesRemote(): Single<List<Certificate>> =
        serviceApi.getUser().map(CertificatesRemoteMapper(this)).subscribeOnIo()

    private companion object {
        private val USER_DATA_SYNC_MAX_PERIOD = TimeUnit.DAYS.toMillis(7)
    }
}
