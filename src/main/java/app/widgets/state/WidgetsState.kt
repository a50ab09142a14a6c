/*
 * Bundles data for the widgets: a month snapshot, five activity readings, a wallet, and persistent
 * lists of challenges with graphs and leaderboard details.
 */
package app.widgets.state

import app.challenge.ChallengeWithGraph
import app.domain.stats.MonthSnapshot
import app.domain.stats.WidgetActivityInfo
import challenge.ChallengeDetail
import app.persistent.PersistentList
import app.wallet2.Wallet

/**
 * No field has a default, so callers must supply every value.
 */
data class WidgetsState(
    val snapshot: MonthSnapshot,
    val calories: WidgetActivityInfo,
    val steps: WidgetActivityInfo,
    val strain: WidgetActivityInfo,
    val recovery: WidgetActivityInfo,
    val sleep: WidgetActivityInfo,
    val fitCoins: Wallet,
    val challenges: PersistentList<ChallengeWithGraph>,
    val leaderboards: PersistentList<ChallengeDetail>,
)
