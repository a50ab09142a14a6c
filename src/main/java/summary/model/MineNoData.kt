/*
 * Carries status flags and two health-span integers, with a check that combines three of the
 * flags.
 */
package summary.model

data class MineNoData(
    val isProfileCompleted: Boolean,
    val isFitnessCompleted: Boolean,
    val isCybeVelUploaded: Boolean,
    val isCybeVelApproved: Boolean,
    val currentHealthSpan: Int,
    val potentialHealthSpan: Int,
) {
    /**
     * True only when isProfileCompleted, isCybeVelUploaded and isCybeVelApproved are all true.
     */
    fun isAllCompleted() = isProfileCompleted && isCybeVelUploaded && isCybeVelApproved
}
