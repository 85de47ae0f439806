/*
 * Deletes one Certificate row chosen by its id column, binding the entity's id as the statement's
 * only argument.
 */
package ru.brirolor.extern.repository.access;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.brirolor.extern.common.shared.repository.model.Certificate;

public final class CertificateDeletionAdapter extends EntityDeletionOrUpdateAdapter<Certificate> {
  public CertificateDeletionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `Certificate` WHERE `id` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, Certificate value) {
    // A null id binds SQL NULL. In SQLite `id` = NULL is never true, so such an entity matches no
    // row.
    if (value.id == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.id);
    }
  }
}
