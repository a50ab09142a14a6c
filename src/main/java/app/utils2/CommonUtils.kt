/*
 * Collects unrelated static helpers on the companion of CommonUtils, each reachable from Java
 * through JvmStatic or JvmField. Push payload checks go from getNotificationId and
 * hasOneSignalPayload into parseNotificationId, which pulls the 'i' field out of the 'custom' JSON
 * text. isInstantApp2 shares the mutable instantAppCache and appContext fields and reads and
 * writes them together under a lock. The other helpers stand alone: string interleaving, chart
 * state and animation decisions, a polymorphic serialization error, mappers from response objects
 * to app models, text range adjustment after a deletion, a contrast ratio, and a coroutine entry
 * that starts a flow-combining block.
 */
package app.utils2

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import app.addressdetail.ColorMath
import app.addressdetail.ComposeHelpers
import app.challenge2.GeneralResponseModel
import app.chart.ChartLocals
import app.chart.ChartState
import app.chart.ChartStateInit
import app.chartmodel.ChartModel
import app.chartmodel.ChartValues
import app.collections.asPersistentList
import app.coroutine.CoroutineStarter
import app.domain.stats.MonthSnapshot
import app.flow.ArrayFactory
import app.flow2.CombineBlock
import app.flow2.ScopedTask
import app.function.Transform
import app.health.Medication2
import app.health2.MessageModel
import app.insurance.InsuranceDetails2
import app.mapping.AppMappers
import app.model4.RequestType
import app.model5.SickLeave
import app.options.OptionSet
import app.push.ValueSource
import app.push.ValueSourceHolder
import app.range.TextRanges
import app.series.SeriesPoint
import app.strings.CollectionAppender
import app.support.DateHelper
import app.support.NumberFormatter
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import terms.TermAndConditionNetworkRequest
import app.text.TextConcat
import app.util2.Item
import com.google.android.gms.internal.measurement.na_2
import com.onesignal.m3_2
import com.onesignal.o0_2
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.serialization.SerializationException
import org.json.JSONException
import org.json.JSONObject
import sickleave2.SickLeaveDetailResponse
import widget.SnapshotGraphDto
import widget.SnapshotOverviewDto

public class CommonUtils : ValueSource {

    override fun zza(): Any? {
        val items = ValueSourceHolder.items
        return na_2.v.zza().S()
    }

