package ae.torvevik.pura.ui.screen.pdf.viewer

import androidx.lifecycle.ViewModel
import health.holder.HealthDataAccessor as HealthRepoHolderB
import app.repository.impl.UserDataRepoAdapter

/**
 * Holds no state; the viewer reads the request headers from pdfRepo and deletes through reportRepo.
 */
class QuateLioPDFViewerViewModel(
    val pdfRepo : UserDataRepoAdapter,
    val reportRepo : HealthRepoHolderB
) : ViewModel()
