package u00

/*
 * kotlinx.collections.immutable under its shrunk name.
 */

typealias a_2<E> = kotlinx.collections.immutable.ImmutableList<E>

typealias b_2<E> = kotlinx.collections.immutable.PersistentList<E>
