/*
 * Dialog state: a visibility flag plus the title and message text to show.
 */
package challenge.details

data class ChallengeDetailsDialogViewState(
    val showDetailsDialog: Boolean = false,
    val title: String = "",
    val message: String = ""
)
