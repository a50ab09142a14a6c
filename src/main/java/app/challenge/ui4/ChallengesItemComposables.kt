/*
 * Holds one lazy-list item lambda that draws the EmptyChallenges composable centred in a Box.
 */
package app.challenge.ui4

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.challenge.ui.EmptyChallenges

object ChallengesItemComposables {
    /**
     * Being a property of an object, the lambda is created once and the same instance is handed to
     * every caller.
     */
    val itemComposable: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.Center,
        ) {
            EmptyChallenges()
        }
    }
}
