package app.persistent

/** kotlinx's immutable list, the stable list type the home's prompts hold their challenges in. */
typealias StableList<E> = kotlinx.collections.immutable.ImmutableList<E>
