package androidx.fragment.app

/**
 * The shrunk host of the compact hash table's key hashing (Guava's `Hashing.smearedHash`,
 * package-private there): [k] spreads a key's hash code so that the low bits used as the bucket
 * index depend on all of its bits.
 */
object y0_2 {
    @JvmStatic
    fun k(key: Any?): Int = 0x1b873593 * Integer.rotateLeft((key?.hashCode() ?: 0) * -0x3361d2af, 15)
}
