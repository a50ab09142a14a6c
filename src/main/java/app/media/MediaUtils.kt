/*
 * Collects helpers on one class: an instance turns an animated image's decoded data into a
 * byte-array resource and serves a value as a ValueSource, while the companion offers static
 * helpers for setting view flags by reflection, building HEVC codec strings, escaping bytes,
 * reading manifest meta-data flags, checking line ranges, keeping Compose state and wrapping
 * values. The reflective mViewFlags lookup is cached in companion fields shared by all callers, so
 * setViewFlags resolves it only on its first call. The other helpers keep no state between calls.
 */
package app.media

import android.content.Context
import android.content.pm.PackageManager
import android.os.BaseBundle
import android.util.Log
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.addressdetail.ComposeHelpers
import app.buffer.ByteBufferHelper
import app.bytes.ByteArrayResource
import app.compose.ComposeContext
import app.image.AnimatedImage
import app.options.TranscodeOptions
import app.push.ValueSource
import app.resource.Resource
import app.symbol.NullSentinel
import app.text.StringFormatUtils
import app.transcode.Transcoder
import com.google.android.gms.internal.measurement.na_2
import com.google.android.gms.internal.measurement.w5_2
import com.google.android.gms.internal.measurement.x5_2
import com.google.android.gms.internal.measurement.z5_2
import com.google.protobuf.ByteString
import com.onesignal.g3_2
import com.onesignal.m3_2
import java.io.Serializable
import java.lang.reflect.Field

class MediaUtils : Transcoder, ValueSource {

    override fun transcode(resource: Resource, options: TranscodeOptions?): Resource? {
        // Reads the decoder's data through a read-only view, so moving this view's position does
        // not move the decoder's own buffer.
        val asReadOnlyBuffer = (resource.get() as AnimatedImage).state.frameLoader.decoder.getData().asReadOnlyBuffer()
        val arraySlice: ByteBufferHelper.ArraySlice? =
            if (!asReadOnlyBuffer.isReadOnly() && asReadOnlyBuffer.hasArray()) {
                ByteBufferHelper.ArraySlice(asReadOnlyBuffer.array(), asReadOnlyBuffer.arrayOffset(), asReadOnlyBuffer.limit())
            } else {
                null
            }
        val bytes: ByteArray
        // The backing array is reused directly only when the slice spans all of it, from offset 0
        // to its full length.
        if (arraySlice != null && arraySlice.offset == 0 && arraySlice.limit == arraySlice.data.size) {
            bytes = asReadOnlyBuffer.array()
        } else {
            // Copies limit() bytes from index 0 into a new array through another duplicate, so a
            // buffer with limit 100 yields 100 bytes whatever its current position.
            val byteBuffer = asReadOnlyBuffer.asReadOnlyBuffer()
            bytes = ByteArray(byteBuffer.limit())
            byteBuffer.position(0)
            byteBuffer.get(bytes)
        }
        return ByteArrayResource(bytes)
    }

