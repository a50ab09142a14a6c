/*
 * Implements several unrelated single-method callback interfaces in one class, with each method
 * working only on its own arguments and sharing no state. The constructor ignores its int
 * argument, so every instance behaves the same. Its jobs include rebuilding an ExoPlayer
 * AdPlaybackState.AdGroup from a Bundle, reporting the app's target SDK version as text, parsing a
 * JSON object with three required string members into an lt.d_2, and forwarding a first-frame
 * event to a Player.Listener.
 */
package app.callbacks;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.belrozo.videobox.IMActivity;
import com.belrozo.videobox.billing.SubscriptionAlertDialogActivity;

import java.io.IOException;
import java.util.ArrayList;

import us.zoom.proguard.SharedInstanceHolder;
import us.zoom.proguard.ValueSupplier;

public final class PlatformInfoAdapter implements
        gp.l_2.a_2,
        Bundleable.Creator,
        uu.f_2.a_2,
        au.a_2.a_3,
        mt.a_2.a_3,
        SubscriptionAlertDialogActivity.Callbacks.OnResult,
        ValueSupplier {

    /**
     * The type argument is neither stored nor read.
     */
    public PlatformInfoAdapter(int type) {
    }

    @Override
    public final void onResult() {
        IMActivity.handleDefaultSubscriptionAlertResult();
    }

    @Override
    public final void e(au.b_2 config) {
    }

    @Override
    public final Object get() {
        // Each call returns whatever SharedInstanceHolder.getInstance() yields at that moment,
        // because this object keeps no copy of its own.
        return SharedInstanceHolder.getInstance();
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // Each field is read under the key AdGroup.b(i), where i is that field's own index from 0
        // to 6. Through Bundle defaults, a missing long key reads as 0 and a missing boolean key
        // reads as false.
        long groupTime = bundle.getLong(AdPlaybackState.AdGroup.b(0));
        // When the key is absent this defaults to -1, unlike the long fields, which default to 0.
        int count = bundle.getInt(AdPlaybackState.AdGroup.b(1), -1);
        ArrayList uriList = bundle.getParcelableArrayList(AdPlaybackState.AdGroup.b(2));
        int[] intArray = bundle.getIntArray(AdPlaybackState.AdGroup.b(3));
        long[] longArray = bundle.getLongArray(AdPlaybackState.AdGroup.b(4));
        long resumeOffset = bundle.getLong(AdPlaybackState.AdGroup.b(5));
        boolean serverSide = bundle.getBoolean(AdPlaybackState.AdGroup.b(6));
        // Null arrays and a null list are replaced with empty ones, so the AdGroup constructor
        // never receives null for states, uris or the long array. For example, a bundle without
        // key b(2) yields a Uri[] of length 0.
        int[] states = intArray == null ? new int[0] : intArray;
        Uri[] uris = uriList == null ? new Uri[0] : (Uri[])uriList.toArray(new Uri[0]);
        // The argument order differs from the key order: states (b(3)) is passed before uris
        // (b(2)).
        return new AdPlaybackState.AdGroup(
                groupTime, count, states, uris, longArray == null ? new long[0] : longArray, resumeOffset, serverSide);
    }

    @Override
    public final String f(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // The target SDK level is returned as decimal text, so 33 becomes "33". An empty string is
        // returned when the context has no ApplicationInfo.
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    @Override
    public final Object b(JsonReader reader) throws IOException {
        vt.d_2 sharedInstance = mt.a_2.a;
        // The reader must be positioned at the start of a JSON object, and the whole object is
        // consumed through endObject.
        reader.beginObject();
        String arch = null;
        String build = null;
        String lib = null;
        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name) {
                case "libraryName":
                    lib = reader.nextString();
                    if (lib == null) {
                        throw new NullPointerException("Null libraryName");
                    }
                    break;
                case "arch":
                    arch = reader.nextString();
                    if (arch == null) {
                        throw new NullPointerException("Null arch");
                    }
                    break;
                case "buildId":
                    build = reader.nextString();
                    if (build == null) {
                        throw new NullPointerException("Null buildId");
                    }
                    break;
                default:
                    // Unknown members are skipped together with their whole value, so extra or
                    // nested fields do not stop the parse.
                    reader.skipValue();
                    break;
        }
    }
        reader.endObject();
        // The names of all missing members are collected, each with a leading space, so that one
        // exception reports every gap. For example, a missing arch and libraryName give " arch
        // libraryName".
        String str = "";
        if (arch == null) {
            str = " arch";
        }
        if (lib == null) {
            str = str.concat(" libraryName");
        }
        if (build == null) {
            str = d10.f_2.l(str, " buildId");
        }
        if (str.isEmpty()) {
            // The object is built only when all three values were found, and they are passed in
            // the order arch, libraryName, buildId.
            lt.d_2 mapping = new lt.d_2(arch, lib, build);
            return mapping;
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    @Override
    public final void invoke(Object listener) {
        com.google.android.exoplayer2.Player.Listener playerListener = (com.google.android.exoplayer2.Player.Listener) listener;
        // The listener must be a Player.Listener, or the cast throws ClassCastException.
        playerListener.onRenderedFirstFrame();
    }
}
