/*
 * Maps a Certificate onto the five placeholders of an INSERT OR REPLACE statement, so a row that
 * conflicts with a stored one replaces it. Each column is bound in the same order the query lists
 * it. Nullable text fields bind SQL NULL instead of a string.
 */
package ru.brirolor.extern.repository.access;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import org.threeten.bp.OffsetDateTime;

import ru.brirolor.extern.common.shared.repository.model.Certificate;
import ru.brirolor.extern.repository.converters.DateTimeConverter;

public final class CertificateInsertionAdapter extends EntityInsertionAdapter<Certificate> {
  public CertificateInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `Certificate` (`id`,`isDss`,`thumbprint`,`serialNumber`,`validTo`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, Certificate value) {
    if (value.id == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.id);
    }

    // SQLite has no boolean type, so isDss is stored as 1 or 0. The reader treats any nonzero
    // value as true.
    stmt.bindLong(2, value.isDss ? 1L : 0L);

    if (value.thumbprint == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.thumbprint);
    }

    if (value.serialNumber == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.serialNumber);
    }

    final OffsetDateTime validTo = value.validTo;
    // validTo is stored as text produced by the shared DateTimeConverter formatter, the same one
    // CertificateListCallable parses with. Changing that formatter changes how existing rows read
    // back. A null date becomes NULL.
    final String _tmp = validTo != null ? validTo.format(DateTimeConverter.formatter) : null;
    if (_tmp == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, _tmp);
    }
  }
}
