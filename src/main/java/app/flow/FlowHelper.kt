/*
 * Collects unrelated helpers in one class and its companion object. The instance methods answer a
 * few interface hooks: an image-size check, a throttled check on the entries of a directory whose
 * counters live in the shared DescriptorBudget object and are read and written under its lock, a
 * concurrent map factory, and a flag lookup. The companion holds coroutine Flow operators
 * (buffering, context switching, distinct filtering, first-element terminals, state sharing),
 * mappers that turn goal and blood-marker responses into chart and summary models, a composable
 * challenge description, lenient string formatting, and an in-app message preview hook. The
 * first-element terminals work with collectors that stop collection by throwing
 * AbortFlowException.
 */
package app.flow

import ae.torvevik.pura.R
import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.bitmap.DescriptorBudget
import app.bitmap.HardwareAllowance
import app.challenge.ChallengeType
import challenge.ChallengeDetail
import app.chart.ChartData
import app.chart.ChartEntry
import app.chart.ChartPoint
import app.chart.ChartValue
import app.collections.FrozenLists
import app.factory.InstanceFactory
import app.flow2.NoOpCollector
import app.flow2.OperatorFlow
import app.flow2.TransformLatestFlow
import app.goal.GoalCompletionGraph
import app.goal.GoalCompletionResult
import app.health2.GraphItem
import app.image.ImageSize
import app.image.SizeValue
import app.marker.Sentinel
import app.measurement.MeasurementFlags
import app.measurement.ValueSupplier
import app.nulls.NullMarker
import app.period.DurationType
import app.predicates.MatchFilter
import app.provider.ObjectCreator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.FusibleFlow
import summary.model.ActivityInfo
import app.summary.model.ActivityInfoHolder
import app.support.DateHelper
import app.support.NumberFormatter
import app.tasks.InterruptibleBlock
import app.tasks.Task
import app.tasks.TaskBuilders
import app.text.TextUtils
import app.ui.text.TextResources
import app.ui.theme.ExtendedColors
import app.ui.theme.LocalExtendedColors
import quatelio.BloodMarkerGraphDataResponse
import com.google.android.gms.internal.measurement.GoogleAnalyticsHolder
import com.onesignal.OneSignal
import app.goals.model.GoalCompletionDetailsResponse
import app.goals.model.GoalCompletionGraphResponse
import app.util3.CommonHelpers.Companion.formatIsoDate
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.Closeable
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref

/**
 * Stateless apart from the shared DescriptorBudget counters, so the single INSTANCE in the
 * companion can serve every caller.
 */
class FlowHelper() : InstanceFactory, HardwareAllowance, ObjectCreator, ValueSupplier {

    constructor(i: Int) : this()

    /**
     * Rechecks the number of open file descriptors at most every 30 calls or 30 seconds.
     */
    override fun hasStorageSpace(): Boolean {
        synchronized(DescriptorBudget.lock) {
            // Post-increment, so count holds the value from before this call. Starting from zero,
            // the count check first passes on the 31st call since the last reset; the time check
            // can pass sooner.
            val count = DescriptorBudget.decodeCount++
            if (count >= 30 || SystemClock.uptimeMillis() > DescriptorBudget.lastCheckTime + 30000) {
                DescriptorBudget.decodeCount = 0
                DescriptorBudget.lastCheckTime = SystemClock.uptimeMillis()
                // A null listing is treated as an empty array. That gives a size of 0, so the flag
                // becomes true.
                val files = DescriptorBudget.directory.list()
                DescriptorBudget.hasAvailable = (files ?: arrayOf<String>()).size < 800
            }
            // Between rechecks this returns the cached result, so the directory is listed at most
            // once per window, whatever the call rate.
            return DescriptorBudget.hasAvailable
        }
    }

    override fun isLargeDelta(size: ImageSize): Boolean {
        val width = size.width
        // A dimension that is not SizeValue.Exact counts as Int.MAX_VALUE, so it always exceeds
        // 100. Both dimensions must exceed 100 for a true result. For example, Exact 200 by Exact
        // 50 gives false, while Exact 200 by a non-exact height gives true.
        if ((if (width is SizeValue.Exact) width.value else Int.MAX_VALUE) > 100) {
            val height = size.height
            if ((if (height is SizeValue.Exact) height.value else Int.MAX_VALUE) > 100) {
                return true
            }
        }
        return false
    }

