/*
 * Full-screen loading placeholder for the review screen: a Box that fills all available space and
 * holds a centred progress indicator.
 */
package app.review

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object ReviewComposables {
	val ReviewScreenComposable: @Composable () -> Unit = {
		Box(
			modifier = Modifier.fillMaxSize()
		) {
			CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
		}
	}
}
