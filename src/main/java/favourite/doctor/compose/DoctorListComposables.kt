/*
 * Keeps one composable lambda as an object property, so every lazy grid item slot that takes it
 * reuses the same instance.
 */
package favourite.doctor.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object DoctorListComposables {
    // Full-size list item showing a centred progress indicator
    val itemContentLambda: @Composable LazyGridItemScope.() -> Unit = {
        Box(modifier = Modifier.Companion.fillMaxSize()) {
            // align is a BoxScope modifier, so it works only on children of this Box.
            CircularProgressIndicator(modifier = Modifier.Companion.align(Alignment.Companion.Center))
        }
    }
}
