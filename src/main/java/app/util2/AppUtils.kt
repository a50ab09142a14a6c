/*
 * Collects unrelated helpers behind one class. The instance methods adapt a Play services task
 * into a Bundle, build a Firebase component, create a sorted map and supply a value. The
 * companion's static functions cover transport-stream clock parsing, subtitle style chaining,
 * X.500 value escaping and canonicalizing, DTO-to-model mapping for profiles and charts, color
 * math, date-pattern parsing, and Compose and lifecycle glue. escapeDnValue feeds both
 * appendTypeAndValue and canonicalize, and the chart mappers call down from StatsReport to
 * StatSeries to StatPoint. The functions keep no state of their own between calls, except that
 * isLight reuses a buffer held in ColorMath.tempArray.
 */
package app.util2

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Trace
import android.util.Log
import android.view.View

import androidx.compose.runtime.Composer
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.platform.q1_2
import androidx.compose.ui.platform.x0_2
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.ViewModel

import appointments.Address
import appointments.Appointment
import appointments.AppointmentStatus
import appointments.Insurance
import appointments.PaymentStatus
import appointments.PaymentType
import appointments.Profile
import appointments.VideoSession


import attrs.AttributeResolver

import chart.ChartPoint
import charts.ChartDetails
import charts.ChartSeries

import colors.ColorMath

import com.google.android.exoplayer2.util.ParsableByteArray
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.measurement.a7_2
import com.google.android.gms.internal.measurement.na_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.base.Predicate
import com.google.common.base.Supplier
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.onesignal.o0_2

import compat.ContextColors



import dates.DatePattern


import dispatchers.MainDispatchers

import domain.Summary

import entries.EntryKey
import entries.KeyedEntry



import format.DateFormatter
import app.model.Physician
import app.persistent.persistentListOf
import app.support.NumberFormatter

import hex.HexCodec

import java.io.IOException
import java.lang.reflect.Type
import java.util.Hashtable
import java.util.TreeMap

import jobs.Jobs

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException

import kotlinx.serialization.modules.SerializersModule
import lists.ListConverters

import local.SummaryEntity

import locks.Marker

import media.Platform

import metrics.MetricType

import network.ProfileResponse

import options.Options

import org.bouncycastle.asn1.ASN1Encodable
import org.bouncycastle.asn1.ASN1Primitive
import org.bouncycastle.asn1.ASN1String
import org.bouncycastle.asn1.ASN1UniversalString
import org.bouncycastle.asn1.x500.AttributeTypeAndValue
import org.bouncycastle.util.encoders.DecoderException


import period.ChartPeriod

import reflection.ObjectFactory

import samples.SampleData

import saveable.ValueSaver

import serialization.SerializerLookup

import state.ActivityLevel

import stats.StatPoint
import stats.StatSeries
import stats.StatsReport

import subtitles.TextStyle

import text.ByteStrings

import units.DpAnimation




/**
 * Has no instance fields, so every instance behaves alike, and each interface method is a
 * stateless adapter.
 */
class AppUtils : ObjectFactory<Any>, Continuation<Any?, Bundle?>, Supplier<Any?>, ComponentFactory<Any?> {

    /**
     * Builds a fresh registrar on each call and delegates to the factory of the first component it
     * lists, so the order of that list decides what is created.
     */
    override fun create(container: ComponentContainer): Any? {
        return AnalyticsConnectorRegistrar().components[0].factory.create(container)
    }

    /**
     * The TreeMap sorts by natural order, so keys put into it must be mutually Comparable or
     * insertion throws ClassCastException, and a null key throws as well.
     */
    override fun createMap(): Any {
        return TreeMap<Any, Any>()
    }

    /**
     * Unwraps a finished task: the Bundle result on success, otherwise an IOException with the
     * task's exception as its cause. Level 3 is Log.DEBUG, so the message is logged only when the
     * Rpc tag is enabled at debug level.
     */
    @Throws(IOException::class)
    override fun then(execute: Task<Any?>): Bundle? {
        if (execute.isSuccessful) {
            return execute.result as Bundle?
        }
        if (Log.isLoggable("Rpc", 3)) {
            val s = execute.exception.toString()
            Log.d("Rpc", "Error making request: " + s)
        }
        throw IOException("SERVICE_NOT_AVAILABLE", execute.exception)
    }

