/*
 * Adapts a single object to many single-method callback interfaces by holding a target and an
 * integer type. Each callback casts the target to the class it expects and hands off to a static
 * handler there, or acts on the target directly. Only onUiElement and onFragmentResult read type
 * to choose among handlers. The target and type must be paired correctly, or the cast throws
 * ClassCastException when the callback runs.
 */
package callbacks;

import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;

import androidx.fragment.app.FragmentResultListener;

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.w_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.belrozo.videobox.IMActivity;
import com.belrozo.videobox.fragment.settings.SIPCallSettingHelper;

import diagnostics.Logger;

import events.EventDispatcher;

import java.io.File;
import java.util.regex.Pattern;

import listeners.ListenerSet;

import reports.ReportWithSessionId;

import us.zoom.feature.videoeffects.ui.avatar.customized.ZmCreateCustomized3DAvatarActivity;
import us.zoom.plist.fragment.PListFragment;
import us.zoom.plist.view.PListActivity;
import us.zoom.proguard.ContextMenu;
import us.zoom.proguard.UiElement;
import us.zoom.proguard.UiElementCallback;
import us.zoom.proguard.UiElementHost;
import us.zoom.zimmsg.draft.MMDraftsFragment;
import us.zoom.zimmsg.filecontent.MMContentSearchFilesListView;
import us.zoom.zmsg.view.mm.MessageView;

import video.VideoFrameReleaseHelper;

public final class CallbackAdapter implements ListenerSet.Event, MediaCodecUtil.e_2,
        VideoFrameReleaseHelper.DisplayHelper.Listener, Continuation, EventDispatcher.Callback,
        FragmentResultListener, TabLayoutMediator.TabConfigurationStrategy,
        ContextMenu.OnContextMenuClickListener, UiElementCallback {

    /**
     * Chooses the handler in onUiElement and onFragmentResult; every other callback ignores it.
     */
    public final int type;
    /**
     * Cast inside each callback to the class that callback needs; it is set once and never
     * changes.
     */
    public final Object target;

    public CallbackAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Turns the display's refresh rate into a vsync period in nanoseconds and writes both period
     * and offset onto the target.
     */
    public final void updateDisplayRefreshRate(Display display) {
        if (display != null) {
            VideoFrameReleaseHelper videoFrameReleaseControl = (VideoFrameReleaseHelper) this.target;
            double expectedVsyncDuration = (1000000000.0) / display.getRefreshRate();
            // The cast truncates toward zero: at 60 Hz, 1e9/60 ≈ 16666666.67 becomes 16666666 ns,
            // and the offset is 16666666*80/100 = 13333332 ns.
            long vsyncDurationNs = (long)expectedVsyncDuration;
            videoFrameReleaseControl.vsyncDurationNs = vsyncDurationNs;
            // The offset is 80% of the vsync duration
            videoFrameReleaseControl.vsyncOffsetNs = vsyncDurationNs * 80L / 100L;
        } else {
            // Without a display, both fields get -9223372036854775807 (the negation of
            // Long.MAX_VALUE) in place of measured values.
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            ((VideoFrameReleaseHelper) this.target).vsyncDurationNs = - 9223372036854775807L;
            ((VideoFrameReleaseHelper) this.target).vsyncOffsetNs = - 9223372036854775807L;
        }

    }

    @Override
    public final void onUiElement(UiElement podcast) {
        // Types 9, 10 and 12 have their own handlers; every other value, including 0, goes to the
        // MessageView handler.
        switch (this.type) {
            default:
                MessageView.handleUiElement((MessageView) this.target, podcast);
                return;
            case 9:
                PListActivity.handleUiElement((PListFragment) this.target, podcast);
                return;
            case 10:
                UiElementHost.handleUiElement((UiElementHost) this.target, podcast);
                return;
            case 12:
                MMContentSearchFilesListView.handleUiElement((MMContentSearchFilesListView) this.target, podcast);
                return;
        }
    }

    @Override
    public final int a(Object format) {
        Pattern pattern = MediaCodecUtil.a;
        // 1 if supported, 0 if not, -1 if the decoder query failed
        int score = -1;
        // Catching the query exception means this method never throws it; the initial score is
        // returned instead.
        try {
            // format must be a d_2 and target an n_2; the boolean from c becomes 1 or 0.
            score = ((com.google.android.exoplayer2.mediacodec.d_2) format)
                    .c((com.google.android.exoplayer2.n_2) this.target) ? 1 : 0;
        } catch (MediaCodecUtil.DecoderQueryException e) {
        }

        return score;
    }

    @Override
    public final void invoke(Object listener) {
        w_2.c_2 playerListener = (w_2.c_2)listener;
        int ignored = com.google.android.exoplayer2.k_2.n0;
        // Each listener the set passes in receives the same target object.
        playerListener.onMediaMetadataChanged((com.google.android.exoplayer2.r_2) this.target);
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        ZmCreateCustomized3DAvatarActivity.configureTab((ZmCreateCustomized3DAvatarActivity) this.target, tab, position);
    }

    @Override
    public final void onContextMenuClick(View view, int n) {
        MMDraftsFragment.handleContextMenuClick((MMDraftsFragment) this.target, view, n);
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        // Only type 6 reaches IMActivity; any other type goes to SIPCallSettingHelper.
        switch (this.type) {
            default:
                SIPCallSettingHelper.handleFragmentResult((SIPCallSettingHelper) this.target, requestKey, bundle);
                return;
            case 6:
                IMActivity.handleFragmentResult((IMActivity) this.target, requestKey, bundle);
                return;
        }
    }

    @Override
    public final Object then(Task task) {
        final boolean isSuccessful = task.isSuccessful();
        if (isSuccessful) {
            // Runs only on success, so getResult does not throw here; the result must be a
            // ReportWithSessionId.
            ReportWithSessionId report = (ReportWithSessionId) task.getResult();
            Logger logger = Logger.DEFAULT_LOGGER;
            logger.debug("Crashlytics report successfully enqueued to DataTransport: " + report.getSessionId());
            File reportFile = report.getReportFile();
            // A failed delete only logs a warning; the task still counts as successful.
            if (reportFile.delete()) {
                logger.debug("Deleted report file: " + reportFile.getPath());
            } else {
                logger.warn("Crashlytics could not delete report file: " + reportFile.getPath(), null);
            }
        } else {
            // The task's exception is logged, not rethrown, and false is returned.
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
        }

        // Autoboxed to Boolean, so the continuation's task reports whether enqueueing succeeded,
        // whether or not the file was deleted.
        return isSuccessful;
    }
}
