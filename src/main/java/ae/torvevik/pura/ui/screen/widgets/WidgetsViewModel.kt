/*
 * Serves the widget screen from three states: widgetsState, built once during construction from
 * chartDataFactory and fixed values; selectedChallengeFlow, the widget type awaiting a size; and
 * uiState for adding widgets. chartDataFactory is a plain constructor parameter rather than a
 * property, so it can only be reached while widgetsState is built. Once the properties exist, init
 * launches ConnectedDeviceCoroutine and LastConnectedDeviceCoroutine with this view model.
 * addWidget clears the selection at once and saves through dashboardRepository in the background,
 * so the selection and the saved widgets change at different moments.
 */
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
import app.wallet2.MemberType
import app.widgets.state.AddWidgetUIState
import app.widgets.state.WidgetsState
import app.challenge.ChallengeWithGraph
import app.challenge.OnGoingChallenge
import app.domain.stats.MonthSnapshot
import app.domain.stats.PeriodGraph
import app.domain.stats.WidgetActivityInfo
import challenge.ChallengeDetail
import app.domain.stats.WidgetSize
import app.domain.stats.WidgetType
import app.repository.impl.addWidget
import kotlin.random.Random
import app.persistent.persistentListOf
import app.persistent.toPersistentList
import kotlinx.collections.immutable.toPersistentList as toImmutablePersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import challenge.ChallengeType
import app.period.DurationType

/**
 * widgetsState exposes a MutableStateFlow that nothing keeps, so no code can change it after
 * construction. Every activity's week, month and year graphs take subList(0, 7), (0, 30) and (0,
 * 12) of buildDailySeries, so that call must return at least that many entries per period or
 * construction throws IndexOutOfBoundsException; the challenge graph uses the whole month series.
 * Each daily snapshot result keeps its series label and gets five Random.nextFloat values, each in
 * [0, 1), so two instances differ. Leaderboard rows are copies of createSampleChallenge with rank,
 * id, name and formatted total replaced.
 */
