/*
 * Walks the two confirmation dialogs and then checks both results: a recorded AuthActivity start,
 * and the backend no longer finding the user by number. Each dialog button is matched with
 * hasClickAction and a dialog ancestor as well as its text. This keeps the match off any node with
 * the same text outside the dialog.
 */
package app.settings

import ae.torvevik.pura.ui.activity.AuthActivity
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import host.AppTest
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Settings → Delete account, "Yes", then "confirm" typed in the second dialog and Delete: the
 * stand-in no longer has the account and the app opens sign-in.
 */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun deletesTheAccount() {
        signedIn("delete.h24@example.com", "+971512400002")
        launchMain()
        waitFor("Profile").performClick()
        waitFor("delete.h24@example.com") // the header's details, which move the rows down as they come in
        waitFor("Settings").performScrollTo().performClick()

        waitFor("Delete account").performScrollTo().performClick()
        waitFor("Are you sure you want to delete your account?")
        compose.onNode(hasText("Yes") and hasClickAction() and hasAnyAncestor(isDialog())).performClick()
        waitFor("Your account and all its data will be deleted for good.")
        // The confirm field is the editable node inside the dialog, and onNode fails if there are
        // none or several.
        compose.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextInput("confirm")
        compose.onNode(hasText("Delete") and hasClickAction() and hasAnyAncestor(isDialog())).performClick()

        waitUntil("the sign-in activity is started") {
            // nextStartedActivity pops Robolectric's recorded starts one by one and yields null
            // when none is left, which ends the sequence. any consumes starts until AuthActivity
            // turns up, so later reads see only what remains.
            generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == AuthActivity::class.java.name }
        }
        // The backend lookup takes the number given to signedIn, and null means the account is
        // gone.
        assertNull(backend.user("+971512400002"))
    }
}
