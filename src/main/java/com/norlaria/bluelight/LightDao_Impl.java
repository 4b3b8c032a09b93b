/*
 * Room data-access object for data_table, which holds the filter profiles. Reads come back as
 * LiveData that Room re-runs when the table changes, and each write changes a few columns of one
 * row chosen by id. The constructor builds one reusable statement holder for each kind of write.
 * Each write method checks that it is off the main thread, acquires its statement, binds values by
 * position, and then runs the statement in a transaction. count is the only read that queries at
 * once and returns a plain number.
 */
package com.norlaria.bluelight;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Each write binds its statement, then runs it between beginTransaction() and setTransactionSuccessful(). endTransaction()
 * and the statement hand-back sit in finally, so they run even when execution throws.
 */
public final class LightDao_Impl implements LightDao {
    /**
     * Shared by every method here and handed to each statement holder; all writes open their
     * transactions on it.
     */
    final androidx.room.RoomDatabase database;

    /**
     * Writes whole FilterProfile objects; among the methods here, only insert uses it.
     */
    private final androidx.room.EntityInsertionAdapter insertFilter;

    private final androidx.room.EntityDeletionOrUpdateAdapter deleteAdapter;

    /**
     * As the write methods show, a two-value write binds the new value at position 1 and the row
     * id at position 2.
     */
    private final androidx.room.SharedSQLiteStatement colorUpdateQuery;

    private final androidx.room.SharedSQLiteStatement minUpdateQuery;

    private final androidx.room.SharedSQLiteStatement maxUpdateQuery;

    private final androidx.room.SharedSQLiteStatement brightnessGoingUpdateQuery;

    private final androidx.room.SharedSQLiteStatement brightnessUpdateQuery;

    private final androidx.room.SharedSQLiteStatement biorhythmGoingUpdateQuery;

    private final androidx.room.SharedSQLiteStatement biorhythmUpdateQuery;

    private final androidx.room.SharedSQLiteStatement temperatureUpdateQuery;

    private final androidx.room.SharedSQLiteStatement colorAndTemperatureUpdateQuery;

    private final androidx.room.SharedSQLiteStatement colorAndGoingOnUpdateQuery;

    /**
     * The holder that updateColorAndGoing uses; its SQL is in DataColorAndGoingUpdateStatement.
     * colorAndGoingOnUpdateQuery above is a separate holder with its own statement.
     */
    private final androidx.room.SharedSQLiteStatement colorAndGoingUpdateQuery;

    private final androidx.room.SharedSQLiteStatement goingUpdateQuery;

    private final androidx.room.SharedSQLiteStatement deleteAllQuery;

    /**
     * Each query object is built once here and reused by every call. Each method hands its
     * statement back through release(stmt) in finally, so the object can give it out again.
     */
    public LightDao_Impl(androidx.room.RoomDatabase database) {
        this.database = database;
        // Every holder gets this dao and the same database, so every statement is compiled against
        // the database on which these methods open their transactions.
        insertFilter = new DataInsertAdapter(this, database);
        deleteAdapter = new DataDeleteAdapter(this, database);
        colorUpdateQuery = new DataColorUpdateQuery(this, database);
        minUpdateQuery = new DataMinUpdateQuery(this, database);
        maxUpdateQuery = new DataMaxUpdateQuery(this, database);
        brightnessGoingUpdateQuery = new DataBrightnessGoingUpdateQuery(this, database);
        brightnessUpdateQuery = new DataBrightnessUpdateQuery(this, database);
        biorhythmGoingUpdateQuery = new DataBiorhythmGoingUpdateQuery(this, database);
        biorhythmUpdateQuery = new DataBiorhythmUpdateQuery(this, database);
        temperatureUpdateQuery = new UpdateTemperatureQuery(this, database);
        colorAndTemperatureUpdateQuery = new UpdateColorAndTemperatureQuery(this, database);
        colorAndGoingOnUpdateQuery = new UpdateColorAndGoingQuery(this, database);
        colorAndGoingUpdateQuery = new DataColorAndGoingUpdateStatement(this, database);
        goingUpdateQuery = new DataGoingUpdateStatement(this, database);
        deleteAllQuery = new DataDeleteAllStatement(this, database);
    }

    @Override
    public LiveData<FilterProfile> getById(final int id) {
        // The id is the only argument, at position 1. A new LiveData is built on every call.
        final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM data_table WHERE id = ?", 1);
        statement.bindLong(1, id);
        // Passing data_table tells the invalidation tracker to re-run DataFirstQueryCallable
        // whenever that table changes while the LiveData is observed; false means the query is not
        // wrapped in a transaction.
        return database.getInvalidationTracker().createLiveData(new String[] {"data_table"}, false,
                new DataFirstQueryCallable(this, statement));
    }

