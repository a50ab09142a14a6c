/*
 * Stateless helpers that Java and Kotlin callers reach through the companion object's static
 * members. Some helpers copy request and response models field by field between domain and network
 * types, and some check and pack unit and color values into longs. Others parse, shift and format
 * date strings and ZonedDateTime values using fixed patterns and the device's default zone and
 * locale. The remaining helpers look up an item's index by key in a lazy layout, copy a hint from
 * an ancestor view, and call a view setter by reflection with interpolated values.
 */
package app.util3

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.icu.text.SimpleDateFormat as IcuSimpleDateFormat
import android.util.Log
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.WithHint
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.motion.widget.Debug
import androidx.constraintlayout.widget.ConstraintAttribute
import androidx.constraintlayout.widget.ConstraintAttribute.AttributeType
import app.config.StringLookup
import app.push.ValueSource
import app.connect.ConnectDestination
import app.model2.SelfPickupReasons
import app.state.StateHolder
import app.strings.StringUtils
import app.ui.model.RelativeDay
import app.unit.UnitType
import app.unit.UnitValue
import com.google.android.gms.common.api.Result
import com.google.android.gms.internal.measurement.ic_2
import domain.model.request.CancelOrderReasonRequest
import domain.model.request.SelfPickupReasonRequest
import zennomex.response.SelfPickupReasonsNetworkResponse
import java.lang.reflect.InvocationTargetException
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

class CommonHelpers : ConnectDestination, StringLookup, ValueSource {

    /**
     * Always returns null, whatever the result.
     */
    override fun convert(result: Result): Any? {
        return null
    }

    /**
     * Always returns null, for any pair of keys.
     */
    override fun lookup(first: String, second: String): String? {
        return null
    }

    override fun zza(): Any {
        return ic_2.v.zza().zzb().toInt()
    }

    companion object {

        /**
         * The class has no fields, so this instance and the next carry no state of their own.
         */
        @JvmField
        val primary = CommonHelpers()

        @JvmField
        val secondary = CommonHelpers()


        /**
         * Each call creates a new holder, constructed with 0.
         */
        @JvmStatic
        fun createDefaultHolder(): StateHolder {
            return StateHolder(0)
        }

        /**
         * Copies the five fields by position, so the network constructor's parameter order must
         * match this order.
         */
        @JvmStatic
        fun SelfPickupReasonRequest.toInsets(): network.request.SelfPickupReasonRequest {
            return network.request.SelfPickupReasonRequest(customReason, id, patientId, reasonId, taskId)
        }

        /**
         * Null fields become defaults instead of failing: a missing createdAt or textEng becomes
         * "" and a missing id becomes 0.
         */
        @JvmStatic
        fun SelfPickupReasonsNetworkResponse.toConfig(): SelfPickupReasons {
            return SelfPickupReasons(createdAt ?: "", id ?: 0, textEng ?: "")
        }


        /**
         * Copies the four fields by position into the network request; no value is defaulted or
         * converted.
         */
        @JvmStatic
        fun CancelOrderReasonRequest.toStrokeValues(): zennomex.request.CancelOrderReasonNetworkRequest {
            return zennomex.request.CancelOrderReasonNetworkRequest(
                customReason,
                id,
                processInstanceId,
                reasonId
            )
        }

        /**
         * Maps 0, 1 and 2 to their constant names; any other value throws
         * IllegalArgumentException.
         */
        @JvmStatic
        fun granularityName(granularity: Int): String {
            return when (granularity) {
                0 -> "GRANULARITY_PERMISSION_LEVEL"
                1 -> "GRANULARITY_COARSE"
                2 -> "GRANULARITY_FINE"
                else -> throw IllegalArgumentException()
            }
        }

        /**
         * All three overloads convert their argument to Float and pack it with the same constant
         * as the high part.
         */
        @JvmStatic
        fun colorFromDouble(g: Double) = packColor(4294967296L, g.toFloat())

        @JvmStatic
        fun colorFromFloat(g: Float) = packColor(4294967296L, g)

        @JvmStatic
        fun colorFromInt(g: Int) = packColor(4294967296L, g.toFloat())

        @JvmStatic
        @Composable
        fun stringResource(id: Int): String {
            // Read so the string follows configuration changes
            LocalConfiguration.current
            // Resolves the id through the current context's resources each time the composable
            // runs.
            return LocalContext.current.resources.getString(id)
        }


        /**
         * ORs the float's raw IEEE bits into the low 32 bits. The mask is needed because a
         * negative float's bits sign-extend, so -1.0f would otherwise set every upper bit and
         * overwrite colorSpace. For 1.0f the low half becomes 0x3F800000.
         */
        @JvmStatic
        fun packColor(colorSpace: Long, g: Float): Long = colorSpace or
                (g.toBits().toLong() and 0xFFFFFFFFL)


        @JvmStatic
        fun isUnspecified(exp: Long): Boolean {
            // A raw type of 0 marks an unspecified unit.
            return UnitValue.rawType(exp) == 0L
        }

        /**
         * Checks that the packed value's type is not Unspecified.
         */
        @JvmStatic
        fun checkSpecified(exp: Long) {
            require(!isUnspecified(exp)) { "Cannot perform operation for Unspecified type." }
        }


        /**
         * Both operands must be specified, and their types must be equal; the message for a
         * mismatch names both types.
         */
        @JvmStatic
        fun checkOperands(exp1: Long, exp2: Long) {
            require(!isUnspecified(exp1) && !isUnspecified(exp2)) {
                "Cannot perform operation for Unspecified type."
            }

            require(UnitType.areEqual(UnitValue.type(exp1), UnitValue.type(exp2))) {
                "Cannot perform operation for ${UnitType.asString(UnitValue.type(exp1))} and ${
                    UnitType.asString(
                        UnitValue.type(exp2)
                    )
                }"
            }
        }

