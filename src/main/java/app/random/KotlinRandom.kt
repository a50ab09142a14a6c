/*
 * Defines the random-number contract and a bounded nextInt built only on nextBits and nextInt.
 * DefaultRandom forwards every call to the shared platformRandom. The companion picks that backend
 * once, when it is first initialised.
 */
package app.random

import java.io.Serializable

internal abstract class KotlinRandom {

    internal abstract fun nextBits(bitCount: Int): Int

    internal abstract fun nextInt(): Int

    /**
     * Returns a value in [from, until). It throws IllegalArgumentException when until <= from.
     */
    open fun nextInt(from: Int, until: Int): Int {
        if (until > from) {
            val n = until - from

            // A negative n means until - from overflowed. Int.MIN_VALUE is the one overflow case
            // that still counts as a power of two.
            if (n > 0 || n == Int.Companion.MIN_VALUE) {
                val rnd =
                    if ((n and -n) == n) { // n is a power of 2
                        // For example, n = 8 gives bitCount 3, so nextBits(3) lies in 0..7.
                        // Int.MIN_VALUE gives 31.
                        val bitCount = 31 - Integer.numberOfLeadingZeros(n)
                        nextBits(bitCount)
                    } else {
                        // Reject out-of-range
                        var v: Int
                        do {
                            // Shifting by one keeps bits non-negative, in 0..Int.MAX_VALUE.
                            val bits = nextInt().ushr(1)
                            // The loop condition overflows to negative only when bits falls in the
                            // last, partial block of n values. Those draws are retried so every
                            // remainder is equally likely.
                            v = bits % n
                        } while (n - 1 + bits - v < 0)
                        v
                    }
                return from + rnd
            } else {
                // The range is wider than Int.MAX_VALUE, so full ints are drawn until one lands
                // inside it.
                var nextInt: Int
                do {
                    nextInt = nextInt()
                } while (nextInt !in from..<until)
                return nextInt

            }
        } else {
            throw IllegalArgumentException("Random range is empty: [$from, $until).")
        }
    }

    class DefaultRandom : KotlinRandom(), Serializable {

        override fun nextBits(bitCount: Int): Int = platformRandom.nextBits(bitCount)

        override fun nextInt(): Int = platformRandom.nextInt()

        override fun nextInt(from: Int, until: Int): Int {
            return platformRandom.nextInt(from, until)
        }

        fun nextFloat(): Float = platformRandom.javaRandom.nextFloat()
    }


    companion object {

        internal val defaultRandom: DefaultRandom = DefaultRandom()

        /**
         * When g00.a_2.a_3.a is null or at least 34, o00.a_2() is used. Otherwise each thread gets
         * its own Random.
         */
        internal val platformRandom: JavaRandomBase = g00.a_2.a_3.a.let { sdkVersion ->
            if (sdkVersion == null || sdkVersion >= 34) {
                o00.a_2()
            } else {
                ThreadLocalJavaRandom()
            }
        }

    }
}
