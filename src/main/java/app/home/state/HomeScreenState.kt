/*
 * Holds everything the home screen shows: profile, goal completion, appointments and per-widget
 * load states. It also carries a loading flag and the connected device. Defaults give an empty,
 * non-loading state with FITBIT as the device.
 */
package app.home.state

import androidx.compose.runtime.Immutable
import app.health2.CardType
import app.health2.UserProfile
import app.model.Appointment2
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import summary.model.GoalCompletionDetails
import summary.model.MineNoData

@Immutable
data class HomeScreenState(
    val userData: UserProfile? = null,
    val goalCompletionDetails: GoalCompletionDetails? = null,
    val mineNoData: MineNoData? = null,
    val appointments: PersistentList<Appointment2>? =null,
    val widgets: PersistentList<WidgetState<*>> = persistentListOf(),
    val userFormatNumber: String = "",
    val isLoading:Boolean = false,
    val deviceConnected: CardType = CardType.FITBIT,
    val lastConnected: String? = null
) {

}
