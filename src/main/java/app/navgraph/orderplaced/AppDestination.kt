/*
 * Declares the address-flow destinations as singleton objects, each with a route string and the
 * EndpointSpec builders used to form navigation URLs. Only AddressDetail declares query arguments:
 * three strings that default to empty, so a route without them still matches. Argument keys are
 * ParamKey objects nested inside their destination.
 */
package app.navgraph.orderplaced

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.analytics.EndpointSpec
import app.analytics.FloatParamBuilder
import app.analytics.IntParamBuilder
import app.analytics.ParamKey

sealed class AppDestination(
    override val route: String,
    override val queryParams: Map<ParamKey, (NavArgumentBuilder.() -> Unit)> = emptyMap()
) : EndpointSpec {
    /**
     * Both the required and the optional builders refer to the same shared objects. The empty
     * pathSegments list means no destination declares path arguments.
     */
    override val floatParam: FloatParamBuilder = FloatParamBuilder
    override val intParam: IntParamBuilder = IntParamBuilder
    override val floatOptional: FloatParamBuilder = FloatParamBuilder
    override val intOptional: IntParamBuilder = IntParamBuilder
    override val pathSegments: List<NamedNavArgument> = emptyList()

    data object AddressMap : AppDestination("address_map"), EndpointSpec {
        sealed class AddressMapArgument : ParamKey {
            /**
             * The key is fixed in the base class, so every AddressMapArgument subtype shares
             * "address_object".
             */
            override val key: String = "address_object"

            data object AddressObject : AddressMapArgument()
        }
    }

    data object AddressDetail : AppDestination(
        route = "address_detail",
        queryParams = mapOf(
            AddressDetailArgument.GoogleStreetAddress to {
                /**
                 * With the empty default and StringType, an omitted argument reads back as ""
                 * rather than being absent.
                 */
                defaultValue = ""
                type = NavType.StringType
            },
            AddressDetailArgument.Lat to {
                defaultValue = ""
                type = NavType.StringType
            },
            AddressDetailArgument.Long to {
                defaultValue = ""
                type = NavType.StringType
            }
        )
    ), EndpointSpec {
        sealed class AddressDetailArgument(override val key: String) : ParamKey {
            /**
             * This key is not listed in queryParams, so it is read from a saved-state handle, not
             * from the route.
             */
            data object AddressObject : AddressDetailArgument("address_object")

            data object GoogleStreetAddress : AddressDetailArgument("google_street_address")

            data object Lat : AddressDetailArgument("lat")

            data object Long : AddressDetailArgument("long")
        }
    }

    /**
     * These destinations take no arguments, so their route is only the bare string.
     */
    data object ManageAddress : AppDestination("manage_address"), EndpointSpec
    data object ManageAddressListing : AppDestination("manage_address_listing"), EndpointSpec
}
