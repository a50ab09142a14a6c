package app.goal.completion

import app.health2.CardType
import app.ui.widgets.PuraIconTabEnum

/**
 * Represents the UI state for the Goal Completion Screen.
 *
 * @property isLoading Indicates whether an operation is in progress. Defaults to false.
 * @property deviceConnected The type of the connected device. Defaults to CardType.FITBIT.
 * @property selectedPuraTab The currently selected PuraIconTabEnum that determines the active tab. Defaults to PuraIconTabEnum.STEPS.
 * @property lastConnected Information about the last connected device. Defaults to null.
 */
data class GoalCompletionUIState(
    val isLoading: Boolean = false,
    val deviceConnected: CardType = CardType.FITBIT,
    val selectedPuraTab: PuraIconTabEnum = PuraIconTabEnum.STEPS,
    val lastConnected: String? = null,
)
