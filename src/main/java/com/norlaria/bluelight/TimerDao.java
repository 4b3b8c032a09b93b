package com.norlaria.bluelight;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.List;

public final class TimerDao implements ScheduleDao {
    final androidx.room.t __db;

    private final androidx.room.c_2 __insertionAdapter;

    private final androidx.room.b_2 __deletionAdapter;

    private final androidx.room.B timerDeleteQuery;

    private final androidx.room.B timerResetQuery;

    private final androidx.room.B timerSetRunningQuery;

    private final androidx.room.B timerClearQuery;

    private final androidx.room.B timerStartUpdateQuery;

    private final androidx.room.B timerEndUpdateQuery;

    private final androidx.room.B timerGoingUpdateQuery;

    private final androidx.room.B timerDeleteAllQuery;

    public TimerDao(androidx.room.t __db) {
        this.__db = __db;
        this.__insertionAdapter = new TimerInsertAdapter(this, __db);
        this.__deletionAdapter = new TimerDeleteAdapter(this, __db);
        this.timerDeleteQuery = new TimerStartHourUpdateStatement(this, __db);
        this.timerResetQuery = new TimerEndHourUpdateStatement(this, __db);
        this.timerSetRunningQuery = new TimerStartMinuteUpdateStatement(this, __db);
        this.timerClearQuery = new TimerEndMinuteUpdateStatement(this, __db);
        this.timerStartUpdateQuery = new TimerStartUpdateQuery(this, __db);
        this.timerEndUpdateQuery = new TimerEndUpdateQuery(this, __db);
        this.timerGoingUpdateQuery = new TimerGoingUpdateQuery(this, __db);
        this.timerDeleteAllQuery = new TimerDeleteAllStatement(this, __db);
    }

    /**
     * __db.e() sits in finally, so it runs even when the adapter write throws.
     */
    @Override
    public void insert(ScheduleEntry timer) {
        this.__db.b();
        this.__db.c();
        try {
            this.__insertionAdapter.a(timer);
            this.__db.m();
        } finally {
            this.__db.e();
        }
    }

    /**
     * Writes the start hour and minute of row id through TimerStartUpdateQuery, which also sets
     * going to 1.
     */
    @Override
    public void updateTemperatureRange(int id, int hour, int minute) {
        this.__db.b();
        b.n.a.f _stmt = this.timerStartUpdateQuery.a();
        int _argIndex = 1;
        _stmt.a(_argIndex, hour);
        _argIndex = 2;
        _stmt.a(_argIndex, minute);
        _argIndex = 3;
        // Indexes 1 to 3 follow the placeholder order in the SQL: hour, minute, id.
        _stmt.a(_argIndex, id);
        this.__db.c();
        try {
            _stmt.a();
            this.__db.m();
        } finally {
            this.__db.e();
            // Runs in finally, so the statement goes back to timerStartUpdateQuery even when
            // execution throws.
            this.timerStartUpdateQuery.a(_stmt);
        }
    }

    /**
     * Same as updateTemperatureRange, but for end_hour and end_minute; it too sets going to 1.
     */
    @Override
    public void updateRange(int id, int hour, int minute) {
        this.__db.b();
        b.n.a.f _stmt = this.timerEndUpdateQuery.a();
        int _argIndex = 1;
        _stmt.a(_argIndex, hour);
        _argIndex = 2;
        _stmt.a(_argIndex, minute);
        _argIndex = 3;
        _stmt.a(_argIndex, id);
        this.__db.c();
        try {
            _stmt.a();
            this.__db.m();
        } finally {
            this.__db.e();
            this.timerEndUpdateQuery.a(_stmt);
        }
    }

    @Override
    public void setEnabled(int id, boolean going) {
        this.__db.b();
        b.n.a.f _stmt = this.timerGoingUpdateQuery.a();
        int _argIndex = 1;
        // The column holds 1 for true and 0 for false.
        int _tmp = going ? 1 : 0;
        _stmt.a(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.a(_argIndex, id);
        this.__db.c();
        try {
            _stmt.a();
            this.__db.m();
        } finally {
            this.__db.e();
            this.timerGoingUpdateQuery.a(_stmt);
        }
    }

    @Override
    public  int count() {
        final String _sql = "SELECT COUNT(*) FROM timer_table";
        final androidx.room.w _statement = androidx.room.w.a(_sql, 0);
        this.__db.b();
        final Cursor _cursor = androidx.room.b.b_2.a(this.__db, _statement, false);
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
            _statement.d();
        }
    }

    @Override
    public LiveData<List<ScheduleEntry>> getAll() {
        final String _sql = "SELECT * FROM timer_table";
        final androidx.room.w _statement = androidx.room.w.a(_sql, 0);
        return this.__db.g().a(new String[] {"timer_table"}, false, new TimerListQueryCallable(this, _statement));
    }

    @Override
    public LiveData<ScheduleEntry> getById(int id) {
        final String _sql = "SELECT * FROM timer_table WHERE id = ?";
        final androidx.room.w _statement = androidx.room.w.a(_sql, 1);
        int _argIndex = 1;
        // id fills the only placeholder, at index 1.
        _statement.a(_argIndex, id);
        return this.__db.g().a(new String[] {"timer_table"}, false, new TimerQueryCallable(this, _statement));
    }
}
