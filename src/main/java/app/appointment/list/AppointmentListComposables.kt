/*
 * Two lazy-list item lambdas, each of which fills its item's space with a Box and centres a
 * spinning progress indicator in it. Both draw the same loading placeholder.
 */
package app.appointment.list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object AppointmentListComposables {
	val firstItem: @Composable (LazyItemScope.() -> Unit) = {
			Box(
				modifier = Modifier.fillMaxSize()
			) {
				CircularProgressIndicator(
					modifier = Modifier.align(alignment = Alignment.Center)
				)
			}
	}
	val secondItem: @Composable (LazyItemScope.() -> Unit)   = {
			Box(
				modifier = Modifier.fillMaxSize()
			) {
				CircularProgressIndicator(
					modifier = Modifier.align(alignment = Alignment.Center)
				)
			}
		}
}