class WidgetsViewModel(
    chartDataFactory: ChartDataFactory,
    private val dashboardRepository: WidgetUpdateRepo,
    internal val devicesRepo: ProfileSource,
    internal val userRepository: SessionStore
) : ViewModel() {

    // UI state
    val widgetsState: StateFlow<WidgetsState> = MutableStateFlow(
        WidgetsState(
            snapshot = MonthSnapshot(
                monthShortName = chartDataFactory.dateFormatter.getShortMonthName("2023-09-20"),
                monthName = chartDataFactory.dateFormatter.getMonthName("2023-09-20"),
                totalSteps = 10000,
                totalStepsFormatted = chartDataFactory.numberFormatter.formatNumber(10000),
                totalCalories = 20000,
                totalCaloriesFormatted = chartDataFactory.numberFormatter.formatNumber(20000),
                totalSleep = 50f,
                totalSleepFormatted = chartDataFactory.numberFormatter.formatNumber(50),
                totalRecovery = 40f,
                totalRecoveryFormatted = chartDataFactory.numberFormatter.formatNumber(40000),
                totalStrain = 30f,
                totalStrainFormatted = chartDataFactory.numberFormatter.formatNumber(30000),
                stepsProgress = 0.76f,
                caloriesProgress = 0.56f,
                sleepProgress = 0.88f,
                recoveryProgress = 0.56f,
                strainProgress = 0.66f,
                totalProgress = 0.44f,
                totalWhoopProgress = 0.33f,
                // One result per day of the sample month, filled with random progress values
                results = chartDataFactory.buildDailySeries(DurationType.MONTH, 8.0f).map { item ->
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
            calories = WidgetActivityInfo(
                type = ChallengeType.CALORIES,
                achieved = 2300f,
                achievedFormatted = chartDataFactory.numberFormatter.formatNumber(2300),
                goal = 5000f,
                goalFormatted = chartDataFactory.numberFormatter.formatNumber(5000),
                dateFormatted = chartDataFactory.dateFormatter.formatMonthDayYear("2023-09-20"),
                weekGraph = PeriodGraph(6.0f, chartDataFactory.buildDailySeries(DurationType.WEEK, 6000.0f).subList(0, 7).toPersistentList()),
                monthGraph = PeriodGraph(6.0f, chartDataFactory.buildDailySeries(DurationType.MONTH, 6000.0f).subList(0, 30).toPersistentList()),
                yearGraph = PeriodGraph(6.0f, chartDataFactory.buildDailySeries(DurationType.YEAR, 6000.0f).subList(0, 12).toPersistentList())
            ),
            steps = WidgetActivityInfo(
                type = ChallengeType.STEPS,
                achieved = 2300f,
                achievedFormatted = chartDataFactory.numberFormatter.formatNumber(2300),
                goal = 5000f,
                goalFormatted = chartDataFactory.numberFormatter.formatNumber(5000),
                dateFormatted = chartDataFactory.dateFormatter.formatMonthDayYear("2023-09-20"),
                weekGraph = PeriodGraph(6.0f, chartDataFactory.buildDailySeries(DurationType.WEEK, 6000.0f).subList(0, 7).toPersistentList()),
                monthGraph = PeriodGraph(6.0f, chartDataFactory.buildDailySeries(DurationType.MONTH, 6000.0f).subList(0, 30).toPersistentList()),
                yearGraph = PeriodGraph(6.0f, chartDataFactory.buildDailySeries(DurationType.YEAR, 6000.0f).subList(0, 12).toPersistentList())
            ),
            strain = WidgetActivityInfo(
                type = ChallengeType.STRAIN,
                achieved = 2200f,
                achievedFormatted = chartDataFactory.numberFormatter.formatNumber(2200),
                goal = 5200f,
                goalFormatted = chartDataFactory.numberFormatter.formatNumber(5200),
                dateFormatted = chartDataFactory.dateFormatter.formatMonthDayYear("2023-09-20"),
                weekGraph = PeriodGraph(6.0f, chartDataFactory.buildDailySeries(DurationType.WEEK, 6000.0f).subList(0, 7).toPersistentList()),
                monthGraph = PeriodGraph(6.0f, chartDataFactory.buildDailySeries(DurationType.MONTH, 6000.0f).subList(0, 30).toPersistentList()),
                yearGraph = PeriodGraph(6.0f, chartDataFactory.buildDailySeries(DurationType.YEAR, 6000.0f).subList(0, 12).toPersistentList())
            ),
            recovery = WidgetActivityInfo(
                type = ChallengeType.RECOVERY,
                achieved = 2300f,
                achievedFormatted = chartDataFactory.numberFormatter.formatNumber(2300),
                goal = 5000f,
                goalFormatted = chartDataFactory.numberFormatter.formatNumber(5000),
                dateFormatted = chartDataFactory.dateFormatter.formatMonthDayYear("2023-09-20"),
                weekGraph = PeriodGraph(6.0f, chartDataFactory.buildDailySeries(DurationType.WEEK, 6000.0f).subList(0, 7).toPersistentList()),
                monthGraph = PeriodGraph(6.0f, chartDataFactory.buildDailySeries(DurationType.MONTH, 6000.0f).subList(0, 30).toPersistentList()),
                yearGraph = PeriodGraph(6.0f, chartDataFactory.buildDailySeries(DurationType.YEAR, 6000.0f).subList(0, 12).toPersistentList())
            ),
            sleep = WidgetActivityInfo(
                type = ChallengeType.SLEEP,
                achieved = 5f,
                achievedFormatted = chartDataFactory.numberFormatter.formatNumber(5),
                goal = 8f,
                goalFormatted = chartDataFactory.numberFormatter.formatNumber(8),
                dateFormatted = chartDataFactory.dateFormatter.formatMonthDayYear("2023-09-20"),
                weekGraph = PeriodGraph(6.0f, chartDataFactory.buildDailySeries(DurationType.WEEK, 9.0f).subList(0, 7).toPersistentList()),
                monthGraph = PeriodGraph(6.0f, chartDataFactory.buildDailySeries(DurationType.MONTH, 9.0f).subList(0, 30).toPersistentList()),
                yearGraph = PeriodGraph(6.0f, chartDataFactory.buildDailySeries(DurationType.YEAR, 9.0f).subList(0, 12).toPersistentList())
            ),

            fitCoins = Wallet(
                userName = "Jordan",
                memberType = MemberType.PURA_APP,
                totalFitCoins = 1000,
                totalFitCoinsFormatted = "1,000",
                todayMaxCanEarn = 15,

                calories = WalletCalories(
                    burned = 1600,
                    melreTiaEarned = 24,
                    icons = ""
                ),

                challenge = persistentListOf(
                    WalletChallenge(
                        challengeId = "1",
                        achieved = 1000.0,
                        target = 2000.0,
                        challengeType = "",
                        challengeName = "New Challenge",
                        melreTiaEarned = 19,
                        icons = ""
                    )
                ),
                recentActivity = persistentListOf()
            ),
            challenges = persistentListOf(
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
                    chartDataFactory.buildDailySeries(DurationType.MONTH, 18000.0f).toImmutablePersistentList()
                )
            ),
            leaderboards = persistentListOf(
                ChallengeDetail(
                    challengeId = "1",
                    title = "Steps Challenge",
                    description = "Complete 70,000 steps in 7 days",
                    threshold = "15000",
                    challengeType = ChallengeType.STEPS,
                    currentUserRank = chartDataFactory.createSampleChallenge(),
                    achieved = 9826f,
                    target = 70000f,
                    achievedFormatted = chartDataFactory.numberFormatter.formatNumber(9826),
                    targetFormatted = chartDataFactory.numberFormatter.formatNumber(70000),
                    daysLeft = 5,
                    isActiveChallenge = chartDataFactory.createSampleChallenge().isActive,
                    leaderboardList = persistentListOf(
                        chartDataFactory.createSampleChallenge().copy(
                            rank = 1,
                            userId = "1",
                            userName = "Sam K",
                            achievedFormatted = "9,826"
                        ),
                        chartDataFactory.createSampleChallenge().copy(
                            rank = 2,
                            userId = "2",
                            userName = "Dana",
                            achievedFormatted = "9,036"
                        ),
                        chartDataFactory.createSampleChallenge().copy(
                            rank = 3,
                            userId = "3",
                            userName = "Alex Ray Morgan",
                            achievedFormatted = "8,206"
                        ),
                        chartDataFactory.createSampleChallenge().copy(
                            rank = 4,
                            userId = "4",
                            userName = "Alex Ray Morgan",
                            achievedFormatted = "8,206"
                        )
                    ),
                    totalMelreTiaFormatted = "500",
                    totalMelreTia = 500,
                    isContinuous = false,
                    continuousChallengeLevelCycle = null,
                )
            )
        )
    ).asStateFlow()


    /**
     * This flow is public and mutable, so code outside this class sets the type. Null means no
     * type is selected, and addWidget sets it back to null before its save starts.
     */
    val selectedChallengeFlow: MutableStateFlow<WidgetType?> = MutableStateFlow(null)

    /**
     * This is a read-only view over the same flow rather than a copy, so every value written to
     * selectedChallengeFlow shows up here, and collectors of it cannot write back.
     */
    val selectedChallengeState: StateFlow<WidgetType?> = selectedChallengeFlow.asStateFlow()


    /**
     * This starts from AddWidgetUIState's defaults and nothing in this class writes it afterwards,
     * so any later value is set by other code holding this view model.
     */
    val uiState: MutableStateFlow<AddWidgetUIState> = MutableStateFlow(
        AddWidgetUIState()
    )
    /**
     * This runs after every property initializer above, so widgetsState, selectedChallengeFlow and
     * uiState all exist before either coroutine starts. The two launches are independent: neither
     * waits for the other, and they may run and finish in either order.
     */
    init {
        // Each launch gets this view model, whose internal devicesRepo and userRepository are
        // visible to code in the same module.
        AppUtils.getViewModelScope(this).launch(
            block =
                LastConnectedDeviceCoroutine(
                    this@WidgetsViewModel
                )
        )
        // This is launched right after the first one with the same view model, but the order of
        // the two launch calls does not order the work inside them.
        AppUtils.getViewModelScope(this).launch(
            block =
                ConnectedDeviceCoroutine(
                    this@WidgetsViewModel
                )
        )
    }

    /** Saves the selected widget in [size] to the home's widgets (replacing its size if saved already) and closes the size sheet. */
    fun addWidget(size: WidgetSize, type: WidgetType) {
        // The selection is cleared before the launch, so it drops as soon as this returns, even if
        // the save is still running or later fails. Nothing here restores it.
        selectedChallengeFlow.value = null
        // Inside the lambda, the three-argument call resolves to the imported top-level addWidget,
        // not to this two-argument method, so it does not recurse. The call is not awaited, so
        // this method returns before the widget is stored.
        AppUtils.getViewModelScope(this).launch { addWidget(dashboardRepository, size, type) }
    }
}
