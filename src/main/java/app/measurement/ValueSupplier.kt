package app.measurement

/** Supplies the current value of a remote-config (measurement) flag. */
interface ValueSupplier {
    fun getRemoteConfig(): Any?
}
