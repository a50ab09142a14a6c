package vq

/**
 * The shrunk name of Play Services Measurement's flag-value supplier: [zza] gives the current value
 * of one measurement flag. The library keeps its own interface package-private and obfuscated.
 */
interface d2_2<V> {
    fun zza(): V
}
