/*
 * Holds three untyped references that each callback path reads differently. onDone passes a tablet
 * fragment, a child fragment, a String key and the outcome to TabletBaseFragment.handleOutcome.
 * then treats them as a config client and two snapshot tasks, and decides whether the newer
 * snapshot must be written to the cache. invoke only casts its receiver to Target.
 */
package app.handlers;

import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.belrozo.videobox.fragment.tablet.TabletBaseFragment;

import gp.ResultListener;

import he.ResultMapper;

import java.util.concurrent.Executor;

import us.zoom.proguard.Callbacks;
import us.zoom.proguard.Outcome;

import vu.ConfigClient;

import wu.ConfigCache;
import wu.ConfigSnapshot;
import wu.ConfigWriteContinuation;
import wu.ConfigWriteTask;

public final class FragmentCallback implements ResultListener.Action, Continuation, Callbacks.DoneListener
{
    public final Object source;
    public final Object owner;
    public final Object key;

    /**
     * The first argument is stored as owner; the cast each method applies must match what was
     * passed.
     */
    public FragmentCallback(Object outer, Object source, Object key) {
        this.owner = outer;
        this.source = source;
        this.key = key;
    }

    @Override
    public final void onDone(Outcome outcome) {
        TabletBaseFragment.handleOutcome((TabletBaseFragment) owner, (Fragment) source, (String) key, outcome);
    }

    @Override
    public final void invoke(Object target) {
        ((Target) target).getClass();
    }

    @Override
    public final Object then(Task task) {
        ConfigClient client = (ConfigClient) owner;
        Task newTask = (Task) source;
        Task oldTask = (Task) key;
        client.getClass();
        Task result;
        // A failed new task, or one with a null result, resolves to FALSE without touching the
        // cache.
        if (newTask.isSuccessful() && newTask.getResult() != null) {
            ConfigSnapshot next = (ConfigSnapshot) newTask.getResult();
            // If the old task failed, the new snapshot is written without any comparison.
            if (oldTask.isSuccessful()) {
                ConfigSnapshot current = (ConfigSnapshot) oldTask.getResult();
                // nothing to store when both snapshots carry the same timestamp
                if (current != null && next.timestamp.equals(current.timestamp)) {
                    return Tasks.forResult(Boolean.FALSE);
                }
            }
            ConfigCache cache = client.cache;
            cache.getClass();
            ConfigWriteTask writeTask = new ConfigWriteTask(cache, next);
            Executor executor = cache.executor;
            // The write runs on the cache's executor, and ConfigWriteContinuation runs only after
            // the write succeeds.
            Task written = Tasks.call(executor, writeTask).onSuccessTask(executor, new ConfigWriteContinuation(cache, next));
            ResultMapper mapper = new ResultMapper(client, 6);
            // continueWith runs the mapper on the client's executor once the write chain
            // completes, whether it succeeded or failed.
            result = written.continueWith(client.executor, mapper);
        } else {
            result = Tasks.forResult(Boolean.FALSE);
        }
        return result;
    }
}
