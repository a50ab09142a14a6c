package app.persistent

/**
 * A read-only [List] whose contents never change once made, as the project's persistent vectors
 * declare themselves.
 */
interface ImmutableList<out E> : List<E>
