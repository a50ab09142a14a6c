package app.analytics

import androidx.navigation.NavDeepLink
import dj.g_2
import dj.w_2

interface EndpointSpec {
    val route: String

    val pathSegments: List<w_2>
        get() = emptyList()

    /** Outside links (`https://app.example/<route>`) that open this destination. */
    val deepLinks: List<NavDeepLink>
        get() = emptyList()

    /**
     * buildTemplateUrl reads only the keys here, in map iteration order.
     */
    val queryParams: Map<ParamKey, (g_2) -> Unit>

    val intParam: IntParamBuilder
        get() = IntParamBuilder
    val floatParam: FloatParamBuilder
        get() = FloatParamBuilder

    val intOptional: IntParamBuilder
        get() = IntParamBuilder
    val floatOptional: FloatParamBuilder
        get() = FloatParamBuilder
}