    companion object {
        @JvmField
        public val defaultOptions: OptionSet = OptionSet(1008)

        @JvmField
        public var instantAppCache: Boolean? = null

        @JvmField
        public var appContext: Context? = null

        @JvmField
        public val firstInstance: CommonUtils = CommonUtils()

        @JvmField
        public val secondInstance: CommonUtils = CommonUtils()

        @JvmField
        public val emptyBuffer = InsuranceDetails2(0, LongArray(0), arrayOf<Any?>())

        @JvmField
        public val emptyItems: Array<Item> = emptyArray()

        /**
         * A null payload gives null. Otherwise the 'custom' string, or null when that key is
         * absent because null is the fallback, goes to parseNotificationId.
         */
        @JvmStatic
        fun getNotificationId(payload: JSONObject?): String? {
            return if (payload == null) null else parseNotificationId(
                payload.optString(
                    "custom",
                    null
                )
            )
        }

        /**
         * Returns the 'i' field of the custom JSON text, e.g. {"i":"abc"} gives "abc". Null input,
         * text that cannot be parsed as a JSON object, and an object without 'i' all give null
         * instead of throwing. The last two cases also pass a message to m3_2.b.
         */
        @JvmStatic
        fun parseNotificationId(customJSON: String?): String? {
            if (customJSON == null) return null
            // Stays null on every failure path, so the single return at the end covers all
            // outcomes.
            var notificationId: String? = null
            try {
                val jsonObject = JSONObject(customJSON)
                if (jsonObject.has("i")) {
                    notificationId = jsonObject.optString("i", null as String?)
                } else {
                    m3_2.b(
                        6,
                        "Not a OneSignal formatted JSON string. No 'i' field in custom.",
                        null as Throwable?
                    )
                }
            } catch (jsonException: JSONException) {
                // The JSONException is caught and not rethrown, so callers only ever see a null
                // result for malformed text.
                m3_2.b(
                    6,
                    "Not a OneSignal formatted JSON String, error parsing string as JSON.",
                    null as Throwable?
                )
            }
            return notificationId
        }

        /**
         * Synchronized on the companion, so the paired fields instantAppCache and appContext
         * cannot be read while another thread has updated only one of them. A first call, or a
         * call with a different application context, queries the PackageManager again and replaces
         * both fields.
         */
        @JvmStatic
        @Synchronized
        fun isInstantApp2(context: Context): Boolean {
            // Reducing to the application context lets calls made from different activities of one
            // process hit the same cache entry.
            val context2: Context = context.getApplicationContext()
            val cachedAppContext: Context? = appContext
            val contextsMatch: Boolean = cachedAppContext != null && cachedAppContext === context2
            val cachedResult: Boolean? = instantAppCache
            return if (cachedResult != null && contextsMatch) {
                cachedResult
            } else {
                // Clearing the answer first means that if isInstantApp throws, no stale answer
                // stays paired with the old context, and the next call queries again.
                instantAppCache = null
                val isInstant: Boolean = context2.getPackageManager().isInstantApp()
                instantAppCache = isInstant
                appContext = context2
                isInstant
            }
        }

        @JvmStatic
        fun isMediaUri(uri: Uri?): Boolean {
            return uri != null && "content" == uri.getScheme() && "media" == uri.getAuthority()
        }

        /**
         * True when the bundle holds a 'custom' string whose JSON carries an 'i' field. A null or
         * empty bundle gives false without any message, and a missing 'custom' key passes a
         * message to m3_2.b.
         */
        @JvmStatic
        public fun hasOneSignalPayload(bundle: Bundle?): Boolean {
            var decodedJSON: String? = null
            if (bundle != null && !bundle.isEmpty()) {
                val customJSON: String? = bundle.getString("custom", null)
                if (customJSON != null) {
                    decodedJSON = parseNotificationId(customJSON)
                } else {
                    m3_2.b(
                        6,
                        "Not a OneSignal formatted Bundle. No 'custom' field in the bundle.",
                        null as Throwable?
                    )
                }
            }
            return decodedJSON != null
        }

        /**
         * Alternates characters starting with b. The length of b must equal the length of k or
         * exceed it by exactly one, otherwise IllegalArgumentException is thrown. Example: "ace"
         * and "bd" give "abcde", while "ab" and "abc" throw because the difference is -1.
         */
        @JvmStatic
        public fun interleave(b: String, k: String): String {
            val difference: Int = b.length - k.length
            if (difference >= 0 && difference <= 1) {
                val out1Size: Int = b.length + k.length
                val builder = StringBuilder(out1Size)
                val firstStringLength: Int = b.length
                // Looping over b reaches every index of k, because k is never longer than b here.
                // The bounds check only skips k at b's extra last character.
                for (i in 0 until firstStringLength) {
                    builder.append(b[i])
                    if (k.length > i) {
                        builder.append(k[i])
                    }
                }
                return builder.toString()
            } else {
                throw IllegalArgumentException("Invalid input received")
            }
        }

        @JvmStatic
        @Composable
        public fun rememberChartState(): ChartState {
            // ChartState.saver lets the state survive recomposition and saved instance state, and
            // ChartStateInit builds it on first use.
            val chartState: ChartState =
                rememberSaveable(saver = ChartState.saver, init = ChartStateInit.INSTANCE)
            // Reassigned on every recomposition from the composition local, so the state follows
            // the current environment rather than whatever was present when it was saved.
            chartState.environment = ChartLocals.localEnvironment.current
            return chartState
        }

        @JvmStatic
        public fun shouldAnimateTransition(
            newChart: ChartModel,
            oldChart: ChartModel?,
            xValues: ChartValues
        ): Boolean {
            // Returns true when there is no old chart, or when a placeholder is replaced by data.
            // Data replaced by a placeholder gives false. Otherwise it is true when rangeStart is
            // not the same instance, rangeEnd is not equal, or the old chart measures larger than
            // the new one for xValues. Example: two data charts with matching ranges and measures
            // 10 then 12 give false, while 10 then 8 give true.
            return oldChart == null ||
                oldChart is ChartModel.Placeholder && newChart is ChartModel.Data ||
                !(newChart is ChartModel.Placeholder && oldChart is ChartModel.Data) &&
                (newChart.rangeStart !== oldChart.rangeStart ||
                    newChart.rangeEnd != oldChart.rangeEnd ||
                    oldChart.measure(xValues) > newChart.measure(xValues))
        }

        @JvmStatic
        public fun throwUnregisteredPolymorphic(
            key: String?,
            baseClass: KClass<*>
        ): Nothing {
            // The message always names the base class. A null key means the discriminator itself
            // was missing, and a non-null key gets the longer text explaining how to register its
            // serializer. The Nothing return type lets callers use the call as an expression.
            val scope = "in the scope of '" + baseClass.simpleName + "'"
            throw SerializationException(
                if (key == null) TextConcat.concat(
                    "Class discriminator was missing and no default polymorphic serializers were registered ",
                    scope
                )
                else ComposeHelpers.appendBoth(
                    CollectionAppender.builderOf(
                        "Class '",
                        key,
                        "' is not registered for polymorphic serialization ",
                        scope,
                        ".\nTo be registered automatically, class '"
                    ).append(key)
                        .append("' has to be '@Serializable', and the base class '")
                        .append(baseClass.simpleName)
                        .append("' has to be sealed and '@Serializable'.\nAlternatively, register the serializer for '"),
                    key,
                    "' explicitly in a corresponding SerializersModule."
                )
            )
        }

        @JvmStatic
        public fun toMessageModel(message: GeneralResponseModel<*>): MessageModel {
            // Keeps only the message text. All other fields of the response are dropped.
            return MessageModel(message.message)
        }

        /**
         * Totals are kept both as raw numbers and as strings formatted by numberFormatter. Every
         * percentage is scaled from a 0 to 100 value to a fraction by multiplying by 0.01, e.g. 75
         * becomes 0.75.
         */
        @JvmStatic
        public fun toSeriesData(
            entity: SnapshotOverviewDto,
            numberFormatter: NumberFormatter,
            dateFormatter: DateHelper
        ): MonthSnapshot {
            val graph: List<SnapshotGraphDto> = entity.graph
            // Both month names are taken from the date of the first graph point. An empty graph
            // passes an empty string to the date formatter.
            val firstDate: String = graph.firstOrNull()?.date ?: ""
            val firstMonthName: String = dateFormatter.getShortMonthName(firstDate)
            val secondDate: String = graph.firstOrNull()?.date ?: ""
            val secondMonthName: String = dateFormatter.getMonthName(secondDate)
            // Steps and calories are turned into Int, and both the number and its formatted text
            // go into the snapshot.
            val totalSteps: Int = (entity.totalSteps).toInt()
            val totalStepsString: String = numberFormatter.formatNumber(totalSteps)
            val totalCalories: Int = (entity.totalCalories).toInt()
            val totalCaloriesString: String = numberFormatter.formatNumber(totalCalories)
            val totalSleep: Float = entity.totalSleep
            val totalSleepString: String = numberFormatter.formatNumber(totalSleep)
            val totalRecovery: Float = entity.totalRecovery
            val totalRecoveryString: String = numberFormatter.formatNumber(totalRecovery)
            val totalStrain: Float = entity.totalStrain
            val totalStrainString: String = numberFormatter.formatNumber(totalStrain)
            val totalPercentage: Float = entity.totalPercentage * 0.01f
            val totalWhoopPercentage: Float = entity.totalWhoopPercentage * 0.01f
            val stepsPercentage: Float = entity.stepsPercentage * 0.01f
            val caloriesPercentage: Float = entity.caloriesPercentage * 0.01f
            val sleepPercentage: Float = entity.sleepPercentage * 0.01f
            val recoveryPercentage: Float = entity.recoveryPercentage * 0.01f
            val strainPercentage: Float = entity.strainPercentage * 0.01f
            // Each graph point keeps its date, and its percentages are scaled by 0.01 in the same
            // way as the totals.
            val series = graph.map { point ->
                val date = point.date
                val values = point.data
                val steps: Float = values.percentageSteps * 0.01f
                val calories: Float = values.percentageCalories * 0.01f
                val sleep: Float = values.percentageSleep * 0.01f
                SeriesPoint(date, steps, sleep, calories, sleep, sleep)
            }
            return MonthSnapshot(
                firstMonthName,
                secondMonthName,
                totalSteps,
                totalStepsString,
                totalCalories,
                totalCaloriesString,
                totalSleep,
                totalSleepString,
                totalRecovery,
                totalRecoveryString,
                totalStrain,
                totalStrainString,
                totalPercentage,
                totalWhoopPercentage,
                stepsPercentage,
                caloriesPercentage,
                sleepPercentage,
                recoveryPercentage,
                strainPercentage,
                series.asPersistentList()
            )
        }

        @JvmStatic
        public fun toSickLeave(sickLeave: SickLeaveDetailResponse): SickLeave {
            // Copies seven fields one to one from the detail response, in the order the SickLeave
            // constructor takes them.
            return SickLeave(
                sickLeave.patientId,
                sickLeave.sickLeaveId,
                sickLeave.sickLeaveDateTime,
                sickLeave.signedDateTime,
                sickLeave.DOHStatus,
                sickLeave.locationName,
                sickLeave.educationFileName
            )
        }

        @JvmStatic
        public fun toColorScheme(request: RequestType): TermAndConditionNetworkRequest {
            // Chooses by enum ordinal, not by constant name. Ordinals 0, 1 and 3 build a request
            // with "1", ordinal 2 builds one with "2", and any other ordinal throws. Reordering
            // the RequestType constants changes this mapping.
            return when (request.ordinal) {
                0, 1, 3 -> TermAndConditionNetworkRequest("1")
                2 -> TermAndConditionNetworkRequest("2")
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        public fun equalsNullSafe(x: Any?, y: Any?): Boolean {
            val result: Boolean
            if (x !== y) {
                if (x != null) {
                    result = x == y
                } else {
                    result = false
                }
            } else {
                result = true
            }
            return result
        }

        // Adjusts the outer range after the inner range has been deleted.
        @JvmStatic
        public fun clipRange(outer: Long, inner: Long): Long {
            // Example cases with end-exclusive ranges: inner 2..8 covering outer 3..5 gives 2..2;
            // outer 2..10 containing inner 4..6 gives 2..8; inner 2..6 over outer's start 4..10
            // gives 2..6; inner 4..8 over outer's end 2..6 gives 2..4.
            var updatedStart: Int = TextRanges.start(outer)
            var updatedEnd: Int = TextRanges.end(outer)
            // The ranges overlap when each starts before the other ends. Ranges that only touch
            // count as not overlapping.
            if (TextRanges.start(inner) < TextRanges.end(outer) && TextRanges.start(outer) < TextRanges.end(inner)) {
                if (TextRanges.start(inner) <= TextRanges.start(outer) && TextRanges.end(outer) <= TextRanges.end(inner)) {
                    updatedEnd = TextRanges.start(inner)
                    updatedStart = updatedEnd
                } else if (TextRanges.start(outer) <= TextRanges.start(inner) && TextRanges.end(inner) <= TextRanges.end(outer)) {
                    updatedEnd -= TextRanges.length(inner)
                } else if (updatedStart < TextRanges.end(inner) && TextRanges.start(inner) <= updatedStart) {
                    updatedStart = TextRanges.start(inner)
                    updatedEnd -= TextRanges.length(inner)
                } else {
                    updatedEnd = TextRanges.start(inner)
                }
            } else if (updatedEnd > TextRanges.start(inner)) {
                updatedStart -= TextRanges.length(inner)
                updatedEnd -= TextRanges.length(inner)
            }
            return o0_2.d(updatedStart, updatedEnd)
        }

        /**
         * c1 with alpha t1 is composited over bg to form the background, then c2 is composited
         * over that to form the foreground. Each luminance is offset by 0.05 and the larger is
         * divided by the smaller, so the result is at least 1 whichever color is lighter. Example:
         * luminances 1.0 and 0.0 give 1.05 / 0.05 = 21.
         */
        @JvmStatic
        public fun contrastRatio(c1: Long, t1: Float, c2: Long, bg: Long): Float {
            val composited: Long = ColorMath.composite(Medication2.applyAlpha(c1, t1), bg)
            val foreground: Float = ColorMath.luminance(ColorMath.composite(c2, composited)) + 0.05f
            val background: Float = ColorMath.luminance(composited) + 0.05f
            return Math.max(foreground, background) / Math.min(foreground, background)
        }

        @JvmStatic
        public suspend fun runSuspending(
            local: ArrayFactory,
            block: Transform,
            collector: FlowCollector<Any?>,
            args: Array<Flow<Any?>>
        ) {
            // Wraps the flows, the array factory, the transform and the collector into one
            // CombineBlock before any coroutine is started.
            val wrapped = CombineBlock(null, local, block, collector, args)
            // The lambda's value is whatever CoroutineStarter.startUndispatched returns. If that
            // is the suspension marker, the caller suspends until the ScopedTask resumes its
            // continuation, and otherwise runSuspending returns at once.
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                val scope = ScopedTask(continuation, continuation.context)
                CoroutineStarter.startUndispatched(scope, scope, wrapped)
            }
        }
    }
}
