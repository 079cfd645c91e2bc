package unnamed;

import kotlin.jvm.functions.Function2;

/** Runs the task taken from a job slot (the slot keeps the job that runs it). */
public final class ChainedJobTask implements Function2 {
    public final PendingTask task;
    public final JobSlot slot;
    public final Object completion;
    public final byte kind;

    public ChainedJobTask(PendingTask task, JobSlot slot, Object completion, byte kind) {
        this.task = task;
        this.slot = slot;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return task == null ? kotlin.Unit.INSTANCE : task.invoke(scope, continuation);
    }
}
