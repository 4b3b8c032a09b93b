/*
 * Room's concrete MyDatabase: it creates two tables at schema version 1, checks them, hands out
 * one DAO of each kind and tracks changes to the tables. createOpenHelper wires DatabaseCallback
 * into a RoomOpenHelper. That helper calls createAllTables for a new file, validateMigration to
 * check the schema on disk, and onOpen each time the file opens. onOpen then runs the registered
 * callbacks, such as MyDatabase.SeedCallback.
 */
package com.norlaria.bluelight;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class MyDatabase_Impl extends MyDatabase
{
    /**
     * Volatile, so the reads in getDataDao and getTimerDao that skip the lock see a fully built
     * DAO.
     */
    private volatile LightDao _lightDao;
    private volatile ScheduleDao _scheduleDao;

    @Override
    protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(final androidx.room.DatabaseConfiguration configuration) {
        // The delegate's version is 1. The first hash string is the same one createAllTables
        // writes into room_master_table, and RoomOpenHelper compares the two when it opens the
        // file.
        final androidx.room.RoomOpenHelper openHelper = new androidx.room.RoomOpenHelper(configuration, new DatabaseCallback(this, 1), "779456d549cf25e0a91442bf91bf837f", "a3f53e2f5bf6473ba737dd058c750593");
        // The helper is built from the configuration's context, name and factory, so the file name
        // given to databaseBuilder passes through here.
        final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder configBuilder = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        configBuilder.name(configuration.name);
        configBuilder.callback(openHelper);
        return configuration.sqliteOpenHelperFactory.create(configBuilder.build());
    }

    @Override
    protected androidx.room.InvalidationTracker createInvalidationTracker() {
        // Both tables are registered, so a write to either one notifies observers. The empty maps
        // mean there are no shadow tables and no views.
        return new androidx.room.InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "data_table", "timer_table");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, before any write happens.
        super.assertNotMainThread();
        final androidx.sqlite.db.SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction. If the second one fails,
            // setTransactionSuccessful is skipped, and endTransaction in the finally block rolls
            // back the first as well.
            super.beginTransaction();
            db.execSQL("DELETE FROM `data_table`");
            db.execSQL("DELETE FROM `timer_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    /**
     * The volatile field lets the fast path skip the lock. The recheck under the lock keeps a
     * single LightDao_Impl per database.
     */
    @Override
    public LightDao getDataDao() {
        if (this._lightDao != null) {
            return this._lightDao;
        }
        synchronized (this) {
            if (this._lightDao == null) {
                this._lightDao = new LightDao_Impl(this);
            }
            return this._lightDao;
        }
    }

    /**
     * Same pattern as getDataDao, yielding one ScheduleDao_Impl per database.
     */
    @Override
    public ScheduleDao getTimerDao() {
        if (this._scheduleDao != null) {
            return this._scheduleDao;
        }
        synchronized (this) {
            if (this._scheduleDao == null) {
                this._scheduleDao = new ScheduleDao_Impl(this);
            }
            return this._scheduleDao;
        }
    }

    static class DatabaseCallback extends androidx.room.RoomOpenHelper.Delegate {
        final MyDatabase_Impl database;

        DatabaseCallback(MyDatabase_Impl impl, int version) {
            super(version);
            database = impl;
        }

        @Override
        public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
            // Columns and types here must match the lists in validateMigration, or it throws.
            db.execSQL("CREATE TABLE IF NOT EXISTS `data_table` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `color` INTEGER NOT NULL, `max` INTEGER NOT NULL, `min` INTEGER NOT NULL, `brightness_going` INTEGER NOT NULL, `brightness` INTEGER NOT NULL, `biorhythm_going` INTEGER NOT NULL, `biorhythm` REAL NOT NULL, `temperature` INTEGER NOT NULL, `color_id` INTEGER NOT NULL, `going` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS `timer_table` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `going` INTEGER NOT NULL, `start_hour` INTEGER NOT NULL, `start_minute` INTEGER NOT NULL, `end_hour` INTEGER NOT NULL, `end_minute` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            // room_master_table keeps a single row with id 42 that holds the schema identity hash.
            // INSERT OR REPLACE overwrites that row instead of adding a second one.
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '779456d549cf25e0a91442bf91bf837f')");
        }

        @Override
        public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
            // Room calls this before createAllTables when it rebuilds the schema destructively.
            // room_master_table is not dropped here.
            db.execSQL("DROP TABLE IF EXISTS `data_table`");
            db.execSQL("DROP TABLE IF EXISTS `timer_table`");
        }

        @Override
        protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            // A null mCallbacks skips the loop. Otherwise onCreate(db) runs on every entry in list order.
            if (database.mCallbacks != null) {
                int size = database.mCallbacks.size();

                for(int i = 0; i < size; ++i) {
                    ((androidx.room.RoomDatabase.Callback)database.mCallbacks.get(i)).onCreate(db);
                }
            }

        }

        @Override
        public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
            // The handle is stored before the invalidation tracker starts and the callbacks run.
            database.mDatabase = db;
            database.internalInitInvalidationTracker(db);
            if (database.mCallbacks != null) {
                int size = database.mCallbacks.size();

                for(int i = 0; i < size; ++i) {
                    ((androidx.room.RoomDatabase.Callback)database.mCallbacks.get(i)).onOpen(db);
                }
            }

        }

        @Override
        public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        }

        @Override
        public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            // Runs after a migration to remove FTS sync triggers through Room's DBUtil.
            androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
        }

        // Checks that the schema on disk matches the expected tables.
        @Override
        protected void validateMigration(androidx.sqlite.db.SupportSQLiteDatabase db) {
            // TableInfo.Column takes a name, a type, a not-null flag and a primary key position.
            // id is at position 1 and every other column at 0, which matches PRIMARY KEY(id). The
            // size hint 12 matches the twelve columns.
            HashMap columns = new HashMap(12);
            columns.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1));
            columns.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 0));
            columns.put("color", new androidx.room.util.TableInfo.Column("color", "INTEGER", true, 0));
            columns.put("max", new androidx.room.util.TableInfo.Column("max", "INTEGER", true, 0));
            columns.put("min", new androidx.room.util.TableInfo.Column("min", "INTEGER", true, 0));
            columns.put("brightness_going", new androidx.room.util.TableInfo.Column("brightness_going", "INTEGER", true, 0));
            columns.put("brightness", new androidx.room.util.TableInfo.Column("brightness", "INTEGER", true, 0));
            columns.put("biorhythm_going", new androidx.room.util.TableInfo.Column("biorhythm_going", "INTEGER", true, 0));
            columns.put("biorhythm", new androidx.room.util.TableInfo.Column("biorhythm", "REAL", true, 0));
            columns.put("temperature", new androidx.room.util.TableInfo.Column("temperature", "INTEGER", true, 0));
            columns.put("color_id", new androidx.room.util.TableInfo.Column("color_id", "INTEGER", true, 0));
            columns.put("going", new androidx.room.util.TableInfo.Column("going", "INTEGER", true, 0));
            HashSet foreignKeys = new HashSet(0);
            HashSet indices = new HashSet(0);
            // The expected table is compared with what TableInfo.read finds on disk, so a missing
            // or extra column, or a changed type, fails the equals check.
            androidx.room.util.TableInfo expected = new androidx.room.util.TableInfo("data_table", columns, foreignKeys, indices);
            androidx.room.util.TableInfo found = androidx.room.util.TableInfo.read(db, "data_table");
            if (!expected.equals(found)) {
                // The message prints both schemas so they can be compared.
                throw new IllegalStateException("Migration didn't properly handle data_table(com.norlaria.bluelight.Data).\n Expected:\n" + expected + "\n" + " Found:\n" + found);
            } else {
                // timer_table is checked only after data_table passes, so one call reports at most
                // one table that does not match.
                columns = new HashMap(7);
                columns.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1));
                columns.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 0));
                columns.put("going", new androidx.room.util.TableInfo.Column("going", "INTEGER", true, 0));
                columns.put("start_hour", new androidx.room.util.TableInfo.Column("start_hour", "INTEGER", true, 0));
                columns.put("start_minute", new androidx.room.util.TableInfo.Column("start_minute", "INTEGER", true, 0));
                columns.put("end_hour", new androidx.room.util.TableInfo.Column("end_hour", "INTEGER", true, 0));
                columns.put("end_minute", new androidx.room.util.TableInfo.Column("end_minute", "INTEGER", true, 0));
                foreignKeys = new HashSet(0);
                indices = new HashSet(0);
                expected = new androidx.room.util.TableInfo("timer_table", columns, foreignKeys, indices);
                found = androidx.room.util.TableInfo.read(db, "timer_table");
                if (!expected.equals(found)) {
                    throw new IllegalStateException("Migration didn't properly handle timer_table(com.norlaria.bluelight.Timer).\n Expected:\n" + expected + "\n" + " Found:\n" + found);
                }
            }
        }
    }
}
