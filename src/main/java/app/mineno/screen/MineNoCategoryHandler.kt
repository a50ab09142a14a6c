/*
 * Adapts a category callback to the view model, making each chosen category the current step
 * through setCurrentStep.
 */
package app.mineno.screen

import ae.torvevik.pura.ui.screen.score.MineNoViewModel
import app.ui.model.MineNoCategory

internal class MineNoCategoryHandler(private val viewModel: MineNoViewModel) :
    Function1<MineNoCategory, Unit> {
    override fun invoke(p1: MineNoCategory) {
        viewModel.setCurrentStep(p1)
    }
}
