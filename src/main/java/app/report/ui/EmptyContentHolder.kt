/*
 * Holds a composable slot that emits nothing, usable as blank content.
 */
package app.report.ui

import androidx.compose.runtime.Composable

object EmptyContentHolder {
    internal val emptyContent: @Composable () -> Unit = {}
}
