/*
 * Shows a dialog pinned to the bottom of its window that holds the mood selection content. The
 * chosen slider step lives in saveable int state, which keeps it across configuration changes. The
 * index shown is counted back from the end of the mood list.
 */
package mood

import android.view.Gravity
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogWindowProvider
import app.mood.model.Mood
import androidx.compose.runtime.currentComposer
import kotlinx.collections.immutable.ImmutableList

@Composable
fun MoodPicker(
    moods: ImmutableList<Mood>,
    onMoodSelected: (String) -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    Dialog(onDismissRequest = onDismiss) {
        // The dialog's content view has a parent that implements DialogWindowProvider. Going
        // through that parent reaches the dialog window, whose gravity is then set to bottom.
        val dialogWindowProvider = LocalView.current.parent as DialogWindowProvider
        dialogWindowProvider.window.setGravity(Gravity.BOTTOM)
        val moodSelected = rememberSaveable { mutableIntStateOf(0) }
        // Reverses the step: with four moods, step 0 gives index 3 and step 3 gives index 0.
        val moodIndex = moods.lastIndex - moodSelected.intValue

        val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
        Surface() {
            MoodScreenContent(
                onSelected = onMoodSelected,
                options = moods,
                selectedIndex = moodIndex,
                highlighted = isRtl,
                intensity = moodSelected
            )(currentComposer, 0)
        }
    }
}
