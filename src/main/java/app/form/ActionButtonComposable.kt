/*
 * Function object that renders the action buttons by passing the two click callbacks and the
 * enabled flag to actionButtons as a composable.
 */
package app.form

import androidx.compose.runtime.Composable

class ActionButtonComposable(private val onPrimaryClick: () -> Unit, private val onSecondaryClick: () -> Unit, private val enabled: Boolean, private val loading: Boolean, private val changedFlags: Int, private val defaultFlags: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        actionButtons(
            onPrimaryClick = onPrimaryClick,
            onSecondaryClick = onSecondaryClick,
            primaryEnabled = enabled
        )
    }
}
