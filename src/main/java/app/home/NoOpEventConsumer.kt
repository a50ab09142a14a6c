/*
 * Consumer that ignores any category, including null, and returns Unit.
 */
package app.home

import app.ui.model.MineNoCategory

object NoOpEventConsumer : (MineNoCategory?) -> Unit {
    override fun invoke(it: MineNoCategory?) = Unit
}
