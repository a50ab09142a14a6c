/*
 * Lays out the report tagging prompt as a column with a heading, a lazily built list of reports
 * and one bottom button. The list and the button share state: selectedTag and hasSelection go to
 * TagListBuilder, whose rows hand both to a ReportSelectHandler, and the button reads them back. A
 * resultCode other than -1 sets hasSelection before the list is built. On the confirm path the
 * current selectedTag goes to onConfirm; otherwise the button runs onContinue.
 */
package app.tagging

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ae.torvevik.pura.R
import app.buttons.FilledButton
import app.buttons.OutlinedTextButton
import app.model5.MedicalReport
import app.theme.LocalAppTypography
import kotlinx.collections.immutable.ImmutableList

/**
 * Composable content of the report tagging screen: a question,
 * a list of selectable [MedicalReport] items, and either a confirm
 * button (once something is selected) or a button to continue
 * without tagging.
 */
class TaggingScreenContent(
    private val items: ImmutableList<MedicalReport>,
    private val theme: LazyListState,
    private val onConfirm: (MedicalReport) -> Unit,
    private val onContinue: () -> Unit,
    private val resultCode: MutableIntState,
    private val hasSelection: MutableState<Boolean>,
    private val selectedTag: MutableState<MedicalReport>
) {

    @Composable
    operator fun invoke() {
        // Two or fewer reports take half the available height, and three or more take three
        // quarters.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(if (items.size <= 2) 0.5f else 0.75f)
                .padding(horizontal = 12.dp)
        ) {
            Spacer(modifier = Modifier.height(32.dp))

            Text(
                text = stringResource(R.string.vcp_would_you_like_to_tag_this_report_to_a_test),
                style = LocalAppTypography.current.titleStyle
            )

            Spacer(modifier = Modifier.height(16.dp))

            // A preselected index counts as a selection
            if (resultCode.intValue != -1) {
                // This is written on each composition, and nothing here sets it back to false, so
                // with -1 the flag keeps its earlier value.
                hasSelection.value = true
            }

            // weight(1f) gives the list whatever height the fixed spacers, heading and button
            // leave, so extra rows scroll inside it.
            LazyColumn(
                modifier = Modifier.fillMaxWidth().weight(1f),
                state = theme,
                verticalArrangement = Arrangement.spacedBy(20.dp)
            ) {
                TagListBuilder(items, selectedTag, hasSelection)(this)
            }

            Spacer(modifier = Modifier.height(24.dp))

            // Reading hasSelection here means a change to it recomposes the column and swaps the
            // buttons.
            if (hasSelection.value) {
                // The action reads selectedTag when clicked rather than when composed, so the
                // latest row choice is sent.
                FilledButton.drawFilledButton(
                    text = stringResource(R.string.vcp_confirm),
                    onClick = ConfirmClickAction(onConfirm, selectedTag),
                    modifier = Modifier.fillMaxWidth()
                )
            } else {
                OutlinedTextButton.drawOutlinedButton(
                    text = stringResource(R.string.vcp_continue_without_tagging),
                    onClick = ContinueClickAction(onContinue),
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = LocalAppTypography.current.buttonStyle
                )
            }

            Spacer(modifier = Modifier.height(28.dp))
        }
    }
}
