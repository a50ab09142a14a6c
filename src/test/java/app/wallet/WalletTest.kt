package app.wallet

import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.ui.test.performClick
import backend.WalletService
import host.AppTest
import host.scrollToLoadedCard
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/**
 * The home's fit coins card opens the wallet, which shows the FitCoins balance the stand-in keeps, the coins earned today
 * and the recent activity.
 */
@RunWith(RobolectricTestRunner::class)
class WalletTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun showsBalanceAndRecentActivity() {
        signedIn("wallet.h9@example.com", "+971509000001")
        val userId = backend.user("wallet.h9@example.com")!!.getValue("id").jsonPrimitive.content
        backend.wallets.earn(
            userId,
            WalletService.Entry(25, LocalDate.now(), "FITCHALLENGE", "steps-10k", "10K steps a day", "steps", 10000.0, 10000.0),
        )
        launchMain()

        // The fit coins card sits below the monthly overview, once the score card has come in.
        waitFor("Pure score")
        // Its coins load over HTTP.
        scrollToLoadedCard("Coin earned today").performClick()
        waitFor("25")
        waitFor("25 coins earned today")
        waitFor("Recent activity")
        waitFor("Joined 10K steps a day")
        waitFor("+25 Fit Coins")
    }
}
