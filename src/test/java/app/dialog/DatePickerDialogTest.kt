package app.dialog

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import host.AppTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A goal's day details pick another month through the month and year picker: a year from its
 * list, the month label switching the list to that year's months, a month, then "Pick up month".
 */
@RunWith(RobolectricTestRunner::class)
class DatePickerDialogTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun picksAMonthOfLastYear() {
        signedIn("picker.h82@example.com", "+971518200003")
        launchMain()
        // The score card loads over HTTP above the widgets and moves them down.
        waitFor("Pure score")
        waitFor("Steps").performClick()
        waitFor("View details").performClick()
        waitFor("Today")

        // The calendar button beside the date.
        val button = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)
        compose.onAllNodes(button and hasClickAction() and hasAnySibling(hasText("Today")))[0].performClick()
        val now = LocalDate.now()
        val lastYear = (now.year - 1).toString()
        val month = if (now.monthValue == 3) "May" else "March"
        waitFor(lastYear).performClick()
        waitFor(now.month.getDisplayName(TextStyle.FULL, Locale.getDefault())).performClick()
        waitFor(month).performClick()
        waitFor("Pick up month").performClick()

        waitFor("$month $lastYear", substring = true)
    }
}