        /** Clamps [v] to the range 0..255. */
        @JvmStatic
        fun clamp255(v: Int): Int {
            // Branch-free clamp. For v = -5 the first mask clears it to 0, then 0 - 255 = -255
            // keeps all bits and adding 255 gives 0. For v = 300, v2 = 45, its mask is 0, so the
            // result is 255. For v = 100, v2 = -155 stays, and the result is 100.
            val v2 = (v and (v shr 31).inv()) - 255
            return (v2 and (v2 shr 31)) + 255
        }


        /** [date] from [inputFormat] to [outputFormat], as the report and sick-leave rows call it. */
        @JvmStatic
        @JvmName("convertDateFormatOf")
        fun convertDateFormat(date: String, inputFormat: String, outputFormat: String): String =
            date.convertDateFormat(inputFormat, outputFormat)

        /**
         * Both patterns are applied with the English locale. Any parse or format failure is
         * caught, and the original string is returned unchanged.
         */
        @JvmStatic
        fun String.convertDateFormat(inputFormat: String, outputFormat: String): String {
            var result = this
            val inputFormatter = IcuSimpleDateFormat(inputFormat, Locale.ENGLISH)
            val outputFormatter = IcuSimpleDateFormat(outputFormat, Locale.ENGLISH)
            return try {
                result = outputFormatter.format(inputFormatter.parse(result))

                result
            } catch (e: Exception) {
                result
            }
        }

        /** Returns [lastKnownIndex] if it still holds [key], else the key's current index if found. */
        @JvmStatic
        fun findIndexByKey(lastKnownIndex: Int, provider: LazyLayoutItemProvider, key: Any?): Int {
            // A null key or an empty provider skips the search, so lastKnownIndex comes back
            // unchanged.
            if (key != null && provider.itemCount != 0) {
                // The bounds check comes first because getKey would be called on an index past the
                // end after items are removed.
                if (lastKnownIndex < provider.itemCount && key == provider.getKey(lastKnownIndex)) {
                    return lastKnownIndex
                }
                // When the item has moved, for example from index 3 to index 5, this returns 5.
                // When the key is gone, getIndex gives -1 and the old index is kept.
                val newIndex = provider.getIndex(key)
                if (newIndex != -1) {
                    return newIndex
                }
            }
            return lastKnownIndex
        }

