package notification

/**
 * The kind of a notification, as the backend's notificationTypeId ([code]) names it. A push or a
 * list item with an unknown id is [OTHERS]. The order matters: the notification list picks each
 * row's icon by the constant's position (challenge, assessment, blood-work upload, discard,
 * profile, goal, ... as NotificationRow lists them), and [code] follows the same order.
 */
enum class NotificationType(val code: Int) {
    OTHERS(0),
    PERSONALCHALLANGECREATED(1),
    PURSCOREWRCLCULATED(2),
    NEWBLOODREPORT(3),
    BLOODWORKMEASURES(4),
    NEWONBOARDINGLAB(5),
    ISSUREEXPIRED(6),
    STEPSACHIEVED(7),
    LACERTIUSMIND(8),
    NEWCHALLENGEADDED(9),
    HEALTHGOALSUBMITTED(10),
    NEWHEALTHPLAN(11),
    INVITETOFACILITYWAIVER(12),
    INVITETOFACILITYNOWAIVER(13),
    INVITETOFACILITARYMENUAL(14),
    ODRCOLLECTIONACCEPTE(15),
    ODRCOLLECTIONPAYMENTFAILED(16);

    companion object {
        /** The type whose [code] is [code]; [OTHERS] for an id the app does not know. */
        fun fromCode(code: Int?): NotificationType = entries.find { it.code == code } ?: OTHERS
    }
}
