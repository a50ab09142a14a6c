/*
 * Copies the user's deviceProvider into summaryState.lastConnected, which ConnectedDeviceCoroutine
 * uses as its fallback.
 */
package app.goalcompletion.ui

import ae.torvevik.pura.ui.screen.goal_compeletion.GoalCompletionViewModel
import kotlinx.coroutines.flow.update

suspend fun LastConnectedDeviceCoroutine(

    viewModel: GoalCompletionViewModel

) {

    val user =
        viewModel.userRepository.getUser()

    // A null user, a null provider or a zero-length provider skips the update, so lastConnected
    // keeps its previous value.
    user?.deviceProvider
        ?.takeIf { it.isNotEmpty() }
        ?.let { device ->

            viewModel.summaryState.update {

                it.copy(

                    lastConnected =
                        device

                )

            }

        }

}
