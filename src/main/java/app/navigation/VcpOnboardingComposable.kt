/*
 * Shows the waiting-room content as a navigation destination, with back handled by ResetAction,
 * which pops the top back stack entry of the stored NavController.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.waitingroom.WaitingRoomContent
import kotlin.jvm.internal.Lambda

internal class VcpOnboardingComposable(
    private val navigator: NavController,
) : Lambda<Unit>(4), @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(`$this$composable`: AnimatedContentScope, entry: NavBackStackEntry) {
        val arguments = entry.arguments
        val id =
            arguments?.getLong(ScreenDefinition.VirtualWaitingRoom.VirtualRoomIdKey.AppointmentId.key)
        // ResetAction is constructed on every recomposition because it is not remembered.
        WaitingRoomContent(
            modifier = Modifier,
            onBack = ResetAction(navigator),
        )
    }
}
