/*
 * Stateless helper that combines small int-to-string lookups, string and composer helpers, and
 * single-method callbacks for unrelated interfaces. The callbacks cover tag-frame filtering,
 * listener dispatch, JSON value parsing, rebuilding ad state from a Bundle, value supply, listener
 * events and a task continuation. Both constructors ignore their arguments and there are no
 * fields, so every instance behaves the same whichever callback it serves as. The static lookups
 * take small 1-based codes. For codes outside their range, some throw NullPointerException and
 * others return the literal string "null".
 */
package androidx.activity;

import android.os.Bundle;
import android.util.JsonReader;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

import events.ListenerGroup;

import compose.Composer;
import compose.ContentScope;

import us.zoom.proguard.DefaultValueSource;
import us.zoom.proguard.ObjectSupplier;

public final class b_2 implements com.google.android.exoplayer2.f_2.a_2, media.ValueConsumer, ListenerGroup.Event, json.JsonValueReader.ValueParser, Continuation, ObjectSupplier, media.TagDecoder.FrameFilter {
    /**
     * The int argument is not stored, so instances carry no state.
     */
    public b_2(int i) {
    }

    /**
     * Maps code 1 to "en" and code 2 to "ar". Any other code reaches throw null, which raises
     * NullPointerException.
     */
    public static String d(int i) {
        if (i == 1) {
            return "en";
        } else {
            if (i == 2) {
                return "ar";
            } else {
                throw null;
            }
        }
    }

    /**
     * Returns false for codes 1, 2 and 3 and true for codes 4 and 5. Code 3 fails the i != 3 test
     * and falls through to the final return false. Any other code throws NullPointerException.
     */
    public static boolean e(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i == 5) {
                            return true;
                        }
                        throw null;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Gives lower-case names for codes 1 to 4. Compare k, which gives upper-case names for the
     * same codes but returns "null" instead of throwing.
     */
    public static String f(int i) {
        if (i == 1) {
            return "min_time_since";
        }
        if (i == 2) {
            return "session_time";
        }
        if (i == 3) {
            return "custom";
        }
        if (i == 4) {
            return "unknown";
        }
        throw null;
    }

    /**
     * Gives names for codes 1 to 4 in that order. Any other code throws NullPointerException.
     */
    public static String g(int i) {
        if (i == 1) {
            return "AbsoluteColorimetric";
        }
        if (i == 2) {
            return "RelativeColorimetric";
        }
        if (i == 3) {
            return "Saturation";
        }
        if (i == 4) {
            return "Perceptual";
        }
        throw null;
    }