    override fun get(): Any? {
        return na_2.v.zza().zzk()
    }

    companion object {

        /**
         * Equals Long.MIN_VALUE + 1 and marks a missing clock value in readPcrFromPacket.
         */
        private const val TIME_UNSET = -9223372036854775807L

        @JvmField
        var names: Array<String>? = null

        @JvmField
        val noOwner = Marker("NO_OWNER", 2)

        /**
         * INSTANCE, SHARED and DEFAULT are three distinct objects that differ only in identity,
         * since the class holds no state.
         */
        @JvmField
        val INSTANCE = AppUtils()

        @JvmField
        val SHARED = AppUtils()

        @JvmField
        val DEFAULT = AppUtils()

        /**
         * Reads the clock reference from the adaptation field of the packet starting at [startOfPacket],
         * or returns the unset time when the packet does not carry one for [pcrPid].
         */
        @JvmStatic
        fun readPcrFromPacket(packet: ParsableByteArray, startOfPacket: Int, pcrPid: Int): Long {
            packet.setPosition(startOfPacket)
            // Needs the four header bytes plus the adaptation field length byte.
            if (packet.limit() - packet.position < 5) {
                return TIME_UNSET
            }
            // The transport stream header is read big-endian: 0x800000 is the transport error
            // flag, the 13 bits under 0x1fff00 are the packet id, and 0x20 is the
            // adaptation-field-present flag.
            val header = packet.readInt()
            if ((0x800000 and header) != 0) {
                return TIME_UNSET
            }
            if (((0x1fff00 and header) shr 8) != pcrPid) {
                return TIME_UNSET
            }
            if ((header and 0x20) == 0) {
                return TIME_UNSET
            }
            // The adaptation field length must be at least 7 (the flags byte plus six clock bytes)
            // and seven bytes must remain; then 0x10 in the flags byte is the PCR flag. The flags
            // byte is read only when the first two conditions hold.
            if (packet.readUnsignedByte() >= 7 && packet.limit() - packet.position >= 7 &&
                (packet.readUnsignedByte() and 0x10) == 16
            ) {
                val pcrBytes = ByteArray(6)
                packet.readBytes(pcrBytes, 0, 6)
                // Rebuilds the 33-bit clock base from the first 33 bits of the six bytes and drops
                // the 9-bit extension. For bytes 00 00 00 01 80, the result is (1 shl 1) or (0x80
                // shr 7) = 3.
                return ((pcrBytes[0].toLong() and 0xffL) shl 25) or
                    ((pcrBytes[1].toLong() and 0xffL) shl 17) or
                    ((pcrBytes[2].toLong() and 0xffL) shl 9) or
                    ((pcrBytes[3].toLong() and 0xffL) shl 1) or
                    ((pcrBytes[4].toLong() and 0xffL) shr 7)
            }
            return TIME_UNSET
        }

        /**
         * Chains the global styles named by [styleIds] onto [style], creating a new style when needed.
         */
        @JvmStatic
        fun resolveStyle(style: TextStyle?, styleIds: Array<String>?, globalStyles: Map<*, *>): TextStyle? {
            // With no style, one id returns the global map's own object rather than a copy,
            // several ids chain into a new TextStyle, and an empty id array falls through to
            // return null.
            if (style == null) {
                if (styleIds == null) {
                    return null
                }
                if (styleIds.size == 1) {
                    return globalStyles[styleIds[0]] as TextStyle?
                }
                if (styleIds.size > 1) {
                    val chained = TextStyle()
                    for (id in styleIds) {
                        chained.chain(globalStyles[id] as TextStyle?)
                    }
                    return chained
                }
            } else {
                // With a style, the ids are chained onto it in place and the same object is
                // returned; null or empty ids leave it unchanged.
                if (styleIds != null && styleIds.size == 1) {
                    style.chain(globalStyles[styleIds[0]] as TextStyle?)
                    return style
                }
                if (styleIds != null && styleIds.size > 1) {
                    for (id in styleIds) {
                        style.chain(globalStyles[id] as TextStyle?)
                    }
                }
            }
            return style
        }

        @JvmStatic
        fun SerializersModule.serializerOrThrow(type: Type): KSerializer<Any> {
            // The flag true is passed through to serializerByJavaType. A null result becomes the
            // exception below, naming the root class of the type, or a placeholder when its
            // simpleName is null.
            val z1 = SerializerLookup.serializerByJavaType(this, type, true)
            return z1 ?: throw SerializationException(
                "Serializer for class '" +
                    (SerializerLookup.rootClass(type).kotlin.simpleName ?: "<local class name not available>") +
                    "' is not found.\n" +
                    "Please ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n"
            )
        }

        @JvmStatic
        fun setResultOrApiException(status: Status, result: Any?, source: TaskCompletionSource<Any?>) {
            // Codes of zero or below count as success, so a negative code still completes with
            // result; positive codes fail the source with the exception from o0_2.A.
            if (status.statusCode <= 0) {
                source.setResult(result)
                return
            }
            source.setException(o0_2.A(status))
        }

        /**
         * Removes the elements after [to] that match [filter], then the elements in the range [from] until [to].
         */
        @JvmStatic
        fun removeIfFrom(list: MutableList<Any?>, filter: Predicate<Any?>, from: Int, to: Int) {
            // Walks from the end down to to + 1, so removals never shift indexes still to be
            // visited. For example, with size 6, from 1 and to 3, indexes 5 and 4 are filtered,
            // then 2 and 1 are removed unconditionally, and the element at index 3 stays.
            var index = list.size
            while (--index > to) {
                if (filter.apply(list[index])) {
                    list.removeAt(index)
                }
            }
            var end = to
            while (--end >= from) {
                list.removeAt(end)
            }
        }

        @JvmStatic
        fun SummaryEntity.toSummary(): Summary {
            return Summary(value, count, limit, offset, enabled)
        }

        @JvmStatic
        fun StatPoint.toChartPoint(period: ChartPeriod, dateFormatter: DateFormatter): ChartPoint {
            val date = this.date
            // Ordinals 0 and 1 give the weekday initial, 2 the day of month and 3 the month
            // initial; any other ordinal throws. take(1) on an empty name yields an empty label.
            val label = when (period.ordinal) {
                0, 1 -> dateFormatter.getWeekdayName(date).take(1)
                2 -> dateFormatter.getDayOfMonth(date)
                3 -> dateFormatter.getShortMonthName(date).take(1)
                else -> throw NoWhenBranchMatchedException()
            }
            return ChartPoint(count, date, label)
        }

        @JvmStatic
        fun ProfileResponse.toProfile(): Profile {
            val address = this.address
            // A missing address or insurance stays null rather than becoming an empty object.
            val mappedAddress = if (address != null) {
                Address(address.line1, address.line2, address.city, address.area, address.country, address.postalCode)
            } else {
                null
            }
            val insurance = this.insurance
            val mappedInsurance = if (insurance != null) {
                Insurance(
                    insurance.provider,
                    insurance.planName,
                    insurance.policyNumber,
                    insurance.memberId,
                    insurance.expiryDate,
                    insurance.cardFrontUrl,
                    insurance.cardBackUrl,
                    insurance.status
                )
            } else {
                null
            }
            // Arguments are positional, so their order must follow Profile's constructor exactly.
            return Profile(
                id,
                firstName,
                lastName,
                email,
                phone,
                gender,
                birthDate,
                nationality,
                nationalId,
                language,
                bloodGroup,
                height,
                weight,
                maritalStatus,
                occupation,
                photoUrl,
                countryCode,
                isVerified,
                isPrimary,
                hasInsurance,
                mappedAddress,
                mappedInsurance,
                emergencyName,
                emergencyPhone,
                relation,
                createdAt
            )
        }

        @JvmStatic
        fun StatSeries.toChartSeries(period: ChartPeriod, dateFormatter: DateFormatter): ChartSeries {
            // Every point is labelled with the same period, so the period passed here decides the
            // label style for the whole series.
            val chartPoints = graphItemsDto.map { it.toChartPoint(period, dateFormatter) }
            return ChartSeries(average, ListConverters.toFixedList(chartPoints))
        }

        @JvmStatic
        fun StatsReport.toChartDetails(
            numberFormatter: NumberFormatter,
            dateFormatter: DateFormatter,
            type: MetricType
        ): ChartDetails {
            // dayAchievedDto supplies the headline, with achieved as the primary value and target
            // as the secondary, each also formatted as text.
            val reading = dayAchievedDto
            val primaryValue = reading.achieved
            val primaryText = numberFormatter.formatNumber(primaryValue)
            val secondaryValue = reading.target
            val secondaryText = numberFormatter.formatNumber(secondaryValue)
            val dateText = dateFormatter.formatMonthDayYear(reading.date)
            // Each series gets a fixed period whatever the type; type is only copied into the
            // result.
            val weeklySeries = weekGraphDto.toChartSeries(ChartPeriod.WEEK, dateFormatter)
            val monthlySeries = monthGraphDto.toChartSeries(ChartPeriod.MONTH, dateFormatter)
            val yearlySeries = yearGraphDto.toChartSeries(ChartPeriod.YEAR, dateFormatter)
            return ChartDetails(
                type,
                primaryValue,
                primaryText,
                secondaryValue,
                secondaryText,
                dateText,
                weeklySeries,
                monthlySeries,
                yearlySeries
            )
        }

        /**
         * Escapes the DN value.
         */
        @JvmStatic
        fun escapeDnValue(value: ASN1Encodable): String {

            // start marks where escaping begins and end tracks the buffer length; both move
            // forward as backslashes are inserted.
            var start = 0
            val buffer = StringBuffer()
            // Escape all special characters
            if (value is ASN1String && value !is ASN1UniversalString) {
                val nextValue = (value as ASN1String).string
                if (nextValue.length > 0 && nextValue[0] == '#') {
                    buffer.append('\\') // add leading '\' when encoded value starts with '#'
                }
                buffer.append(nextValue)
            } else { // encode the value as a hex string
                try {
                    buffer.append('#')
                    val encoded = value.toASN1Primitive().encoded
                    buffer.append(ByteStrings.fromBytes(HexCodec.encode(encoded.size, encoded)))
                } catch (ex: IOException) {
                    // The IOException is dropped rather than attached as the cause.
                    throw IllegalArgumentException("Other value has no encoded form")
                }
            }

            var end: Int = buffer.length

            // skip the escaped leading '#'
            if ((buffer.length >= 2)
                && (buffer[0] == '\\')
                && (buffer[1] == '#')
            ) {
                // Moves past the backslash and '#' added above, so that backslash is not escaped
                // again.
                start += 2
            }

            // Each special character gets a backslash, and start and end both step over it; for
            // example, a,b becomes a\,b.
            while (start != end) {
                if ((buffer[start] == ',')
                    || (buffer[start] == '"')
                    || (buffer[start] == '\\')
                    || (buffer[start] == '+')
                    || (buffer[start] == '=')
                    || (buffer[start] == '<')
                    || (buffer[start] == '>')
                    || (buffer[start] == ';')
                ) {
                    buffer.insert(start, "\\")
                    start++
                    end++
                }

                start++
            }

            // add escape to leading spaces
            if (buffer.length > 0) {
                // Each leading space is escaped, stepping two to pass the new backslash. For
                // example, "  x " ends as "\ \ x\ " after the trailing pass.
                start = 0
                while ((buffer.length > start)
                    && (buffer[start] == ' ')
                ) {
                    buffer.insert(start, "\\")
                    start += 2
                }

                // add escape to trailing spaces
                end = buffer.length - 1
                // Stops at start, so a value made only of spaces, already fully escaped by the
                // leading pass, is not escaped twice.
                while ((end >= start)
                    && (buffer[end] == ' ')
                ) {
                    buffer.insert(end, '\\')

                    end--
                }
            }

            return buffer.toString()
        }

        @JvmStatic
        fun escapeBytes(bs: a7_2): String {
            // Writes each value C-style: named escapes for backslash, quotes and control codes 7
            // to 13, printable ASCII 0x20 to 0x7e as it is, and anything else as a three-digit
            // octal escape.
            val sb = StringBuilder(bs.zzb())
            for (i in 0 until bs.zzb()) {
                when (val b = bs.zza(i).toInt()) {
                    '\\'.code -> sb.append("\\\\")
                    '\''.code -> sb.append("\\\'")
                    '\"'.code -> sb.append("\\\"")
                    7 -> sb.append("\\a")
                    8 -> sb.append("\\b")
                    12 -> sb.append("\\f")
                    10 -> sb.append("\\n")
                    13 -> sb.append("\\r")
                    9 -> sb.append("\\t")
                    11 -> sb.append("\\v")
                    else -> if (b >= 0x20 && b <= 0x7e) {
                        sb.append(b.toChar())
                    } else {
                        sb.append('\\')
                        // The masks keep only the low eight bits, so -1 writes \377 and 0 writes
                        // \000.
                        sb.append(('0'.code + (b ushr 6 and 3)).toChar())
                        sb.append(('0'.code + (b ushr 3 and 7)).toChar())
                        sb.append(('0'.code + (b and 7)).toChar())
                    }
                }
            }
            return sb.toString()
        }

        /**
         * Packs [high] into the upper 32 bits of a long whose lower 32 bits are zero.
         */
        @JvmStatic
        fun shiftToHigh32(high: Int): Long = (high.toLong() shl 32) or (0L and 0xffffffffL)

        @JvmStatic
        fun newDefaultOptions() = Options(false)

        /**
         * Binary search over the items of [vector] by their location.
         */
        @JvmStatic
        fun binarySearchIndex(location: Int, vector: MutableVector<*>): Int {
            // Returns the index of an item whose location equals location, or else the last item
            // located before it. An empty vector, or a location before every item, returns 0. For
            // locations 0, 5, 10: 7 gives 1, 12 gives 2 and 3 gives 0. Items must be sorted by
            // location.
            var high = vector.size - 1
            var low = 0
            while (low < high) {
                val mid = (high - low) / 2 + low
                val content = vector.asMutableList()
                val midLocation = (content[mid] as LocatedItem).location
                if (midLocation != location) {
                    if (midLocation >= location) {
                        high = mid - 1
                        continue
                    }
                    low = mid + 1
                    // When the next item is still at or before location, the search continues to
                    // the right; otherwise mid is the last item not after location and the search
                    // ends.
                    if (location >= (content[low] as LocatedItem).location) {
                        continue
                    }
                }
                low = mid
                break
            }
            return low
        }

        @JvmStatic
        fun appendTypeAndValue(buffer: StringBuffer, typeAndValue: AttributeTypeAndValue, oidSymbols: Hashtable<*, *>) {
            // A type with no entry in oidSymbols is written as its dotted OID instead of a symbol.
            val symbol = oidSymbols[typeAndValue.type] as String?
            buffer.append(symbol ?: typeAndValue.type.id)
            buffer.append('=')
            buffer.append(escapeDnValue(typeAndValue.value))
        }

        @JvmStatic
        fun beginSection(sectionName: String) {
            // android.os.Trace exists from API 18, so older platforms skip tracing. Pair each call
            // with endSection on the same thread.
            if (Platform.sdkInt >= 18) {
                Trace.beginSection(sectionName)
            }
        }

        @JvmStatic
        fun evaluateDp(animation: DpAnimation, target: Float): Float {
            // Runs the animation's evaluator between 0 dp and target dp and returns the plain
            // float of the result.
            return (animation.evaluator().evaluate(Dp(0.0f), Dp(target)) as Dp).value
        }

        /**
         * Returns the escaped value in canonical form: hex encoded strings decoded, ASCII lower case,
         * escaped outer spaces trimmed and inner runs of spaces collapsed.
         */
        @JvmStatic
        fun canonicalize(value: ASN1Encodable): String {
            // Escapes first, so the later steps work on the escaped text.
            var s = escapeDnValue(value)
            // A leading '#' means a hex encoding. When it decodes to an ASN1String, that raw,
            // unescaped text replaces it; otherwise the hex form is kept.
            if (s.length > 0 && s[0] == '#') {
                try {
                    val bytes = try {
                        HexCodec.encoder.decodeStrict(s.length - 1, s)
                    } catch (e: Exception) {
                        // Decoding failures become IllegalStateException here, which the outer
                        // IOException catch does not intercept.
                        throw IllegalStateException("exception decoding Hex string: " + e.message, e)
                    }
                    val primitive = ASN1Primitive.fromByteArray(bytes)
                    if (primitive is ASN1String) {
                        s = primitive.string
                    }
                } catch (e: IOException) {
                    throw IllegalStateException("unknown encoding in name: " + e)
                }
            }
            val chars = s.toCharArray()
            var changed = false
            for (index in chars.indices) {
                val code = chars[index].code
                // Only A to Z are lowered, by adding 32, so the result does not depend on the
                // locale and non-ASCII letters keep their case.
                if (65 <= code && 90 >= code) {
                    chars[index] = (code - 65 + 97).toChar()
                    changed = true
                }
            }
            if (changed) {
                s = String(chars)
            }
            val length = s.length
            if (length >= 2) {
                val last = length - 1
                var start = 0
                // Skips escaped leading spaces two characters at a time, and minEnd keeps at least
                // one character after start. For example, \ \ ab  c\ trims to ab  c.
                while (start < last && s[start] == '\\' && s[start + 1] == ' ') {
                    start += 2
                }
                val minEnd = start + 1
                var end = last
                while (end > minEnd && s[end - 1] == '\\' && s[end] == ' ') {
                    end -= 2
                }
                if (start > 0 || end < last) {
                    s = s.substring(start, end + 1)
                }
                // Runs of spaces collapse to one, so ab  c becomes ab c.
                if (s.indexOf("  ") >= 0) {
                    val buffer = StringBuffer()
                    var previous = s[0]
                    buffer.append(previous)
                    for (index in 1 until s.length) {
                        val current = s[index]
                        if (previous != ' ' || current != ' ') {
                            buffer.append(current)
                            previous = current
                        }
                    }
                    s = buffer.toString()
                }
            }
            return s
        }

        @JvmStatic
        fun checkElementsNotNull(vararg elements: Any?) {
            for (index in elements.indices) {
                if (elements[index] == null) {
                    throw NullPointerException("at index " + index)
                }
            }
        }

        @JvmStatic
        fun checkRadix(radix: Int) {
            // The range 2 to 36 matches Character.MIN_RADIX and Character.MAX_RADIX.
            if (radix !in 2..36) {
                throw IllegalArgumentException("radix " + radix + " was not in valid range " + IntRange(2, 36))
            }
        }

        @JvmStatic
        fun applyAlpha(color: Int, alpha: Int): Int {
            // Scales the existing alpha with integer division; alpha 128 on a color whose alpha is
            // 128 gives 16384 / 255 = 64.
            return ColorMath.setAlpha(color, Color.alpha(color) * alpha / 255)
        }

        /**
         * Reduces a localized date pattern to day, month and year fields and finds its separator.
         */
        @JvmStatic
        fun parseDatePattern(input: String): DatePattern {
            // Keeps only d, M, y and the separators, then widens each run to a two-digit day and
            // month and a four-digit year. For example, d/M/yy gives dd/MM/yyyy with '/', and
            // dd.MM.yy. gives dd.MM.yyyy with '.'.
            val cleaned = Regex("[^dMy/\\-.]").replace(input, "")
            val days = Regex("d{1,2}").replace(cleaned, "dd")
            val months = Regex("M{1,2}").replace(days, "MM")
            val years = Regex("y{1,4}").replace(months, "yyyy")
            // Inserts a slash where month runs straight into year; for example, M y cleans to My
            // and ends as MM/yyyy. removeSuffix drops only one trailing dot.
            val pattern = years.replace("My", "M/y").removeSuffix(".")
            // The first separator found is the one returned. Input with no separator left after
            // cleaning makes find return null, and !! throws NullPointerException.
            val separatorMatch = Regex("[/\\-.]").find(pattern)!!
            val separatorStart = separatorMatch.groups[0]!!.range.first
            val separator = pattern.substring(separatorStart, separatorStart + 1)
            return DatePattern(pattern, separator[0])
        }

        @JvmStatic
        fun dimensionInDp(id: Int, composer: Composer): Float {
            // Resources.getDimension returns pixels, and dividing by the density gives dp; for
            // example, 48 px at density 2 is 24.
            val context = composer.consume(x0_2.b_5) as Context
            val density = composer.consume(q1_2.e_4) as Density
            return context.resources.getDimension(id) / density.density
        }

        @JvmStatic
        fun endSection() {
            if (Platform.sdkInt >= 18) {
                Trace.endSection()
            }
        }

        @JvmStatic
        fun equalsChar(first: Char, second: Char, ignoreCase: Boolean): Boolean {
            // Compares the upper cases first, then the lower cases of those, which catches letters
            // whose upper forms differ but whose lower forms match.
            if (first == second) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            val upperFirst = Character.toUpperCase(first)
            val upperSecond = Character.toUpperCase(second)
            return upperFirst == upperSecond ||
                Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond)
        }

