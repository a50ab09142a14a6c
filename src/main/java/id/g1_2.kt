package id

import androidx.compose.ui.graphics.Color

/** androidx.compose.material.Colors under its shrunk name. */
typealias g1_2 = androidx.compose.material.Colors

/*
 * Its getters under their shrunk names, read from their uses: a() fills the date picker's
 * container, g() the selected day's container, the today border and dividers, d() the text on
 * the selected day.
 */
fun g1_2.a(): Color = primary

fun g1_2.d(): Color = surface

fun g1_2.g(): Color = onSurface

/** The mood sheet's description and its unselected option names: text on the sheet's surface. */
fun g1_2.f(): Color = onBackground
