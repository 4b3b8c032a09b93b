package com.norlaria.bluelight;

final class TimerRepositoryFactory extends kotlin.jvm.internal.Lambda<FilterRepository> implements kotlin.jvm.functions.Function0<FilterRepository>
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
    public final FilterRepository invoke() {
        return new FilterRepository(MyDatabase.Companion.getDatabase(BluelightApp.Companion.getInstance(), this.service).getTimerDao());
    }
}
