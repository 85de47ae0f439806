/*
 * Declares Account reads as Rx sources plus bulk writes. updateAll empties the table and then
 * writes the new accounts, and AccountDao_Impl wraps that pair in one transaction.
 */
package ru.brirolor.extern.repository.access

import io.reactivex.internal.operators.maybe.MaybeFromCallable
import io.reactivex.internal.operators.single.SingleCreate
import ru.brirolor.extern.common.shared.presentation.access.BaseDao
import ru.brirolor.extern.common.shared.repository.model.Account

interface AccountDao : BaseDao<Account> {
    fun getAll(): SingleCreate<List<Account>>

    fun get(id: String?): MaybeFromCallable<Account>

    fun deleteAll()

    fun updateAll(collection: Collection<Account>) {
        deleteAll()
        writeAll(collection)
    }
}
