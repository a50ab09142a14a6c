/*
 * Routes a view click to one of several handlers chosen by kind, so one listener class can serve
 * unrelated screens. Kind 0 backs the download button of PdfViewFragment. It reads the fragment's
 * documentId and formType and maps the form type to a section, a form name and a route. From these
 * it builds a download address and hands it to the system DownloadManager, which saves a
 * timestamp-named PDF into the public Downloads folder. Other kinds cast target to a fixed type,
 * so a mismatched pair throws ClassCastException on click, and kind values above 9 reach the last
 * branch.
 */
package app.visithistory

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import android.view.View
import app.ui.common.FormType
import app.ui.common.showToast
import com.belrozo.videobox.fragment.SettingAboutFragment
import com.belrozo.videobox.view.sip.r_2
import us.zoom.uicommon.widget.view.ZMProxyConnectAlertView
import us.zoom.zimmsg.draft.MMDraftsFragment
import us.zoom.zimmsg.view.mm.MMConvertToChannelFragment
import us.zoom.zmsg.view.mm.MMContentFileViewerFragment
import us.zoom.zmsg.view.mm.message.MessageDeepLinkJoinRequestView
import us.zoom.zmsg.view.mm.message.PreviewDeepLinkView
import us.zoom.zmsg.view.mm.message.z_2

// Click listener shared by several screens; kind selects the handler applied to target.
class ClickDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as PdfViewFragment
                val documentId = fragment.documentId
                // A click does nothing unless both documentId and formType are set; when the
                // fragment was opened with only pdfUrl, or as not found, it hides this button
                // anyway.
                if (documentId == null) return
                val formType = fragment.formType ?: return
                val formName: String
                val route: String
                val section: String
                // PRESCRIPTION and any unlisted form type share the same three values; for
                // example, LAB gives section patient, form name lab-form and route Lab+Orders.
                when (formType) {
                    FormType.PRESCRIPTION -> {
                        section = "calldetail"
                        formName = "download-pdf"
                        route = "Prescription"
                    }
                    FormType.LAB -> {
                        section = "patient"
                        formName = "lab-form"
                        route = "Lab+Orders"
                    }
                    FormType.ABSENCE -> {
                        section = "patient"
                        formName = "absence-form"
                        route = "Absence+Form"
                    }
                    FormType.REFERRAL -> {
                        section = "patient"
                        formName = "specialist-form"
                        route = "Specialty+Referral"
                    }
                    else -> {
                        section = "calldetail"
                        formName = "download-pdf"
                        route = "Prescription"
                    }
                }
                // The route names already use + for their spaces, so they go into the query string
                // unchanged.
                val sas =
                    "https://forms.example/web/front/$section/$formName?" + "id=" + documentId + "&form=" + route
                val manager = fragment.requireContext()
                    .getSystemService("download") as DownloadManager
                val downloadUri = Uri.parse(sas)
                val request: DownloadManager.Request = DownloadManager.Request(downloadUri)
                // The name comes from epoch milliseconds, so separate clicks get separate files;
                // for example, a clock reading of 123 gives FILE-123.pdf, and the notification
                // title uses the same stem.
                val filename = "FILE-" + System.currentTimeMillis()
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "$filename.pdf")
                request.setNotificationVisibility(1)
                request.setTitle(filename)
                // enqueue returns an id right away while the system service runs the transfer, so
                // the toast only reports that the download started.
                val downloadID = manager.enqueue(request)
                fragment.requireContext().showToast("Start downloading...", false)
                println(downloadID.toString())
            }
            1 -> {
                SettingAboutFragment.c(target as SettingAboutFragment, view)
            }
            2 -> {
                r_2.e(target as r_2, view)
            }
            3 -> {
                ZMProxyConnectAlertView.a(target as ZMProxyConnectAlertView, view)
            }
            4 -> {
                MMDraftsFragment.e(target as MMDraftsFragment, view)
            }
            5 -> {
                MMConvertToChannelFragment.f(target as MMConvertToChannelFragment, view)
            }
            6 -> {
                MMContentFileViewerFragment.m_2.c(target as MMContentFileViewerFragment.m_2, view)
            }
            7 -> {
                MessageDeepLinkJoinRequestView.f(target as MessageDeepLinkJoinRequestView, view)
            }
            8 -> {
                PreviewDeepLinkView.f(target as PreviewDeepLinkView, view)
            }
            9 -> {
                us.zoom.zmsg.view.mm.message.g_2.m(target as us.zoom.zmsg.view.mm.message.g_2, view)
            }
            else -> {
                z_2.m(target as z_2, view)
            }
        }
    }
}
