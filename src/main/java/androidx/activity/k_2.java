/*
 * Case-numbered Runnable like its siblings: the constructor stores a target and a number, and run
 * casts the target and performs that case's single action. The cases clear a one-shot callback,
 * consume an input stream, refresh a media source and a player view, and record a pre-draw timing
 * metric. The rest hand off to several screens' deferred handlers. Any unrecognised number falls
 * to the chat-list default.
 */
package androidx.activity;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.belrozo.videobox.fragment.SettingFragment;
import com.belrozo.videobox.view.sip.livetranscript.PBXLiveTranscriptFragment;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import us.zoom.proguard.ListProcessor;
import us.zoom.zapp.fragment.ZappFragment;

public final class k_2 implements Runnable {
    public final int u;
    public final Object v;

    public k_2(Object obj, int i) {
        this.u = i;
        this.v = obj;
    }

    @Override
    public final void run() {
        int id = this.u;
        Object target = this.v;
        switch (id) {
            case 0:
                ComponentActivity.f_2 holder = (ComponentActivity.f_2) target;
                Runnable runnable = holder.v;
                // Runs the held runnable once and then clears it, so later runs do nothing. If the
                // runnable throws, the field stays set.
                if (runnable != null) {
                    runnable.run();
                    holder.v = null;
                    return;
                }
                return;
            case 1:
                InputStream stream = (InputStream) target;
                HashMap entries = loading.LoadRegistry.entries;
                // Hands the stream to the consumer. Closing it is left to that call.
                streaming.StreamConsumer.consume(stream);
                return;
            case 2:
                com.google.android.exoplayer2.source.m_2 mediaSource = (com.google.android.exoplayer2.source.m_2) target;
                Map<String, String> headers = com.google.android.exoplayer2.source.m_2.g0;
                mediaSource.x();
                return;
            case 3:
                com.google.android.exoplayer2.ui.b_2 view = (com.google.android.exoplayer2.ui.b_2) target;
                int defaultValue = com.google.android.exoplayer2.ui.b_2.k0;
                // Passes false to the view's f.
                view.f(false);
                return;
            case 4:
                AppStartTrace trace = (AppStartTrace) target;
                // The null check makes the metric one-shot: once J is set, later runs skip
                // recording entirely.
                if (trace.J == null) {
                    trace.w.getClass();
                    trace.J = new timing.Timestamp();
                    metrics.MetricRecord.Builder builder = metrics.MetricRecord.newBuilder();
                    builder.setName("_experiment_preDrawFoQ");
                    // The start time uses wall time, while the duration below uses elapsed time.
                    builder.setStartTime(trace.b().wallTime);
                    timing.Timestamp start = trace.b();
                    timing.Timestamp end = trace.J;
                    // The duration is end minus start in elapsed time. A start of 1000 and an end
                    // of 1450 give 450, in whatever unit elapsedTime uses.
                    builder.setDuration(end.elapsedTime - start.elapsedTime);
                    metrics.MetricRecord record = builder.build();
                    metrics.MetricRecord.Builder rootBuilder = trace.y;
                    // The record becomes a child of the trace's shared builder y, and that same
                    // builder is then handed to d.
                    rootBuilder.addChild(record);
                    trace.d(rootBuilder);
                }
                return;
            case 5:
                com.belrozo.videobox.fragment.SettingFragment.runDeferred((com.belrozo.videobox.fragment.SettingFragment) target);
                return;
            case 6:
                PBXLiveTranscriptFragment.runDeferred((PBXLiveTranscriptFragment) target);
                return;
            case 7:
                ListProcessor.process((List) target);
                return;
            case 8:
                us.zoom.zapp.fragment.ZappFragment.runDeferred((us.zoom.zapp.fragment.ZappFragment) target);
                return;
            // Any number other than 0 to 8 is treated as a chat-list presenter.
            default:
                us.zoom.zimmsg.chatlist.ChatListPresenter.runDeferred((us.zoom.zimmsg.chatlist.ChatListPresenter) target);
                return;
        }
    }
}
