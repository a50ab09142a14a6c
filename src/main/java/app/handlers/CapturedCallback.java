/*
 * Holds two untyped references whose meaning depends on which interface method the caller runs.
 * onDone treats them as two fragments and passes the outcome on. then treats them as a b_2 and the
 * Date of a fetch, and records the fetch status. chooseTracks treats them as track-selection
 * settings and an int[] of per-type order overrides. Each method casts the fields on entry, so the
 * instance must be built with the pair its callback path expects, or a ClassCastException follows.
 */
package app.handlers;

import android.graphics.Point;

import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.exoplayer2.n_2;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.internal.b_2;
import com.google.firebase.remoteconfig.internal.c_2;
import com.belrozo.videobox.IMActivity;

import gp.ResultListener;
import gp.StringFormatUtils;

import java.util.Date;

import dp.TrackPicker;
import ns.Candidates;
import ns.ItemList;
import ns.Key;
import ro.FormatGroup;

import us.zoom.proguard.Callbacks;
import us.zoom.proguard.Outcome;

public final class CapturedCallback implements ResultListener.Action, TrackPicker.TrackInfo.Factory, Continuation, Callbacks.DoneListener
{
    public final Object extra;
    public final Object owner;

    /**
     * No checks here; the types are checked only when a callback method casts the fields.
     */
    public CapturedCallback(Object owner, Object extra) {
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onDone(Outcome success) {
        IMActivity.FragmentResultHelper.handleOutcome((Fragment) owner, (Fragment) extra, success);
    }

    @Override
    public final void invoke(Object receiver) {
        ((Target) receiver).getClass();
    }

    @Override
    public final Object then(Task task) {
        b_2 handler = (b_2) owner;
        Date fetchTime = (Date) extra;
        int[] values = b_2.j;
        handler.getClass();
        // status -1 marks success, 2 a throttled fetch, 1 any other failure
        if (task.isSuccessful()) {
            c_2 metadata = handler.g;
            // Each branch edits only while holding metadata.b, the same lock object in all three
            // cases.
            synchronized (metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            // A failed task with no exception leaves the stored status untouched.
            if (exception != null) {
                if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                    c_2 metadata = handler.g;
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    c_2 metadata = handler.g;
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        // Returns the incoming task unchanged, so the next continuation sees the original fetch
        // result or failure.
        return task;
    }

    @Override
    public final Candidates chooseTracks(int trackType, FormatGroup trackGroup, int[] availableTrackCounts) {
        TrackPicker.Settings settings = (TrackPicker.Settings) owner;
        int[] orderOverrides = (int[]) extra;

        Key<Integer> key = TrackPicker.ORDER;

        // trackType indexes orderOverrides directly, so it must lie within that array's bounds.
        int overrideOrder = orderOverrides[trackType];
        int maxWidth = settings.maxWidth;
        int maxHeight = settings.maxHeight;

        // A limit is computed only when both maximum dimensions are set; leaving either at
        // Integer.MAX_VALUE disables the pixel cap.
        boolean clamp = (maxWidth != Integer.MAX_VALUE) && (maxHeight != Integer.MAX_VALUE);

        int effectiveLimit = Integer.MAX_VALUE;

        if (clamp) {
            for (int i = 0; i < trackGroup.length; i++) {
                n_2 fmt = trackGroup.formats[i];
                int width = fmt.K;
                int height = fmt.L;

                if ((width <= 0) || (height <= 0)) continue;

                int w, h;
                boolean orientationMismatch = (width > height) != (maxWidth > maxHeight);

                // With matchOrientation, a format whose orientation differs from the maximum's
                // gets the box swapped, e.g. max 1920x1080 becomes 1080x1920 for a 720x1280
                // format.
                if (settings.matchOrientation && orientationMismatch) {
                    w = maxHeight;
                    h = maxWidth;
                } else {
                    w = maxWidth;
                    h = maxHeight;
                }

                Point boundingBox;

                // Cross-multiplying compares aspect ratios without division, and (a + b - 1) / b
                // rounds the scaled side up. E.g. max 1920x1080 and format 1920x1080: 1920*1080 >=
                // 1080*1920, so height = (1080*1920 + 1919) / 1920 = 1080, giving a 1920x1080 box.
                if ((width * h) >= (height * w)) {
                    // too wide — keep the width, scale the height
                    int level = StringFormatUtils.level;
                    int adjustedHeight = (height * w + width - 1) / width;
                    boundingBox = new Point(w, adjustedHeight);
                } else {
                    // too tall — keep the height, scale the width
                    int level = StringFormatUtils.level;
                    int adjustedWidth = (width * h + height - 1) / height;
                    boundingBox = new Point(adjustedWidth, h);
                }

                int alignedArea = width * height;

                // Both sides must reach 98% of the box, truncated; for 1920x1080 that needs width
                // >= 1881 and height >= 1058. So 1280x720 is skipped while 1920x1080 sets the
                // limit to 2073600, and the smallest qualifying area wins.
                if ((width >= (int)(boundingBox.x * 0.98f)) &&
                    (height >= (int)(boundingBox.y * 0.98f)) &&
                    (alignedArea < effectiveLimit)) {
                    effectiveLimit = alignedArea;
                }
            }
        }

        ItemList.Empty empty = ItemList.EMPTY;
        ItemList.Builder<TrackPicker.Candidate> builder = new ItemList.Builder<>();

        for (int i = 0; i < trackGroup.length; i++) {
            int pixelCount = trackGroup.formats[i].b();

            // Without a limit every track passes; with one, a b() value of -1 fails, as does
            // 8294400 against a limit of 2073600.
            boolean withinLimit = (effectiveLimit == Integer.MAX_VALUE) || ((pixelCount != -1) && (pixelCount <= effectiveLimit));
            int availability = availableTrackCounts[i];

            // Every format becomes a candidate; the limit only sets the flag and does not filter
            // the list.
            builder.add(new TrackPicker.Candidate(trackType, trackGroup, i, settings, availability, overrideOrder, withinLimit));
        }

        // One candidate per format index, in trackGroup order.
        return builder.build();
    }
}
