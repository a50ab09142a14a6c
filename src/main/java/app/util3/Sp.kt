package app.util3

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp as composeSp

/** Font sizes in sp, for the files that import sp from here. */
val Int.sp: TextUnit get() = this.composeSp

/** Font sizes in sp from a Double. */
val Double.sp: TextUnit get() = this.composeSp
