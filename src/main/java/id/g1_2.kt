package id

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

/*
 * Its getters under their shrunk names, read from their uses: a() fills the date picker's
 * container, g() the selected day's container, the today border and dividers, d() the text on
 * the selected day.
 */
fun Colors.a(): Color = primary

fun Colors.d(): Color = surface

fun Colors.g(): Color = onSurface

/** The mood sheet's description and its unselected option names: text on the sheet's surface. */
fun Colors.f(): Color = onBackground
