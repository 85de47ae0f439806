/*
 * Runs the certificate SELECT each time the Single from getAll calls it and turns every cursor row
 * into a Certificate. Column indexes are looked up once by name before the loop. Each row is then
 * read with null checks on the text columns, an int-to-boolean step for isDss, and a parse of the
 * validTo text. The query object stays held between calls and is returned to Room only when the
 * callable is finalized.
 */
package ru.brirolor.extern.repository.access;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.threeten.bp.OffsetDateTime;

import ru.brirolor.extern.common.shared.repository.model.Certificate;
import ru.brirolor.extern.repository.converters.DateTimeConverter;

public final class CertificateListCallable implements Callable<List<Certificate>> {
  public final CertificateDao_Impl dao;
  public final RoomSQLiteQuery statement;

  public CertificateListCallable(final CertificateDao_Impl dao, final RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public List<Certificate> call() throws Exception {
    // The cursor is closed in the finally block whether mapping finishes or a column lookup or a
    // date parse throws.
    final Cursor _cursor = DBUtil.query(dao.__db, statement, false);
    try {
      // getColumnIndexOrThrow throws if the result lacks a column, instead of returning -1 and
      // reading the wrong data later.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsDss = CursorUtil.getColumnIndexOrThrow(_cursor, "isDss");
      final int _cursorIndexOfThumbprint = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbprint");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
      final int _cursorIndexOfValidTo = CursorUtil.getColumnIndexOrThrow(_cursor, "validTo");
      // The list is presized to the row count, so it does not grow while the loop adds items.
      final List<Certificate> _result = new ArrayList<Certificate>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Certificate _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final boolean _tmpIsDss;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDss);
        // Any nonzero value becomes true, for example the 1 written by the insertion adapter; 0
        // becomes false.
        _tmpIsDss = _tmp != 0;
        final String _tmpThumbprint;
        if (_cursor.isNull(_cursorIndexOfThumbprint)) {
          _tmpThumbprint = null;
        } else {
          _tmpThumbprint = _cursor.getString(_cursorIndexOfThumbprint);
        }
        final String _tmpSerialNumber;
        if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
          _tmpSerialNumber = null;
        } else {
          _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
        }
        final OffsetDateTime _tmpValidTo;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfValidTo)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfValidTo);
        }
        // Text in the formatter's format turns back into an OffsetDateTime. Text in any other
        // format makes parse throw, and the exception propagates out of call().
        _tmpValidTo = _tmp_1 != null ? DateTimeConverter.formatter.parse(_tmp_1, OffsetDateTime::from) : null;
        _item = new Certificate(_tmpId,_tmpIsDss,_tmpThumbprint,_tmpSerialNumber,_tmpValidTo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public void finalize() {
    // call() never releases the query, so this hands it back to Room's shared pool once the
    // callable is collected.
    statement.release();
  }
}
