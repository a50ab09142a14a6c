/*
 * Declares a closed set of navigation destinations. Each is a singleton holding a route string and
 * a map from parameter keys to lambdas that set each navigation argument's type and, for some, a
 * default value. Each destination nests its own sealed key class, so keys are scoped to one screen
 * even when the key string is the same, as with appointment_id across several screens. The lambdas
 * run with NavArgumentBuilder as their receiver, so nothing is applied until code reading
 * queryParams through EndpointSpec invokes them.
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.analytics.EndpointSpec
import app.analytics.ParamKey

/**
 * Both properties implement EndpointSpec members, and each destination fixes them once, through
 * this constructor.
 */
sealed class ScreenDefinition(
    override val route: String,
    override val queryParams: Map<ParamKey, (NavArgumentBuilder.() -> Unit)>
) :EndpointSpec {

    /**
     * Built on AppRoute, with one appointment_id argument typed as Long. The other appointment
     * screens type appointment_id as Int.
     */
    data object VirtualWaitingRoom : AppRoute(
        route = "virtual-room",
        queryParams = mapOf(
            VirtualRoomIdKey.AppointmentId to {
                type = NavType.LongType
            }
        )
    ) {
        // Definisce le chiavi per VirtualRoom
        sealed class VirtualRoomIdKey(keyName: String) : ParamKey{
            /**
             * Exposes the constructor argument as ParamKey.key, so each nested data object only
             * has to supply its string.
             */
            override val key: String = keyName

            data object AppointmentId : VirtualRoomIdKey("appointment_id")
        }
    }
    /**
     * mapOf keeps insertion order, so iterating these arguments yields screen_id, appointment_id
     * and payment_type in that order.
     */
    data object PaymentConfirmation : ScreenDefinition(
        route = "payment-confirmation",
        queryParams = mapOf(
            PaymentFieldKey.ScreenID to {
                type = NavType.LongType
            },
            PaymentFieldKey.AppointmentId to {
                // appointment_id is Int here, while screen_id and payment_type are Long.
                type = NavType.IntType
            },
            PaymentFieldKey.PaymentType to {
                type = NavType.LongType
            }
        )
    ) {
        // Definisce le chiavi per Payment
        sealed class PaymentFieldKey(keyName: String) : ParamKey {
            override val key: String = keyName

            data object ScreenID : PaymentFieldKey("screen_id")

            data object AppointmentId : PaymentFieldKey("appointment_id")
            data object PaymentType : PaymentFieldKey("payment_type")
        }
    }
    /**
     * Takes the same screen_id (Long) and appointment_id (Int) pair as PaymentConfirmation, but
     * has no payment_type.
     */
    data object AppointmentValidation : ScreenDefinition(
        route = "appointment_validation",
        queryParams = mapOf(
            ValidationFieldKey.ScreenID to {
                type = NavType.LongType
            },
            ValidationFieldKey.AppointmentId to {
                type = NavType.IntType
            },
        ),

    ) {
        // Definisce le chiavi per il gruppo VALIDATION
        sealed class ValidationFieldKey(keyName: String) : ParamKey {
            override val key: String = keyName

            data object ScreenID : ValidationFieldKey("screen_id")

            data object AppointmentId : ValidationFieldKey("appointment_id")
        }
    }




    //CHECK IN
    data object AppointmentCheckIn : ScreenDefinition(
        route = "appointment_check_in",
        queryParams = mapOf(
            CheckInIdKey.AppointmentId to {
                    type = NavType.IntType
            }
        )
    ) {
        sealed class CheckInIdKey(keyName: String) : ParamKey {
            override val key: String = keyName

            data object AppointmentId : CheckInIdKey("appointment_id")
        }


    }

    data object AppointmentRating : ScreenDefinition(
        route = "appointment_rating",
        queryParams = mapOf(
            RatingIdKey.AppointmentId to {
                type = NavType.IntType
            }
        )
    ) {
        sealed class RatingIdKey(keyName: String) : ParamKey {
            override val key: String = keyName

            data object AppointmentId : RatingIdKey("appointment_id")
        }


    }

    data object AppointmentError : ScreenDefinition(
        route = "appointment_error",
        queryParams = mapOf(
            ErrorFieldKey.Title to {
                /**
                 * Only this screen's two arguments declare a default value, so they are the only
                 * ones that may be left out when navigating here.
                 */
                defaultValue = ""
                type = NavType.StringType
            },
            ErrorFieldKey.Message to {
                defaultValue = ""
                type = NavType.StringType
            }
        )
    ) {
        sealed class ErrorFieldKey(keyName: String) : ParamKey {
            override val key: String = keyName

            data object Title : ErrorFieldKey("title")
            data object Message : ErrorFieldKey("message")
        }


    }

    /**
     * Same single Int appointment_id argument as check-in and rating, under a separate key type.
     */
    data object AppointmentFlow : ScreenDefinition(
        route = "appointment_flow",
        queryParams = mapOf(
            FlowIdKey.AppointmentId to {
                    type = NavType.IntType
            }
        )
    ) {
        sealed class FlowIdKey(keyName: String) : ParamKey {
            override val key: String = keyName

            data object AppointmentId : FlowIdKey("appointment_id")
        }


    }


}