        /** Copies the hint of the nearest [WithHint] parent into [info]. */
        @JvmStatic
        fun setHintFromParent(view: View, info: EditorInfo, connection: InputConnection?) {
            // Runs only when a connection exists and no hint has been set yet, so an explicit hint
            // is never replaced.
            if (connection != null && info.hintText == null) {
                var parent: ViewParent? = view.parent
                // Walks up through ancestor views and stops at the first WithHint. A parent that
                // is not a View ends the walk without setting a hint.
                while (parent is View) {
                    if (parent is WithHint) {
                        info.hintText = parent.hint
                        return
                    }
                    parent = parent.parent
                }
            }
        }

        /** Calls the view's setter for [attribute] with the interpolated [values]. */
        @JvmStatic
        fun setInterpolatedValue(attribute: ConstraintAttribute, view: View, values: FloatArray) {
            val viewClass = view.javaClass
            // The setter is found by name at run time, so the attribute name must match a public
            // setter on the view's class.
            val methodName = "set" + attribute.name
            try {
                when (attribute.type) {
                    AttributeType.INT_TYPE -> {
                        viewClass.getMethod(methodName, Int::class.javaPrimitiveType)
                            .invoke(view, values[0].toInt())
                    }
                    AttributeType.FLOAT_TYPE -> {
                        viewClass.getMethod(methodName, Float::class.javaPrimitiveType)
                            .invoke(view, values[0])
                    }
                    AttributeType.COLOR_TYPE -> {
                        val method = viewClass.getMethod(methodName, Int::class.javaPrimitiveType)
                        // Each colour channel is raised to a fixed exponent below 1, scaled to
                        // 0..255 and clamped; alpha is only scaled. For an input of 1.0 the
                        // channel becomes 255, and for 0.0 it becomes 0.
                        val red = clamp255((Math.pow(values[0].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                        val green = clamp255((Math.pow(values[1].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                        val blue = clamp255((Math.pow(values[2].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                        val alpha = clamp255((values[3] * 255.0f).toInt())
                        // Packs the channels as ARGB, with alpha in the top byte and blue in the
                        // lowest.
                        method.invoke(view, (red shl 16) or (alpha shl 24) or (green shl 8) or blue)
                    }
                    AttributeType.COLOR_DRAWABLE_TYPE -> {
                        val method = viewClass.getMethod(methodName, Drawable::class.java)
                        val red = clamp255((Math.pow(values[0].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                        val green = clamp255((Math.pow(values[1].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                        val blue = clamp255((Math.pow(values[2].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                        val alpha = clamp255((values[3] * 255.0f).toInt())
                        val color = (red shl 16) or (alpha shl 24) or (green shl 8) or blue
                        // The setter takes a Drawable here, so the packed colour is wrapped in a
                        // new ColorDrawable.
                        val drawable = ColorDrawable()
                        drawable.color = color
                        method.invoke(view, drawable)
                    }
                    // This RuntimeException is not one of the caught types, so it reaches the
                    // caller.
                    AttributeType.STRING_TYPE ->
                        throw RuntimeException("unable to interpolate strings " + attribute.name)
                    AttributeType.BOOLEAN_TYPE -> {
                        // Values above 0.5 map to true; 0.5 and below map to false.
                        viewClass.getMethod(methodName, Boolean::class.javaPrimitiveType)
                            .invoke(view, values[0] > 0.5f)
                    }
                    AttributeType.DIMENSION_TYPE -> {
                        viewClass.getMethod(methodName, Float::class.javaPrimitiveType)
                            .invoke(view, values[0])
                    }
                    else -> {}
                }
            } catch (e: NoSuchMethodException) {
                // A missing or inaccessible setter is logged and the error swallowed, so the view
                // keeps its previous value.
                Log.e("CustomSupport", "no method $methodName on View \"${Debug.getName(view)}\"")
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                Log.e("CustomSupport", "cannot access method $methodName on View \"${Debug.getName(view)}\"")
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun String.formatTimeWithOffset(offsetMillis: Long): String {
            // A blank string returns "" without parsing.
            if (!StringUtils.isBlank(this)) {
                // Define the input format with Locale
                val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())

                // Parse the input string into a Date object
                val date = inputFormat.parse(this)

                // Modify the date by adding the provided offset
                return date?.let {
                    // The shift is applied to epoch milliseconds, so an offset of 3,600,000 moves
                    // a parsed time of 13:05:00 to 02:05 PM on output.
                    it.time += offsetMillis

                    // Define the output time format with Locale
                    val outputFormat = SimpleDateFormat("hh:mm aa", Locale.getDefault())

                    // Format the modified date into the desired output format
                    outputFormat.format(it)
                } ?: "Time Format Issue"
            }
            return ""
        }

        @JvmStatic
        fun String.formatIsoDate(): String {
            if (StringUtils.isBlank(this)) {
                return ""
            }
            // The trailing Z is matched as literal text, so the time is read in the default time
            // zone rather than as UTC.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            val parsedDate: Date? = inputFormat.parse(this)

            val outputFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            return parsedDate?.let { outputFormat.format(it) } ?: ""
        }

        @JvmStatic
        fun String.parseDateTimeSeconds(): ZonedDateTime {
            // Parsing uses the default time zone, and the result is placed in the system default
            // zone.
            val sdf = IcuSimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
            val date = sdf.parse(this)
            val instant = Instant.ofEpochMilli(date.time)
            return ZonedDateTime.ofInstant(instant, ZoneId.systemDefault())
        }

        @JvmStatic
        fun formatMillisDate(timestampMillis: Long): String {
            // The calendar takes the default time zone, so the same timestamp can give a different
            // day on another device.
            val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timestampMillis
            return dateFormat.format(calendar.time)
        }

        @JvmStatic
        fun String.parseZonedDateTime(): ZonedDateTime {
            // The string must carry an offset or zone, for example a trailing Z, and the instant
            // is converted to the system default zone.
            val utcDateTime = ZonedDateTime.parse(this)
            return utcDateTime.withZoneSameInstant(ZoneId.systemDefault())
        }

        @JvmStatic
        fun String.parseDateTimeMinutes(): ZonedDateTime {
            // This is the same as the seconds variant but without seconds, so a string that
            // includes seconds fails to parse with this pattern.
            val sdf = IcuSimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
            val date = sdf.parse(this)
            val instant = Instant.ofEpochMilli(date.time)
            return ZonedDateTime.ofInstant(instant, ZoneId.systemDefault())
        }

        @JvmStatic
        fun ZonedDateTime.getRelativeDay(): RelativeDay {
            // Today comes from the system default zone, while the date is taken in this value's
            // own zone.
            val today = LocalDate.now()
            val date = this.toLocalDate()
            // With today as the 10th, the 10th is TODAY, the 9th is YESTERDAY, the 8th or earlier
            // is OLDER, and the 11th or later is FUTURE.
            val instance = when {
                date == today -> RelativeDay.TODAY
                date == today.minusDays(1) -> RelativeDay.YESTERDAY
                date.isBefore(today.minusDays(1)) -> RelativeDay.OLDER
                else -> RelativeDay.FUTURE
            }
            return instance
        }


        @JvmStatic
        fun ZonedDateTime.formatLongDate(): String {
            val sdf = IcuSimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            // Calendar months are zero-based, hence the minus one. Only the year, month and day
            // are used, so the formatted day matches this value's own calendar date whatever its
            // zone.
            val calendar = GregorianCalendar(year, month.value - 1, dayOfMonth)
            return sdf.format(calendar.time)
        }

        @JvmStatic
        fun ZonedDateTime.formatDateTime(): String {
            // This pattern matches the one read by parseDateTimeSeconds, so the two helpers
            // round-trip a value to the second.
            val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH)
            return this.format(formatter)
        }

        @JvmStatic
        fun ZonedDateTime.formatUsDate(): String {
            // Formats the value's own calendar date at midnight in the default zone, using the US
            // locale.
            val sdf = IcuSimpleDateFormat("dd/MM/yyyy", Locale.US)
            val calendar = GregorianCalendar(year, month.value - 1, dayOfMonth)
            return sdf.format(calendar.time)
        }

        @JvmStatic
        fun ZonedDateTime.formatShortDate(): String {
            // Uses the same steps and pattern as the US variant, but with the English locale.
            val sdf = IcuSimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            val calendar = GregorianCalendar(year, month.value - 1, dayOfMonth)
            return sdf.format(calendar.time)
        }
    }
}
