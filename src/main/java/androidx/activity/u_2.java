/*
 * Case-numbered Runnable like its siblings: the stored target is cast according to the number and
 * one action runs. The cases re-settle a side sheet, switch two rate buckets between their primary
 * and secondary limits, and pass work to stats and UI helpers.
 */
package androidx.activity;

import com.google.android.material.sidesheet.SideSheetBehavior;

import us.zoom.apm.stats.ZMStats;
import us.zoom.proguard.StatsTask;
import us.zoom.proguard.UiTask;

public final class u_2 implements Runnable {
    public final int u;
    public final Object v;

    public u_2(Object obj, int i) {
        this.u = i;
        this.v = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int id = this.u;
        Object target = this.v;
        // There is no case 0, so 0 and any number above 4 both go to the default UiTask branch.
        switch (id) {
            case 1:
                SideSheetBehavior.d_2 tracker = (SideSheetBehavior.d_2) target;
                // The flag is cleared before deciding, so a rescheduling call below starts from a
                // cleared state.
                tracker.b = false;
                SideSheetBehavior behavior = tracker.this$0;
                drag.DragTracker dragTracker = behavior.o0;
                // While the drag helper keeps settling, tracker.a is called again with its stored
                // target state. Only once settling stops, and only when n0 equals 2, is that state
                // applied.
                if (dragTracker != null && dragTracker.keepSettling()) {
                    tracker.a(tracker.a);
                } else if (behavior.n0 == 2) {
                    behavior.setStateInternal(tracker.a);
                }
                return;
            case 2:
                ratelimit.SamplingSession session = (ratelimit.SamplingSession) target;
                ratelimit.RateControl control = session.control;
                boolean primary = session.primary;
                ratelimit.RateControl.Bucket first = control.firstBucket;
                // Each bucket picks its rate and capacity from the same primary flag. For example,
                // primary true sets first.currentRate to first.primaryRate. Each bucket is locked
                // on its own, not both together.
                synchronized (first) {
                    first.currentRate = primary ? first.primaryRate : first.secondaryRate;
                    first.currentCapacity = primary ? first.primaryCapacity : first.secondaryCapacity;
                }
                ratelimit.RateControl.Bucket second = control.secondBucket;
                synchronized (second) {
                    second.currentRate = primary ? second.primaryRate : second.secondaryRate;
                    second.currentCapacity = primary ? second.primaryCapacity : second.secondaryCapacity;
                }
                return;
            case 3:
                // Hands the producer to the stats collector, which decides when to call it.
                ZMStats.collect((function.Producer) target);
                return;
            case 4:
                StatsTask.runDeferred((StatsTask) target);
                return;
            default:
                UiTask.runDeferred((UiTask) target);
                return;
        }
    }
}
