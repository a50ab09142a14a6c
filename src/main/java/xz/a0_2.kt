package xz

/** Shrunk host of kotlin.collections.EmptySet: u is the empty set instance. */
object a0_2 {
    @JvmField
    val u: Set<Nothing> = emptySet()
}