        @JvmStatic
        fun sampleAppointment(): Appointment {
            // Builds fixed demo values passed by position, so their order must follow
            // Appointment's constructor; only the info object comes from SampleData.
            val status = AppointmentStatus.CONFIRMED
            val paymentType = PaymentType.SELF_PAY
            val paymentStatus = PaymentStatus.PAID
            val info = SampleData.sampleAppointmentInfo()
            val session = VideoSession(
                "Demo12345",
                "00000000-0000-0000-0000-000000000001",
                "00000000-0000-0000-0000-000000000002",
                "TOKEN",
                "https://portal.example/web/"
            )
            return Appointment(
                112345L,
                "11/10/2023 16:46:48",
                status,
                "In-Person",
                30,
                30,
                "General Physician",
                "Eligible",
                11234567L,
                "Acme Enhanced Bronze",
                paymentType,
                paymentStatus,
                true,
                "Dr. Alex Morgan",
                info,
                "11/10/2023 16:46:48",
                "",
                11234567L,
                11234567L,
                "11/10/2023 16:46:48",
                session
            )
        }

        /** An appointment with no data and a blank physician, for a detail response that carries none. */
        @JvmStatic
        fun emptyAppointment(): Appointment = Appointment(
            physician = Physician(0L, "", "", "", 0L, "", "", "", "", "", false, 0, 0, persistentListOf(), "", 0L, "", "", 0L, "")
        )

