/*
 * Holds fixed integer-to-integer tables and builds a swapped copy of each one when the object is
 * first loaded. Every lookup function turns a code back into its key through one of these swapped
 * copies. Most tables map each key to itself, so for those tables a lookup returns the code when
 * it is in range and 0 when it is not. Only fullCodes and mainCodes hold rearranged pairs.
 */
package app.codes

object CodeTables {

    // Swaps keys and values; on a repeated value the later entry wins.
    private fun invert(map: Map<Int, Int>): Map<Int, Int> = map.entries.associate { (k, v) -> v to k }

    /**
     * Keys 1 to 6 map to themselves, so lookupSix(4) returns 4 and lookupSix(7) returns 0.
     */
    val sixCodes: Map<Int, Int> = mapOf(1 to 1, 2 to 2, 3 to 3, 4 to 4, 5 to 5, 6 to 6)
    /**
     * Object properties are initialised in the order they are written, so each inverse must stay
     * below its own table. If an inverse were moved above its table, invert would read a table
     * that has not been set yet.
     */
    val sixCodesInverse: Map<Int, Int> = invert(sixCodes)

    /**
     * Holds the same pairs as sixCodes in a different order. mapOf keeps insertion order, which
     * changes the order of iteration but not the result of any lookup.
     */
    val shortCodes: Map<Int, Int> = mapOf(5 to 5, 1 to 1, 2 to 2, 3 to 3, 4 to 4, 6 to 6)
    val shortCodesInverse: Map<Int, Int> = invert(shortCodes)

    val tinyCodes: Map<Int, Int> = mapOf(1 to 1, 2 to 2, 3 to 3, 4 to 4)
    val tinyCodesInverse: Map<Int, Int> = invert(tinyCodes)

    /**
     * The keys are gaps-filled codes from 0 to 83, and the values run from 1 to 61 with no
     * repeats. Because no value repeats, the inverse keeps all 61 entries.
     */
    val fullCodes: Map<Int, Int> = mapOf(
        0 to 58, 2 to 1, 4 to 2, 5 to 3, 8 to 4, 9 to 5, 10 to 6, 11 to 7, 13 to 8, 14 to 9, 16 to 10,
        25 to 60, 26 to 11, 27 to 12, 28 to 13, 29 to 14, 31 to 15, 32 to 16, 33 to 17, 34 to 18, 35 to 19,
        36 to 20, 37 to 21, 38 to 22, 39 to 23, 44 to 24, 46 to 25, 47 to 26, 48 to 27, 50 to 28, 51 to 29,
        52 to 30, 53 to 31, 54 to 61, 55 to 32, 56 to 33, 57 to 34, 58 to 35, 59 to 36, 60 to 37, 61 to 38,
        62 to 39, 63 to 40, 64 to 41, 65 to 42, 66 to 43, 68 to 44, 69 to 59, 70 to 45, 71 to 46, 72 to 47,
        73 to 48, 74 to 49, 75 to 50, 76 to 51, 78 to 52, 79 to 53, 80 to 54, 81 to 55, 82 to 56, 83 to 57,
    )
    /**
     * As an example, the pair 5 to 3 becomes 3 to 5 here, so lookupFull(3) returns 5.
     */
    val fullCodesInverse: Map<Int, Int> = invert(fullCodes)

    val smallCodes: Map<Int, Int> = mapOf(1 to 1, 2 to 2, 3 to 3, 4 to 4)
    val smallCodesInverse: Map<Int, Int> = invert(smallCodes)

    val fourCodes: Map<Int, Int> = mapOf(1 to 1, 2 to 2, 3 to 3, 4 to 4, 5 to 5)
    val fourCodesInverse: Map<Int, Int> = invert(fourCodes)

    val threeCodes: Map<Int, Int> = mapOf(1 to 1, 2 to 2, 3 to 3)
    val threeCodesInverse: Map<Int, Int> = invert(threeCodes)

    val tenCodes: Map<Int, Int> = mapOf(1 to 1, 2 to 2, 3 to 3, 4 to 4, 5 to 5, 6 to 6, 7 to 7, 8 to 8, 9 to 9, 10 to 10)
    val tenCodesInverse: Map<Int, Int> = invert(tenCodes)

    val quadCodes: Map<Int, Int> = mapOf(1 to 1, 2 to 2, 3 to 3, 4 to 4)
    val quadCodesInverse: Map<Int, Int> = invert(quadCodes)

    /**
     * This table is the only one with a 0 key, so its inverse also maps 0 to 0.
     */
    val zeroCodes: Map<Int, Int> = mapOf(1 to 1, 2 to 2, 3 to 3, 0 to 0)
    val zeroCodesInverse: Map<Int, Int> = invert(zeroCodes)

