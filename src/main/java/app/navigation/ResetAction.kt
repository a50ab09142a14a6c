package app.navigation

import dj.k_2
import kotlin.jvm.internal.Lambda

class ResetAction(
    private val navigator: k_2,
) :
    Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Delegates entirely to `q` on the navigator and passes no arguments.
        navigator.popBackStack()
    }
}
