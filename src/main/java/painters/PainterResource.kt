package painters

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

/** painterResource in compiled form: the resource id, then the caller's composer. */
fun painterResource(id: Int, composer: Composer): Painter = af.d_2.a(id, composer)
