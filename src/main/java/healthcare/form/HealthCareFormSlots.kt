/*
 * Holds two composable slot lambdas that draw the full-name and email labels from string
 * resources.
 */
package healthcare.form

import androidx.compose.runtime.Composable
import ae.torvevik.pura.R
import hs.StringResources
import app.search.StyledText

object HealthCareFormSlots {

    /**
     * Stored as values, so callers can pass them straight in as slot content.
     */
    val fullNameField: @Composable () -> Unit = {
        FullNameFieldContent()
    }
    val emailField: @Composable () -> Unit = {
        EmailFieldContent()
    }

    @Composable
    private fun FullNameFieldContent() {
        StyledText(StringResources.resolve(R.string.vcp_your_full_name), false)
    }

    @Composable
    private fun EmailFieldContent() {
        StyledText(StringResources.resolve(R.string.vcp_email_address), false)
    }

}
