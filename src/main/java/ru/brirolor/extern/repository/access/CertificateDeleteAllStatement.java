/*
 * Supplies the reusable statement that removes every Certificate row; the DAO's deleteAll acquires
 * it before each run and releases it afterwards.
 */
package ru.brirolor.extern.repository.access;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CertificateDeleteAllStatement extends SharedSQLiteStatement {
  public CertificateDeleteAllStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM Certificate";
    return _query;
  }
}
