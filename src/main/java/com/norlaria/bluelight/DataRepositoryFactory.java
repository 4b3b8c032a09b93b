/*
 * Lazily builds a LightRepository over the data DAO of the shared database. The service is passed
 * as the coroutine scope that seeds default rows when the database opens.
 */
package com.norlaria.bluelight;

final class DataRepositoryFactory extends kotlin.jvm.internal.Lambda<LightRepository> implements kotlin.jvm.functions.Function0<LightRepository>
{
    final BluelightService service;
    
    DataRepositoryFactory(final BluelightService service) {
        super(0);
        this.service = service;
    }
    
    @Override
    public final LightRepository invoke() {
        return new LightRepository(MyDatabase.Companion.getDatabase(BluelightApp.Companion.getInstance(), this.service).getDataDao());
    }
}