        /**
         * Bit 0 is set when [level] is at least active, bit 1 when [mode] is 1.
         */
        @JvmStatic
        fun stateFlags(level: ActivityLevel, mode: Int): Int {
            // compareTo follows the enum's declaration order, so any level declared at or after
            // ACTIVE counts. For example, ACTIVE with mode 1 gives 3, and a lower level with mode
            // 2 gives 0.
            val compareTo = level.compareTo(ActivityLevel.ACTIVE)
            var flags = 0
            val isActive = compareTo >= 0
            val isModeOne = mode == 1
            if (isModeOne && isActive) {
                flags = 3
            } else if (isActive) {
                flags = 1
            } else if (isModeOne) {
                flags = 2
            }
            return flags
        }

        @JvmStatic
        fun resolveColor(attr: Int, view: View): Int {
            val context = view.context
            // A nonzero resource id is looked up as a color resource; otherwise the attribute held
            // a literal color in data.
            val value = AttributeResolver.resolveOrThrow(view.context, attr, view.javaClass.canonicalName)
            val resourceId = value.resourceId
            return if (resourceId != 0) {
                ContextColors.ColorLookup.getColor(context, resourceId)
            } else {
                value.data
            }
        }

        @JvmStatic
        fun resolveColorOrDefault(context: Context, attr: Int, defaultColor: Int): Int {
            // A null resolution falls back to defaultColor.
            val value = AttributeResolver.resolve(attr, context)
            val color: Int? = if (value != null) {
                val resourceId = value.resourceId
                if (resourceId != 0) {
                    ContextColors.ColorLookup.getColor(context, resourceId)
                } else {
                    value.data
                }
            } else {
                null
            }
            return color ?: defaultColor
        }

