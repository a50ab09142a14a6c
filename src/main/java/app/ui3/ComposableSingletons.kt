/*
 * Exposes the four label objects as composable lambdas with a RowScope receiver, so callers reuse
 * the same singleton instances.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope

/**
 * Shared instances of the TextButton label lambdas.
 */
internal object ComposableSingletons {
    /**
     * A (RowScope) -> Unit object fits this receiver type because Kotlin treats the receiver as
     * the first parameter.
     */
    val confirmButtonLambda: @Composable RowScope.() -> Unit = ConfirmButtonLambda
    val cancelButtonLambda: @Composable RowScope.() -> Unit  = CancelButtonLambda
    val confirmButtonLambda2: @Composable RowScope.() -> Unit  = ConfirmButtonLambda2
    val cancelButtonLambda2: @Composable RowScope.() -> Unit = CancelButtonLambda2
}
