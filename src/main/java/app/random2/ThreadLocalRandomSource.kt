/*
 * Backs the random base class with ThreadLocalRandom, fetching the current thread's generator on
 * every access.
 */
package app.random2

import app.random.JavaRandomBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class ThreadLocalRandomSource :JavaRandomBase(){
    override val javaRandom: Random
        get() = ThreadLocalRandom.current()

    override fun nextInt(from: Int, until: Int): Int =
        ThreadLocalRandom.current().nextInt(from, until)


}