        @JvmStatic
        fun getViewModelScope(viewModel: ViewModel): CoroutineScope {
            // A scope stored earlier under this key is returned as it is, so each ViewModel keeps
            // one scope.
            val tag: CoroutineScope? = viewModel.getTag("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY")
            if (tag != null) {
                return tag
            }
            val job = Jobs.supervisorJob()
            val context = job.plus(MainDispatchers.dispatcher.immediate)
            // setTagIfAbsent returns the value already stored when another caller set one first,
            // so racing callers share one scope. The new scope pairs supervisorJob with the
            // immediate main dispatcher.
            return viewModel.setTagIfAbsent(
                "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY",
                androidx.lifecycle.g_2(context)
            ) as CoroutineScope
        }

        /**
         * Returns true when the relative luminance of [color] is above one half.
         */
        @JvmStatic
        fun isLight(color: Int): Boolean {
            // Color 0 returns false without any computation.
            if (color != 0) {
                // The three-element buffer is fetched from ColorMath.tempArray and is created and
                // stored there on first use, so later calls reuse it.
                val tempArray = ColorMath.tempArray
                var xyz = tempArray.get() as DoubleArray?
                if (xyz == null) {
                    xyz = DoubleArray(3)
                    tempArray.set(xyz)
                }
                val red = Color.red(color)
                val green = Color.green(color)
                val blue = Color.blue(color)
                if (xyz.size != 3) {
                    throw IllegalArgumentException("outXyz must have a length of 3.")
                }
                // Each channel is linearized with the sRGB curve; alpha plays no part.
                var r = red / 255.0
                r = if (r < 0.04045) r / 12.92 else Math.pow((r + 0.055) / 1.055, 2.4)
                var g = green / 255.0
                g = if (g < 0.04045) g / 12.92 else Math.pow((g + 0.055) / 1.055, 2.4)
                var b = blue / 255.0
                b = if (b < 0.04045) b / 12.92 else Math.pow((b + 0.055) / 1.055, 2.4)
                xyz[0] = (0.1805 * b + (0.3576 * g + 0.4124 * r)) * 100.0
                xyz[1] = (0.0722 * b + (0.7152 * g + 0.2126 * r)) * 100.0
                val y = xyz[1]
                xyz[2] = (b * 0.9505 + (g * 0.1192 + r * 0.0193)) * 100.0
                // Only Y, the relative luminance scaled to 100, decides the result. White gives
                // 100 and counts as light, while gray 128 linearizes to about 0.216 per channel,
                // giving Y about 21.6, and counts as dark.
                if (y / 100.0 > 0.5) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun isWhitespaceChar(c: Char): Boolean {
            // isSpaceChar adds no-break spaces such as U+00A0, which isWhitespace rejects, while
            // isWhitespace adds tabs and line breaks, which isSpaceChar rejects.
            return Character.isWhitespace(c) || Character.isSpaceChar(c)
        }

        /**
         * Composites [overlay], with its alpha scaled by [alpha], over [background].
         */
        @JvmStatic
        fun layer(alpha: Float, background: Int, overlay: Int): Int {
            // Math.round scales the overlay's alpha, so 0.5 on an opaque overlay gives 128, and
            // alpha 0 makes the overlay transparent before compositing.
            return ColorMath.composite(ColorMath.setAlpha(overlay, Math.round(Color.alpha(overlay) * alpha)), background)
        }

        @JvmStatic
        fun listSaver(save: (Any?, Any?) -> Any?, restore: (Any?) -> Any?): ValueSaver {
            // restore is cast unchecked to accept a non-null value, and save receives scope and
            // value unchanged.
            @Suppress("UNCHECKED_CAST")
            return ValueSaver({ scope, value -> save(scope, value) }, restore as (Any) -> Any?)
        }

        @JvmStatic
        fun toEntry(pair: Pair<*, *>): KeyedEntry {
            // The pair's first value must be an EntryKey or the cast throws. check fails with
            // IllegalStateException if KeyedEntry does not keep that exact key object.
            val key = pair.first as EntryKey
            val entry = KeyedEntry(key)
            check(key === entry.key)
            // The pair's second value becomes the entry's state value.
            entry.state.value = pair.second
            return entry
        }
    }
}
