/*
 * Implements the Room database holding two tables, Account and Certificate, at schema version 10.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops, opens and validates those
 * tables. createInvalidationTracker watches the same two table names so observers hear about
 * writes. clearAllTables empties both tables off the main thread, and each DAO getter lazily
 * creates its DAO once and reuses it afterwards.
 */
package ru.brirolor.extern.repository;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import ru.brirolor.extern.repository.access.AccountDao;
import ru.brirolor.extern.repository.access.AccountDao_Impl;
import ru.brirolor.extern.repository.access.CertificateDao;
import ru.brirolor.extern.repository.access.CertificateDao_Impl;

@SuppressWarnings("unchecked")
public final class Database_Impl extends Database {
  /**
   * Cached DAO, made volatile so the unsynchronized null check in getAccounts sees an instance
   * fully published by another thread; the certificate DAO below is cached the same way.
   */
  public volatile AccountDao _accountDao;

  public volatile CertificateDao _certificateDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper uses version 10 and the two hashes passed below to decide whether the file on
    // disk needs creation, migration or a schema check. The first hash must equal the one written
    // into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Account` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `inn` TEXT NOT NULL, `kpp` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Certificate` (`id` TEXT NOT NULL, `isDss` INTEGER NOT NULL, `thumbprint` TEXT NOT NULL, `serialNumber` TEXT NOT NULL, `validTo` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash that RoomOpenHelper compares on later opens; OR REPLACE keeps a
        // single row under the fixed id.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '20b9d25404b7855419c09eb8966a642b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Account`");
        _db.execSQL("DROP TABLE IF EXISTS `Certificate`");
        // After both tables are gone, listeners registered on the database are told about the
        // destructive migration; a null list simply skips notification.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference and invalidation tracker are set before user callbacks run, so
        // those callbacks work against a database whose tracker is already initialized.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration step, although the schema here declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsAccount = new HashMap<String, TableInfo.Column>(4);
        // Column arguments are name, type affinity, not-null and primary-key position, then the
        // default; id sits at key position 1 and the others at 0, outside the key.
        _columnsAccount.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsAccount.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsAccount.put("inn", new TableInfo.Column("inn", "TEXT", true, 0, null, 1));
        _columnsAccount.put("kpp", new TableInfo.Column("kpp", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccount = new TableInfo("Account", _columnsAccount, _foreignKeysAccount, _indicesAccount);
        final TableInfo _existingAccount = TableInfo.read(_db, "Account");
        // Any difference from the table on disk in columns, foreign keys or indices fails
        // validation with a message listing the expected and found layouts, and the Certificate
        // check is then never reached.
        if (! _infoAccount.equals(_existingAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "Account(ru.brirolor.extern.repository.model.Account).\n"
                  + " Expected:\n" + _infoAccount + "\n"
                  + " Found:\n" + _existingAccount);
        }
        final HashMap<String, TableInfo.Column> _columnsCertificate = new HashMap<String, TableInfo.Column>(5);
        _columnsCertificate.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        // isDss is the only INTEGER column; its type here must match the CREATE statement above,
        // or validation fails on every open.
        _columnsCertificate.put("isDss", new TableInfo.Column("isDss", "INTEGER", true, 0, null, 1));
        _columnsCertificate.put("thumbprint", new TableInfo.Column("thumbprint", "TEXT", true, 0, null, 1));
        _columnsCertificate.put("serialNumber", new TableInfo.Column("serialNumber", "TEXT", true, 0, null, 1));
        _columnsCertificate.put("validTo", new TableInfo.Column("validTo", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCertificate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCertificate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCertificate = new TableInfo("Certificate", _columnsCertificate, _foreignKeysCertificate, _indicesCertificate);
        final TableInfo _existingCertificate = TableInfo.read(_db, "Certificate");
        if (! _infoCertificate.equals(_existingCertificate)) {
          return new RoomOpenHelper.ValidationResult(false, "Certificate(ru.brirolor.extern.repository.model.Certificate).\n"
                  + " Expected:\n" + _infoCertificate + "\n"
                  + " Found:\n" + _existingCertificate);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "20b9d25404b7855419c09eb8966a642b", "87858050cb85fdfc57bd1135d112c7b3");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper comes from the factory held in the configuration, so whoever built the
    // configuration chooses the SQLite backend.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so only the two real table names are tracked; a new
    // entity table would have to be added to this list.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Account","Certificate");
  }

  @Override
  public void clearAllTables() {
    // Fails fast on the main thread, because deleting and vacuuming block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Both deletes commit together: if either throws, endTransaction runs without the success mark
    // and rolls both back.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Account`");
      _db.execSQL("DELETE FROM `Certificate`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even after a failed delete. The checkpoint is issued as a query whose cursor is
      // closed at once, only to flush the write-ahead log into the main file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so the step is skipped while an outer
      // transaction is still open, such as when clearAllTables is called within one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AccountDao getAccounts() {
    // Once the DAO exists it is returned without locking; the synchronized re-check stops two
    // threads from each building an AccountDao_Impl. getCertificates uses the same pattern.
    if (_accountDao != null) {
      return _accountDao;
    } else {
      synchronized(this) {
        if(_accountDao == null) {
          _accountDao = new AccountDao_Impl(this);
        }
        return _accountDao;
      }
    }
  }

  @Override
  public CertificateDao getCertificates() {
    if (_certificateDao != null) {
      return _certificateDao;
    } else {
      synchronized(this) {
        if(_certificateDao == null) {
          _certificateDao = new CertificateDao_Impl(this);
        }
        return _certificateDao;
      }
    }
  }
}
