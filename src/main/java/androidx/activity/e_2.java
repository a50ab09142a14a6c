/*
 * Deferred action packaged as a Runnable. The constructor pairs a target object with a case
 * number, and run casts the target to the type that case expects and makes one call on it. The
 * caller must supply a matching pair, because a mismatched target throws ClassCastException when
 * run, not when constructed.
 */
package androidx.activity;

import com.belrozo.videobox.sip.server.CmmSIPVoiceMailItem;
import com.belrozo.videobox.view.sip.coverview.PBXVoicemailListCoverView;

import us.zoom.proguard.DeferredUiTask;
import us.zoom.proguard.ListModel;
import us.zoom.proguard.ListModelUpdater;

public final class e_2 implements Runnable {
    public final int u;
    public final Object v;

    public e_2(Object obj, int i) {
        this.u = i;
        this.v = obj;
    }

    @Override
    public final void run() {
        int id = this.u;
        Object target = this.v;
        // Cases 0 to 4 are explicit. Any other number, negative ones included, takes the default
        // ListModel branch.
        switch (id) {
            case 0:
                ((ComponentActivity) target).invalidateMenu();
                return;
            case 1:
                sync.SyncController controller = (sync.SyncController) target;
                // Case 1 does not do the work itself. It posts a new DispatchTask with case 1 to
                // the controller's executor, so the work happens later on that executor.
                controller.executor.post(new tasks.DispatchTask(controller, 1));
                return;
            case 2:
                PBXVoicemailListCoverView.handleVoicemailItem((CmmSIPVoiceMailItem) target);
                return;
            case 3:
                com.belrozo.videobox.view.sip.feedback.FeedbackPresenter.runDeferred((com.belrozo.videobox.view.sip.feedback.FeedbackPresenter) target);
                return;
            case 4:
                DeferredUiTask.runDeferred((DeferredUiTask) target);
                return;
            default:
                ListModelUpdater.apply((ListModel) target);
                return;
        }
    }
}
