/*
 * Suspended state for the worker's doWork, holding its saved state, its last result and its resume
 * label. When resumed, it records the result and sets the sign bit of label. It then calls doWork
 * again with itself, so doWork can tell from this object where to carry on.
 */
package com.norlaria.bluelight;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.norlaria.bluelight.BluelightService$BiorhythmWorker",
        f = "BluelightService.kt",
        l = {365},
        m = "doWork"
)
final class DoWorkContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object state;
    Object result;
    int label;
    final BluelightService.BiorhythmWorker worker;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set, so the lower bits of label keep their value.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }

    DoWorkContinuation(BluelightService.BiorhythmWorker worker, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.worker = worker;
    }
}
