/*
 * Implements CertificateDao on top of a Room database. Writes go through an insertion adapter
 * inside a transaction, deleteAll runs one shared DELETE statement, and getAll returns an RxJava
 * Single whose query runs later in CertificateListCallable. The database is shared with these
 * helpers, and the callable reads it through the public __db field. updateAll wraps the
 * interface's default implementation in one transaction, so everything that default does commits
 * or rolls back together.
 */
package ru.brirolor.extern.repository.access;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.Collection;
import java.util.List;

import ru.brirolor.extern.common.shared.repository.model.Certificate;
import ru.brirolor.extern.database.Database;

public final class CertificateDao_Impl implements CertificateDao {
  public final RoomDatabase __db;

  public final CertificateInsertionAdapter __insertionAdapterOfCertificate;

  public final CertificateDeleteAllStatement __preparedStmtOfDeleteAll;

  public CertificateDao_Impl(final Database __db) {
    this.__db = __db;
    this.__insertionAdapterOfCertificate = new CertificateInsertionAdapter(__db);
    new CertificateDeletionAdapter(__db);
    this.__preparedStmtOfDeleteAll = new CertificateDeleteAllStatement(__db);
  }

  @Override
  public void writeAll(final Collection<? extends Certificate> value) {
    // Fails fast if called from a suspending transaction context. The adapter inserts each element
    // with INSERT OR REPLACE, so a certificate that conflicts with a stored row overwrites it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCertificate.insert(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is borrowed from a shared holder. It is handed back in the outer finally even
    // when the delete or the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Single<List<Certificate>> getAll() {
    final String _sql = "SELECT * FROM Certificate";
    // The query has no bind arguments. It is not released here; the callable releases it when
    // finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new CertificateListCallable(this, _statement));
  }

  @Override
  public void updateAll(final Collection<Certificate> value) {
    __db.beginTransaction();
    try {
      // Any exception from the default method skips setTransactionSuccessful, so endTransaction
      // rolls back its writes.
      CertificateDao.super.updateAll(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
