package com.norlaria.bluelight;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Each write binds its statement, then runs it between database.c() and database.m(). database.e()
 * and the statement hand-back sit in finally, so they run even when execution throws.
 */
public final class FilterDaoImpl implements LightDao {
    final androidx.room.t database;

    private final androidx.room.c_2 insertFilter;

    private final androidx.room.b_2 deleteAdapter;

    private final androidx.room.B updateAllAdapter;

    private final androidx.room.B updateLevel;

    private final androidx.room.B updatePercent;

    private final androidx.room.B updateIdAdapter;

    private final androidx.room.B updateAlpha;

    private final androidx.room.B updateFlag;

    private final androidx.room.B updateDefaultAdapter;

    private final androidx.room.B deleteByIdAdapter;

    private final androidx.room.B updateValues;

    private final androidx.room.B resetAdapter;

    private final androidx.room.B updateBoolValues;

    private final androidx.room.B updateEnabled;

    private final androidx.room.B replaceAdapter;

    /**
     * Each query object is built once here and reused by every call. Each method hands its
     * statement back through a(stmt) in finally, so the object can give it out again.
     */
    public FilterDaoImpl(androidx.room.t database) {
        this.database = database;
        insertFilter = new DataInsertAdapter(this, database);
        deleteAdapter = new DataDeleteAdapter(this, database);
        updateAllAdapter = new DataColorUpdateQuery(this, database);
        updateLevel = new DataMinUpdateQuery(this, database);
        updatePercent = new DataMaxUpdateQuery(this, database);
        updateIdAdapter = new DataBrightnessGoingUpdateQuery(this, database);
        updateAlpha = new DataBrightnessUpdateQuery(this, database);
        updateFlag = new DataBiorhythmGoingUpdateQuery(this, database);
        updateDefaultAdapter = new DataBiorhythmUpdateQuery(this, database);
        deleteByIdAdapter = new UpdateTemperatureQuery(this, database);
        updateValues = new UpdateColorAndTemperatureQuery(this, database);
        resetAdapter = new UpdateColorAndGoingQuery(this, database);
        updateBoolValues = new DataColorUpdateStatement(this, database);
        updateEnabled = new DataGoingUpdateStatement(this, database);
        replaceAdapter = new DataDeleteAllStatement(this, database);
    }

    @Override
    public LiveData<FilterProfile> getById(final int id) {
        // The id is the only argument, at position 1. A new LiveData is built on every call.
        final androidx.room.w statement = androidx.room.w.a("SELECT * FROM data_table WHERE id = ?", 1);
        statement.a(1, id);
        return database.g().a(new String[] {"data_table"}, false,
                new DataFirstQueryCallable(this, statement));
    }

    @Override
    public void resetLevel(final int filterId, final int minimum) {
        // Values are bound before c(); the row id is always bound at the last position.
        this.database.b();
        b.n.a.f stmt = updateLevel.a();
        stmt.a(1, minimum);
        stmt.a(2, filterId);
        this.database.c();

        try {
            stmt.a();
            this.database.m();
        } finally {
            this.database.e();
            updateLevel.a(stmt);
        }

    }

    @Override
    public void updateColorAndTemperature(final int sequence, final int alpha, final int duration, final int newDuration) {
        this.database.b();
        final b.n.a.f stmt = updateValues.a();
        stmt.a(1, alpha);
        stmt.a(2, duration);
        stmt.a(3, newDuration);
        stmt.a(4, sequence);
        this.database.c();
        try {
            stmt.a();
            this.database.m();
        } finally {
            this.database.e();
            updateValues.a(stmt);
        }

    }

    @Override
    public void updateColorAndGoing(final int filterId, final int alpha, final int duration, boolean isActivated) {
        this.database.b();
        final b.n.a.f stmt = updateBoolValues.a();
        stmt.a(1, alpha);
        stmt.a(2, duration);
        // Booleans are stored as 1 or 0.
        stmt.a(3, (long) (isActivated ? 1 : 0));
        stmt.a(4, filterId);
        this.database.c();

        try {
            stmt.a();
            this.database.m();
        } finally {
            this.database.e();
            updateBoolValues.a(stmt);
        }

    }

    @Override
    public void setEnabled(final int filterId, boolean isActivated) {
        this.database.b();
        final b.n.a.f stmt = updateEnabled.a();
        stmt.a(1, (long) (isActivated ? 1 : 0));
        stmt.a(2, filterId);
        this.database.c();
        try {
            stmt.a();
            this.database.m();
        } finally {
            this.database.e();
            updateEnabled.a(stmt);
        }
    }

    @Override
    public void insert(FilterProfile filter) {
        // The insert adapter takes the whole profile, so there is no statement to bind or hand
        // back.
        database.b();
        database.c();

        try {
            insertFilter.a(filter);
            database.m();
        } finally {
            database.e();
        }

    }

    @Override
    public void setGoingToMin(final int filterId, final int maximum) {
        this.database.b();
        b.n.a.f stmt = updatePercent.a();
        stmt.a(1, maximum);
        stmt.a(2, filterId);
        this.database.c();

        try {
            stmt.a();
            this.database.m();
        } finally {
            this.database.e();
            updatePercent.a(stmt);
        }

    }

    @Override
    public void setGoing(final int filterId, final boolean isActivated) {
        this.database.b();
        b.n.a.f stmt = updateFlag.a();
        stmt.a(1, (long) (isActivated ? 1 : 0));
        stmt.a(2, filterId);
        this.database.c();

        try {
            stmt.a();
            this.database.m();
        } finally {
            this.database.e();
            updateFlag.a(stmt);
        }

    }

    @Override
    public void updateColorId(final int filterId, final int brightness) {
        this.database.b();
        b.n.a.f stmt = updateAlpha.a();
        stmt.a(1, brightness);
        stmt.a(2, filterId);
        this.database.c();

        try {
            stmt.a();
            this.database.m();
        } finally {
            this.database.e();
            updateAlpha.a(stmt);
        }

    }

    @Override
    public int count() {
        int result = 0;
        final androidx.room.w statement = androidx.room.w.a("SELECT COUNT(*) FROM data_table", 0);
        database.b();
        Cursor cursor = androidx.room.b.b_2.a(database, statement, false);
        try {
            // Returns 0 when the cursor has no first row. The cursor is closed and the statement
            // passed to d() in finally, even if reading fails.
            return cursor.moveToFirst() ? cursor.getInt(0) : result;
        } finally {
            cursor.close();
            statement.d();
        }

    }

    @Override
    public LiveData<List<FilterProfile>> getAll() {
        final androidx.room.w statement = androidx.room.w.a("SELECT * FROM data_table", 0);

        // No query runs here; the callable carries the statement and is run later for the returned
        // LiveData.
        return database.g().a(new String[]{"data_table"}, false,
                new DataListQueryCallable(this, statement));
    }

}
