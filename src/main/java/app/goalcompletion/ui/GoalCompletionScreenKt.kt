/*
 * Draws the goal completion screen. GoalCompletionScreen collects four view-model flows, keeps two
 * date states and passes all of it into GoalCompletionContent. That content stacks, in order,
 * today's date, a title, the header card, the category tabs, the bar chart and a duration bar.
 * Category and duration choices go back up through callbacks. The selected category comes back
 * down from the summary state, while the chosen duration is kept locally in the content.
 * GoalProgressRing and categoryColor turn a load state and a category into a progress ring and a
 * theme color.
 */
package app.goalcompletion.ui

import ae.torvevik.pura.R
import ae.torvevik.pura.ui.screen.goal_compeletion.GoalCompletionViewModel
import android.icu.text.SimpleDateFormat
import android.icu.util.Calendar
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import charts.BarChartView
import app.ui.widgets.HeaderCard
import components.CircularProgressBar
import components.IconTabEnum
import components.IconTabEnum.CALORIES
import components.IconTabEnum.RECOVERY
import components.IconTabEnum.SLEEP
import components.IconTabEnum.STEPS
import components.IconTabEnum.STRAIN
import components.SampleGoalCompletion
import flows.collectAsState
import summary.model.GoalCompletionDetails
import app.goal.GoalCompletionGraph
import java.time.ZonedDateTime
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.collections.immutable.persistentListOf
import model.BarSelection
import app.health2.CardType
import app.goal.DurationType
import state.LoadState
import tabs.BottomBar
import app.ui.theme.AppTheme
import id.AppText
import widgets.BackNavigationBar
import app.common.ScreenContainer

/**
 * Shows one of three load states centered in a full-width box: the exception message on Failure, a
 * spinner while Loading, and the header card with the loaded details on Success.
 */
@Composable
fun GoalCompletionBody(
    modifier : Modifier,
    goalCompletionData: LoadState<GoalCompletionDetails>,
    onDetailsClick: () -> Unit,
    deviceConnected: CardType,
  ) {

   Box(modifier.fillMaxWidth(),
       contentAlignment = Alignment.Center) {
      // Any other state reaches the empty else branch and leaves the box empty.
      when (goalCompletionData) {
         is LoadState.Failure -> {
            // A failure with a null message shows empty text rather than nothing.
            AppText(goalCompletionData.exception.message ?: "")
         }

         LoadState.Loading -> {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
         }

         is LoadState.Success -> {
                HeaderCard(
                    modifier = Modifier.fillMaxWidth(),
                    goalCompletionData = goalCompletionData.data,
                    onDetailsClick = onDetailsClick,
                    deviceConnected = deviceConnected
                )
         }

         else -> {
         }
      }

   }
}

