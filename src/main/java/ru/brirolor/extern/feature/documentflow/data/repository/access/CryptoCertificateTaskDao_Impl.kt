/*
 * Implements CryptoCertificateTaskDao over a Room database. An insertion adapter built in init
 * turns entities into INSERT OR REPLACE rows and stores applicationType as text through the
 * converter. The read path turns cursor rows back into entities with the same converter. Writes
 * run inside a begin, mark-successful and end transaction, so a batch is stored whole or not at
 * all, and the async variants wrap that work in Completables. Reads bind the thumbprint into a
 * pooled RoomSQLiteQuery and pass a Callable to RxRoom, which produces the Single.
 */
package ru.brirolor.extern.feature.documentflow.data.repository.access

import android.database.Cursor

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.RxRoom
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

import io.reactivex.Completable
import io.reactivex.Single

import java.util.concurrent.Callable

import ru.brirolor.extern.common.shared.repository.model.dssCrypto.DssApplicationType
import ru.brirolor.extern.database.Database
import ru.brirolor.extern.feature.documentflow.data.repository.model.CryptoCertificateEntity
import ru.brirolor.extern.repository.converters.ApiDssConfirmTypeDatabaseConverter

@Suppress("Unchecked_cast")
class CryptoCertificateTaskDao_Impl(__db: Database) : CryptoCertificateTaskDao {
  val __db: RoomDatabase

  val __insertionAdapterOfCryptoCertificateEntity: EntityInsertionAdapter<CryptoCertificateEntity>

  /**
   * Used both for writing and for reading, so the text that statusToString stores must map back
   * through stringToStatus.
   */
  val __apiDssConfirmTypeDatabaseConverter: ApiDssConfirmTypeDatabaseConverter =
      ApiDssConfirmTypeDatabaseConverter()


  init {
        this.__db = __db
        this.__insertionAdapterOfCryptoCertificateEntity = object :
            EntityInsertionAdapter<CryptoCertificateEntity>(__db) {
          // An entity whose thumbprint already exists replaces that row instead of failing on the
          // primary key.
          public override fun createQuery(): String = "INSERT OR REPLACE INTO `CryptoCertificateEntity` (`thumbprint`,`applicationType`) VALUES (?,?)"

          public override fun bind(statement: SupportSQLiteStatement, value: CryptoCertificateEntity) {
            if (value.thumbprint == null) {
              statement.bindNull(1)
            } else {
              statement.bindString(1, value.thumbprint)
            }
            // A null result from the converter is stored as SQL NULL, not as a string.
            val _tmp: String?
            _tmp = __apiDssConfirmTypeDatabaseConverter.statusToString(value.applicationType)
            if (_tmp == null) {
              statement.bindNull(2)
            } else {
              statement.bindString(2, _tmp)
            }
          }
        }
        CryptoCertificateEntityDeletionAdapter(__db)
    }

  override fun writeAll(objects: Collection<CryptoCertificateEntity>) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back, so one
    // failing item discards every row in the call.
    __db.beginTransaction()
    try {
      __insertionAdapterOfCryptoCertificateEntity.insert(objects)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Nothing is written until the Completable is subscribed, and the work then runs in writeAll's
   * transaction.
   */
  override fun writeAllAsync(objects: Collection<CryptoCertificateEntity>): Completable =
    Completable.fromAction { writeAll(objects) }

  override fun writeAsync(source: CryptoCertificateEntity): Completable {
    return Completable.fromCallable(object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __insertionAdapterOfCryptoCertificateEntity.insert(source)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  public override fun getDssApplicationType(thumbprint: String?): Single<List<CryptoCertificateEntity>> {
    val _sql: String = "SELECT * FROM CryptoCertificateEntity WHERE thumbprint = ?"
    // Takes a query object with one argument slot from Room's pool; the Callable's finalize
    // releases it.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    if (thumbprint == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, thumbprint)
    }
    return RxRoom.createSingle(object : Callable<List<CryptoCertificateEntity>> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): List<CryptoCertificateEntity> {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Column indices are looked up by name once, before the loop, and the call throws if
          // either column is missing.
          val _cursorIndexOfThumbprint: Int = getColumnIndexOrThrow(_cursor, "thumbprint")
          val _cursorIndexOfApplicationType: Int = getColumnIndexOrThrow(_cursor,
              "applicationType")
          val _result: MutableList<CryptoCertificateEntity> = ArrayList<CryptoCertificateEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: CryptoCertificateEntity
            val _tmpThumbprint: String?
            if (_cursor.isNull(_cursorIndexOfThumbprint)) {
              _tmpThumbprint = null
            } else {
              _tmpThumbprint = _cursor.getString(_cursorIndexOfThumbprint)
            }
            val _tmpApplicationType: DssApplicationType
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfApplicationType)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfApplicationType)
            }
            // A null applicationType or thumbprint makes !! throw, which fails the Single instead
            // of returning a partial list.
            _tmpApplicationType = __apiDssConfirmTypeDatabaseConverter.stringToStatus(_tmp!!)
            _item = CryptoCertificateEntity(_tmpThumbprint!!,_tmpApplicationType)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }
}
