package host

import ae.torvevik.pura.PuraApplication
import ae.torvevik.pura.ui.activity.AuthActivity
import ae.torvevik.pura.ui.activity.MainActivity
import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.network.api.UserApi
import app.repository.impl.AuthRepoImp
import app.usecase.SignInUseCase
import result.Result
import backend.BackendStub
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.rules.RuleChain
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity

/**
 * A test that opens the app as its host does: the device keystore and the backend stand-in before
 * the application is made, the manifest's providers, then the activity the test launches.
 * The screen is a phone's (360 × 800 dp).
 */
@Config(qualifiers = "w360dp-h800dp")
abstract class AppTest(effects: CoroutineContext = Dispatchers.Main) {

    /**
     * The screens' effects run on the main looper ([effects]). MainActivity's tests pass the
     * rule's own effect dispatcher instead (EmptyCoroutineContext): its nav host collects DataStore
     * flows in composition, and the test's wrapper around Dispatchers.Main makes their reads inside
     * withContext(Dispatchers.IO) fail the flow context check (compose-ui-test 1.7.6), which a
     * device's dispatcher does not.
     */
    @OptIn(ExperimentalTestApi::class)
    val compose = createEmptyComposeRule(effectContext = effects)

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(HostRule()).around(compose)

    val app: PuraApplication get() = ApplicationProvider.getApplicationContext()

    /** The application's object graph, to set up what a test starts from through the app's code. */
    val graph: AppComponent get() = app.generatedComponent()

    /** The user has seen the onboarding, as "Get started" stores it (in the background). */
    fun onboardingSeen() {
        val store = graph.createTokenStore()
        store.setVisibleOnboarding()
        runBlocking { withTimeout(TIMEOUT_MS) { while (!store.isVisitedOnBoarding()) delay(10) } }
    }

    /**
     * A user with an account on the stand-in, signed in through the app's own sign-in use case as
     * the sign-in screen does (user and tokens stored), with the onboarding seen.
     */
    fun signedIn(email: String, mobile: String, password: String = "Secret#123") {
        onboardingSeen()
        backend.account(email, mobile, password)
        val errors = graph.dispatchersProvider.get()
        val api = graph.provideRetrofitProvider.get().create(UserApi::class.java)
        val result = runBlocking { SignInUseCase(AuthRepoImp(api, errors), errors, graph.syncDataStoreProvider.get()).signInWithPhone(mobile, password) }
        check(result is Result.Success) { "sign-in refused: $result" }
    }

    private val scenarios = mutableListOf<ActivityScenario<*>>()

    fun launchMain(): ActivityScenario<MainActivity> =
        ActivityScenario.launch(MainActivity::class.java).also { scenarios += it }

    fun launchAuth(): ActivityScenario<AuthActivity> =
        ActivityScenario.launch(AuthActivity::class.java).also { scenarios += it }

    /** Ends the activities the test opened, so nothing of theirs runs on into the next test. */
    @After
    fun closeActivities() = scenarios.forEach { it.close() }

    /** Waits until a node with [text] shows, and gives it. */
    fun waitFor(text: String, substring: Boolean = false): SemanticsNodeInteraction {
        waitUntil("\"$text\" shows") { compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }
        return compose.onAllNodes(hasText(text, substring))[0]
    }

    /** Waits until the app asked for MainActivity (the end of sign-in). */
    fun waitForMain() = waitUntil("MainActivity is started") { startedMain() }

    /** Waits until [activity] asks for the payment page (an activity started for its result), and gives that intent. */
    fun waitForPaymentPage(activity: Activity): Intent {
        var request: ShadowActivity.IntentForResult? = null
        waitUntil("the payment page is opened") {
            request = request ?: shadowOf(activity).nextStartedActivityForResult
            request != null
        }
        return request!!.intent
    }

    /**
     * Waits for [condition], running the main looper meanwhile (what the app's coroutines resume
     * on); when it does not come, fails with what the screen shows.
     */
    fun waitUntil(what: String, condition: () -> Boolean) {
        try {
            compose.waitUntil(TIMEOUT_MS) { shadowOf(Looper.getMainLooper()).idle(); condition() }
        } catch (e: ComposeTimeoutException) {
            throw AssertionError("Not so: $what; the screen: " + compose.onAllNodes(isRoot())[0].printToString(), e)
        }
    }

    private fun startedMain(): Boolean {
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: return false
            if (intent.component?.className == MainActivity::class.java.name) return true
        }
    }

    companion object {
        const val TIMEOUT_MS = 10_000L
        lateinit var backend: BackendStub

        @BeforeClass
        @JvmStatic
        fun host() {
            AndroidKeyStoreProvider.install()
            backend = BackendStub().start()
            System.setProperty("pura.backend.url", backend.baseUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }
}