/**
 * ZonedDateTime is from java.time, which needs API level 26, hence the RequiresApi guard. The
 * selected duration lives here, but the selected category and progress come in as parameters.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun ColumnScope.GoalCompletionContent(
    goalCompletionData: LoadState<GoalCompletionDetails>,
    goalCompletionGraphDataState: LoadState<GoalCompletionGraph>,
    onDetailsClick: () -> Unit,
    resetSelectedDate : () -> Unit,
    showDetails: Boolean = true,
    onDurationSelected: (DurationType) -> Unit,
    onNextClick: (DurationType) -> Unit,
    onPreviousClick: (DurationType) -> Unit,
    selectedDate: ZonedDateTime,
    deviceConnected: CardType,
    onProgressChange: (Float) -> Unit= NoOpFloatConsumer,
    progress: Float,
    onCategorySelected : (IconTabEnum) -> Unit = NoOpCategoryConsumer,
    selectedCategory : IconTabEnum,
) {
    // Index of the highlighted category tab. It starts at 0 and survives recreation. Only
    // onIndexSelected writes it, using the chosen tab's value.
    val selectedTabIndex = rememberSaveable(init = IntStateInitializer)
    // The chart bar the user tapped, or null. It is plain remember, so recreation loses it, and
    // the effect below clears it.
    val selectedBar = remember { mutableStateOf<BarSelection?>(null) }
    // This and graphEndDate are filled by BarChartView's setSelectedDate callback with the range
    // the chart reports.
    var graphStartDate = remember { mutableStateOf("") }
    var graphEndDate = remember { mutableStateOf("") }
    // Starts at DAY and survives recreation. Only the bottom bar below changes it.
    var selectedGraphDuration = rememberSaveable(init = DefaultPeriodStateInitializer)

    // Clear the chart selection when the duration or the category changes
    LaunchedEffect(selectedGraphDuration.value, selectedCategory) {
        // The effect also runs on first composition, when the value is already null. After that it
        // re-runs only when the duration or category key changes.
        selectedBar.value = null
    }

    // Re-formatted on each recomposition from the device clock, with the month abbreviation taken
    // from the default locale. It always shows today, not the chart's selected date.
    val currentDate = SimpleDateFormat("MMM d, yyyy", Locale.getDefault())
        .format(Calendar.getInstance().time)

    Text(
        text = currentDate,
        style = MaterialTheme.typography.titleSmall
    )
    Text(
        text = stringResource(R.string.pura_goal_completion),
        style = MaterialTheme.typography.displaySmall.copy(
            fontSize = 16.sp,
        ),
        modifier = Modifier.padding(top = 12.dp)
    )

    // Gets the same load state that feeds the bar chart and its goal bound below.
    GoalCompletionBody(
        modifier = Modifier.padding(top = 18.dp, bottom = 24.dp),
        goalCompletionData = goalCompletionData,
        onDetailsClick = onDetailsClick,
        deviceConnected = deviceConnected
    )

    // A WHOOP device gets recovery, sleep and strain tabs, and any other CardType gets steps,
    // sleep and calories. Within each branch, the labels, icons and categoryList are matched by
    // position, so the three lists must stay in the same order.
    when (deviceConnected) {
        CardType.WHOOP -> {
            // The chosen IconTabEnum's value becomes the highlighted index, and the enum is then
            // forwarded upward.
            SampleGoalCompletion(
                categories = persistentListOf(
                    stringResource(id = R.string.pura_recovery_score),
                    stringResource(id = R.string.pura_sleep),
                    stringResource(R.string.pura_strain)
                ),
                activeColor = categoryColor(selectedCategory),
                iconsList = persistentListOf(R.drawable.ic_recovery_score, R.drawable.ic_sleep, R.drawable.ic_strain),
                selectedIndex = selectedTabIndex.intValue,
                categoryList = persistentListOf(IconTabEnum.RECOVERY, IconTabEnum.SLEEP, IconTabEnum.STRAIN),
                onIndexSelected = { indexData ->
                    selectedTabIndex.intValue = indexData.value
                    onCategorySelected(indexData)
                }
            )
        }
        else -> {
            // Same wiring as the WHOOP branch, with the other three categories.
            SampleGoalCompletion(
                categories = persistentListOf(
                    stringResource(id = R.string.pura_steps),
                    stringResource(id = R.string.pura_sleep),
                    stringResource(R.string.pura_calories)
                ),
                activeColor = categoryColor(selectedCategory),
                iconsList = persistentListOf(R.drawable.ic_steps, R.drawable.ic_sleep, R.drawable.ic_calories),
                selectedIndex = selectedTabIndex.intValue,
                categoryList = persistentListOf(IconTabEnum.STEPS, IconTabEnum.SLEEP, IconTabEnum.CALORIES),
                onIndexSelected = { indexData ->
                    selectedTabIndex.intValue = indexData.value
                    onCategorySelected(indexData)
                }
            )
        }
    }
    // The chart's upper bound is the goal of the selected category. It is 0f when the data is not
    // a Success or any field on the path is null. The when has no else, so every IconTabEnum entry
    // needs a branch here.
    var valueForBarChart = when(selectedCategory){
        CALORIES -> (goalCompletionData as? LoadState.Success)?.data?.calories?.goal ?: 0f
        STEPS -> (goalCompletionData as? LoadState.Success)?.data?.steps?.goal ?: 0f
        SLEEP -> (goalCompletionData as? LoadState.Success)?.data?.sleep?.goal ?: 0f
        RECOVERY -> (goalCompletionData as? LoadState.Success)?.data?.recovery?.goal ?: 0f
        STRAIN -> (goalCompletionData as? LoadState.Success)?.data?.strain?.goal ?: 0f
    }

    // The yearly view uses a bound 30 times the goal value
    if (selectedGraphDuration.value == DurationType.YEAR) {
        // For example, a steps goal of 8000 becomes a yearly bound of 240000.
        valueForBarChart *= 30
    }

    // The chart gets the current duration and bar selection and writes any new selection back into
    // selectedBar. progressContent builds a ProgressIndicatorComposable, passing the category
    // color's packed value converted to Long, and invokes the result at once.
    BarChartView(
        goalCompletionGraphDataState = goalCompletionGraphDataState,
        goalCompletionData = goalCompletionData,
        selectedGraphDuration = selectedGraphDuration.value,
        categoryActiveColor = categoryColor(selectedCategory),
        category = selectedCategory,
        selectedBar = selectedBar.value,
        onBarSelected = { selectedBar.value = it },
        setSelectedDate = { startDate, endDate ->
            graphStartDate.value = startDate
            graphEndDate.value = endDate
        },
        onNextClick = onNextClick,
        onPreviousClick = onPreviousClick,
        showDetails = showDetails,
        maxValue = valueForBarChart,
        progressContent = {
            ProgressIndicatorComposable(
                goalCompletionData, categoryColor(selectedCategory).value.toLong(), selectedCategory, progress, onProgressChange,
            )()
        },
        selectedDate = selectedDate,
    )
    // Small fixed gap between the chart and the duration bar.
    Spacer(modifier = Modifier.height(4.dp))
    // Tabs pair a one-letter label with a duration in the order DAY, WEEK, MONTH, YEAR.
    BottomBar(
        modifier = Modifier
            .padding(bottom = 30.dp)
            .background(AppTheme.colors.barBackground, MaterialTheme.shapes.medium),
        listOfTabs = persistentListOf(
            stringResource(R.string.pura_day_letter) to DurationType.DAY,
            stringResource(R.string.pura_week_letter) to DurationType.WEEK,
            stringResource(R.string.pura_month_letter) to DurationType.MONTH,
            stringResource(
                R.string.pura_year_letter
            ) to DurationType.YEAR
        ),
    ) {
        // Tapping the active duration again does nothing. Otherwise the local duration changes
        // first, which also clears the bar selection through the effect above. The dates are reset
        // next, so the caller's onDurationSelected runs after both dates have been set back to
        // now.
        if (it!=selectedGraphDuration.value) {
            selectedGraphDuration.value = it
            resetSelectedDate()
            onDurationSelected(it)
        }
    }
}

/**
 * Connects the view model to GoalCompletionContent. Navigation and details taps are handed to the
 * caller, and the details callback also receives the connected device type.
 */
