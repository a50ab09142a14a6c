package app.doctor.ui

import app.model.Physician

// Handler that ignores its argument.
object EmptyStateLambda : (Physician) -> Unit {
    override fun invoke(physician: Physician) {
    }
}