    /**
     * The map type is ConcurrentHashMap, so it is safe to share across threads, but it rejects
     * null keys and values.
     */
    override fun createCache(): Any = ConcurrentHashMap<Any, Any>()

    override fun getRemoteConfig(): Any? {
        val flags = MeasurementFlags.ALL
        // Returns whatever GoogleAnalyticsHolder's flags object reports.
        return GoogleAnalyticsHolder.instance.flags().value()
    }

    companion object {
        @JvmField
        val NONE = Sentinel("NONE", 2)

        @JvmField
        val PENDING = Sentinel("PENDING", 2)

        @JvmField
        val INSTANCE = FlowHelper()

        @JvmStatic
        fun buildDurationChart(
            chart: GoalCompletionGraphResponse,
            durationType: DurationType,
            dateFormatter: DateHelper,
        ): GoalCompletionGraph {

            // Each of the six lists is built from chart.result in the same order and with the same
            // length, so index i refers to the same day in every list. Each of the five graph
            // lists labels its items through formatDuration, so every row is formatted five times.
            return GoalCompletionGraph(
                averageSteps = chart.averageSteps,
                averageCalories = chart.averageCalories,
                averageSleep = chart.averageSleep,
                averageRecovery = chart.averageRecovery,
                averageStrain = chart.averageStrain,

                results = FrozenLists.freeze(chart.result.map {
                    GoalCompletionResult(
                        date = it.date,
                        steps = it.steps,
                        calories = it.calories,
                        sleep = it.sleep,
                        recovery = it.recovery,
                        strain = it.strain
                    )
                }),

                stepsGraphData = FrozenLists.freeze(chart.result.map {
                    GraphItem(
                        value = it.steps,
                        date = it.date,
                        label = formatDuration(
                            durationType,
                            dateFormatter,
                            it.date
                        ),
                    )
                }),

                caloriesGraphData = FrozenLists.freeze(chart.result.map {
                    GraphItem(
                        value = it.calories,
                        date = it.date,
                        label = formatDuration(
                            durationType,
                            dateFormatter,
                            it.date
                        ),
                    )
                }),

                sleepGraphData = FrozenLists.freeze(chart.result.map {
                    GraphItem(
                        value = it.sleep,
                        date = it.date,
                        label = formatDuration(
                            durationType,
                            dateFormatter,
                            it.date
                        ),
                    )
                }),

                recoveryGraphData = FrozenLists.freeze(chart.result.map {
                    GraphItem(
                        value = it.recovery,
                        date = it.date,
                        label = formatDuration(
                            durationType,
                            dateFormatter,
                            it.date
                        ),
                    )
                }),

                strainGraphData = FrozenLists.freeze(chart.result.map {
                    GraphItem(
                        value = it.strain,
                        date = it.date,
                        label = formatDuration(durationType, dateFormatter, it.date)
                    )
                })
            )
        }

        private fun formatDuration(
            durationType: DurationType,
            dateFormatter: DateHelper,
            date: String
        ): String = when (durationType.ordinal) {
            0, 1 -> {
                dateFormatter.getWeekdayName(date)
            }

            2 -> {
                dateFormatter.getMonthName(date)
            }

            3 -> {
                TextUtils.takeChars(1, dateFormatter.formatDateHeader(date))
            }

            else -> throw NoWhenBranchMatchedException()
        }

        /**
         * Looper.myLooper() is null on a thread without a looper, so such threads report false
         * here.
         */
        @JvmStatic
        val isMainThread: Boolean
            get() = Looper.myLooper() == Looper.getMainLooper()

        /**
         * A null initial value is replaced with NullMarker.NULL, so the cell never stores a raw
         * null.
         */
        @JvmStatic
        fun <T> stateOf(value: T): StateCell<T> = StateCell(value ?: NullMarker.NULL)

        /**
         * The view is created with a null job, so no sharing coroutine is tied to it, unlike the
         * view returned by stateInScope.
         */
        @JvmStatic
        fun <T> toReadonlyFlow(stateFlow: MutableStateFlow<T>)
        : ReadOnlyStateView<T> = ReadOnlyStateView(stateFlow, null)

        @JvmStatic
        fun buffer(
            flow: Flow<Any?>,
            capacity: Int
        ): Flow<Any?> {
            // -2 selects the default buffer, -1 a conflated one
            require(capacity >= 0 || capacity == -2 || capacity == -1) {
                "Buffer size should be non-negative, BUFFERED, or CONFLATED, but was $capacity"
            }
            // Only -1 is rewritten. It becomes capacity 0 with DROP_OLDEST, so a slow collector
            // sees only the newest value. Every other accepted value keeps SUSPEND. For example,
            // buffer(f, 64) suspends the producer when 64 items are waiting, while buffer(f, -1)
            // never suspends it.
            var capacity = capacity
            var onBufferOverflow = BufferOverflow.SUSPEND
            if (capacity == -1) {
                onBufferOverflow =
                    BufferOverflow.DROP_OLDEST
                capacity = 0
            }
            // A FusibleFlow absorbs the new settings into its own channel, avoiding an extra
            // channel stage. Any other flow is wrapped in an OperatorFlow.
            return if (flow is FusibleFlow) {
                flow.fuse(
                    capacity = capacity,
                    onBufferOverflow = onBufferOverflow
                )
            } else {
                OperatorFlow(
                    flow,
                    capacity = capacity,
                    onBufferOverflow = onBufferOverflow
                )
            }
        }

        @JvmStatic
        fun closeQuietly(closeable: Closeable?, throwable: Throwable?) {
            if (closeable != null) {
                // With no pending failure, an exception from close() propagates to the caller.
                // With a pending failure, the close exception is attached as suppressed, so the
                // original throwable is what the caller ends up seeing.
                if (throwable == null) {
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (paramThrowable: Throwable) {
                        throwable.addSuppressed(paramThrowable)
                    }
                }
            }
        }

        @JvmStatic
        suspend fun collectIn(
            flow: Flow<Any?>,
            group: suspend (Any?) -> Unit
        ) {
            val concurrency = FlowMerge.concurrency
            // The group callback is run through a latest-value transform, then buffered with
            // capacity 0. Results go to NoOpCollector and are discarded, so this call suspends
            // until the upstream flow completes or fails.
            val transform = MapLatestTransform(group, null)
            // -2 selects the default buffer size
            buffer(
                TransformLatestFlow(transform, flow, EmptyCoroutineContext, -2, BufferOverflow.SUSPEND),
                0
            ).collect(NoOpCollector)
        }

        /**
         * Passes true as the adapter's second argument. wrapSharedFlow below builds the same
         * adapter with false.
         */
        @JvmStatic
        fun wrapStateFlow(channel: ReceiveChannel<Any?>): ChannelFlowAdapter<Any?> = ChannelFlowAdapter(channel, true)

        @Composable
        @JvmStatic
        fun describeChallenge(
            challenge: ChallengeDetail
        ): String = if (!challenge.isContinuous) {
            challenge.description
        } else when (challenge.challengeType.ordinal) {
            // Only this branch pluralises the day count, passing daysLeft both as the quantity and
            // as the format argument. The calories and sleep branches pass the raw number.
            0, 12 -> TextResources.formattedString(
                R.string.pura_steps_challange_continuous_description,
                challenge.totalMelreTiaFormatted,
                TextResources.quantityString(
                    R.plurals.past_day,
                    challenge.daysLeft, challenge.daysLeft
                )
            )
            1 ->
                TextResources.formattedString(
                    R.string.pura_calories_challange_continuous_description,
                    challenge.totalMelreTiaFormatted,
                    challenge.daysLeft
                )
            2 -> TextResources.formattedString(
                R.string.pura_sleep_challange_continuous_description,
                challenge.totalMelreTiaFormatted,
                challenge.daysLeft
            )
            else -> challenge.description
        }

        @JvmStatic
        fun toDistinctFlow(flow: Flow<Any?>): Flow<Any?> {
            // A StateFlow is returned unchanged.
            if (flow is StateFlow<*>) return flow
            // Identity comparison (===) detects a flow already filtered with these exact default
            // functions, so repeated calls do not stack DistinctFlow wrappers.
            val keySelector = DistinctDefaults.keySelector
            val areEquivalent = DistinctDefaults.areEquivalent
            if (flow is DistinctFlow<*> && flow.keySelector === keySelector && flow.areEquivalent === areEquivalent) {
                return flow
            }
            return DistinctFlow(flow)
        }

        @JvmStatic
        suspend fun first(flow: Flow<Any?>): Any? {
            // The NullMarker.NULL sentinel separates "no element arrived" from "the first element
            // was null". With this sentinel, a flow whose first value is null returns null instead
            // of throwing.
            val result = Ref.ObjectRef<Any?>()
            result.element = NullMarker.NULL
            val collector = FirstCollector(result)
            try {
                flow.collect(collector)
            } catch (e: AbortFlowException) {
                // The collector stops collection by throwing AbortFlowException tagged with
                // itself. An abort owned by another collector, for example from a nested first()
                // inside the flow, is rethrown so it reaches its own caller.
                if (e.owner !== collector) throw e
            }
            if (result.element === NullMarker.NULL)
                throw NoSuchElementException("Expected at least one element")
            return result.element
        }

        @JvmStatic
        suspend fun firstMatching(
            flow: Flow<Any?>,
            value: suspend (Any?) -> Boolean
        ): Any? {
            // Same pattern as first, except that elements failing the predicate are skipped. If
            // the flow completes with no match, the result is NoSuchElementException.
            val result = Ref.ObjectRef<Any?>()
            result.element = NullMarker.NULL
            val collector = FirstMatchingCollector(value, result)
            try {
                flow.collect(collector)
            } catch (e: AbortFlowException) {
                if (e.owner !== collector) throw e
            }
            if (result.element === NullMarker.NULL)
                throw NoSuchElementException("Expected at least one element matching the predicate $value")
            return result.element
        }

        @JvmStatic
        suspend fun firstOrNull(flow: Flow<Any?>): Any? {
            // The element starts as null, so an empty flow and a flow whose first value is null
            // both return null.
            val result = Ref.ObjectRef<Any?>()
            val collector = FirstOrNullCollector(result)
            try {
                flow.collect(collector)
            } catch (e: AbortFlowException) {
                if (e.owner !== collector) throw e
            }
            return result.element
        }

        @JvmStatic
        suspend fun collectTo(flow: ChannelFlow<Any?>, predicate: MatchFilter.Condition): Any? {
            // Like firstOrNull, but only elements accepted by the MatchFilter.Condition count. The
            // result is null when none matches or the flow is empty.
            val result = Ref.ObjectRef<Any?>()
            val collector = FirstOrNullMatchingCollector(predicate, result)
            try {
                flow.collect(collector)
            } catch (e: AbortFlowException) {
                if (e.owner !== collector) throw e
            }
            return result.element
        }

        @JvmStatic
        fun flowOn(flow: Flow<Any?>, dispatcher: CoroutineDispatcher): Flow<Any?> {
            // The context must not carry a Task.Key element. This keeps the flow's job from being
            // replaced by the caller's, and the check throws IllegalArgumentException if one is
            // present.
            require(dispatcher[Task.Key] == null) { "Flow context cannot contain job in it. Had $dispatcher" }
            val context: CoroutineContext = dispatcher
            return if (context != EmptyCoroutineContext) {
                // As in buffer, a FusibleFlow takes the new context into itself instead of gaining
                // an extra OperatorFlow stage.
                if (flow is FusibleFlow) {
                    flow.fuse(context = dispatcher)
                }
                else OperatorFlow(flow, context = dispatcher)

            } else flow
        }

        @JvmStatic
        val localState: ExtendedColors
            @Composable
            @ReadOnlyComposable
            @JvmName("getLocalState") get() = LocalExtendedColors.current

        @JvmStatic
        fun toUniName(c: Int): String {
            // The code is rendered in uppercase hex and padded to at least four digits after
            // "uni". For example, 65 gives "41" and then "uni0041". Values with more than four hex
            // digits keep all of them, so 0x1F600 gives "uni1F600".
            var s = Integer.toString(c, 16).uppercase(Locale.US)

            when (s.length) {
                1 -> s = "uni000$s"
                2 -> s = "uni00$s"
                3 -> s = "uni0$s"
                else -> s = "uni$s"
            }

            return s
        }

        @JvmStatic
        fun getPreviewId(jsonObj: JSONObject): String? {
            var previewId: String? = null
            val customJSON: JSONObject
            try {
                // The "custom" field holds JSON as a string, so it is parsed separately. If it
                // does not parse, the method returns null.
                customJSON = JSONObject(jsonObj.optString("custom"))
            } catch (e: JSONException) {
                return previewId
            }
            if (!customJSON.has("a")) {
                return null
            }
            val a = customJSON.optJSONObject("a")
            val keyIPM = "os_in_app_message_preview_id"
            // Returns null when "a" is not an object or lacks the key. Otherwise it returns the
            // key's string value.
            if (a != null && a.has(keyIPM))
                previewId = a.optString(keyIPM)
            return previewId
        }

        @JvmStatic
        fun formatMessage(template: String, vararg args: Any?): String {
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            // replace every argument by its string form, tolerating failing toString() calls
            for (index in values.indices) {
                val arg = values[index]
                values[index] = if (arg == null) {
                    "null"
                } else {
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        // Builds the fallback name from the class name and identity hash. It does
                        // not call hashCode, which could fail the same way toString did.
                        val objectToString =
                            arg.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(arg))
                        Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                        "<" + objectToString + " threw " + e.javaClass.name + ">"
                    }
                }
            }

