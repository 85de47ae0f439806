/*
 * Implements the abstract Database on Room's runtime. It supplies the SQL that creates, drops and
 * clears the four tables, a check that an opened file still has exactly that schema, and lazily
 * built DAO instances. createOpenHelper hands a RoomOpenHelper delegate to the configured SQLite
 * helper factory. On open, that helper runs createAllTables for a new file, or the migrations
 * followed by onValidateSchema for an older one, and then onOpen, which stores the connection and
 * starts invalidation tracking. Table names and columns are repeated across createAllTables,
 * onValidateSchema, dropAllTables, clearAllTables and createInvalidationTracker, so a schema
 * change must touch all of them together.
 */
package ru.brirolor.extern.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import ru.brirolor.extern.common.shared.repository.access.NewYearCongratulationDao
import ru.brirolor.extern.common.shared.repository.access.NewYearCongratulationDao_Impl
import ru.brirolor.extern.feature.documentflow.data.repository.access.CryptoCertificateTaskDao
import ru.brirolor.extern.feature.documentflow.data.repository.access.CryptoCertificateTaskDao_Impl
import ru.brirolor.extern.repository.access.AccountDao
import ru.brirolor.extern.repository.access.AccountDao_Impl
import ru.brirolor.extern.repository.access.CertificateDao
import ru.brirolor.extern.repository.access.CertificateDao_Impl

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
internal class Database_Impl : Database() {
  /**
   * Kotlin's default synchronized lazy builds the DAO on first access and returns that same
   * instance afterwards, even when threads race on the first read.
   */
  private val _accountDao: Lazy<AccountDao> = lazy {
    AccountDao_Impl(this)
  }

  private val _certificateDao: Lazy<CertificateDao> = lazy {
    CertificateDao_Impl(this)
  }

  private val _cryptoCertificateTaskDao: Lazy<CryptoCertificateTaskDao> = lazy {
    CryptoCertificateTaskDao_Impl(this)
  }

  private val _newYearCongratulationDao: Lazy<NewYearCongratulationDao> = lazy {
    NewYearCongratulationDao_Impl(this)
  }

