package notification

import android.net.Uri
import app.navigation2.Destination

private const val BASE_URI = "https://app.example/"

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
        // Several type ids share a destination, so each one needs its own branch to avoid the home
        // fallback.
        return when (notificationTypeId) {
            InsuranceDetails2.PERSONALCHALLANGECREATED -> buildUri(
                Destination.ChallengesDestination
            )

            InsuranceDetails2.STEPSACHIEVED -> buildUri(
                Destination.HomeDestination
            )

            InsuranceDetails2.NEWBLOODREPORT -> buildUri(
                Destination.CybeVelDestination
            )

            InsuranceDetails2.BLOODWORKMEASURES -> buildUri(
                Destination.CybeVelDestination
            )

            InsuranceDetails2.NEWONBOARDINGLAB -> buildUri(
                Destination.ProfileDestination
            )

            InsuranceDetails2.ISSUREEXPIRED -> buildUri(
                Destination.GoalCompletionDestination
            )

            // actionId is appended as an extra path segment; a null actionId becomes the literal
            // text "null".
            InsuranceDetails2.NEWCHALLENGEADDED -> Uri.parse(
                "$BASE_URI${Destination.ChallengeDetailDestination.route}/$actionId"
            )

            InsuranceDetails2.LACERTIUSMIND -> buildUri(
                Destination.CybeVelDestination
            )

            InsuranceDetails2.HEALTHGOALSUBMITTED -> buildUri(
                Destination.ProfileDestination
            )

            InsuranceDetails2.NEWHEALTHPLAN -> buildUri(
                Destination.ProfileDestination
            )

            InsuranceDetails2.INVITETOFACILITYWAIVER -> buildUri(
                Destination.HomeDestination
            )

            InsuranceDetails2.INVITETOFACILITYNOWAIVER -> buildUri(
                Destination.HomeDestination
            )

            InsuranceDetails2.INVITETOFACILITARYMENUAL -> buildUri(
                Destination.CybeVelDestination
            )

            InsuranceDetails2.ODRCOLLECTIONACCEPTE -> buildUri(
                Destination.CybeVelDestination
            )

            InsuranceDetails2.ODRCOLLECTIONPAYMENTFAILED -> buildUri(
                Destination.CybeVelDestination
            )

            InsuranceDetails2.PURSCOREWRCLCULATED -> buildUri(Destination.MineNoDestination)
            else -> buildUri(Destination.HomeDestination)
        }
    }
}
