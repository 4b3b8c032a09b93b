/*
 * A stateless lambda, kept as one shared INSTANCE, that returns the process-wide WorkManager from
 * the no-argument getInstance. That call needs WorkManager to be initialized already.
 */
package com.norlaria.bluelight;

final class WorkManagerFactory extends kotlin.jvm.internal.Lambda<androidx.work.WorkManager> implements kotlin.jvm.functions.Function0<androidx.work.WorkManager>
{
    public static final WorkManagerFactory INSTANCE;
    
    static {
        INSTANCE = new WorkManagerFactory();
    }
    
    WorkManagerFactory() {
        super(0);
    }
    
    @Override
    public final androidx.work.WorkManager invoke() {
        return androidx.work.WorkManager.getInstance();
    }
}
