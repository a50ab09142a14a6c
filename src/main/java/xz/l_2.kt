package xz

/** Shrunk host of kotlin.collections.ArraysKt: H is asList. */
object l_2 {
    @JvmStatic
    fun <T> H(array: Array<out T>): List<T> = array.asList()
}
