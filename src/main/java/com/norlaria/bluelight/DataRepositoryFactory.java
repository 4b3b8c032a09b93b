package com.norlaria.bluelight;

final class DataRepositoryFactory extends d.e.b.h<LightRepository> implements d.e.a.a_2<LightRepository>
{
    final BluelightService service;
    
    DataRepositoryFactory(final BluelightService service) {
        super(0);
        this.service = service;
    }
    
    /**
     * Opens or reuses the shared database, passing the service as the seeding scope.
     */
    @Override
    public final LightRepository c() {
        return new LightRepository(MyDatabase.Companion.getDatabase(BluelightApp.companion.getInstance(), this.service).getDataDao());
    }
}
