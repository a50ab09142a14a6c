/*
 * Holds one notification and maps its type to an in-app deep link. Each link is the base URI
 * followed by a destination route, built through the private helper. One type also appends the
 * action id as an extra path segment. Any type without its own branch falls back to the home
 * screen.
 */
package notification

import android.net.Uri
import app.navigation2.Destination

/**
 * Every deep link starts with this prefix, and routes are joined to it directly.
 */
private const val BASE_URI = "https://app.example/"

/**
 * Joins the route with no separator, so a route r gives BASE_URI immediately followed by r.
 */
private fun buildUri(destination: Destination): Uri = Uri.parse(BASE_URI + destination.route)

data class GetNotificationType(
    val id: Int,
    val userId: Int,
    val notificationTypeId: InsuranceDetails2,
    val dateTime: String,
    val type: String,
    val isAnnouncement: Boolean,
    val isRead: Boolean,
    val title: String,
    val text: String,
    val actionId: Int?,
    val actionType: String?
) {
    // Deep link to the screen this notification opens.
    fun getUri(): Uri {
        // Several types share one screen; for example, the blood report, bloodwork, mind and
        // collection types all open the same destination.
        return when (notificationTypeId) {
            InsuranceDetails2.PERSONALCHALLANGECREATED -> buildUri(
                Destination.Challenges
            )

            InsuranceDetails2.STEPSACHIEVED -> buildUri(
                Destination.Home
            )

            InsuranceDetails2.NEWBLOODREPORT -> buildUri(
                Destination.CybeVel
            )

            InsuranceDetails2.BLOODWORKMEASURES -> buildUri(
                Destination.CybeVel
            )

            InsuranceDetails2.NEWONBOARDINGLAB -> buildUri(
                Destination.Profile
            )

            InsuranceDetails2.ISSUREEXPIRED -> buildUri(
                Destination.GoalCompletion
            )

            // Unlike the other branches, this one adds actionId after a slash, so an id of 42
            // yields the challenge-detail route followed by "/42".
            InsuranceDetails2.NEWCHALLENGEADDED -> Uri.parse(
                "$BASE_URI${Destination.ChallengeDetail.route}/$actionId"
            )

            InsuranceDetails2.LACERTIUSMIND -> buildUri(
                Destination.CybeVel
            )

            InsuranceDetails2.HEALTHGOALSUBMITTED -> buildUri(
                Destination.Profile
            )

            InsuranceDetails2.NEWHEALTHPLAN -> buildUri(
                Destination.Profile
            )

            InsuranceDetails2.INVITETOFACILITYWAIVER -> buildUri(
                Destination.Home
            )

            InsuranceDetails2.INVITETOFACILITYNOWAIVER -> buildUri(
                Destination.Home
            )

            InsuranceDetails2.INVITETOFACILITARYMENUAL -> buildUri(
                Destination.CybeVel
            )

            InsuranceDetails2.ODRCOLLECTIONACCEPTE -> buildUri(
                Destination.CybeVel
            )

            InsuranceDetails2.ODRCOLLECTIONPAYMENTFAILED -> buildUri(
                Destination.CybeVel
            )

            // Any other value opens Home.
            InsuranceDetails2.PURSCOREWRCLCULATED -> buildUri(Destination.MineNo)
            else -> buildUri(Destination.Home)
        }
    }
}
