package com.norlaria.bluelight;

import java.util.HashMap;
import java.util.Set;

public final class MyDatabase_Impl extends MyDatabase
{
    private volatile LightDao _lightDao;
    private volatile ScheduleDao _scheduleDao;

    @Override
    protected b.n.a.c_2 a(final androidx.room.a_2 configuration) {
        final androidx.room.v openHelper = new androidx.room.v(configuration, new MyDatabaseOpenDelegate(this, 1), "779456d549cf25e0a91442bf91bf837f", "a3f53e2f5bf6473ba737dd058c750593");
        final b.n.a.c_2.b_2.a_2 configBuilder = b.n.a.c_2.b_2.a(configuration.b);
        configBuilder.a(configuration.c);
        configBuilder.a(openHelper);
        return configuration.a.a(configBuilder.a());
    }

    @Override
    protected androidx.room.h d() {
        return new androidx.room.h(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "data_table", "timer_table");
    }

    /**
     * The volatile field lets the fast path skip the lock. The recheck under the lock keeps a
     * single FilterDaoImpl per database.
     */
    @Override
    public LightDao getDataDao() {
        if (this._lightDao != null) {
            return this._lightDao;
        }
        synchronized (this) {
            if (this._lightDao == null) {
                this._lightDao = new FilterDaoImpl(this);
            }
            return this._lightDao;
        }
    }

    /**
     * Same pattern as getDataDao, yielding one TimerDao per database.
     */
    @Override
    public ScheduleDao getTimerDao() {
        if (this._scheduleDao != null) {
            return this._scheduleDao;
        }
        synchronized (this) {
            if (this._scheduleDao == null) {
                this._scheduleDao = new TimerDao(this);
            }
            return this._scheduleDao;
        }
    }
}