@Composable
@RequiresApi(Build.VERSION_CODES.O)
fun GoalCompletionScreen(
    viewModel: GoalCompletionViewModel,
    onNavBack: () -> Unit,
    onDetailsClick: (CardType) -> Unit
) {
    // Both dates start at the current time and use plain remember, so they reset to now on
    // recreation. endDate is the one handed down as the chart's selectedDate.
    var selectedDate = remember { mutableStateOf(ZonedDateTime.now()) }
    var endDate = remember { mutableStateOf(ZonedDateTime.now()) }

    // The summary state supplies both the connected device and the selected category tab. The
    // other three flows feed the load states and the progress value.
    val cardData = collectAsState(flowData = viewModel.summaryState)
    val goalCompletionData = collectAsState(flowData = viewModel.periodState)
    val goalCompletionGraphData = collectAsState(flowData = viewModel.graphDataState)
    val progress = collectAsState(flowData = viewModel.progressState)
    ScreenContainer(
        modifier = Modifier.fillMaxSize()
    ) {
        Column(modifier = Modifier.fillMaxSize().animateContentSize()) {
            BackNavigationBar(onBackClick = onNavBack)

            // Each callback builds a new helper object per call and invokes it. The next and
            // previous selectors take endDate before selectedDate, while PeriodRangeSelector takes
            // selectedDate first. showDetails is true only while endDate is strictly earlier than
            // the clock at composition time.
            GoalCompletionContent(
                goalCompletionData = goalCompletionData.value,
                goalCompletionGraphDataState = goalCompletionGraphData.value,
                onNextClick = { duration ->
                    NextPeriodSelector(endDate, selectedDate, viewModel)(duration)
                },
                onPreviousClick = { duration ->
                    PreviousPeriodSelector(endDate, selectedDate, viewModel)(duration)
                },
                selectedDate = endDate.value,
                showDetails = endDate.value.isBefore(ZonedDateTime.now()),
                onDurationSelected = { duration ->
                    PeriodRangeSelector(selectedDate, endDate, viewModel)(duration)
                },
                deviceConnected = cardData.value.deviceConnected,
                resetSelectedDate = {
                    selectedDate.value = ZonedDateTime.now()
                    endDate.value = ZonedDateTime.now()
                },
                onDetailsClick = {
                    onDetailsClick(cardData.value.deviceConnected)
                },
                onProgressChange = {
                    ProgressValueSetter(viewModel)(it)
                },
                onCategorySelected = {
                    PuraIconTabUpdater(viewModel)(it)
                },
                progress = progress.value,
                selectedCategory = cardData.value.selectedPuraTab,
            )
        }
    }
}


