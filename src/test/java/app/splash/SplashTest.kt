/*
 * Each test seeds a different stored state, launches the auth activity, and waits for text that
 * marks the screen the splash chose. The states build up: nothing stored, then onboarding seen, a
 * verified user with no gender, and an unverified user with a number. The last is a user with
 * every profile field and a submitted card type, the only one expected to reach the main activity.
 */
package app.splash

import app.health2.CardType
import app.health2.UserProfile
import host.AppTest
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The splash decides where the app opens, from what the app has stored. */
@RunWith(RobolectricTestRunner::class)
class SplashTest : AppTest() {

    @Test
    fun firstRunOpensOnboarding() {
        launchAuth()
        waitFor("Get started")
    }

    @Test
    fun signedOutOpensSignIn() {
        onboardingSeen()
        launchAuth()
        waitFor("Welcome back")
    }

    @Test
    fun userWithoutGenderOpensGender() {
        onboardingSeen()
        // A verified profile with only an id leaves gender unset, which the test expects to route
        // to the gender step.
        runBlocking { graph.syncDataStoreProvider.get().updateSettings(UserProfile(userId = "u1", isVerified = true)) }
        launchAuth()
        waitFor("Tell us about yourself")
    }

    @Test
    fun unverifiedUserOpensTheCodeForTheirNumber() {
        onboardingSeen()
        // isVerified is left at its default. The number is matched by substring because it appears
        // inside longer text on the code screen.
        runBlocking { graph.syncDataStoreProvider.get().updateSettings(UserProfile(userId = "u1", mobile = "+971501234567")) }
        launchAuth()
        waitFor("Enter OTP")
        waitFor("971501234567", substring = true)
    }

    @Test
    fun completeUserOpensMain() {
        onboardingSeen()
        runBlocking {
            graph.syncDataStoreProvider.get().updateSettings(
                UserProfile(
                    userId = "u1", isVerified = true, gender = "1", weightKg = 70.0, heightCm = 175.0,
                    mobile = "501234567", phoneCountry = "+971", registrationNo = "R1"
                )
            )
            // Submitting a card type is part of the seeded state alongside the complete profile.
            graph.authRepoImpProvider.get().submitEvent(CardType.FITBIT)
        }
        launchAuth()
        waitForMain()
    }
}
