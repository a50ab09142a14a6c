package app.destination

import routing.buildTemplateUrl

/**
 * The route template a destination is registered under (base name plus one placeholder per query
 * argument). Destinations that declare a `route` member of their own use that one instead.
 */
val AppDestination.route: String
    get() = buildTemplateUrl(this)
