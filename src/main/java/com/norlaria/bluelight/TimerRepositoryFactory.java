package com.norlaria.bluelight;

final class TimerRepositoryFactory extends kotlin.jvm.internal.Lambda<TimerRepository> implements kotlin.jvm.functions.Function0<TimerRepository>
{
    final BluelightService service;
    
    TimerRepositoryFactory(final BluelightService service) {
        super(0);
        this.service = service;
    }
    
    /**
     * Builds a TimerRepository over the timer DAO of the shared database, using the service as
     * the seeding scope.
     */
    @Override
    public final TimerRepository invoke() {
        return new TimerRepository(MyDatabase.Companion.getDatabase(BluelightApp.Companion.getInstance(), this.service).getTimerDao());
    }
}
