package util

import kotlin.math.roundToInt

/**
 * A height in whole centimetres as (feet, inches), rounded to the nearest inch; shown beside the
 * centimetres on the height screens ("%1$d ft %2$d in").
 */
fun Int.toFeetInches(): Pair<Int, Int> {
    val totalInches = (this / 2.54).roundToInt()
    return Pair(totalInches / 12, totalInches % 12)
}
