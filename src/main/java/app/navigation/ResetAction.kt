/*
 * When invoked, pops the top entry off the held NavController's back stack and discards the
 * returned flag.
 */
package app.navigation

import androidx.navigation.NavController
import kotlin.jvm.internal.Lambda

class ResetAction(
    private val navigator: NavController,
) :
    Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        navigator.popBackStack()
    }
}
