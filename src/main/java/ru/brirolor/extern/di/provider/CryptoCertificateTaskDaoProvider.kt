/*
 * Hands out the CryptoCertificateTaskDao by delegating each get() to the injected Database.
 */
package ru.brirolor.extern.di.provider

import javax.inject.Provider
import ru.brirolor.extern.database.Database
import ru.brirolor.extern.feature.documentflow.data.repository.access.CryptoCertificateTaskDao

internal class CryptoCertificateTaskDaoProvider(
    private val database: Database
) : Provider<CryptoCertificateTaskDao> {

    override fun get() = database.getCryptoCertificateTaskDao()
}
