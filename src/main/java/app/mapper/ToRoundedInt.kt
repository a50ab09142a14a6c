package app.mapper

import kotlin.math.roundToInt

/** The value rounded to the nearest whole number (halves up), as the challenge counts are shown. */
fun Float.toRoundedInt(): Int = roundToInt()
