package ae.torvevik.pura.ui.screen.widgets

import androidx.lifecycle.ViewModel
import app.auth.ProfileSource
import app.auth.SessionStore
import app.goal.GoalCompletionResult
import app.home.cards.ConnectedDeviceCoroutine
import app.home.cards.LastConnectedDeviceCoroutine
import app.repository.impl.ChartDataFactory
import app.repository.impl.WidgetUpdateRepo
import app.util2.AppUtils
import app.wallet2.Wallet
import app.wallet2.WalletCalories
import app.wallet2.WalletChallenge
import app.wallet2.WalletTier
import app.widgets.state.AddWidgetUIState
import app.widgets.state.WidgetsState
import app.challenge.ChallengeWithGraph
import app.challenge.OnGoingChallenge
import app.domain.stats.MonthSnapshot
import app.domain.stats.PeriodGraph
import app.domain.stats.WidgetActivityInfo
import challenge.ChallengeDetail
import kotlin.random.Random
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import metric.ChallengeType
import period.DurationType

/**
 * Serves widget state that is built once, during construction, from fixed sample values.
 * chartDataFactory is a plain constructor parameter, not a property, so it is only available while
 * the initializers run. The MutableStateFlow behind widgetsState is never stored, so nothing in
 * this class changes that state after construction. Instances differ only in goalResults, where
 * each graph entry takes five Random.nextFloat values, each in [0, 1). Every activity card trims
 * createGraphData output with subList(0, 7), subList(0, 30) and subList(0, 12). If the factory
 * returns fewer points for a period, construction throws IndexOutOfBoundsException. Dates reach
 * the formatters as yyyy-MM-dd strings, for example "2023-09-20".
 */
