/*
 * Describes a navigation destination: its route, its path arguments and deep links (both default
 * to none), and per-key query argument setup. The int accessors share one enter transition object,
 * and the float accessors share one exit transition object.
 */
package app.analytics

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLink

interface EndpointSpec {
    val route: String

    val pathSegments: List<NamedNavArgument>
        get() = emptyList()

    /** Outside links (`https://app.example/<route>`) that open this destination. */
    val deepLinks: List<NavDeepLink>
        get() = emptyList()

    val queryParams: Map<ParamKey, (NavArgumentBuilder) -> Unit>

    val intParam: IntParamBuilder
        get() = IntParamBuilder
    val floatParam: FloatParamBuilder
        get() = FloatParamBuilder

    val intOptional: IntParamBuilder
        get() = IntParamBuilder
    val floatOptional: FloatParamBuilder
        get() = FloatParamBuilder
}
