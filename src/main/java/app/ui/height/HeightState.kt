/*
 * Immutable state whose defaults are not loading, height 0 and userDataCompleted true.
 */
package app.ui.height

data class HeightState(
    val isLoading: Boolean = false,
    val height: Int = 0,
    val userDataCompleted: Boolean = true
)
