/*
 * Runnable that starts a worker only after a prerequisite future completes, then feeds the
 * worker's result future into a completer. Any failure along the way, from the wait or from
 * starting the work, is passed to the completer as an exception instead of being thrown.
 */
package app.work;

public final class WorkStarter implements Runnable {
    public final futures.Awaitable prerequisite;
    public final completion.ResultCompleter completer;
    public final Medication work;

    public WorkStarter(Medication workSpecWorker, futures.Awaitable future, completion.ResultCompleter completer) {
        this.work = workSpecWorker;
        this.prerequisite = future;
        this.completer = completer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        completion.ResultCompleter completer = this.completer;
        Medication workSpecWorker = this.work;
        try {
            // Blocks the running thread until the prerequisite finishes. A failure or interruption
            // there is thrown here and lands in the catch, so the work never starts.
            this.prerequisite.get();
            logging.WorkLog.get().log(Medication.TAG, String.format("Starting work for %s", workSpecWorker.spec.name));
            // resultFuture is stored on the worker before the completer receives it.
            workSpecWorker.resultFuture = workSpecWorker.worker.startWork();
            completer.set(workSpecWorker.resultFuture);
        } catch (Throwable error) {
            completer.setException(error);
        }
    }
}
