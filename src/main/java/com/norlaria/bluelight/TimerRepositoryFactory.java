package com.norlaria.bluelight;

final class TimerRepositoryFactory extends d.e.b.h<FilterRepository> implements d.e.a.a_2<FilterRepository>
{
    final BluelightService service;
    
    TimerRepositoryFactory(final BluelightService service) {
        super(0);
        this.service = service;
    }
    
    /**
     * Builds a FilterRepository over the timer DAO of the shared database, using the service as
     * the seeding scope.
     */
    @Override
    public final FilterRepository c() {
        return new FilterRepository(MyDatabase.Companion.getDatabase(BluelightApp.companion.getInstance(), this.service).getTimerDao());
    }
}