    fun setViewFlags(visibility: Int, view: View) {
        // The lookup runs once; viewFlagsReady is set even when the field is missing, so later
        // calls skip the lookup and change nothing.
        if (!viewFlagsReady) {
            try {
                val declaredField = View::class.java.getDeclaredField("mViewFlags")
                mViewFlagsField = declaredField
                declaredField.setAccessible(true)
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            viewFlagsReady = true
        }
        val field: Field? = mViewFlagsField
        if (field != null) {
            // visibility is ORed in unmasked, so it should stay inside 0xC; e.g. flags 0x1F with
            // visibility 8 gives 0x13 or 8 = 0x1B. An access failure leaves the view unchanged.
            try {
                // 0xC covers the visibility bits of mViewFlags
                field.setInt(view, visibility or (field.getInt(view) and 12.inv()))
            } catch (ignored: IllegalAccessException) {
            }
        }
    }

    override fun get(): Any {
        return na_2.v.zza().zzf().toInt()
    }

    companion object {
        @JvmField
        var sharedInstance: MediaUtils? = null

        @JvmField
        val NULL_VALUE = NullSentinel(
            "NULL", 2
        )

        @JvmField
        val UNINITIALIZED_VALUE = NullSentinel(
            "UNINITIALIZED", 2
        )

        /**
         * E.g. profileSpace 0, profileIdc 1, flags 6, low tier, level 93 and constraints
         * [0xB0,0,0,0,0,0] give "hvc1.1.6.L93.B0".
         */
        @JvmStatic
        fun buildHevcCodecString(
            profileSpace: Int,
            profileIdc: Int,
            compatibilityFlags: Int,
            levelIdc: Int,
            highTier: Boolean,
            constraintBytes: IntArray
        ): String {
            // profileSpace indexes PROFILE_SPACE_PREFIXES, so only 0 to 3 are accepted and any
            // other value throws ArrayIndexOutOfBoundsException.
            val format = StringFormatUtils.format(
                "hvc1.%s%d.%X.%c%d",
                *arrayOf<Any?>(PROFILE_SPACE_PREFIXES.get(profileSpace), Integer.valueOf(profileIdc), Integer.valueOf(compatibilityFlags), (if (highTier) 'H' else 'L'), Integer.valueOf(levelIdc))
            )
            val sb = StringBuilder(format)
            var length = constraintBytes.size
            // Trailing zero constraint bytes are dropped, so an empty or all-zero array adds no
            // suffix, while zeros before the last nonzero byte are kept.
            while (length > 0 && constraintBytes[length - 1] == 0) {
                length--
            }
            for (index in 0 until length) {
                // Each value prints as at least two uppercase hex digits; the Int is not masked,
                // so 256 would print as 100.
                sb.append(String.format(".%02X", *arrayOf<Any?>(Integer.valueOf(constraintBytes[index]))))
            }
            return sb.toString()
        }

        @JvmField
        val START_CODE: ByteArray = byteArrayOf(0, 0, 0, 1)

        @JvmField
        val PROFILE_SPACE_PREFIXES: Array<String> = arrayOf("", "A", "B", "C")

        /**
         * Reflection cache for setViewFlags, shared through the companion: the field, or null when
         * the lookup failed, plus whether the lookup has already run.
         */
        @JvmField
        var mViewFlagsField: Field? = null

        @JvmField
        var viewFlagsReady: Boolean = false

        @JvmField
        val DEFAULT_INSTANCE: MediaUtils = MediaUtils()

        @JvmStatic
        @Composable
        fun rememberActiveState(source: ComposeContext): MutableState<Boolean> {
            // Remembered without a key, so the state survives recomposition and starts as false
            // only on first composition.
            val mutableState: MutableState<Boolean> = remember { mutableStateOf(false) }
            // Keyed on source: a new source cancels the running collection and starts another into
            // the same state, which keeps its last value until written again.
            LaunchedEffect(source) {
                // Keeps the state in step with the source while in composition
                source.collectInto(mutableState)
            }
            return mutableState
        }

        @JvmStatic
        fun escapeBytes(input: ByteString): String {
            val sb = StringBuilder(input.size())
            for (i in 0 until input.size()) {
                // byteAt yields a signed Byte, so bytes from 0x80 up arrive as negative Ints and
                // take the octal branch.
                val b: Int = input.byteAt(i).toInt()
                when (b) {
                    7 -> sb.append("\\a")
                    8 -> sb.append("\\b")
                    9 -> sb.append("\\t")
                    10 -> sb.append("\\n")
                    11 -> sb.append("\\v")
                    12 -> sb.append("\\f")
                    13 -> sb.append("\\r")
                    34 -> sb.append("\\\"")
                    39 -> sb.append("\\\'")
                    92 -> sb.append("\\\\")
                    else -> if (b in 32..126) {
                        sb.append(b.toChar())
                    } else {
                        sb.append('\\')
                        // Emits three octal digits; the masks cut off sign extension, so byte 0xFF
                        // (-1) gives \377 and byte 0 gives \000.
                        sb.append((48 + (b ushr 6 and 3)).toChar())
                        sb.append((48 + (b ushr 3 and 7)).toChar())
                        sb.append((48 + (b and 7)).toChar())
                    }
                }
            }
            return sb.toString()
        }

        @JvmStatic
        fun isDefaultActionEnabled(context: Context): Boolean {
            var bundle: BaseBundle? = null
            try {
                // Flag 128 requests the manifest meta-data; if the package lookup fails, the error
                // goes to m3_2.b and the bundle stays null.
                bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData
            } catch (e: PackageManager.NameNotFoundException) {
                m3_2.b(3, "Manifest application info not found", e)
            }
            // Enabled unless the value is exactly "DISABLE"; a missing bundle or key yields null,
            // which differs, so the result is true.
            return "DISABLE" != bundle?.getString("com.onesignal.NotificationOpened.DEFAULT")
        }

        @JvmStatic
        fun isLaunchUrlSuppressed(context: Context): Boolean {
            var bundle: BaseBundle? = null
            try {
                bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData
            } catch (e: PackageManager.NameNotFoundException) {
                m3_2.b(3, "Manifest application info not found", e)
            }
            // Suppressed only when the key is present and true; a failed lookup or an absent key
            // gives false.
            return bundle?.getBoolean("com.onesignal.suppressLaunchURLs") ?: false
        }

        @JvmStatic
        fun validateLineRange(minLines: Int, maxLines: Int) {
            // Both counts must be positive and minLines may not exceed maxLines, so (3, 3) passes,
            // (0, 5) fails the first check and (4, 2) the second.
            if (!(minLines > 0 && maxLines > 0)) {
                throw IllegalArgumentException(g3_2.b("both minLines ", minLines, " and maxLines ", maxLines, " must be greater than zero").toString())
            } else if (minLines > maxLines) {
                throw IllegalArgumentException(ComposeHelpers.concatWithInts("minLines ", minLines, " must be less than or equal to maxLines ", maxLines).toString())
            }
        }

        @JvmStatic
        fun wrapSerializable(obj: w5_2?): w5_2 {
            // Values already of type z5_2 or x5_2 are returned as they are; other Serializable
            // values go into x5_2, and everything else, null included, into z5_2.
            return if (obj is z5_2 || obj is x5_2) {
                obj
            } else if (obj is Serializable) {
                x5_2(obj)
            } else z5_2(obj)
        }
    }
}