/**
 * Failure and Loading each fill a full-width box at least 134dp tall. On Success, the ring is
 * drawn from progressPercentage, not from the progress picked for the category.
 */
@Composable
@RequiresApi(Build.VERSION_CODES.O)
fun GoalProgressRing(
    goalCompletionData: LoadState<GoalCompletionDetails>,
    categoryActiveColor: Color,
    category: IconTabEnum,
    progressPercentage: Float,
    onProgressChange: (Float) -> Unit = NoOpFloatConsumer
) {

    // Any state other than the three handled ones falls to the empty else branch and draws
    // nothing.
    when(goalCompletionData){
        is LoadState.Failure -> {
            Box(modifier = Modifier.fillMaxWidth()
                .sizeIn(minHeight = 134.dp)){
                AppText(text=goalCompletionData.exception.message ?: "", modifier=Modifier.align(Alignment.Center))

            }
        }
        LoadState.Loading -> {
            Box(modifier = Modifier.fillMaxWidth()
                .sizeIn(minHeight = 134.dp)){
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))

            }
        }
        is LoadState.Success -> {
            // Every IconTabEnum entry needs a branch, because this when has no else.
            val progress = when (category) {
                CALORIES -> goalCompletionData.data.calories.progress
                SLEEP -> goalCompletionData.data.sleep.progress
                STEPS -> goalCompletionData.data.steps.progress
                RECOVERY -> goalCompletionData.data.recovery.progress
                STRAIN -> goalCompletionData.data.strain.progress
            }
            // Runs during composition, so every recomposition of the Success branch reports the
            // category's progress again.
            onProgressChange(progress)

            // The label rounds the fraction to whole percent: 0.756 becomes 75.6, then 76, and is
            // shown as "76%". The color animates toward the category color whenever the category
            // changes.
            CircularProgressBar(
                progressPercentage = progressPercentage,
                value = String.format("%d%%", (progressPercentage * 100).roundToInt()),// Displayed value
                strokeWidth = 15,
                progressBarColor = animateColorAsState(targetValue = categoryActiveColor, label = "progress color").value,
                modifier = Modifier.sizeIn(
                    maxWidth = 171.dp,
                    maxHeight = 171.dp,
                ),
                textSize = MaterialTheme.typography.displayLarge,

            )
        }
        else -> {
        }


    }

}

/**
 * STEPS and RECOVERY share green, CALORIES and STRAIN share orange, and SLEEP is blue. With no
 * else branch, a new IconTabEnum entry needs a branch here.
 */
@Composable
fun categoryColor(category: IconTabEnum): Color =
    when(category){
        STEPS -> AppTheme.colors.categoryGreen
        SLEEP -> AppTheme.colors.categoryBlue
        CALORIES -> AppTheme.colors.categoryOrange
        RECOVERY -> AppTheme.colors.categoryGreen
        STRAIN -> AppTheme.colors.categoryOrange
    }