            var template = template
            // Reserves room for the template plus about 16 characters per argument, as a size
            // estimate only.
            val builder = StringBuilder(template.length + 16 * args.size)
            var templateStart = 0
            var i = 0
            while (i < args.size) {
                // Each "%s" takes the next argument in order. When arguments run out, the
                // remaining "%s" markers are kept literally. For example, ("%s-%s", 1) gives
                // "1-%s".
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(args[i])
                templateStart = placeholderStart + 2
                i++
            }
            builder.append(template, templateStart, template.length)

            // if we run out of placeholders, append the extra args in square braces
            if (i < args.size) {
                // For example, ("%s + %s", 1, 2, 3) gives "1 + 2 [3]".
                builder.append(" [")
                builder.append(args[i++])
                while (i < args.size) {
                    builder.append(", ")
                    builder.append(args[i++])
                }
                builder.append(']')
            }

            return builder.toString()
        }

        @JvmStatic
        fun presentInAppMessage(activity: Activity, jsonObj: JSONObject): Boolean {

            // Messages without a preview id are left untouched and the method returns false, so
            // the caller can handle them.
            val previewId = getPreviewId(jsonObj)
            if (previewId != null) {
                // The notification open is reported first as a one-element array, then the
                // controller displays the preview with the extracted id.
                OneSignal.handleNotificationOpen(activity, JSONArray().put(jsonObj))
                OneSignal.getInAppMessageController()
                    .displayPreviewMessage(previewId)
                return true
            }
            return false
        }

        @JvmStatic
        fun wrapSharedFlow(channel: Channel<Any?>): ChannelFlowAdapter<Any?> {
            return ChannelFlowAdapter(channel, false)
        }

        @JvmStatic
        suspend fun <T> runOnDispatcher(
            block: () -> T
        ): T = TaskBuilders.runInContext(EmptyCoroutineContext, InterruptibleBlock(block, null))

        @JvmStatic
        fun stateInScope(flow: Flow<Any?>, scope: CoroutineScope, started: SharingStarted, initialValue: Any?): ReadOnlyStateView<Any?> {
            // The configuration supplies both the upstream flow and the context that the sharing
            // coroutine runs with.
            val config = SharingSupport.configure(flow)
            // The state is created before the launch so the sharing coroutine has a cell to write
            // into. A null initial value is stored as NullMarker.NULL, as in stateOf.
            val state = stateOf(initialValue)
            @Suppress("UNCHECKED_CAST")
            val job = SharingSupport.launch(scope,
                config.context as CoroutineContext,
                config.upstream as Flow<Any?>, state, started, initialValue)
            // The returned view keeps the launched job next to the state. Cancelling the scope
            // ends the updates.
            return ReadOnlyStateView(state, job)
        }

        @JvmStatic
        fun toSummaryChart(summary: BloodMarkerGraphDataResponse, dateFormatter: DateHelper)
        : ChartData = ChartData(
            summery = FrozenLists.freeze(summary.summery.map {
                ChartEntry(
                    name = it.name,
                    value = it.value,
                    date = it.date.formatIsoDate()
                )
            }),

            graphData = FrozenLists.freeze(summary.graphData.map {
                ChartPoint(
                    date = it.key.formatIsoDate(),
                    data = ChartValue(it.data.bloodmarkerValue, it.data.lifeStyleTip)
                )
            })
        )

        @JvmStatic
        fun toMetricsChart(it: GoalCompletionDetailsResponse, numberFormatter: NumberFormatter): ActivityInfoHolder {
            val date = it.date
            val data = it.data
            val overallScore = data.percentage
            val averageScore = data.whoopPercentage

            val target = it.stepsTarget
            // Steps are formatted as integers directly, while calories, sleep and recovery are
            // truncated with toInt only for the formatted text. For example, 1234.7 calories give
            // achieved 1234.7f but the text for 1234.
            val steps = ActivityInfo(
                type = ChallengeType.STEPS,
                achieved = data.steps.toFloat(),
                achievedFormatted = numberFormatter.formatNumber(data.steps),
                goal = target.toFloat(),
                goalFormatted = numberFormatter.formatNumber(target)
            )

            val sc = it.calTarget
            val calories = ActivityInfo(
                type = ChallengeType.CALORIES,
                achieved = data.calories.toFloat(),
                achievedFormatted = numberFormatter.formatNumber(data.calories.toInt()),
                goal = sc.toFloat(),
                goalFormatted = numberFormatter.formatNumber(sc.toInt())
            )

            val sc2 = it.sleepTarget
            val sleep = ActivityInfo(
                type = ChallengeType.SLEEP,
                achieved = data.sleep.toFloat(),
                achievedFormatted = numberFormatter.formatNumber(data.sleep.toInt()),
                goal = sc2.toFloat(),
                goalFormatted = numberFormatter.formatNumber(sc2.toInt())
            )

            val sc3 = it.recoveryTarget
            val recovery = ActivityInfo(
                type = ChallengeType.RECOVERY,
                achieved = data.recovery.toFloat(),
                achievedFormatted = numberFormatter.formatNumber(data.recovery.toInt()),
                goal = sc3.toFloat(),
                goalFormatted = numberFormatter.formatNumber(sc3.toInt())
            )

            // Strain is the only value whose achieved figure is rounded. It goes through
            // formatFloat, while its text is formatted from the unrounded value as a float. The
            // strain target is still truncated with toInt for its text.
            val strain = ActivityInfo(
                type = ChallengeType.STRAIN,
                achieved = formatFloat(data.strain),
                achievedFormatted = numberFormatter.formatNumber(data.strain.toFloat()),
                goal = it.strainTarget.toFloat(),
                goalFormatted = numberFormatter.formatNumber(it.strainTarget.toInt())
            )

            return ActivityInfoHolder(
                date = date,
                totalProgress = overallScore,
                totalWhoopProgress = averageScore,
                steps = steps,
                calories = calories,
                sleep = sleep,
                recovery = recovery,
                strain = strain,
            )
        }

        private fun formatFloat(input: Double): Float {
            var result = 0.0F
            try {
                val decimalFormat = DecimalFormat("#.#", DecimalFormatSymbols(Locale.US)) // Round to one decimal place
                decimalFormat.roundingMode = RoundingMode.CEILING // Always rounds up

                // For example, 12.31 gives "12.4" and then 12.4f, while -1.25 gives -1.2. Any
                // exception leaves the result at 0.0F.
                result = decimalFormat.format(input).toDouble().toFloat()
            } catch (e: Exception) {
            }
            return result
        }
    }
}
