/*
 * Gives each thread its own java.util.Random, created on that thread's first access through
 * initialValue.
 */
package app.random

import java.util.Random

internal class ThreadLocalJavaRandom : JavaRandomBase() {

    private val randomHolder = JavaRandomThreadLocal()

    override val javaRandom: Random
        get() = randomHolder.get()

    class JavaRandomThreadLocal : ThreadLocal<Random>() {
        override fun initialValue(): Random {
            return Random()
        }
    }
}
