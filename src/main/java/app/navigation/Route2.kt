/*
 * Declares navigation destinations as objects, each naming a route string. Where needed, a
 * destination also names query parameters with their argument setup. The sealed base reports its
 * route unchanged, declares no path segments and no query parameters. The two objects that take
 * parameters pass them as AppRoute's second constructor argument. Each parameter key is a small
 * sealed class whose every subtype returns one fixed key string.
 */
package app.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.analytics.EndpointSpec
import app.analytics.ParamKey

sealed class Route2(override val route: String) : EndpointSpec {
    /**
     * Mirrors route unchanged; nothing is appended for segments or queries.
     */
    val basePath: String
        get() = route

    override val pathSegments: List<NamedNavArgument>
        get() = emptyList()

    /**
     * Empty by default. Each entry maps a parameter key to a block that configures that parameter
     * on a NavArgumentBuilder receiver.
     */
    override val queryParams: Map<ParamKey, NavArgumentBuilder.() -> Unit> = emptyMap()

    data object SelectSpecialization : AppRoute(
        route = "select-specialization"
    )


    data object InPersonAvailableDoctorScreen : AppRoute(
        route = "available-booking"
    )


    /**
     * The empty-string default makes the query optional, so navigating to plain upload-eid still
     * yields request as an empty string.
     */
    data object UploadMelbeVo : AppRoute(
        route = "upload-eid", mapOf(
            Pair<ParamKey, NavArgumentBuilder.() -> Unit>(UploadRequestArg.Request) {
                // empty default value, then the argument type
                defaultValue = ""
                type = NavType.StringType
            }
        )
    ) {
        sealed class UploadRequestArg : ParamKey {
            /**
             * Every UploadRequestArg subtype reports the same key, request.
             */
            override val key: String
                get() = "request"

            data object Request : UploadRequestArg()
        }
    }


    data object UpdatePhoneNumber : AppRoute(
        route = "update-phone-number",
    )

    data object AppointmentBooking : AppRoute(
        route = "appointment-booking"
    )


    /**
     * Declares one query argument, "patient", configured the same way as UploadMelbeVo's.
     */
    data object BookNonSehaUser : AppRoute(
        route = "book-nonseha-user",
        mapOf(
            Pair<ParamKey, NavArgumentBuilder.() -> Unit>(UserRole.Patient) {
                // empty default value, then the argument type
                defaultValue = ""
                type = NavType.StringType
            }
        )
    ) {
        sealed class UserRole : ParamKey {
            override val key: String
                get() = "patient"

            data object Patient : UserRole()
        }
    }


    /**
     * These objects extend Route2 directly, so they keep its empty parameter map.
     */
    data object PendingVerification : Route2(
        route = "pending-verification",
    )


    data object MediaReport : Route2(
        route = "media-report"
    )


    data object VCPHealthCareForm : Route2(
        route = "healthcare-form"
    )


    data object VCPOnBoardingAuth : Route2(
        route = "vcp-onboarding"
    )


    data object VCPAuth : Route2(route = "vcp-auth")
}