  /**
   * The first hash string passed to RoomOpenHelper must equal the value stored in
   * room_master_table by createAllTables. On every open Room compares the stored value with it,
   * and a mismatch means the file's schema differs from the one this class describes.
   */
  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // 14 is the schema version. A file with a lower stored version is upgraded through the
    // supplied migrations before it is validated.
    val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(14) {
      // Runs only for a brand-new file. IF NOT EXISTS keeps the statements harmless if a table is
      // already present.
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `Account` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `inn` TEXT NOT NULL, `kpp` TEXT NOT NULL, `hasAccess` INTEGER NOT NULL, `role` TEXT NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `Certificate` (`id` TEXT NOT NULL, `isDss` INTEGER NOT NULL, `thumbprint` TEXT NOT NULL, `serialNumber` TEXT NOT NULL, `validTo` TEXT NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `CryptoCertificateEntity` (`thumbprint` TEXT NOT NULL, `applicationType` TEXT NOT NULL, PRIMARY KEY(`thumbprint`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `NewYearCongratulationTable` (`date` TEXT NOT NULL, `text` TEXT NOT NULL, `isViewed` INTEGER NOT NULL, `isClosed` INTEGER NOT NULL, `template` TEXT NOT NULL, PRIMARY KEY(`date`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The single row with id 42 records the identity hash checked on later opens. INSERT OR
        // REPLACE keeps it at exactly one row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ca43b25c41940715b08d1ef438594459')")
      }

      // Used for destructive recreation. Listeners hear onDestructiveMigration only after all four
      // tables are gone.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `Account`")
        db.execSQL("DROP TABLE IF EXISTS `Certificate`")
        db.execSQL("DROP TABLE IF EXISTS `CryptoCertificateEntity`")
        db.execSQL("DROP TABLE IF EXISTS `NewYearCongratulationTable`")
        // mCallbacks is null when no callbacks were registered, so every forwarding loop first
        // checks for null.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks.get(_i).onDestructiveMigration(db)
          }
        }
      }

      // Only forwards the event. RoomOpenHelper has already called createAllTables by this point,
      // so callbacks see the finished tables.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks.get(_i).onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The connection is stored before the invalidation tracker is initialised and before
        // callbacks run, so both can already issue queries through this database.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks.get(_i).onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Removes Room's FTS content-sync triggers so migrations can alter tables freely. None of
        // the four tables here is FTS, so there is nothing for onPostMigrate to recreate.
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // For each table, builds the expected TableInfo, reads the real one from the file and
      // compares them. The first table that differs ends the check with a failure whose message
      // shows both forms. Room calls this after migrations, so a migration that leaves any detail
      // different is rejected.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsAccount: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        // The Column arguments are name, declared type, not-null, primary-key position and default
        // value. Position 1 marks the first key column and 0 marks a column outside the key, so
        // only id forms Account's key.
        _columnsAccount.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccount.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccount.put("inn", TableInfo.Column("inn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccount.put("kpp", TableInfo.Column("kpp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccount.put("hasAccess", TableInfo.Column("hasAccess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccount.put("role", TableInfo.Column("role", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Both sets are empty, so an existing Account table with any foreign key or index would
        // fail the equality check even if all its columns match.
        val _foreignKeysAccount: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesAccount: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoAccount: TableInfo = TableInfo("Account", _columnsAccount, _foreignKeysAccount, _indicesAccount)
        val _existingAccount: TableInfo = read(db, "Account")
        if (!_infoAccount.equals(_existingAccount)) {
          // The message names the table and the entity class it maps to, then prints the expected
          // and found TableInfo one after the other to make the difference visible.
          return RoomOpenHelper.ValidationResult(false, """
              |Account(ru.brirolor.extern.common.shared.repository.model.Account).
              | Expected:
              |""".trimMargin() + _infoAccount + """
              |
              | Found:
              |""".trimMargin() + _existingAccount)
        }
        // Same check for Certificate: five NOT NULL columns, with id as the only key column and
        // isDss stored as INTEGER.
        val _columnsCertificate: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        _columnsCertificate.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCertificate.put("isDss", TableInfo.Column("isDss", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCertificate.put("thumbprint", TableInfo.Column("thumbprint", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCertificate.put("serialNumber", TableInfo.Column("serialNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCertificate.put("validTo", TableInfo.Column("validTo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCertificate: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCertificate: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCertificate: TableInfo = TableInfo("Certificate", _columnsCertificate, _foreignKeysCertificate, _indicesCertificate)
        val _existingCertificate: TableInfo = read(db, "Certificate")
        if (!_infoCertificate.equals(_existingCertificate)) {
          return RoomOpenHelper.ValidationResult(false, """
              |Certificate(ru.brirolor.extern.common.shared.repository.model.Certificate).
              | Expected:
              |""".trimMargin() + _infoCertificate + """
              |
              | Found:
              |""".trimMargin() + _existingCertificate)
        }
        val _columnsCryptoCertificateEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        // thumbprint is this table's primary key, so only one row can exist per thumbprint.
        _columnsCryptoCertificateEntity.put("thumbprint", TableInfo.Column("thumbprint", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCryptoCertificateEntity.put("applicationType", TableInfo.Column("applicationType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCryptoCertificateEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCryptoCertificateEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCryptoCertificateEntity: TableInfo = TableInfo("CryptoCertificateEntity", _columnsCryptoCertificateEntity, _foreignKeysCryptoCertificateEntity, _indicesCryptoCertificateEntity)
        val _existingCryptoCertificateEntity: TableInfo = read(db, "CryptoCertificateEntity")
        if (!_infoCryptoCertificateEntity.equals(_existingCryptoCertificateEntity)) {
          return RoomOpenHelper.ValidationResult(false, """
              |CryptoCertificateEntity(ru.brirolor.extern.feature.documentflow.data.repository.model.CryptoCertificateEntity).
              | Expected:
              |""".trimMargin() + _infoCryptoCertificateEntity + """
              |
              | Found:
              |""".trimMargin() + _existingCryptoCertificateEntity)
        }
        val _columnsNewYearCongratulationTable: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        // date is the primary key, so the table holds at most one row per date value.
        _columnsNewYearCongratulationTable.put("date", TableInfo.Column("date", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewYearCongratulationTable.put("text", TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewYearCongratulationTable.put("isViewed", TableInfo.Column("isViewed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewYearCongratulationTable.put("isClosed", TableInfo.Column("isClosed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewYearCongratulationTable.put("template", TableInfo.Column("template", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNewYearCongratulationTable: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesNewYearCongratulationTable: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoNewYearCongratulationTable: TableInfo = TableInfo("NewYearCongratulationTable", _columnsNewYearCongratulationTable, _foreignKeysNewYearCongratulationTable, _indicesNewYearCongratulationTable)
        val _existingNewYearCongratulationTable: TableInfo = read(db, "NewYearCongratulationTable")
        if (!_infoNewYearCongratulationTable.equals(_existingNewYearCongratulationTable)) {
          return RoomOpenHelper.ValidationResult(false, """
              |NewYearCongratulationTable(ru.brirolor.extern.common.shared.repository.model.NewYearCongratulationEntity).
              | Expected:
              |""".trimMargin() + _infoNewYearCongratulationTable + """
              |
              | Found:
              |""".trimMargin() + _existingNewYearCongratulationTable)
        }
        // Reached only when all four tables match exactly.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "ca43b25c41940715b08d1ef438594459", "050cf5fbfc76220cff69877d1a84c5b2")
    // config.name becomes the file name. Room passes a null name for an in-memory database.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // The helper comes from the factory in the configuration, so the SQLite implementation can be
    // swapped without changing this class.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // The tracker watches exactly these four tables. A table missing from this list would never
    // notify observers when it changes.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Account", "Certificate", "CryptoCertificateEntity", "NewYearCongratulationTable")
  }

  public override fun clearAllTables() {
    // Throws when called on the main thread, unless the database was configured to allow
    // main-thread queries.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // All four deletes share one transaction, so a failure part-way leaves every table
      // unchanged.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `Account`")
      _db.execSQL("DELETE FROM `Certificate`")
      _db.execSQL("DELETE FROM `CryptoCertificateEntity`")
      _db.execSQL("DELETE FROM `NewYearCongratulationTable`")
      super.setTransactionSuccessful()
    } finally {
      // endTransaction sits in finally so the transaction is closed even when a delete throws. In
      // that case no success was marked, so the deletes roll back.
      super.endTransaction()
      // A FULL checkpoint copies write-ahead-log pages into the main file. The returned cursor is
      // closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite refuses VACUUM inside a transaction. For example, if this was called within an
      // outer transaction, that transaction is still open here, so VACUUM is skipped and the freed
      // space is not reclaimed on this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Each DAO maps to an empty list because none of them needs a type converter. A DAO that starts
   * using one must be listed with it here.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(AccountDao::class.java, emptyList())
    _typeConvertersMap.put(CertificateDao::class.java, emptyList())
    _typeConvertersMap.put(CryptoCertificateTaskDao::class.java, emptyList())
    _typeConvertersMap.put(NewYearCongratulationDao::class.java, emptyList())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs exist, so every schema step must come from the Migration objects
   * supplied to the builder.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor reads its lazy value, building the DAO on first use only.
   */
  public override val accounts: AccountDao get() = _accountDao.value

  public override val certificates: CertificateDao get() = _certificateDao.value

  public override fun getCryptoCertificateTaskDao(): CryptoCertificateTaskDao = _cryptoCertificateTaskDao.value

  public override val newYearCongratulationDao: NewYearCongratulationDao get() = _newYearCongratulationDao.value
}