class WidgetsViewModel(
    chartDataFactory: ChartDataFactory,
    private val dashboardRepository: WidgetUpdateRepo,
    private val devicesRepo: ProfileSource,
    private val userRepository: SessionStore
) : ViewModel() {

    // UI state
    val widgetsState: StateFlow<WidgetsState> = MutableStateFlow(
        WidgetsState(
            monthlySummary = MonthSnapshot(
                monthShort = chartDataFactory.dateHelper.formatShortMonth("2023-09-20"),
                monthName = chartDataFactory.dateHelper.formatMonthName("2023-09-20"),
                stepsValue = 10000,
                stepsValueFormatted = chartDataFactory.numberFormatter.formatNumber(10000),
                caloriesValue = 20000,
                caloriesValueFormatted = chartDataFactory.numberFormatter.formatNumber(20000),
                sleepValue = 50f,
                sleepValueFormatted = chartDataFactory.numberFormatter.formatNumber(50),
                recoveryValue = 40f,
                recoveryValueFormatted = chartDataFactory.numberFormatter.formatNumber(40000),
                strainValue = 30f,
                strainValueFormatted = chartDataFactory.numberFormatter.formatNumber(30000),
                stepsPercentage = 0.76f,
                caloriesPercentage = 0.56f,
                sleepPercentage = 0.88f,
                recoveryPercentage = 0.56f,
                strainPercentage = 0.66f,
                sleepGoal = 0.44f,
                recoveryGoal = 0.33f,
                // One result per day of the sample month, filled with random progress values
                goalResults = chartDataFactory.createGraphData(DurationType.MONTH, 8.0f).map { item ->
                    GoalCompletionResult(
                        item.label,
                        Random.nextFloat(),
                        Random.nextFloat(),
                        Random.nextFloat(),
                        Random.nextFloat(),
                        Random.nextFloat()
                    )
                }.toPersistentList()
            ),
            // Current activity data
            caloriesActivity = WidgetActivityInfo(
                activityType = ChallengeType.CALORIES,
                currentValue = 2300f,
                currentValueFormatted = chartDataFactory.numberFormatter.formatNumber(2300),
                goalValue = 5000f,
                goalFormatted = chartDataFactory.numberFormatter.formatNumber(5000),
                dateFormatted = chartDataFactory.dateHelper.formatMonthDayYear("2023-09-20"),
                weeklyData = PeriodGraph(6.0f, chartDataFactory.createGraphData(DurationType.WEEK, 6000.0f).subList(0, 7).toPersistentList()),
                monthlyData = PeriodGraph(6.0f, chartDataFactory.createGraphData(DurationType.MONTH, 6000.0f).subList(0, 30).toPersistentList()),
                yearlyData = PeriodGraph(6.0f, chartDataFactory.createGraphData(DurationType.YEAR, 6000.0f).subList(0, 12).toPersistentList())
            ),
            stepsActivity = WidgetActivityInfo(
                activityType = ChallengeType.STEPS,
                currentValue = 2300f,
                currentValueFormatted = chartDataFactory.numberFormatter.formatNumber(2300),
                goalValue = 5000f,
                goalFormatted = chartDataFactory.numberFormatter.formatNumber(5000),
                dateFormatted = chartDataFactory.dateHelper.formatMonthDayYear("2023-09-20"),
                weeklyData = PeriodGraph(6.0f, chartDataFactory.createGraphData(DurationType.WEEK, 6000.0f).subList(0, 7).toPersistentList()),
                monthlyData = PeriodGraph(6.0f, chartDataFactory.createGraphData(DurationType.MONTH, 6000.0f).subList(0, 30).toPersistentList()),
                yearlyData = PeriodGraph(6.0f, chartDataFactory.createGraphData(DurationType.YEAR, 6000.0f).subList(0, 12).toPersistentList())
            ),
            strainActivity = WidgetActivityInfo(
                activityType = ChallengeType.STRAIN,
                currentValue = 2200f,
                currentValueFormatted = chartDataFactory.numberFormatter.formatNumber(2200),
                goalValue = 5200f,
                goalFormatted = chartDataFactory.numberFormatter.formatNumber(5200),
                dateFormatted = chartDataFactory.dateHelper.formatMonthDayYear("2023-09-20"),
                weeklyData = PeriodGraph(6.0f, chartDataFactory.createGraphData(DurationType.WEEK, 6000.0f).subList(0, 7).toPersistentList()),
                monthlyData = PeriodGraph(6.0f, chartDataFactory.createGraphData(DurationType.MONTH, 6000.0f).subList(0, 30).toPersistentList()),
                yearlyData = PeriodGraph(6.0f, chartDataFactory.createGraphData(DurationType.YEAR, 6000.0f).subList(0, 12).toPersistentList())
            ),
            recoveryActivity = WidgetActivityInfo(
                activityType = ChallengeType.RECOVERY,
                currentValue = 2300f,
                currentValueFormatted = chartDataFactory.numberFormatter.formatNumber(2300),
                goalValue = 5000f,
                goalFormatted = chartDataFactory.numberFormatter.formatNumber(5000),
                dateFormatted = chartDataFactory.dateHelper.formatMonthDayYear("2023-09-20"),
                weeklyData = PeriodGraph(6.0f, chartDataFactory.createGraphData(DurationType.WEEK, 6000.0f).subList(0, 7).toPersistentList()),
                monthlyData = PeriodGraph(6.0f, chartDataFactory.createGraphData(DurationType.MONTH, 6000.0f).subList(0, 30).toPersistentList()),
                yearlyData = PeriodGraph(6.0f, chartDataFactory.createGraphData(DurationType.YEAR, 6000.0f).subList(0, 12).toPersistentList())
            ),
            sleepActivity = WidgetActivityInfo(
                activityType = ChallengeType.SLEEP,
                currentValue = 5f,
                currentValueFormatted = chartDataFactory.numberFormatter.formatNumber(5),
                goalValue = 8f,
                goalFormatted = chartDataFactory.numberFormatter.formatNumber(8),
                dateFormatted = chartDataFactory.dateHelper.formatMonthDayYear("2023-09-20"),
                weeklyData = PeriodGraph(6.0f, chartDataFactory.createGraphData(DurationType.WEEK, 9.0f).subList(0, 7).toPersistentList()),
                monthlyData = PeriodGraph(6.0f, chartDataFactory.createGraphData(DurationType.MONTH, 9.0f).subList(0, 30).toPersistentList()),
                yearlyData = PeriodGraph(6.0f, chartDataFactory.createGraphData(DurationType.YEAR, 9.0f).subList(0, 12).toPersistentList())
            ),

            wallet = Wallet(
                userName = "Jordan",
                tier = WalletTier.SILVER,
                totalBalance = 1000,
                balanceFormatted = "1,000",
                currentStreak = 15,

                calories = WalletCalories(
                    earned = 1600,
                    goal = 24,
                    timeFormatted = ""
                ),

                challenges = persistentListOf(
                    WalletChallenge(
                        receiverId = "1",
                        totalSent = 1000.0,
                        totalRewardReceived = 2000.0,
                        receiverName = "",
                        challengeTitle = "New Challenge",
                        totalCompletedChallenge = 19,
                        receiverImage = ""
                    )
                ),
                recentActivity = persistentListOf()
            ),
            onGoingChallenges = persistentListOf(
                ChallengeWithGraph(
                    OnGoingChallenge(
                        "",
                        0,
                        "Challenge name",
                        "Some description",
                        ChallengeType.SLEEP,
                        "2024-01-10",
                        "2024-01-15",
                        300.5f,
                        "300",
                        1000.0f,
                        3,
                        3,
                        12,
                        "1,000"
                    ),
                    DurationType.MONTH,
                    chartDataFactory.createGraphData(DurationType.MONTH, 18000.0f)
                )
            ),
            AllChallenges = persistentListOf(
                ChallengeDetail(
                    id = "1",
                    title = "Steps Challenge",
                    description = "Complete 70,000 steps in 7 days",
                    reward = "15000",
                    challengeType = ChallengeType.STEPS,
                    sampleChallenge = chartDataFactory.createSampleChallenge(),
                    userAchieved = 9826f,
                    target = 70000f,
                    achievedFormatted = chartDataFactory.numberFormatter.formatNumber(9826),
                    targetFormatted = chartDataFactory.numberFormatter.formatNumber(70000),
                    daysRemaining = 5,
                    isActive = chartDataFactory.createSampleChallenge().isActive,
                    ranks = persistentListOf(
                        chartDataFactory.createSampleChallenge().copy(
                            rank = 1,
                            userId = "1",
                            displayName = "Sam K",
                            achieved = "9,826"
                        ),
                        chartDataFactory.createSampleChallenge().copy(
                            rank = 2,
                            userId = "2",
                            displayName = "Dana",
                            achieved = "9,036"
                        ),
                        chartDataFactory.createSampleChallenge().copy(
                            rank = 3,
                            userId = "3",
                            displayName = "Alex Ray Morgan",
                            achieved = "8,206"
                        ),
                        chartDataFactory.createSampleChallenge().copy(
                            rank = 4,
                            userId = "4",
                            displayName = "Alex Ray Morgan",
                            achieved = "8,206"
                        )
                    ),
                    rewardFormatted = "500",
                    rewardPoints = 500,
                    isJoined = false,
                    joinDate = null,
                )
            )
        )
    ).asStateFlow()


    /**
     * Writable handle for the selected challenge, where null means none is selected. Any code
     * holding the view model can set it, and collectors of selectedChallengeState see each write.
     */
    val selectedChallengeFlow: MutableStateFlow<ChallengeDetail?> = MutableStateFlow(null)

    /**
     * This is a read-only view over the same flow, not a copy. It always shows the latest value of
     * selectedChallengeFlow and cannot be written through.
     */
    val selectedChallengeState: StateFlow<ChallengeDetail?> = selectedChallengeFlow.asStateFlow()


    /**
     * Public and mutable like selectedChallengeFlow, so outside code can replace it. It starts
     * from a default AddWidgetUIState, independent of widgetsState.
     */
    val uiState: MutableStateFlow<AddWidgetUIState> = MutableStateFlow(
        AddWidgetUIState()
    )
    /**
     * This runs after every property above is initialized, because Kotlin executes initializers
     * and init blocks in declaration order. The coroutines can therefore read widgetsState,
     * selectedChallengeFlow and uiState from their first step.
     */
    init {
        // This is launched as its own coroutine, so it runs alongside the next one. Neither waits
        // for the other, and their updates may land in either order.
        AppUtils.getViewModelScope(this).launch(
            block =
                LastConnectedDeviceCoroutine(
                    this@WidgetsViewModel
                )
        )
        // Started right after the previous launch without waiting for it, so both may be in
        // progress at once.
        AppUtils.getViewModelScope(this).launch(
            block =
                ConnectedDeviceCoroutine(
                    this@WidgetsViewModel
                )
        )
    }
}
