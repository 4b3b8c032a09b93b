package com.norlaria.bluelight;

@d.c.b.a.e(
        c = "com.norlaria.bluelight.BluelightService$BiorhythmWorker",
        f = "BluelightService.kt",
        l = {365},
        m = "doWork"
)
final class DoWorkContinuation extends d.c.b.a.c_2 {
    Object state;
    Object result;
    int label;
    final BluelightService.BiorhythmWorker worker;

    @Override
    public final Object b(Object result) {
        this.result = result;
        // The top bit of label marks this call as a resumption; result holds the value doWork
        // resumes with.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }

    DoWorkContinuation(BluelightService.BiorhythmWorker worker, d.c.d_2 completion) {
        super(completion);
        this.worker = worker;
    }
}
