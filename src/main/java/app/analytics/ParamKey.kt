package app.analytics

/**
 * Key of a query parameter in a URL built from an [EndpointSpec].
 */
interface ParamKey {

    /**
     * Name of the query parameter.
     */
    val key: String
}
