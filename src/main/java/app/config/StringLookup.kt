package app.config

/** Looks a string up by two keys (a name and its scope); null when there is none. */
interface StringLookup {
    fun lookup(first: String, second: String): String?
}
