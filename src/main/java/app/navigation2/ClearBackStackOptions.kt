package app.navigation2

import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options that clear the whole back stack (the graph's start destination included), so
 * back from the new destination leaves the graph instead of returning to the screen before it.
 */
internal object ClearBackStackOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(0) { inclusive = true }
    }
}
