package app.analytics

import dj.g_2
import dj.w_2

interface EndpointSpec {
    val basePath: String

    val pathSegments: List<w_2>

    /**
     * buildTemplateUrl reads only the keys here, in map iteration order.
     */
    val queryParams: Map<ParamKey, (g_2) -> Unit>

    val intParam: IntParamBuilder
    val floatParam: FloatParamBuilder

    val intOptional: IntParamBuilder
    val floatOptional: FloatParamBuilder
}
