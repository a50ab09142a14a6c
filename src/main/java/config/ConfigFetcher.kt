package config

/** Makes the map that a configuration is read into. */
interface ConfigFetcher {
    fun createMap(): Any
}