    @Override
    public void updateMin(final int filterId, final int min) {
        // Values are bound before beginTransaction(); the row id is always bound at the last position.
        this.database.assertNotMainThread();
        // acquire hands out the holder's statement; the release in finally gives it back so later
        // calls can reuse it.
        androidx.sqlite.db.SupportSQLiteStatement stmt = minUpdateQuery.acquire();
        // Example: updateMin(1, 20) binds 20 at position 1 and 1 at position 2.
        stmt.bindLong(1, min);
        stmt.bindLong(2, filterId);
        this.database.beginTransaction();

        try {
            stmt.executeUpdateDelete();
            // This only marks the transaction as successful; the commit happens in endTransaction.
            // If executeUpdateDelete throws, this line is skipped and the change is rolled back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            minUpdateQuery.release(stmt);
        }

    }

    @Override
    public void updateColorAndTemperature(final int filterId, final int color, final int colorId, final int temperature) {
        this.database.assertNotMainThread();
        final androidx.sqlite.db.SupportSQLiteStatement stmt = colorAndTemperatureUpdateQuery.acquire();
        // Example: updateColorAndTemperature(1, c, 3, 50) binds c, 3 and 50 at positions 1 to 3,
        // then row id 1 at position 4.
        stmt.bindLong(1, color);
        stmt.bindLong(2, colorId);
        stmt.bindLong(3, temperature);
        stmt.bindLong(4, filterId);
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            colorAndTemperatureUpdateQuery.release(stmt);
        }

    }

    @Override
    public void updateColorAndGoing(final int filterId, final int color, final int colorId, boolean isActivated) {
        this.database.assertNotMainThread();
        // DataColorAndGoingUpdateStatement's SQL sets color, color_id and going WHERE id = ?,
        // which is the bind order used below.
        final androidx.sqlite.db.SupportSQLiteStatement stmt = colorAndGoingUpdateQuery.acquire();
        stmt.bindLong(1, color);
        stmt.bindLong(2, colorId);
        // Booleans are stored as 1 or 0.
        stmt.bindLong(3, (long) (isActivated ? 1 : 0));
        stmt.bindLong(4, filterId);
        this.database.beginTransaction();

        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            colorAndGoingUpdateQuery.release(stmt);
        }

    }

    @Override
    public void setEnabled(final int filterId, boolean isActivated) {
        this.database.assertNotMainThread();
        final androidx.sqlite.db.SupportSQLiteStatement stmt = goingUpdateQuery.acquire();
        // Example: setEnabled(2, true) binds 1 at position 1 and row id 2 at position 2.
        stmt.bindLong(1, (long) (isActivated ? 1 : 0));
        stmt.bindLong(2, filterId);
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            goingUpdateQuery.release(stmt);
        }
    }

    @Override
    public void insert(FilterProfile filter) {
        // The insert adapter takes the whole profile, so there is no statement to bind or hand
        // back.
        database.assertNotMainThread();
        database.beginTransaction();

        try {
            // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the insert back.
            insertFilter.insert(filter);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

    }

    @Override
    public void updateMax(final int filterId, final int max) {
        this.database.assertNotMainThread();
        // Same bind layout as updateMin: the new value at 1 and the row id at 2.
        androidx.sqlite.db.SupportSQLiteStatement stmt = maxUpdateQuery.acquire();
        stmt.bindLong(1, max);
        stmt.bindLong(2, filterId);
        this.database.beginTransaction();

        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            maxUpdateQuery.release(stmt);
        }

    }

    @Override
    public void setBiorhythmGoing(final int filterId, final boolean isActivated) {
        this.database.assertNotMainThread();
        // Same pattern as setEnabled, but through biorhythmGoingUpdateQuery, which is a separate
        // statement holder.
        androidx.sqlite.db.SupportSQLiteStatement stmt = biorhythmGoingUpdateQuery.acquire();
        stmt.bindLong(1, (long) (isActivated ? 1 : 0));
        stmt.bindLong(2, filterId);
        this.database.beginTransaction();

        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            biorhythmGoingUpdateQuery.release(stmt);
        }

    }

    @Override
    public void updateBrightness(final int filterId, final int brightness) {
        this.database.assertNotMainThread();
        // Example: updateBrightness(1, 80) binds 80 at position 1 and row id 1 at position 2.
        androidx.sqlite.db.SupportSQLiteStatement stmt = brightnessUpdateQuery.acquire();
        stmt.bindLong(1, brightness);
        stmt.bindLong(2, filterId);
        this.database.beginTransaction();

        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            brightnessUpdateQuery.release(stmt);
        }

    }

    @Override
    public int count() {
        int result = 0;
        // There are no placeholders, so the argument count is 0 and nothing is bound. The query
        // comes from Room's shared pool and goes back through release.
        final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM data_table", 0);
        // Unlike getAll and getById, count blocks the caller and runs outside any transaction.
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
        // Nothing is bound here, unlike in getById, so the list holds every row of data_table.
        final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM data_table", 0);

        // No query runs here; the callable carries the statement and is run later for the returned
        // LiveData.
        return database.getInvalidationTracker().createLiveData(new String[]{"data_table"}, false,
                new DataListQueryCallable(this, statement));
    }

}
