/*
 * Adapts a subclass-supplied java.util.Random to KotlinRandom, taking the top bitCount bits in
 * nextBits.
 */
package app.random

import java.util.Random

internal abstract class JavaRandomBase : KotlinRandom() {

    internal abstract val javaRandom: Random
    final override fun nextBits(bitCount: Int): Int =
        (javaRandom.nextInt().ushr(32 - bitCount)) and (-bitCount shr 31)

    final override fun nextInt(): Int = javaRandom.nextInt()

}
