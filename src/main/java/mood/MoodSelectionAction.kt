/*
 * Callback that reports the id of the mood at a fixed index. An out-of-range index reports the
 * string "null".
 */
package mood

import app.mood.model.Mood
import kotlinx.collections.immutable.ImmutableList

class MoodSelectionAction(
    private val onChange: (String) -> Unit,
    private val moods: ImmutableList<Mood>,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        onChange(moods.getOrNull(index)?.id.toString())
    }

}
