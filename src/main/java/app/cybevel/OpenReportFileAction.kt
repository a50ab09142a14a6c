/*
 * Opens a stored report: the key is appended to a resolved base URL and passed, along with the
 * view model's request headers, to downloadPdf.
 */
package app.cybevel

import android.content.Context
import ae.torvevik.pura.ui.screen.blood_work.CybeVelViewModel
import app.di.BackendUrls
import app.utils.downloadPdf
import kotlinx.coroutines.runBlocking

internal class OpenReportFileAction(
  private val viewModel: CybeVelViewModel,
  private val context: Context,
) : Function1<String, Unit> {
  override fun invoke(reportKey: String) {
    val fullReportLink = BackendUrls.resolve("https://files.example/mobile-api/api/file-storage/") + reportKey

    val headers = buildMap {
      // runBlocking holds the calling thread until getHeaders returns, and its entries are then
      // copied into the built map.
      runBlocking {
        viewModel.getHeaders()
      }.also {
        putAll(it)
      }
    }

    context.downloadPdf(
      documentLink = fullReportLink,
      headers = HashMap(headers)
    )
  }
}
