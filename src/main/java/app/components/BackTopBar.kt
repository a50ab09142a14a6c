/*
 * Draws a row holding one icon button; the arrow's spoken description comes from the back string
 * resource, and a tap only calls onBackClick, so leaving the screen is up to the caller.
 */
package app.components

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ae.torvevik.pura.R

/** A top bar holding only a back button, which calls [onBackClick]. */
@Composable
fun BackTopBar(modifier: Modifier = Modifier, onBackClick: () -> Unit) {
    Row(modifier) {
        IconButton(onClick = onBackClick) {
            // The auto-mirrored arrow flips to point the other way in right-to-left layouts.
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
        }
    }
}