    /**
     * Plain concatenation. A null argument appears as the text "null", following Java string
     * conversion.
     */
    public static String h(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    /**
     * Mutates the caller's builder. With contents "a" and arguments 12 and ',', it becomes "a12,"
     * and that full text is returned.
     */
    public static String i(StringBuilder builder, int i, char c) {
        builder.append(i);
        builder.append(c);
        return builder.toString();
    }

    /**
     * Runs the block with the boxed int as its third argument. Only after that does it pass i1 and
     * then i2 to composer.update, in that order.
     */
    public static void j(int i, composables.ComposableBlock block, ContentScope scope, Composer composer, int i1, int i2) {
        block.invoke(scope, composer, Integer.valueOf(i));
        composer.update(i1);
        composer.update(i2);
    }

    /**
     * Codes outside 1 to 4 give the four-letter string "null", not a null reference.
     */
    public static String k(int i) {
        if (i == 1) {
            return "TIME_SINCE_LAST_IN_APP";
        }
        if (i == 2) {
            return "SESSION_TIME";
        }
        if (i == 3) {
            return "CUSTOM";
        }
        return i == 4 ? "UNKNOWN" : "null";
    }

    /**
     * Codes 1 to 8 map to names. Anything else, including 0, returns the string "null".
     */
    public static String l(int i) {
        if (i == 1) {
            return "UNKNOWN";
        }
        if (i == 2) {
            return "HORIZONTAL_DIMENSION";
        }
        if (i == 3) {
            return "VERTICAL_DIMENSION";
        }
        if (i == 4) {
            return "LEFT";
        }
        if (i == 5) {
            return "RIGHT";
        }
        if (i == 6) {
            return "TOP";
        }
        return i == 7 ? "BOTTOM" : i == 8 ? "BASELINE" : "null";
    }

    public static String m(int i) {
        if (i == 1) {
            return "Left";
        }
        if (i == 2) {
            return "Middle";
        }
        return i == 3 ? "Right" : "null";
    }

    /**
     * Upper-case counterpart of d, but out-of-range codes return "null" instead of throwing.
     */
    public static String n(int i) {
        if (i == 1) {
            return "EN";
        }
        return i == 2 ? "AR" : "null";
    }

    public static String o(int i) {
        if (i == 1) {
            return "RUN_AS_NON_EXPEDITED_WORK_REQUEST";
        }
        return i == 2 ? "DROP_WORK_REQUEST" : "null";
    }

    // Accepts the COMM and MLLT frame ids; version 2 ids have only three characters.
    @Override // media.TagDecoder.FrameFilter
    public final boolean matches(int version, int id0, int id1, int id2, int id3) {
        b_2 filter = extractor.AudioExtractor.FRAME_FILTER;
        // With version 2 the fourth id is never compared, so 67, 79, 77 followed by any value
        // matches. Other versions need all four ids to match.
        return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || version == 2)
                || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || version == 2);
    }

    /**
     * The argument must be the listener type cast below, otherwise ClassCastException is thrown
     * before a() runs.
     */
    @Override // media.ValueConsumer
    public final void accept(Object obj) {
        ((com.google.android.exoplayer2.drm.c_2.a_2) obj).a();
    }

    /**
     * Delegates wholly to readValue, so the reader advances by whatever that call consumes.
     */
    @Override // json.JsonValueReader.ValueParser
    public final Object parse(JsonReader jsonReader) {
        Object value;
        value = json.JsonValueReader.readValue(jsonReader);
        return value;
    }

    /**
     * Keys come from a_2.b(1) through b(4). A bundle written under other keys yields only
     * defaults.
     */
    @Override // com.google.android.exoplayer2.f_2.a_2
    public final com.google.android.exoplayer2.f_2 c(Bundle bundle) {
        long position;
        long duration;
        int count;
        ArrayList parcelableArrayList = bundle.getParcelableArrayList(com.google.android.exoplayer2.source.ads.a_2.b(1));
        // An absent list yields a zero-length array rather than null, so the constructor always
        // receives an array.
        com.google.android.exoplayer2.source.ads.a_2.a_3[] groups = parcelableArrayList == null ? new com.google.android.exoplayer2.source.ads.a_2.a_3[0] : new com.google.android.exoplayer2.source.ads.a_2.a_3[parcelableArrayList.size()];
        if (parcelableArrayList != null) {
            for (int i = 0; i < parcelableArrayList.size(); i++) {
                // Each element bundle is rebuilt by the creator held in a_3.B, keeping list order.
                groups[i] = (com.google.android.exoplayer2.source.ads.a_2.a_3) com.google.android.exoplayer2.source.ads.a_2.a_3.B.c((Bundle) parcelableArrayList.get(i));
            }
        }
        position = bundle.getLong(com.google.android.exoplayer2.source.ads.a_2.b(2), 0L);
        // A missing key gives position 0 and duration -9223372036854775807L. The count uses
        // getInt, which yields 0 when missing.
        duration = bundle.getLong(com.google.android.exoplayer2.source.ads.a_2.b(3), -9223372036854775807L);
        count = bundle.getInt(com.google.android.exoplayer2.source.ads.a_2.b(4));
        // The first constructor argument is always null here.
        return new com.google.android.exoplayer2.source.ads.a_2(null, groups, position, duration, count);
    }

    @Override // us.zoom.proguard.ObjectSupplier
    public final Object get() {
        // Fetched anew on each call. Nothing is cached.
        return DefaultValueSource.current();
    }

    /**
     * The cast and getClass call are the only effects. A null argument throws
     * NullPointerException, a wrong type throws ClassCastException, and otherwise nothing happens.
     */
    @Override // events.ListenerGroup.Event
    public final void invoke(Object obj) {
        ((analytics.PlaybackListener) obj).getClass();
    }

    /**
     * Returns the Integer 403 whatever the task's outcome. The task itself is never read.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        Object state;
        state = com.google.firebase.messaging.k_2.c;
        return 403;
    }

    /**
     * The arguments are ignored, as in the int constructor.
     */
    public b_2(int i, analytics.PlaybackListener.Info info, boolean flag) {
    }
}
