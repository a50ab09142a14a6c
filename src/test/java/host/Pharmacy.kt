package host

import ae.torvevik.pura.ui.activity.MainActivity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario

/** Opens MainActivity on the pharmacy's link (https://app.example/prescriptions), as a notification does. */
fun AppTest.openPrescriptions(): ActivityScenario<MainActivity> =
    ActivityScenario.launch(
        Intent(app, MainActivity::class.java)
            .setAction(Intent.ACTION_VIEW)
            .setData(Uri.parse("https://app.example/prescriptions"))
    )

/** Scrolls the prescriptions list (a card is about a screen tall) until the node with [text] shows. */
fun AppTest.scrollToPrescription(text: String) {
    waitUntil("the prescriptions are listed") { compose.onAllNodes(hasScrollToIndexAction()).fetchSemanticsNodes().isNotEmpty() }
    compose.onAllNodes(hasScrollToIndexAction())[0].performScrollToNode(hasText(text, substring = true))
}
