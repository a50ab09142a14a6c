package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.waitingroom.WaitingRoomContent
import dj.h_2
import dj.k_2
import kotlin.jvm.internal.Lambda
import rc.l_2

internal class VcpOnboardingComposable(
    private val navigator: k_2,
) : Lambda<Unit>(4), @Composable (l_2, h_2) -> Unit {
    @Composable
    override fun invoke(`$this$composable`: l_2, entry: h_2) {
        val arguments = entry.arguments
        val id =
            arguments?.getLong(ScreenDefinition.VirtualWaitingRoom.VirtualRoomIdKey.AppointmentId.key)
        // The back arrow triggers ResetAction, which only calls `q` on the navigator.
        WaitingRoomContent(
            modifier = Modifier,
            onBack = ResetAction(navigator),
        )
    }
}
