/*
 * A zero-argument callback that clears the view model's comment and then runs onDone.
 */
package app.review

import ae.torvevik.vcp.ui.screen.appointement_review.FenvoMexViewModel

class ReviewDismissAction(private val viewModel: FenvoMexViewModel,
    private val onDone: () -> Unit) : Function0<Unit> {
    public override
    operator fun invoke(): Unit {
        viewModel.clearComment()
        // Invoked only after clearComment has returned.
        onDone()
    }
}
