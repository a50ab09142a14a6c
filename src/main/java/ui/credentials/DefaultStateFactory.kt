/*
 * Each call returns a new mutable Compose int state starting at 0, typed as Any.
 */
package ui.credentials

import androidx.compose.runtime.mutableIntStateOf

// ─── SignInBelmeTraContent ─────────────────────────────────────────────────────

object DefaultStateFactory : Function0<Any> {
    public override fun invoke(): Any {
        return mutableIntStateOf(0)
    }
}
