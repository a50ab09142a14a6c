/*
 * Passes each SemanticsReceiver it gets, along with the stored measurer, to
 * DesignInfoSemantics.attach.
 */
package app.doctor.ui

import constraintlayout.DesignInfoSemantics
import constraintlayout.Measurer
import semantics.SemanticsReceiver

class ApplyMeasurerLambda(
    val measurer: Measurer
) : (SemanticsReceiver) -> Unit {
    override fun invoke(receiver: SemanticsReceiver) {
        DesignInfoSemantics.attach(receiver, measurer)
    }
}
