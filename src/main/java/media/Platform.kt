package media

import com.google.android.exoplayer2.util.Util

/** The platform facts the tracing helpers check, as ExoPlayer reads them. */
object Platform {

    /** The API level of the device. */
    @JvmStatic
    val sdkInt: Int
        get() = Util.SDK_INT
}
