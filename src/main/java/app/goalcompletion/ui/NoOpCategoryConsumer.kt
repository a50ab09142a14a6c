/*
 * Default category callback that ignores every IconTabEnum passed to it.
 */
package app.goalcompletion.ui

import components.IconTabEnum

internal object NoOpCategoryConsumer : (IconTabEnum) -> Unit {
    override fun invoke(p1: IconTabEnum) {

    }
}
