/*
 * Pairs each home-screen Widget with a nullable LoadState, and each sealed subclass fixes the
 * payload type for one kind. The payload types are challenge lists, wallet, activity info,
 * challenge details and month snapshot. The subclasses are plain classes, so equality and hashing
 * are written by hand on the base class.
 */
package app.home.state

import app.challenge.ChallengeWithGraph
import app.domain.stats.MonthSnapshot
import app.domain.stats.Widget
import app.domain.stats.WidgetActivityInfo
import app.wallet2.Wallet
import challenge.ChallengeDetail
import kotlinx.collections.immutable.PersistentList
import state.LoadState

sealed class WidgetState<T>(
    val widget: Widget,
    val state: LoadState<T>?
) {

    class ListWidgetState(
        widget: Widget,
        state: LoadState<PersistentList<ChallengeWithGraph>>?,
    ):WidgetState<PersistentList<ChallengeWithGraph>> (widget, state)

    class DataWidgetState(
        widget: Widget,
        state: LoadState<Wallet>?
    ):WidgetState<Wallet> (widget, state)

    class ScoreWidgetState(
        widget: Widget,
        state: LoadState<WidgetActivityInfo>?
    ):WidgetState<WidgetActivityInfo> (widget, state)

    class NestedListWidgetState(
        widget: Widget,
        state: LoadState<PersistentList<ChallengeDetail>>?
    ):WidgetState<PersistentList<ChallengeDetail>> (widget, state)

    class CardWidgetState(
        widget: Widget,
        state: LoadState<MonthSnapshot>?
    ):WidgetState<MonthSnapshot> (widget, state)


    /**
     * Equality needs equal widgets and a state comparison chosen by other's subclass. There, this
     * is cast to the same subclass; a failed cast gives null on the left, which is then compared
     * with other.state.
     */
    override fun equals(other: Any?): Boolean {
        if(other is WidgetState<*>){
            // The when needs no else because WidgetState is sealed, and it lists all five
            // subclasses.
            return this.widget == other.widget && when(other){
                is ScoreWidgetState -> (this as? ScoreWidgetState)?.state == other.state
                is ListWidgetState -> (this as? ListWidgetState)?.state == other.state
                is DataWidgetState -> (this as? DataWidgetState)?.state == other.state
                is NestedListWidgetState -> (this as? NestedListWidgetState)?.state == other.state
                is CardWidgetState -> (this as? CardWidgetState)?.state == other.state
            }
        }
        /**
         * Anything that is not a WidgetState, including null, is unequal.
         */
        return false
    }

    /**
     * The hash adds the widget hash to the state hash, with a null state counting as 0.
     */
    override fun hashCode(): Int {
        return widget.hashCode() + (state?.hashCode() ?: 0)
    }
}
