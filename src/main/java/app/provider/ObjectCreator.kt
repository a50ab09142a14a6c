package app.provider

/** Creates a new, empty cache object on each call. */
interface ObjectCreator {
    fun createCache(): Any
}
