/*
 * Invokes the given callback with a fixed screen name string.
 */
package appointment.checkin

class ScreenViewedAction(
    private val onSuccess: (String) -> Unit,
) : () -> Unit {
    override fun invoke() = onSuccess("vcp_seha_screen")
}
