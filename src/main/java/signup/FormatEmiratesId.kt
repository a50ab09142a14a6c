package signup

/**
 * An Emirates ID in its printed form: the 15 digits grouped 3-4-7-1, so "784199012345671" becomes
 * "784-1990-1234567-1". Dashes already present are dropped first; a shorter id is grouped as far
 * as its digits go.
 */
fun formatEmiratesId(id: String): String {
    val digits = id.replace("-", "")
    return listOf(0 until 3, 3 until 7, 7 until 14, 14 until digits.length)
        .filter { it.first < digits.length && !it.isEmpty() }
        .joinToString("-") { digits.substring(it.first, minOf(it.last + 1, digits.length)) }
}
