package app.destination

import app.analytics.EndpointSpec

/**
 * A navigation destination of the main graph. It is the same thing as [EndpointSpec] (route,
 * arguments, deep links), so the name points at it.
 */
typealias AppDestination = EndpointSpec
