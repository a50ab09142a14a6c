/*
 * Renders one page of a widget's pager inside a fixed-size box, choosing the composable by widget
 * type and page index. Each listed widget type wraps the matching field of WidgetsState in
 * LoadState.Success and hands that same state to one of three composables: one for page 0, one for
 * page 1, and one for any other page. The device card type changes only which data the Steps and
 * Calories widgets read, and it is passed on to the month snapshot views. Widget types not listed
 * render nothing, leaving an empty box.
 */
package app.home.cards

import activityinfo.ui.ActivityInfoContent
import activityinfo.ui.ActivityInfoSection
import activityinfo.ui.ActivityScreen
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.g_2
import app.challenge.ui.ChallengesCard
import app.challenge.ui.ChallengesPanel
import app.challenge.ui.ChallengesScreen
import app.challenge.ui2.ChallengeDetail
import app.challenge.ui2.ChallengeDetailScreen
import app.challenge.ui2.ChallengeDetails
import app.coins.ui.MelreTiaCardContent
import app.coins.ui.FitCoinsState
import app.coins.ui.WalletCoinsCard
import app.health2.CardType
import app.domain.stats.WidgetType
import app.snapshot.MonthSnapshotCard
import app.snapshot.MonthSnapshotContent
import app.snapshot.MonthSnapshotSection
import app.widgets.state.WidgetsState
import state.LoadState

/**
 * The state built here is always Success, so the child composables never get a loading or failure
 * state from this function. The page number is not range-checked, so a negative or large value
 * falls to the third view.
 */
@Composable
fun WidgetPagerContent(
    widgetType: WidgetType,
    device: CardType,
    widgetsState: WidgetsState,
    page: Int,
) {


    // Every page and widget type shares this full-width, 360 dp high frame, so switching pages
    // keeps the box size fixed.
    val modifier =
        Modifier.fillMaxWidth()
            .height(
                360.dp
            )
    Box(
        modifier = modifier, contentAlignment = Alignment.Center
    ) {
        when (widgetType) {
            WidgetType.Steps,
            WidgetType.Calories -> {
                // Steps and Calories share one branch, and the device type picks the data source.
                // For the special-cased device type, a Calories widget reads strain and a Steps
                // widget reads recovery. On any other device, a Calories widget reads calories and
                // a Steps widget reads steps.
                val state = when (device) {
                    CardType.WHOOP -> {
                        if (widgetType == WidgetType.Calories) LoadState.Success(data = widgetsState.strain)
                        else LoadState.Success(data = widgetsState.recovery)
                    }

                    else -> {
                        if (widgetType == WidgetType.Calories) LoadState.Success(data = widgetsState.calories)
                        else LoadState.Success(data = widgetsState.steps)
                    }
                }

                // Only page 0 receives the extra modifier built from 154.dp, and this holds in
                // every widget branch. Pages 1 and above rely on the child's own defaults, so page
                // 2 and page 7 render the same view.
                when (page) {
                    0 -> {
                        ActivityInfoContent(activityState = state, modifier = g_2.u(
                            Modifier, 154.dp
                        ))
                    }

                    1 -> {
                        ActivityScreen(
                            activityState = state,
                        )
                    }

                    else -> {
                        ActivityInfoSection(activityState = state)
                    }
                }
            }

            // Sleep has no device-dependent source. It always reads widgetsState.sleep and pages
            // through the same three activity composables as Steps and Calories.
            WidgetType.Sleep -> {
                val state = LoadState.Success(data = widgetsState.sleep)
                when (page) {
                    0 -> {
                        ActivityInfoContent(activityState = state, modifier = g_2.u(
                            Modifier, 154.dp
                        ))
                    }

                    1 -> {
                        ActivityScreen(
                            activityState = state,
                        )
                    }

                    else -> {
                        ActivityInfoSection(activityState = state)
                    }
                }
            }

            // Coins reads fitCoins and shows it through the coin composables, using the same page
            // split.
            WidgetType.Coins -> {
                val state = LoadState.Success(widgetsState.fitCoins)
                when (page) {
                    0 -> {
                        MelreTiaCardContent(coinsState = state, modifier = g_2.u(
                            Modifier, 154.dp
                        ))
                    }

                    1 -> {
                        WalletCoinsCard(coinsState = state)
                    }

                    else -> {
                        FitCoinsState(coinsState = state)
                    }
                }
            }

            // This is the only branch that forwards the device type, as deviceBrand, to its
            // composables on every page.
            WidgetType.MonthSnapshot -> {
                val state = LoadState.Success(widgetsState.snapshot)
                when (page) {
                    0 -> {
                        MonthSnapshotSection(deviceBrand = device, modifier = g_2.u(
                            Modifier, 154.dp
                        ), snapshotState = state)
                    }

                    1 -> {
                        MonthSnapshotCard(deviceBrand = device, snapshotState = state)
                    }

                    else -> {
                        MonthSnapshotContent(deviceBrand = device, snapshotState = state)
                    }
                }
            }

            // The leaderboard data is shown through the challenge detail composables, not through
            // a leaderboard-specific view.
            WidgetType.Leaderboard -> {
                val state = LoadState.Success(widgetsState.leaderboards)

                when (page) {
                    0 -> {
                        ChallengeDetailScreen(
                            leaderBoardState = state, modifier = g_2.u(
                                Modifier, 154.dp
                            )
                        )
                    }

                    1 -> {
                        ChallengeDetail(
                            leaderBoardState = state,
                        )
                    }

                    else -> {
                        ChallengeDetails(leaderBoardState = state)
                    }
                }
            }

            // Challenge reads widgetsState.challenges and follows the same three-way page split as
            // the other widget types.
            WidgetType.Challenge -> {
                val state = LoadState.Success(widgetsState.challenges)
                when (page) {
                    0 -> {
                        ChallengesScreen(challengesState = state, modifier = g_2.u(
                            Modifier, 154.dp
                        ))
                    }

                    1 -> {
                        ChallengesCard(challengesState = state)
                    }

                    else -> {
                        ChallengesPanel(challengesState = state)
                    }
                }
            }


            else -> {}
        }
    }


}
