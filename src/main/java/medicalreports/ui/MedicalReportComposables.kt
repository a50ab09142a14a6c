/*
 * Supplies a lazy-list item lambda whose full-size box shows the localized no-medical-record text
 * through EmptyStateText.
 */
package medicalreports.ui

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import components.EmptyStateText

// List item shown when there are no medical records
val ItemContent: @Composable LazyItemScope.() -> Unit = {
    Box(modifier = Modifier.fillMaxSize()) {
        EmptyStateText(stringResource(R.string.no_medical_record_found))
    }
}
