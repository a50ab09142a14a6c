/*
 * Pairs a step with a mutable completed flag, with equality and hashing over both fields.
 */
package app.ui.model

class MineNoStepState(
    val step: MineNoCategory,
) {
    var completed: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MineNoStepState) return false

        // Step is compared by identity (!==), not equals, so only the same step instance matches.
        if (step !== other.step) return false
        if (completed != other.completed) return false

        return true
    }

    override fun hashCode(): Int {
        var result = step.hashCode()
        result = 31 * result + completed.hashCode()
        return result
    }

    override fun toString(): String {
        return "MineNoStepState(step=$step, completed=$completed)"
    }
}
