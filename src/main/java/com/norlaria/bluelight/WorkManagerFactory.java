package com.norlaria.bluelight;

/**
 * Holds no state, so the single INSTANCE can be shared by every caller.
 */
final class WorkManagerFactory extends d.e.b.h<androidx.work.s> implements d.e.a.a_2<androidx.work.s>
{
    public static final WorkManagerFactory INSTANCE;
    
    static {
        INSTANCE = new WorkManagerFactory();
    }
    
    WorkManagerFactory() {
        super(0);
    }
    
    @Override
    public final androidx.work.s c() {
        return androidx.work.s.a();
    }
}