    val triCodes: Map<Int, Int> = mapOf(1 to 1, 2 to 2, 3 to 3)
    val triCodesInverse: Map<Int, Int> = invert(triCodes)

    val pairCodes: Map<Int, Int> = mapOf(1 to 1, 2 to 2)
    val pairCodesInverse: Map<Int, Int> = invert(pairCodes)

    val fourAltCodes: Map<Int, Int> = mapOf(1 to 1, 2 to 2, 3 to 3, 4 to 4)
    val fourAltCodesInverse: Map<Int, Int> = invert(fourAltCodes)

    val sevenCodes: Map<Int, Int> = mapOf(1 to 1, 2 to 2, 3 to 3, 4 to 4, 5 to 5, 6 to 6, 7 to 7)
    val sevenCodesInverse: Map<Int, Int> = invert(sevenCodes)

    /**
     * Keys 1 to 67 map to values that are a reordering of 1 to 67, so every value appears once. As
     * an example, 4 to 1 means that lookupMain(1) returns 4.
     */
    val mainCodes: Map<Int, Int> = mapOf(
        1 to 26, 2 to 27, 3 to 28, 4 to 1, 5 to 29, 6 to 2, 7 to 3, 8 to 4, 9 to 30, 10 to 31, 11 to 32,
        12 to 33, 13 to 5, 14 to 6, 15 to 7, 16 to 8, 17 to 34, 18 to 9, 19 to 10, 20 to 11, 21 to 12,
        22 to 13, 23 to 35, 24 to 62, 25 to 36, 26 to 37, 27 to 38, 28 to 39, 29 to 40, 30 to 41, 31 to 42,
        32 to 43, 33 to 44, 34 to 45, 35 to 46, 36 to 47, 37 to 48, 38 to 64, 39 to 67, 40 to 14, 41 to 49,
        42 to 50, 43 to 51, 44 to 66, 45 to 15, 46 to 16, 47 to 17, 48 to 52, 49 to 53, 50 to 54, 51 to 55,
        52 to 18, 53 to 19, 54 to 20, 55 to 57, 56 to 58, 57 to 59, 58 to 56, 59 to 60, 60 to 21, 61 to 61,
        62 to 22, 63 to 23, 64 to 24, 65 to 63, 66 to 25, 67 to 65,
    )
    val mainCodesInverse: Map<Int, Int> = invert(mainCodes)

    val endCodes: Map<Int, Int> = mapOf(1 to 1, 2 to 2, 3 to 3)
    val endCodesInverse: Map<Int, Int> = invert(endCodes)

    // Each lookup maps a code back through its inverse table; unknown codes give 0.
    fun lookupSix(code: Int): Int = sixCodesInverse[code] ?: 0
    fun lookupShort(code: Int): Int = shortCodesInverse[code] ?: 0
    fun lookupTiny(code: Int): Int = tinyCodesInverse[code] ?: 0
    /**
     * The pair 0 to 58 makes lookupFull(58) return 0, which is the same result as an unknown code.
     * Callers cannot use the result to tell these two cases apart.
     */
    fun lookupFull(code: Int): Int = fullCodesInverse[code] ?: 0
    fun lookupSmall(code: Int): Int = smallCodesInverse[code] ?: 0
    fun lookupFour(code: Int): Int = fourCodesInverse[code] ?: 0
    fun lookupThree(code: Int): Int = threeCodesInverse[code] ?: 0
    fun lookupTen(code: Int): Int = tenCodesInverse[code] ?: 0
    fun lookupQuad(code: Int): Int = quadCodesInverse[code] ?: 0
    /**
     * lookupZero(0) returns 0 both from its table entry and from the default, so the result does
     * not show whether 0 was found.
     */
    fun lookupZero(code: Int): Int = zeroCodesInverse[code] ?: 0
    fun lookupTri(code: Int): Int = triCodesInverse[code] ?: 0
    fun lookupPair(code: Int): Int = pairCodesInverse[code] ?: 0
    fun lookupFourAlt(code: Int): Int = fourAltCodesInverse[code] ?: 0
    fun lookupSeven(code: Int): Int = sevenCodesInverse[code] ?: 0
    /**
     * For example, lookupMain(62) returns 24 and lookupMain(68) returns 0.
     */
    fun lookupMain(code: Int): Int = mainCodesInverse[code] ?: 0
    fun lookupEnd(code: Int): Int = endCodesInverse[code] ?: 0
}
