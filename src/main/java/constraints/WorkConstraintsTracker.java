/*
 * Keeps seven constraint controllers and answers whether any of them holds back a given work spec
 * id. replaceWorkSpecs sets which work specs every controller watches and makes this tracker their
 * callback. reset clears those sets and releases the underlying trackers. All three methods read
 * or change the controllers' callback, matchingWorkSpecIds and currentValue only while holding
 * mLock, so they never interleave.
 */
package constraints;

import android.content.Context;

import controllers.BatteryChargingController;
import controllers.BatteryNotLowController;
import controllers.ConstraintController;
import controllers.NetworkConnectedController;
import controllers.NetworkMeteredController;
import controllers.NetworkNotRoamingController;
import controllers.NetworkUnmeteredController;
import controllers.StorageNotLowController;

import java.util.Collection;

import logger.Logger;
import taskexecutor.TaskExecutor;
import trackers.ConstraintTracker;

public final class WorkConstraintsTracker implements ConstraintController.OnConstraintUpdatedCallback {
    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");
    /**
     * A fixed set of seven controllers; areConstraintsMet checks them in this order.
     */
    public final ConstraintController<?>[] mTrackers;

    public final OnConstraintsStateChangedListener mCallback;
    /**
     * Private monitor guarding every read and write of controller state in this class.
     */
    public final Object mLock;

    public WorkConstraintsTracker(Context context, TaskExecutor taskExecutor,
            OnConstraintsStateChangedListener callback) {

        // Every controller gets the application context, not the one passed in.
        Context appContext = context.getApplicationContext();
        mCallback = callback;
        mTrackers = new ConstraintController<?>[] {
                new BatteryChargingController(appContext, taskExecutor),
                new BatteryNotLowController(appContext, taskExecutor),
                new StorageNotLowController(appContext, taskExecutor),
                new NetworkConnectedController(appContext, taskExecutor),
                new NetworkUnmeteredController(appContext, taskExecutor),
                new NetworkNotRoamingController(appContext, taskExecutor),
                new NetworkMeteredController(appContext, taskExecutor),
        };
        mLock = new Object();
    }

    /**
     * @param workSpecId The work spec id to check constraints for.
     * @return {@code true} if all the constraints for the given work spec are met
     */
    public boolean areConstraintsMet(String workSpecId) {
        synchronized (mLock) {
            for (ConstraintController tracker : mTrackers) {
                Object currentValue = tracker.currentValue;
                // A controller blocks only if it has a value, that value counts as constrained,
                // and the id is in its matches; a null value never blocks.
                boolean constrained = currentValue != null && tracker.isConstrained(currentValue)
                        && tracker.matchingWorkSpecIds.contains(workSpecId);
                if (constrained) {
                    Logger.get().debug(TAG, String.format("Work %s constrained by %s", workSpecId,
                            tracker.getClass().getSimpleName()));
                    // Stops at the first blocking controller, so later ones are neither checked
                    // nor logged.
                    return false;
                }
            }
        }
        // Also true for an id that no controller matches.
        return true;
    }

    /**
     * Replaces the currently tracked set of work specs.
     *
     * @param workSpecs The new {@link Collection} of work specs.
     */
    public void replaceWorkSpecs(Collection workSpecs) {
        synchronized (mLock) {
            // First pass detaches this tracker from every controller, calling updateCallback with
            // null so no updates arrive while the sets change.
            for (ConstraintController tracker : mTrackers) {
                if (tracker.callback != null) {
                    tracker.callback = null;
                    tracker.updateCallback(null, tracker.currentValue);
                }
            }
            for (ConstraintController<?> tracker : mTrackers) {
                // Every controller gets the same collection.
                tracker.replace(workSpecs);
            }
            for (ConstraintController tracker : mTrackers) {
                // Reattaching after every replace means controllers report against the new sets,
                // starting from their current value.
                if (tracker.callback != this) {
                    tracker.callback = this;
                    tracker.updateCallback(this, tracker.currentValue);
                }
            }
        }
    }

    /**
     * Resets tracking.
     */
    public void reset() {
        synchronized (mLock) {
            for (ConstraintController<?> tracker : mTrackers) {
                // Controllers that match nothing are skipped, leaving their tracker alone.
                if (!tracker.matchingWorkSpecIds.isEmpty()) {
                    tracker.matchingWorkSpecIds.clear();
                    ConstraintTracker constraintTracker = tracker.constraintTracker;
                    // The listener list belongs to the shared tracker, so it is changed under that
                    // tracker's own lock.
                    synchronized (constraintTracker.lock) {
                        // Tracking stops only if this controller was registered and its removal
                        // left no listeners, so a tracker still used by others keeps running.
                        if (constraintTracker.listeners.remove(tracker)) {
                            if (constraintTracker.listeners.isEmpty()) {
                                constraintTracker.stopTracking();
                            }
                        }
                    }
                }
            }
        }
    }
}
