/*
 * Room database of filter profiles and schedules, reached through Companion.getDatabase. The first
 * call builds it with a SeedCallback and stores it in a static field, and later calls return that
 * field. Each time Room opens the file, SeedCallback launches a DatabaseSeeder on the caller's
 * scope, and the seed methods add a default row only to an empty table.
 */
package com.norlaria.bluelight;

import android.content.Context;

public abstract class MyDatabase extends androidx.room.RoomDatabase
{
    public static final Companion Companion;
    /**
     * Volatile, so a thread reading outside the lock sees an instance fully published by another
     * thread.
     */
    private static volatile MyDatabase instance;
    
    static {
        Companion = new Companion(null);
    }
    
    public static final MyDatabase getInstance() {
        return MyDatabase.instance;
    }
    
    public static final void setInstance(final MyDatabase instance) {
        MyDatabase.instance = instance;
    }
    
    public abstract LightDao getDataDao();
    
    public abstract ScheduleDao getTimerDao();
    
    // Inserts the default rows through a coroutine started on the given scope
    static final class SeedCallback extends androidx.room.RoomDatabase.Callback
    {
        private final kotlinx.coroutines.CoroutineScope scope;
        
        public SeedCallback(final kotlinx.coroutines.CoroutineScope scope) {
            super();
            this.scope = scope;
        }
        
        public final void seedDataDao(final LightDao lightDao) {
            // The count check makes seeding repeatable: reopening a database that already has rows
            // inserts nothing.
            if (lightDao.count() == 0) {
                lightDao.insert(new FilterProfile(1, "Default", androidx.core.content.ContextCompat.getColor(BluelightApp.Companion.getInstance(), R.color.filter_630), 40, 10, false, 10, false, 0.0f, 300, R.id.moon, false));
            }
        }
        
        public final void seedTimerDao(final ScheduleDao scheduleDao) {
            if (scheduleDao.count() == 0) {
                scheduleDao.insert(new ScheduleEntry(1, "Default", false, 18, 0, 6, 0));
            }
        }
        
        @Override
        public void onOpen(final androidx.sqlite.db.SupportSQLiteDatabase db) {
            super.onOpen(db);
            // If the static field is not yet set when Room opens the file, no seeding is launched
            // for that open.
            final MyDatabase instance = MyDatabase.getInstance();
            if (instance != null) {
                // The IO dispatcher keeps the DAO calls off the main thread.
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DatabaseSeeder(instance, this));
            }
        }
    }
    
    public static final class Companion
    {
        private Companion() {
        }
        
        public Companion(final kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
        
        // Returns the single database instance, building it on first use
        public final MyDatabase getDatabase(final Context context, final kotlinx.coroutines.CoroutineScope scope) {
            final MyDatabase instance = MyDatabase.getInstance();
            if (instance != null) {
                return instance;
            }
            // Locking on the Companion and checking again means two threads that race here build
            // only one database.
            synchronized (this) {
                final MyDatabase existing = MyDatabase.getInstance();
                if (existing != null) {
                    return existing;
                }
                // The application context keeps the singleton from holding on to an activity or
                // service context.
                final androidx.room.RoomDatabase.Builder<MyDatabase> builder = androidx.room.Room.databaseBuilder(context.getApplicationContext(), MyDatabase.class, "my_database");
                builder.addCallback(new SeedCallback(scope));
                // When the version changes and no migration exists, Room drops and recreates the
                // tables. The next open then seeds the defaults again.
                builder.fallbackToDestructiveMigration();
                final MyDatabase created = (MyDatabase) builder.build();
                MyDatabase.setInstance(created);
                return created;
            }
        }
    }
}
