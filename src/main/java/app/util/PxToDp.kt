package app.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/** A measured size in pixels as Dp at the screen's density (the range selector's track and label). */
@Composable
fun Int.pxToDp(): Dp = util.pxToDp(this)
