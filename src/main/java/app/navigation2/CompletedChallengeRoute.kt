package app.navigation2

import ae.torvevik.pura.ui.screen.challenge.completed.CompletedChallengeScreenViewModel
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.ui.challengehistory.ChallengeHistoryScreen
import dj.h0_2
import dj.h_2
import pd.Composer
import rc.l_2

class CompletedChallengeRoute(
    private val viewModel: h0_2
) : (l_2, h_2, Composer, Int) -> Unit {
    override fun invoke(
        scope: l_2,
        entry: h_2,
        composer: Composer,
        changed: Int
    ) {
        // Stops with an error when no ViewModelStoreOwner is available, so the screen is never
        // built without a view model.
        val owner = eg.d_2.a(
            changed,
            scope,
            "\$this\$composable",
            entry,
            "it",
            composer,
            1890788296,
            composer
        ) ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val factory = ti.a_2.a(owner, composer)
        composer.startReplaceableGroup(1729797275)
        // Owners with a default factory supply their own creation extras; all others fall back to
        // xi.a_2.a_3.b.
        val extras = if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras else xi.a_2.a_3.b
        val historic = androidx.fragment.app.o_2.g(
            CompletedChallengeScreenViewModel::class.java,
            owner,
            factory,
            extras,
            composer
        )
        // The cast throws if g returns another type. It requests
        // CompletedChallengeScreenViewModel, and the track callback opens challenge detail through
        // TrackActivityEvent.
        ChallengeHistoryScreen(
            viewModel = historic as CompletedChallengeScreenViewModel,
            modifier = null,
            onNavigateUp = NavigateUpAction10(viewModel = viewModel),
            onTrackChallenge = TrackActivityEvent(
                viewModel
            ),
            composer = composer,
            changed = 8,
            changed1 = 2
        )
    }
}
