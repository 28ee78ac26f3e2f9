/*
 * Implements the Room plumbing behind AppDatabase. Room calls createOpenHelper and
 * createInvalidationTracker while building the database, and the delegate callbacks then run as
 * SQLite creates, migrates or opens the file. On first creation the video_info table is made; on
 * later opens the existing table is checked against the expected columns. getLocalVideoInfoDao
 * creates the DAO lazily, and clearAllTables empties the table and compacts the file.
 */
package com.daltelio.downloader.data.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

@SuppressWarnings("all")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Null until the DAO is first requested; volatile for the double-checked creation in
   * getLocalVideoInfoDao.
   */
  public volatile LocalVideoInfoDao_Impl localVideoInfoDaoImpl;

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only video_info is observed for changes; there are no shadow tables or views, so both maps
    // stay empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "video_info");
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version 1 here matches the @Database version, and Room compares it with the file's
    // version to choose between create, migrate and open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase db) {
        // The columns created here must match the TableInfo built in onValidateSchema, or opening
        // an existing file fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `video_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `videoName` TEXT, `videoThumbUrl` TEXT, `videoAuthor` TEXT, `videoAuthorAvatar` TEXT, `video_download_time` INTEGER NOT NULL, `media_type` TEXT, `media_info` TEXT)");
        // The master table keeps the schema identity hash in a fixed row, so later opens can
        // detect a schema change. The same hash is passed to RoomOpenHelper below.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9f7d5714d5d613a7b1fa0f5e7a08dcd1')");
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `video_info`");
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public final void onCreate(SupportSQLiteDatabase db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            // Forwards creation to callbacks registered on the builder, such as the one
            // AppDatabase.getInstance adds.
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase db) {
        // The database reference is assigned before the invalidation tracker is initialised and
        // the callbacks run, so they see it already set.
        AppDatabase_Impl.this.mDatabase = db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public final void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public final void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes full-text-search sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Expected schema with one entry per column. The Column arguments are name, type, notNull,
        // primary-key position, default value and origin. id is primary key position 1, and
        // besides id only video_download_time is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsVideoInfo = new HashMap<String, TableInfo.Column>(8);
        _columnsVideoInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsVideoInfo.put("videoName", new TableInfo.Column("videoName", "TEXT", false, 0, null, 1));
        _columnsVideoInfo.put("videoThumbUrl", new TableInfo.Column("videoThumbUrl", "TEXT", false, 0, null, 1));
        _columnsVideoInfo.put("videoAuthor", new TableInfo.Column("videoAuthor", "TEXT", false, 0, null, 1));
        _columnsVideoInfo.put("videoAuthorAvatar", new TableInfo.Column("videoAuthorAvatar", "TEXT", false, 0, null, 1));
        _columnsVideoInfo.put("video_download_time", new TableInfo.Column("video_download_time", "INTEGER", true, 0, null, 1));
        _columnsVideoInfo.put("media_type", new TableInfo.Column("media_type", "TEXT", false, 0, null, 1));
        _columnsVideoInfo.put("media_info", new TableInfo.Column("media_info", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoInfo = new TableInfo("video_info", _columnsVideoInfo, _foreignKeysVideoInfo, _indicesVideoInfo);
        // Reads the live table's metadata from SQLite. Any difference in columns, foreign keys or
        // indices makes equals return false.
        final TableInfo _existingVideoInfo = TableInfo.read(db, "video_info");
        if (! _infoVideoInfo.equals(_existingVideoInfo)) {
          // An invalid result carries both schema descriptions, and Room rejects the open with
          // this message instead of using a mismatched table.
          return new RoomOpenHelper.ValidationResult(false, "video_info(com.daltelio.downloader.data.database.LocalVideoInfo).\n"
                  + " Expected:\n" + _infoVideoInfo + "\n"
                  + " Found:\n" + _existingVideoInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9f7d5714d5d613a7b1fa0f5e7a08dcd1", "08c8404a2d9f56edacc37274d46a6823");
    // The platform helper is built with the configured file name and the callback above, through
    // the factory supplied in the configuration.
    final SupportSQLiteOpenHelper.Configuration.Builder _help = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _help.name(configuration.name);
    _help.callback(_openCallback);
    return configuration.sqliteOpenHelperFactory.create(_help.build());
  }

  @Override
  public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so this list is empty, and the set of required specs below
    // is empty for the same reason.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no type converters, in line with the empty @TypeConverters on AppDatabase.
    _typeConvertersMap.put(LocalVideoInfoDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  // Deletes every row, then checkpoints the WAL and vacuums when no transaction is open.
  @Override
  public void clearAllTables() {
    // Fails when called on the main thread, because the delete, checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The DELETE runs inside a transaction, so invalidation observers see a single change when
      // it ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `video_info`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so that a failed DELETE still closes the transaction before
      // the checkpoint.
      super.endTransaction();
      // The FULL checkpoint writes WAL pages back into the main file so that VACUUM can shrink it.
      // SQLite refuses VACUUM inside a transaction, which is why an outer transaction that is
      // still open skips it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final LocalVideoInfoDao getLocalVideoInfoDao() {
    // Fast path without locking. The synchronized block re-checks the field so that two threads
    // cannot create two DAO instances.
    if (localVideoInfoDaoImpl != null) {
      return localVideoInfoDaoImpl;
    } else {
      synchronized(this) {
        if(localVideoInfoDaoImpl == null) {
          localVideoInfoDaoImpl = new LocalVideoInfoDao_Impl(this);
        }
        return localVideoInfoDaoImpl;
      }
    }
  }
}
