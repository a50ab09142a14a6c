package util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/** A measured size in pixels as Dp at the screen's density (a row matching a sibling's height). */
@Composable
fun pxToDp(px: Int): Dp = with(LocalDensity.current) { px.toDp() }
