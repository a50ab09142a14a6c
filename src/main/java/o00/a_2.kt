package o00

import app.random.JavaRandomBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/** The platform random on newer SDKs: the current thread's ThreadLocalRandom. */
internal class a_2 : JavaRandomBase() {
    override val javaRandom: Random
        get() = ThreadLocalRandom.current()
}
