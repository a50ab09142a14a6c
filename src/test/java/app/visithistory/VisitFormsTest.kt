/*
 * Shares a prescription PDF on a past visit and opens the visit history. It taps the prescription
 * and waits until the PDF screen's loader hides, then checks for the loaded state. After going
 * back, it taps the lab form, which nothing was shared for, and waits for the not-found text.
 */
package app.visithistory

import ae.torvevik.pura.R
import android.view.View
import host.AppTest
import host.openVisitHistory
import host.pastVisit
import host.shown
import host.texts
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A past visit's forms. The prescription the doctor shared opens as its PDF, downloaded from
 * the video portal; the lab form he did not share shows as not found.
 */
@RunWith(RobolectricTestRunner::class)
class VisitFormsTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun opensTheSharedPrescription() {
        val visit = pastVisit("vcp.forms.h79@example.com", "+971517900001")
        backend.videoPortal.shareForm(visit.visitId, "prescription",
            "%PDF-1.4\n1 0 obj << >> stream\nBT /F1 12 Tf (Amoxicillin 500 mg) Tj ET\nendstream endobj\n%%EOF\n".toByteArray(Charsets.ISO_8859_1))
        val history = openVisitHistory(visit)
        // A non-null callRecord marks the loaded visit; the containers are tapped only after that.
        waitUntil("the visit is loaded") { (history.shown() as? VisitHistoryFragment)?.callRecord != null }

        history.onActivity { it.findViewById<View>(R.id.container_prescription_report)!!.performClick() }
        // takeIf on view skips the binding until the fragment's view exists. The progress bar
        // hides at the end of the download, whether it succeeded or failed.
        waitUntil("the prescription's download ends") {
            (history.shown() as? PdfViewFragment)?.takeIf { it.view != null }?.binding?.containerLoader?.progressBar?.visibility == View.GONE
        }
        // Shown as data (a failed download shows the loader's message instead).
        val pdf = history.shown() as PdfViewFragment
        // A hidden message together with a visible download button tells a shown PDF apart from a
        // failed download.
        assertEquals(View.GONE, pdf.binding.containerLoader.tvMessage.visibility)
        assertEquals(View.VISIBLE, pdf.binding.btnDownload.visibility)
        assertTrue(history.texts().contains("Prescription report"))

        history.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        // The next container is looked up in the activity's views, so the visit must show again
        // first.
        waitUntil("the visit shows again") { history.shown() is VisitHistoryFragment }
        history.onActivity { it.findViewById<View>(R.id.container_lab_form)!!.performClick() }
        waitUntil("the lab form is not found") { history.texts().contains("No lab referral found") }
        history.close()
    }
}
