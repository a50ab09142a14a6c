package app.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/** The painter of this drawable resource id. */
@Composable
fun Int.loadPainter(): Painter = painterResource(this)
