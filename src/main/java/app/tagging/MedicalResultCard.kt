/*
 * Shows one lab result as a centred heading, followed by labelled sections for value, reference
 * range and interpretation. Each section is drawn only when its field is non-empty, so a result
 * with no fields set renders an empty padded surface.
 */
package app.tagging

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Surface
import app.model5.MedicalReportResult

@Composable
fun showResult( modifier: Modifier = Modifier, medicalReportResult: MedicalReportResult) {
    Surface(modifier = modifier) {
        // Fills the width and sizes to its content, with a 16 dp inset at the sides and 8 dp at
        // top and bottom. Only the heading is centred; the other lines are start-aligned.
        Column(modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(horizontal = 16.dp, vertical = 8.dp)) {
            // The heading depends on resultValue, not resultType: it appears whenever a value
            // exists, and an empty resultType shows the fixed text Result Type instead.
            if (medicalReportResult.resultValue.isNotEmpty()) {
                    Text(
                        text = medicalReportResult.resultType.ifEmpty { "Result Type" },
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        style = MaterialTheme.typography.titleSmall
                    )
                    Spacer(modifier = Modifier.height(10.dp))
            }
            // Value and unit are joined by one space, so value 5.4 with unit mmol/L reads 5.4
            // mmol/L.
            if (medicalReportResult.resultValue.isNotEmpty()) {
                Text(text = stringResource(R.string.vcp_value_unit), style = MaterialTheme.typography.titleSmall)
                Spacer(modifier = Modifier.height(6.dp))
                    Text(
                        text = "${medicalReportResult.resultValue} ${medicalReportResult.resultUnit}",
                        style = MaterialTheme.typography.bodyLarge.copy(
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 18.sp
                        )
                    )
                Spacer(modifier = Modifier.height(10.dp))
            }
            // Each section follows the same pattern: a titleSmall label, a 6 dp gap, the content
            // in 18 sp bodyLarge with onSurface colour, then a 10 dp gap before the next section.
            if (medicalReportResult.resultRange.isNotEmpty()) {
                Text(text = stringResource(R.string.vcp_ref_range), style = MaterialTheme.typography.titleSmall)
                Spacer(modifier = Modifier.height(6.dp))
                    Text(
                        text = medicalReportResult.resultRange,
                        style = MaterialTheme.typography.bodyLarge.copy(
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 18.sp
                        )
                    )
                Spacer(modifier = Modifier.height(10.dp))
            }
            // The interpretation text is shown exactly as stored, with no mapping or formatting.
            if (medicalReportResult.resultInterpretation.isNotEmpty()) {
                Text(text = stringResource(R.string.vcp_result_based_ref_range), style = MaterialTheme.typography.titleSmall)
                Spacer(modifier = Modifier.height(6.dp))
                    Text(
                        text = medicalReportResult.resultInterpretation,
                        style = MaterialTheme.typography.bodyLarge.copy(
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 18.sp
                        )
                    )
                Spacer(modifier = Modifier.height(10.dp))
            }
        }
    }
}
