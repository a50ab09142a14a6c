package routing

import app.analytics.EndpointSpec
import app.analytics.ParamKey
import app.analytics.buildQueryUrl as queryUrl
import app.analytics.buildTemplateUrl as templateUrl

/**
 * The route a destination is registered under: its base name with a "{key}" placeholder for each
 * query argument (the call form of [EndpointSpec]'s own builder).
 */
fun buildTemplateUrl(spec: EndpointSpec): String = spec.templateUrl()

/**
 * The route to navigate to: the destination's base name with the given arguments filled in; pairs
 * with a null value are left out.
 */
fun buildQueryUrl(spec: EndpointSpec, vararg pairs: Pair<ParamKey, Any?>): String =
    spec.queryUrl(*pairs)
