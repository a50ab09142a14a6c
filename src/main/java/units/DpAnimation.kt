package units

import androidx.compose.ui.unit.Dp

/** An animation of a dp value, asked for the value it gives between two ends. */
interface DpAnimation {

    fun evaluator(): Evaluator

    /** Gives the animation's current value between [start] and [end]. */
    fun interface Evaluator {

        fun evaluate(start: Dp, end: Dp): Dp
    }
}
