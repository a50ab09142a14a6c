/*
 * Defines a closed set of navigation destinations, each a singleton that carries a route string
 * and a map from parameter key to a NavArgumentBuilder setup block. The base class implements
 * EndpointSpec once for all of them: the route is fixed to the base string, the query-parameter
 * map is exposed as given, path segments are always empty, and the same builder objects are
 * returned for float and int parameters. Subclasses only supply a base and, when the screen takes
 * arguments, a map keyed by nested ParamKey objects whose key strings name those arguments.
 */
package app.navgraph.orderplaced

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.analytics.EndpointSpec
import app.analytics.FloatParamBuilder
import app.analytics.IntParamBuilder
import app.analytics.ParamKey

/**
 * queryParams defaults to an empty map, so destinations such as Main pass only a base. Because
 * mapOf keeps insertion order, arguments are configured in the order written; a repeated key would
 * keep only the last block.
 */
public sealed class NavDestination(
    base: String,
    queryParams: Map<ParamKey, NavArgumentBuilder.() -> Unit> = emptyMap(),
) : EndpointSpec {

    /**
     * The route is exactly the base string; no argument placeholders are appended in this class.
     */
    final override val route: String = base

    /**
     * Stored as passed and final, so a subclass cannot change the argument set after construction.
     */
    final override val queryParams: Map<ParamKey, NavArgumentBuilder.() -> Unit> = queryParams

    /**
     * Each call returns an empty list, so every destination here carries its arguments only as
     * query parameters.
     */
    final override val pathSegments: List<NamedNavArgument>
        get() = emptyList()

    /**
     * floatParam and floatOptional both return the same FloatParamBuilder object, so nothing here
     * separates required from optional float parameters.
     */
    final override val floatParam: FloatParamBuilder
        get() = FloatParamBuilder

    /**
     * intParam and intOptional likewise both resolve to the single IntParamBuilder object.
     */
    final override val intParam: IntParamBuilder
        get() = IntParamBuilder

    final override val floatOptional: FloatParamBuilder
        get() = FloatParamBuilder

    final override val intOptional: IntParamBuilder
        get() = IntParamBuilder

    /** Destination for the `zennomex_main` route. */
    public data object Main : NavDestination(
        base = "zennomex_main",
    )

    /** Destination for the `prescriptions` route. */
    public data object Prescriptions : NavDestination(
        base = "prescriptions",
    )

    /** Destination for the `prescription_history` route. */
    public data object PrescriptionHistory : NavDestination(
        base = "prescription_history",
    )

    /** Destination for the `prescription_detail` route. */
    public data object PrescriptionDetail : NavDestination(
        base = "prescription_detail",
        queryParams = mapOf(
            PrescriptionDetailArg.PrescriptionID to {
                /**
                 * prescription_id is read as an Int and, unlike the string arguments of
                 * OrderPlaced, has no defaultValue.
                 */
                type = NavType.IntType
            },
            PrescriptionDetailArg.ComingFrom to {
                // coming_from is also an Int with no default, so this route takes two integer
                // arguments.
                type = NavType.IntType
            }
        ),
    ) {
        /**
         * Parameter keys for the Prescription Detail route.
         */
        public sealed class PrescriptionDetailArg(final override val key: String) : ParamKey {
            /** `prescription_id` */
            public data object PrescriptionID : PrescriptionDetailArg("prescription_id")

            /** `coming_from` */
            public data object ComingFrom : PrescriptionDetailArg("coming_from")
        }
    }

    /** Destination for the `order-tracking` route. */
    public data object OrderTracking : NavDestination(
        base = "order-tracking",
        queryParams = mapOf(
            OrderTrackingArg.PrescriptionID to {
                type = NavType.IntType
            }
        ),
    ) {
        /**
         * Parameter keys for the Order Tracking route.
         */
        public sealed class OrderTrackingArg : ParamKey {
            /**
             * The key is fixed on the sealed base, so every subclass reports "prescription_id";
             * only one subclass exists.
             */
            final override val key: String = "prescription_id"

            /** `prescription_id` */
            public data object PrescriptionID : OrderTrackingArg()
        }
    }

    /** Destination for the `order_placed` route. */
    public data object OrderPlaced : NavDestination(
        base = "order_placed",
        queryParams = mapOf(
            OrderPlacedArg.PrescriptionID to {
                /**
                 * Every string argument of this route gets the same default value, so any of them
                 * may be left out of the route.
                 */
                defaultValue = ""
                type = NavType.StringType
            },
            OrderPlacedArg.OrderID to {
                defaultValue = ""
                type = NavType.StringType
            },
            OrderPlacedArg.TransactionID to {
                defaultValue = ""
                type = NavType.StringType
            },
            OrderPlacedArg.SubAmount to {
                // Both amounts are typed as strings, not floats, so they reach the screen as text
                // and must be parsed there if numbers are needed.
                defaultValue = ""
                type = NavType.StringType
            },
            OrderPlacedArg.TotalAmount to {
                defaultValue = ""
                type = NavType.StringType
            },
            OrderPlacedArg.PaymentMethod to {
                // payment_method is the only non-string argument of this route and the only one
                // with no default.
                type = NavType.IntType
            }
        ),
    ) {
        /**
         * Parameter keys for the Order Placed route.
         */
        public sealed class OrderPlacedArg(final override val key: String) : ParamKey {
            /** `prescription_id` */
            public data object PrescriptionID : OrderPlacedArg("prescription_id")

            /** `order_id` */
            public data object OrderID : OrderPlacedArg("order_id")

            /** `transaction_id` */
            public data object TransactionID : OrderPlacedArg("transaction_id")

            /** `sub_amount` */
            public data object SubAmount : OrderPlacedArg("sub_amount")

            /** `total_amount` */
            public data object TotalAmount : OrderPlacedArg("total_amount")

            /** `payment_method` */
            public data object PaymentMethod : OrderPlacedArg("payment_method")
        }
    }

    /** Destination for the `delivery_detail` route. */
    public data object DeliveryDetail : NavDestination(
        base = "delivery_detail",
        queryParams = mapOf(
            DeliveryDetailArg.PrescriptionID to {
                /**
                 * Same integer prescription_id argument as OrderTracking, configured
                 * independently.
                 */
                type = NavType.IntType
            }
        ),
    ) {
        /**
         * Parameter keys for the Delivery Detail route.
         */
        public sealed class DeliveryDetailArg : ParamKey {
            /**
             * Shares the key string "prescription_id" with other destinations, but as a distinct
             * ParamKey object.
             */
            final override val key: String = "prescription_id"

            /** `prescription_id` */
            public data object PrescriptionID : DeliveryDetailArg()
        }
    }
}
