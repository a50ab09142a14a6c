/*
 * Function object that passes a successfully loaded document's id to onDeleteClick; calling it in
 * any state other than Success makes the cast throw.
 */
package app.fenvanor

import quatelio.QuateLioDocument
import state.LoadState

class FileDeleteAction(
    val uploadState: LoadState<QuateLioDocument>,
    val onDeleteClick: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        val id = (uploadState as LoadState.Success).data.id
        onDeleteClick(id)
    }
}
