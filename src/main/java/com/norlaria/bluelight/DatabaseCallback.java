package com.norlaria.bluelight;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Holds the SQL for data_table and timer_table and the check that the tables on disk match it.
 */
class DatabaseCallback extends androidx.room.v.a_2 {
    final MyDatabase_Impl database;

    DatabaseCallback(MyDatabase_Impl impl, int version) {
        super(version);
        database = impl;
    }

    @Override
    public void a(b.n.a.b_2 db) {
        // Columns and types here must match the lists in g, or g throws.
        db.a("CREATE TABLE IF NOT EXISTS `data_table` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `color` INTEGER NOT NULL, `max` INTEGER NOT NULL, `min` INTEGER NOT NULL, `brightness_going` INTEGER NOT NULL, `brightness` INTEGER NOT NULL, `biorhythm_going` INTEGER NOT NULL, `biorhythm` REAL NOT NULL, `temperature` INTEGER NOT NULL, `color_id` INTEGER NOT NULL, `going` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.a("CREATE TABLE IF NOT EXISTS `timer_table` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `going` INTEGER NOT NULL, `start_hour` INTEGER NOT NULL, `start_minute` INTEGER NOT NULL, `end_hour` INTEGER NOT NULL, `end_minute` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.a("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under id 42, so rerunning overwrites the stored
        // hash rather than adding a row.
        db.a("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '779456d549cf25e0a91442bf91bf837f')");
    }

    @Override
    public void b(b.n.a.b_2 db) {
        db.a("DROP TABLE IF EXISTS `data_table`");
        db.a("DROP TABLE IF EXISTS `timer_table`");
    }

    @Override
    protected void c(b.n.a.b_2 db) {
        // A null h skips the loop. Otherwise a(db) runs on every entry in list order.
        if (database.h != null) {
            int size = database.h.size();

            for(int i = 0; i < size; ++i) {
                ((androidx.room.t.b_2)database.h.get(i)).a(db);
            }
        }

    }

    @Override
    public void d(b.n.a.b_2 db) {
        // The handle is stored before database.a(db) and the h entries run.
        database.a = db;
        database.a(db);
        if (database.h != null) {
            int size = database.h.size();

            for(int i = 0; i < size; ++i) {
                ((androidx.room.t.b_2)database.h.get(i)).b(db);
            }
        }

    }

    @Override
    public void e(b.n.a.b_2 db) {
    }

    @Override
    public void f(b.n.a.b_2 db) {
        androidx.room.b.b_2.a(db);
    }

    // Checks that the schema on disk matches the expected tables.
    @Override
    protected void g(b.n.a.b_2 db) {
        // Capacity 12 equals the column count. The last argument is 1 only for id, which matches
        // PRIMARY KEY(`id`).
        HashMap columns = new HashMap(12);
        columns.put("id", new androidx.room.b.d_2.a_2("id", "INTEGER", true, 1));
        columns.put("name", new androidx.room.b.d_2.a_2("name", "TEXT", true, 0));
        columns.put("color", new androidx.room.b.d_2.a_2("color", "INTEGER", true, 0));
        columns.put("max", new androidx.room.b.d_2.a_2("max", "INTEGER", true, 0));
        columns.put("min", new androidx.room.b.d_2.a_2("min", "INTEGER", true, 0));
        columns.put("brightness_going", new androidx.room.b.d_2.a_2("brightness_going", "INTEGER", true, 0));
        columns.put("brightness", new androidx.room.b.d_2.a_2("brightness", "INTEGER", true, 0));
        columns.put("biorhythm_going", new androidx.room.b.d_2.a_2("biorhythm_going", "INTEGER", true, 0));
        columns.put("biorhythm", new androidx.room.b.d_2.a_2("biorhythm", "REAL", true, 0));
        columns.put("temperature", new androidx.room.b.d_2.a_2("temperature", "INTEGER", true, 0));
        columns.put("color_id", new androidx.room.b.d_2.a_2("color_id", "INTEGER", true, 0));
        columns.put("going", new androidx.room.b.d_2.a_2("going", "INTEGER", true, 0));
        // Neither table is expected to have foreign keys or indices.
        HashSet foreignKeys = new HashSet(0);
        HashSet indices = new HashSet(0);
        androidx.room.b.d_2 expected = new androidx.room.b.d_2("data_table", columns, foreignKeys, indices);
        androidx.room.b.d_2 found = androidx.room.b.d_2.a(db, "data_table");
        // A mismatch throws with both descriptions. timer_table is checked only after data_table
        // passes.
        if (!expected.equals(found)) {
            throw new IllegalStateException("Migration didn't properly handle data_table(com.norlaria.bluelight.Data).\n Expected:\n" + expected + "\n" + " Found:\n" + found);
        } else {
            // Seven columns, with id again the only primary-key column.
            columns = new HashMap(7);
            columns.put("id", new androidx.room.b.d_2.a_2("id", "INTEGER", true, 1));
            columns.put("name", new androidx.room.b.d_2.a_2("name", "TEXT", true, 0));
            columns.put("going", new androidx.room.b.d_2.a_2("going", "INTEGER", true, 0));
            columns.put("start_hour", new androidx.room.b.d_2.a_2("start_hour", "INTEGER", true, 0));
            columns.put("start_minute", new androidx.room.b.d_2.a_2("start_minute", "INTEGER", true, 0));
            columns.put("end_hour", new androidx.room.b.d_2.a_2("end_hour", "INTEGER", true, 0));
            columns.put("end_minute", new androidx.room.b.d_2.a_2("end_minute", "INTEGER", true, 0));
            foreignKeys = new HashSet(0);
            indices = new HashSet(0);
            expected = new androidx.room.b.d_2("timer_table", columns, foreignKeys, indices);
            found = androidx.room.b.d_2.a(db, "timer_table");
            if (!expected.equals(found)) {
                throw new IllegalStateException("Migration didn't properly handle timer_table(com.norlaria.bluelight.Timer).\n Expected:\n" + expected + "\n" + " Found:\n" + found);
            }
        }
    }
}
