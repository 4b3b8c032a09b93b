package com.norlaria.bluelight;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Each write binds its statement, then runs it between beginTransaction() and setTransactionSuccessful(). endTransaction()
 * and the statement hand-back sit in finally, so they run even when execution throws.
 */
public final class FilterDaoImpl implements LightDao {
    final androidx.room.RoomDatabase database;

    private final androidx.room.EntityInsertionAdapter insertFilter;

    private final androidx.room.EntityDeletionOrUpdateAdapter deleteAdapter;

    private final androidx.room.SharedSQLiteStatement updateAllAdapter;

    private final androidx.room.SharedSQLiteStatement updateLevel;

    private final androidx.room.SharedSQLiteStatement updatePercent;

    private final androidx.room.SharedSQLiteStatement updateIdAdapter;

    private final androidx.room.SharedSQLiteStatement updateAlpha;

    private final androidx.room.SharedSQLiteStatement updateFlag;

    private final androidx.room.SharedSQLiteStatement updateDefaultAdapter;

    private final androidx.room.SharedSQLiteStatement deleteByIdAdapter;

    private final androidx.room.SharedSQLiteStatement updateValues;

    private final androidx.room.SharedSQLiteStatement resetAdapter;

    private final androidx.room.SharedSQLiteStatement updateBoolValues;

    private final androidx.room.SharedSQLiteStatement updateEnabled;

    private final androidx.room.SharedSQLiteStatement replaceAdapter;

    /**
     * Each query object is built once here and reused by every call. Each method hands its
     * statement back through release(stmt) in finally, so the object can give it out again.
     */
    public FilterDaoImpl(androidx.room.RoomDatabase database) {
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
        final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM data_table WHERE id = ?", 1);
        statement.bindLong(1, id);
        return database.getInvalidationTracker().createLiveData(new String[] {"data_table"}, false,
                new DataFirstQueryCallable(this, statement));
    }

    @Override
    public void updateTemperature(final int filterId, final int minimum) {
        // Values are bound before beginTransaction(); the row id is always bound at the last position.
        this.database.assertNotMainThread();
        androidx.sqlite.db.SupportSQLiteStatement stmt = updateLevel.acquire();
        stmt.bindLong(1, minimum);
        stmt.bindLong(2, filterId);
        this.database.beginTransaction();

        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            updateLevel.release(stmt);
        }

    }

    @Override
    public void updateColorAndTemperature(final int sequence, final int alpha, final int duration, final int newDuration) {
        this.database.assertNotMainThread();
        final androidx.sqlite.db.SupportSQLiteStatement stmt = updateValues.acquire();
        stmt.bindLong(1, alpha);
        stmt.bindLong(2, duration);
        stmt.bindLong(3, newDuration);
        stmt.bindLong(4, sequence);
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            updateValues.release(stmt);
        }

    }

    @Override
    public void updateColorAndGoing(final int filterId, final int alpha, final int duration, boolean isActivated) {
        this.database.assertNotMainThread();
        final androidx.sqlite.db.SupportSQLiteStatement stmt = updateBoolValues.acquire();
        stmt.bindLong(1, alpha);
        stmt.bindLong(2, duration);
        // Booleans are stored as 1 or 0.
        stmt.bindLong(3, (long) (isActivated ? 1 : 0));
        stmt.bindLong(4, filterId);
        this.database.beginTransaction();

        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            updateBoolValues.release(stmt);
        }

    }

    @Override
    public void setEnabled(final int filterId, boolean isActivated) {
        this.database.assertNotMainThread();
        final androidx.sqlite.db.SupportSQLiteStatement stmt = updateEnabled.acquire();
        stmt.bindLong(1, (long) (isActivated ? 1 : 0));
        stmt.bindLong(2, filterId);
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            updateEnabled.release(stmt);
        }
    }

    @Override
    public void insert(FilterProfile filter) {
        // The insert adapter takes the whole profile, so there is no statement to bind or hand
        // back.
        database.assertNotMainThread();
        database.beginTransaction();

        try {
            insertFilter.insert(filter);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

    }

    @Override
    public void updateColor(final int filterId, final int maximum) {
        this.database.assertNotMainThread();
        androidx.sqlite.db.SupportSQLiteStatement stmt = updatePercent.acquire();
        stmt.bindLong(1, maximum);
        stmt.bindLong(2, filterId);
        this.database.beginTransaction();

        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            updatePercent.release(stmt);
        }

    }

    @Override
    public void setGoing(final int filterId, final boolean isActivated) {
        this.database.assertNotMainThread();
        androidx.sqlite.db.SupportSQLiteStatement stmt = updateFlag.acquire();
        stmt.bindLong(1, (long) (isActivated ? 1 : 0));
        stmt.bindLong(2, filterId);
        this.database.beginTransaction();

        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            updateFlag.release(stmt);
        }

    }

    @Override
    public void updateColorId(final int filterId, final int brightness) {
        this.database.assertNotMainThread();
        androidx.sqlite.db.SupportSQLiteStatement stmt = updateAlpha.acquire();
        stmt.bindLong(1, brightness);
        stmt.bindLong(2, filterId);
        this.database.beginTransaction();

        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            updateAlpha.release(stmt);
        }

    }

    @Override
    public int count() {
        int result = 0;
        final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM data_table", 0);
        database.assertNotMainThread();
        Cursor cursor = androidx.room.util.DBUtil.query(database, statement, false);
        try {
            // Returns 0 when the cursor has no first row. The cursor is closed and the statement
            // released in finally, even if reading fails.
            return cursor.moveToFirst() ? cursor.getInt(0) : result;
        } finally {
            cursor.close();
            statement.release();
        }

    }

    @Override
    public LiveData<List<FilterProfile>> getAll() {
        final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM data_table", 0);

        // No query runs here; the callable carries the statement and is run later for the returned
        // LiveData.
        return database.getInvalidationTracker().createLiveData(new String[]{"data_table"}, false,
                new DataListQueryCallable(this, statement));
    }

}
