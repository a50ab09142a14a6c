/*
 * A composable wrapper that, when invoked, renders ExperienceText for its stored index.
 */
package app.doctor.ui

import androidx.compose.runtime.Composable

class ItemLambda(
    index: Int,
    changed: Int,
    style: Int,
) : @Composable () -> Unit {
    val index: Int = index
    val changed: Int = changed
    val style: Int = style

    @Composable
    override fun invoke() {
        ExperienceText(index)
    }
}
