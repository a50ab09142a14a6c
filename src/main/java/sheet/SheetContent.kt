package sheet

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/** What a screen's bottom sheet shows (HomeBottomSheet shows it while one is set). */
fun interface SheetContent {
    @Composable
    fun Content()

    /** The medical reports that already hold a document, listed by name before another upload. */
    class DocumentList(private val documents: List<app.model5.MedicalReport>) : SheetContent {
        @Composable
        override fun Content() {
            documents.forEach { androidx.compose.material.Text(it.displayName, modifier = androidx.compose.ui.Modifier.padding(16.dp)) }
        }
    }

    /** One result of a report: its reading, unit, normal range and interpretation. */
    class Report(private val result: app.model5.MedicalReportResult) : SheetContent {
        @Composable
        override fun Content() {
            androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.padding(16.dp)) {
                androidx.compose.material.Text(result.resultType)
                androidx.compose.material.Text("${result.resultValue} ${result.resultUnit}".trim())
                if (result.resultRange.isNotEmpty()) androidx.compose.material.Text(result.resultRange)
                if (result.resultInterpretation.isNotEmpty()) androidx.compose.material.Text(result.resultInterpretation)
            }
        }
    }
}
