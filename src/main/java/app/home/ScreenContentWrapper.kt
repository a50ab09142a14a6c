/*
 * Bundles four persistent lists and six callbacks so that the home content can be rendered later
 * by invoking the wrapper like a composable. invoke passes every stored value straight to
 * HomeContentSection, so the wrapper adds no state or logic of its own.
 */
package app.home

import androidx.compose.runtime.Composable
import app.model3.AssignedChallengeModel
import app.model3.CompletedChallengeModel
import app.model3.NextContinuousChallengeModel
import app.mood.model.Mood
import app.persistent.PersistentList

class ScreenContentWrapper(
    private val userState: PersistentList<Mood>,
    private val statsState: PersistentList<AssignedChallengeModel>,
    private val moodState: PersistentList<CompletedChallengeModel>,
    private val challengeState: PersistentList<NextContinuousChallengeModel>,
    private val onMoodSaved: (Int) -> Unit,
    private val onChallengeSelected: (String, Int) -> Unit,

    private val onAddClick: () -> Unit,
    private val onRefresh: () -> Unit,
    private val onOpenChallenges: () -> Unit,
    private val onOpenMood: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Named arguments pair each field with the same-named parameter, so constructor order does
        // not matter. userState holds Mood items and moodState holds CompletedChallengeModel
        // items, so check types, not names, when editing either side.
        HomeContentSection(
            userState = userState,
            statsState = statsState,
            moodState = moodState,
            challengeState = challengeState,
            onMoodSaved = onMoodSaved,
            onChallengeSelected = onChallengeSelected,
            onAddClick = onAddClick,
            onRefresh = onRefresh,
            onOpenChallenges = onOpenChallenges,
            onOpenMood = onOpenMood
        )
    }
}
