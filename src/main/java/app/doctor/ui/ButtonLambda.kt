/*
 * Holds a call-now button's enabled flag, label and click handler as one composable lambda.
 * Invoking it renders CallNowButton with them, and an empty action takes the place of a null
 * onClick so the button always gets a handler.
 */
package app.doctor.ui

import androidx.compose.runtime.Composable

class ButtonLambda(
    changed: Int,
    defaultFlag: Int,
    label: String?,
    onClick: Function0<Unit>?,
    enabled: Boolean,
) : @Composable () -> Unit {
    val enabled: Boolean = enabled
    val label: String? = label
    val onClick: Function0<Unit>? = onClick
    val changed: Int = changed
    val defaultFlag: Int = defaultFlag

    @Composable
    override fun invoke() {
        // A null label or click takes CallNowButton's default.
        if (label == null) CallNowButton(enabled, onClick = onClick ?: {})
        else CallNowButton(enabled, label, onClick ?: {})
    }
}
