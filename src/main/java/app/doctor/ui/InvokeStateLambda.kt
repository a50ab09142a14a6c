/*
 * Calls block with the stored physician each time it is invoked.
 */
package app.doctor.ui

import app.model.Physician

class InvokeStateLambda(
    val state: Physician,
    val block: (Physician) -> Unit
) : () -> Unit {
    override fun invoke() {
        block(state)
    }
}
