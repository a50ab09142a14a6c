/*
 * A callback that clears the view model's rating and then invokes onDone.
 */
package app.review

import ae.torvevik.vcp.ui.screen.appointement_review.FenvoMexViewModel

class ReviewSaveAction(private val viewModel: FenvoMexViewModel, private val onDone: () -> Unit) : Function0<Unit> {
    public override
    operator fun invoke(): Unit {
        viewModel.clearRating()
        onDone()
    }
}
