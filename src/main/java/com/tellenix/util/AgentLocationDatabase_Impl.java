/*
 * Sets up, checks and empties the SQLite store of agent locations for Room. createOpenHelper hands
 * Room a delegate that creates the AgentLocation table and the hash table on first open, drops the
 * data table on a destructive migration, and on each open compares the table on disk with the
 * expected columns. onOpen keeps the database and starts change tracking, after which callers
 * reach rows through the DAO, built once on first request. Registered callbacks hear of creation,
 * opening and destructive migration in the order they were added.
 */
package com.tellenix.util;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.lang.Class;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of {@link AgentLocationDatabase}: the AgentLocation table at version 1. The
 * identity hash is the MD5 of the table's CREATE statement; Room compares it on each open.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AgentLocationDatabase_Impl extends AgentLocationDatabase {
  private static final String IDENTITY_HASH = "023be367407179a423f9744a54ac1d53";

  // Volatile so that a thread seeing a non-null value also sees a fully built DAO.
  private volatile AgentLocationDao _agentLocationDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 is the schema version the file is expected to hold; the hash is given as both the
    // current and the legacy value Room checks against room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The key is the pair of ufid and mobile, so a ufid may appear with several mobiles but
        // each pair only once; no column accepts null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AgentLocation` (`ufid` TEXT NOT NULL, `mobile` TEXT NOT NULL, `display_name` TEXT NOT NULL, `city_central` TEXT NOT NULL, `city_local` TEXT NOT NULL, PRIMARY KEY(`ufid`, `mobile`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE keeps a single hash row under id 42 even when the tables are created again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(?, ?)", new Object[] {42, IDENTITY_HASH});
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // room_master_table is left in place; its row is replaced the next time createAllTables
        // runs.
        db.execSQL("DROP TABLE IF EXISTS `AgentLocation`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        // Starts change tracking so observers of AgentLocation queries are told of later writes.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // No full-text tables exist in this schema, so there are no sync triggers here to drop.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // A false result makes Room refuse the opened database, with the expected and found table
      // shown in the message.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsAgentLocation = new HashMap<String, TableInfo.Column>(5);
        // The fourth argument is the column's place in the primary key: 1 for ufid, 2 for mobile,
        // and 0 for columns outside it, as for display_name below.
        _columnsAgentLocation.put("ufid", new TableInfo.Column("ufid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentLocation.put("mobile", new TableInfo.Column("mobile", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentLocation.put("display_name", new TableInfo.Column("display_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentLocation.put("city_central", new TableInfo.Column("city_central", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentLocation.put("city_local", new TableInfo.Column("city_local", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAgentLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAgentLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAgentLocation = new TableInfo("AgentLocation", _columnsAgentLocation, _foreignKeysAgentLocation, _indicesAgentLocation);
        // Reads the columns, keys and indices SQLite reports for the table on disk; equals
        // compares all of them, so an extra column or a changed type fails validation.
        final TableInfo _existingAgentLocation = TableInfo.read(db, "AgentLocation");
        if (!_infoAgentLocation.equals(_existingAgentLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "AgentLocation(com.tellenix.util.AgentLocation).\n"
                  + " Expected:\n" + _infoAgentLocation + "\n"
                  + " Found:\n" + _existingAgentLocation);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only AgentLocation is watched; no shadow or view tables are mapped.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AgentLocation");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since deleting and vacuuming block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AgentLocation`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so it happens even when the delete fails; the FULL checkpoint moves
      // write-ahead log pages into the main file before VACUUM shrinks it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lets Room check that every type converter the DAO needs was given to the builder.
    _typeConvertersMap.put(AgentLocationDao.class, AgentLocationDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Both this set and the list below are empty: the schema declares no automatic migrations.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public AgentLocationDao agentLocationDao() {
    // The fast path returns the cached DAO without taking the lock.
    if (_agentLocationDao != null) {
      return _agentLocationDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so two threads that both saw null build only one DAO.
        if(_agentLocationDao == null) {
          _agentLocationDao = new AgentLocationDao_Impl(this);
        }
        return _agentLocationDao;
      }
    }
  }
}
