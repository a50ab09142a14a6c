/*
 * Builds the add-widget screen. WidgetsScreen collects three view-model flows (widget data, the
 * selected item and the device/UI state) and passes them to AddWidgetSection, which lays out the
 * preview cards in an adaptive grid. Choosing a card reports a WidgetType through onSelect. While
 * the selected flow holds a value, a sheet for it opens with confirm and close callbacks built
 * from the view model. Without a connected device the grid stays empty.
 */
package app.home.cards

import ae.torvevik.pura.R
import ae.torvevik.pura.ui.screen.widgets.WidgetsViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common.PaddedContent
import app.domain.stats.WidgetType
import app.widgets.state.AddWidgetUIState
import app.widgets.state.WidgetsState

@Composable
fun WidgetsScreen(
    viewModel: WidgetsViewModel, onNavBackClick: () -> Unit
) {

    // collectAsState subscribes for as long as this composition lives; each emission recomposes
    // the screen with the latest value.
    val uiState = viewModel.widgetsState.collectAsState()
    val selectedWidget = viewModel.selectedChallengeFlow.collectAsState()
    // selectedTabState holds the AddWidgetUIState passed on as uiState, while the local uiState
    // holds WidgetsState.
    val selectedTabState = viewModel.uiState.collectAsState()

    PaddedContent {


        AddWidgetSection(
            state = uiState.value,
            onAddClick = onNavBackClick,
            onSelect = WidgetSizeSelectedLambda(viewModel),
            uiState = selectedTabState.value
        )


        // The sheet exists only while the selected value is non-null; it receives that value, the
        // widget data and the current device.
        selectedWidget.value?.let {
            showWidgetSheet(
                Modifier,
                it,
                uiState.value,
                selectedTabState.value.deviceConnected,
                ConfirmWidgetLambda(viewModel, it),
                CloseSelectDialogReference(
                    viewModel
                )
            )
        }
    }


}

@Composable
fun AddWidgetSection(
    modifier: Modifier = Modifier,
    state: WidgetsState,
    onAddClick: () -> Unit =  NoOpClickHandler,
    onSelect: (WidgetType) -> Unit =  NoOpSelectionHandler,
    uiState: AddWidgetUIState = AddWidgetUIState()

) {

    // The Column stacks the heading above the grid. Adaptive cells are at least 150dp wide, so the
    // column count follows the available width.
    Column(
        modifier = modifier
    ) {
            // Heading
            PrimaryTextButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.pura_add_widget),
                onClick = onAddClick
            )

            // Widget list
            LazyVerticalGrid(
                columns = GridCells.Adaptive(150.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {

                when {
                    // Cards appear only when a device is connected; with deviceConnected null, no
                    // branch matches and the grid has no items.
                    uiState.deviceConnected != null  -> {

                        item {
                            StrainOrCaloriesItem(uiState, state, onSelect)
                        }

                        // Steps or recovery, then sleep: grid cells in compiled form.
                        item(content = ScoreCardItem(uiState, state, onSelect) as @Composable LazyGridItemScope.() -> Unit)
                        item(content = SleepCardItem(state, onSelect) as @Composable LazyGridItemScope.() -> Unit)

                        // Leaderboard Widget
                        item {
                            LeaderboardItem(state, onSelect)
                        }

                            // Monthly Overview
                        // Over two columns (SpacerItem's span), as the home's wide card: its rings
                        // don't fit beside the totals in one.
                        item(span = SpacerItem) {
                            MonthlyOverviewItem(state, uiState, onSelect)
                        }

                        // Fit coins and the challenges, the first commit's other widget types; fit
                        // coins' sample is the home's wide wallet card, over two columns too.
                        item(span = SpacerItem, content = FitCoinsCardItem(state, onSelect) as @Composable LazyGridItemScope.() -> Unit)
                        // ChallengesItem takes a single adaptive cell, unlike the two-column fit
                        // coins card before it.
                        item {
                            ChallengesItem(state, onSelect)
                        }
                    }
                }


            }
        }

    }
