package app.telehealth

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import ae.torvevik.pura.ui.activity.MainActivity
import api2.PhysicianApi
import app.navigation.AppRoute
import app.vcp.request.LikeUnLikePhysicianNetwork
import app.vcp.request.PhysicianNetworkRequest
import host.AppTest
import host.mainNavController
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The telehealth home's heart opens the liked doctors; a heart tap there unlikes a doctor,
 * who leaves the list, and the stand-in keeps only the other likes.
 */
@RunWith(RobolectricTestRunner::class)
class FavouriteDoctorsTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun listsLikedDoctorsAndUnlikesOne() {
        signedIn("vcp.favourites.h29@example.com", "+971512900001")
        // Telehealth registration isn't built yet: the account is marked as enabled for
        // telehealth the way the app stores it once that is done.
        runBlocking { graph.storageRepositoryProvider.get().onSyncDone() }
        // Three doctors liked through the app's telehealth API; the server's ids 1 and 2 are
        // doctors like any other.
        val api = graph.provideRetrofitProvider.get().create(PhysicianApi::class.java)
        runBlocking {
            api.likePhysician(LikeUnLikePhysicianNetwork("101"))
            api.likePhysician(LikeUnLikePhysicianNetwork("1"))
            api.likePhysician(LikeUnLikePhysicianNetwork("2"))
        }
        val main = launchMain()
        waitFor("Steps")
        openTelehealth(main)
        waitFor("General Practice")

        compose.onNodeWithContentDescription("Favourite Doctor Icon").performClick()
        waitFor("Dr. Sara Haddad")
        waitFor("Dr. Lina Nasser")
        waitFor("Dr. Yusuf Rahman")
        // Loaded: no spinner cell stays after the cards.
        val spinner = SemanticsMatcher.expectValue(SemanticsProperties.ProgressBarRangeInfo, ProgressBarRangeInfo.Indeterminate)
        waitUntil("the spinner goes") { compose.onAllNodes(spinner).fetchSemanticsNodes().isEmpty() }

        // The first card is Dr. Sara Haddad's (the stand-in's order).
        compose.onAllNodesWithContentDescription("Favourite Doctor Icon")[0].performClick()
        waitUntil("Dr. Sara Haddad leaves the list") {
            compose.onAllNodes(hasText("Dr. Sara Haddad")).fetchSemanticsNodes().isEmpty()
        }
        waitFor("Dr. Lina Nasser")

        val liked = runBlocking {
            api.getPhysicians(10, 0, PhysicianNetworkRequest(likedOnly = true)).data!!.results
        }
        assertEquals(listOf("Dr. Lina Nasser", "Dr. Yusuf Rahman"), liked.map { it.physicianDisplayName })
    }

    /** Opens the telehealth graph as the home's appointment card does (see TelehealthHomeTest). */
    private fun openTelehealth(main: ActivityScenario<MainActivity>) {
        main.onActivity { activity -> activity.mainNavController().navigate(AppRoute.VcpGraph.route) }
    }
}
