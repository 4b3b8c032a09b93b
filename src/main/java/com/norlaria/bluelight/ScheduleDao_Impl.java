/*
 * Room data-access object for timer_table, which holds the schedule entries; it follows the same
 * pattern as LightDao_Impl. Reads return LiveData that Room re-runs when the table changes. Each
 * write binds new values and a row id into a shared statement, runs it in a transaction whose end
 * and statement release sit in finally, and commits only if the statement returned normally. count
 * is the only read that runs at once.
 */
package com.norlaria.bluelight;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.List;

public final class ScheduleDao_Impl implements ScheduleDao {
    /**
     * The database that every statement holder and read here is built on.
     */
    final androidx.room.RoomDatabase __db;

    /**
     * Among the methods here, only insert uses it.
     */
    private final androidx.room.EntityInsertionAdapter __insertionAdapter;

    private final androidx.room.EntityDeletionOrUpdateAdapter __deletionAdapter;

    private final androidx.room.SharedSQLiteStatement startHourUpdateQuery;

    private final androidx.room.SharedSQLiteStatement endHourUpdateQuery;

    private final androidx.room.SharedSQLiteStatement startMinuteUpdateQuery;

    private final androidx.room.SharedSQLiteStatement endMinuteUpdateQuery;

    private final androidx.room.SharedSQLiteStatement timerStartUpdateQuery;

    private final androidx.room.SharedSQLiteStatement timerEndUpdateQuery;

    private final androidx.room.SharedSQLiteStatement timerGoingUpdateQuery;

    private final androidx.room.SharedSQLiteStatement timerDeleteAllQuery;

    /**
     * Each statement holder is built once, tied to this dao and __db, so later calls only acquire,
     * bind and release.
     */
    public ScheduleDao_Impl(androidx.room.RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapter = new TimerInsertAdapter(this, __db);
        this.__deletionAdapter = new TimerDeleteAdapter(this, __db);
        this.startHourUpdateQuery = new TimerStartHourUpdateStatement(this, __db);
        this.endHourUpdateQuery = new TimerEndHourUpdateStatement(this, __db);
        this.startMinuteUpdateQuery = new TimerStartMinuteUpdateStatement(this, __db);
        this.endMinuteUpdateQuery = new TimerEndMinuteUpdateStatement(this, __db);
        this.timerStartUpdateQuery = new TimerStartUpdateQuery(this, __db);
        this.timerEndUpdateQuery = new TimerEndUpdateQuery(this, __db);
        this.timerGoingUpdateQuery = new TimerGoingUpdateQuery(this, __db);
        this.timerDeleteAllQuery = new TimerDeleteAllStatement(this, __db);
    }

    /**
     * __db.endTransaction() sits in finally, so it runs even when the adapter write throws.
     */
    @Override
    public void insert(ScheduleEntry timer) {
        // Throws on the main thread unless the database allows queries there.
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapter.insert(timer);
            // Reached only when the insert returned normally; otherwise endTransaction rolls the
            // insert back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Writes the start hour and minute of row id through TimerStartUpdateQuery, which also sets
     * going to 1.
     */
    @Override
    public void updateStart(int id, int hour, int minute) {
        this.__db.assertNotMainThread();
        // acquire returns a statement compiled from the holder's SQL; the release in finally lets
        // the holder hand it out again.
        androidx.sqlite.db.SupportSQLiteStatement _stmt = this.timerStartUpdateQuery.acquire();
        int _argIndex = 1;
        // Example: updateStart(1, 22, 30) binds 22, then 30, then row id 1.
        _stmt.bindLong(_argIndex, hour);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, minute);
        _argIndex = 3;
        // Indexes 1 to 3 follow the placeholder order in the SQL: hour, minute, id.
        _stmt.bindLong(_argIndex, id);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Runs in finally, so the statement goes back to timerStartUpdateQuery even when
            // execution throws.
            this.timerStartUpdateQuery.release(_stmt);
        }
    }

    /**
     * Same as updateStart, but for end_hour and end_minute; it too sets going to 1.
     */
    @Override
    public void updateEnd(int id, int hour, int minute) {
        this.__db.assertNotMainThread();
        androidx.sqlite.db.SupportSQLiteStatement _stmt = this.timerEndUpdateQuery.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, hour);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, minute);
        _argIndex = 3;
        // Example: updateEnd(1, 6, 45) binds 6 and 45, then row id 1 at index 3.
        _stmt.bindLong(_argIndex, id);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            // endTransaction comes before release, as in every write here.
            this.__db.endTransaction();
            this.timerEndUpdateQuery.release(_stmt);
        }
    }

    @Override
    public void setEnabled(int id, boolean going) {
        this.__db.assertNotMainThread();
        androidx.sqlite.db.SupportSQLiteStatement _stmt = this.timerGoingUpdateQuery.acquire();
        int _argIndex = 1;
        // The column holds 1 for true and 0 for false.
        int _tmp = going ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // Example: setEnabled(1, false) binds 0 at index 1 and row id 1 at index 2.
        _stmt.bindLong(_argIndex, id);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.timerGoingUpdateQuery.release(_stmt);
        }
    }

    @Override
    public  int count() {
        final String _sql = "SELECT COUNT(*) FROM timer_table";
        // There are no placeholders, so the argument count is 0 and nothing is bound.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotMainThread();
        // Runs outside any transaction and blocks the caller until the count is read.
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false);
        try {
            int _result;
            // An empty cursor yields 0; the cursor is closed in finally on every path.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }

            return _result;
        } finally {
            _cursor.close();
            // The pooled query object goes back only after the cursor is closed.
            _statement.release();
        }
    }

    @Override
    public LiveData<List<ScheduleEntry>> getAll() {
        final String _sql = "SELECT * FROM timer_table";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        // Naming timer_table makes the returned LiveData re-run TimerListQueryCallable when that
        // table changes; no query runs inside this method.
        return this.__db.getInvalidationTracker().createLiveData(new String[] {"timer_table"}, false, new TimerListQueryCallable(this, _statement));
    }

    @Override
    public LiveData<ScheduleEntry> getById(int id) {
        final String _sql = "SELECT * FROM timer_table WHERE id = ?";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // id fills the only placeholder, at index 1.
        _statement.bindLong(_argIndex, id);
        // Each call builds a new LiveData; TimerRepository calls this once with id 1 and shares
        // the result.
        return this.__db.getInvalidationTracker().createLiveData(new String[] {"timer_table"}, false, new TimerQueryCallable(this, _statement));
    }
}
