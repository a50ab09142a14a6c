package vq

/**
 * The shrunk host of Play Services Measurement's flag definitions. [a_5] holds the flag suppliers;
 * a supplier reads it first so that the definitions are set up before any flag value is asked for.
 */
object f2_2 {
    @JvmField
    val a_5: MutableList<d2_2<*>> = java.util.Collections.synchronizedList(ArrayList())
}
