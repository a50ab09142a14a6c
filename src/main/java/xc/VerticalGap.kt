package xc

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A vertical gap between appointment rows: a [androidx.compose.foundation.layout.Spacer] of the given size. */
@Composable
fun VerticalGap(modifier: Modifier) {
    androidx.compose.foundation.layout.Spacer(modifier)
}
