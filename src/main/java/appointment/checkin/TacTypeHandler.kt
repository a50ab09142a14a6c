/*
 * Passes each received string unchanged to the supplied onTacType callback.
 */
package appointment.checkin

class TacTypeHandler(
    private val onTacType: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(value: String) {
        onTacType(value)
    }
}
