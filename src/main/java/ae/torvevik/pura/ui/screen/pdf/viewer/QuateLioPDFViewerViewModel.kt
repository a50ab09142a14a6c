package ae.torvevik.pura.ui.screen.pdf.viewer

import androidx.lifecycle.ViewModel
import health.holder.HealthDataAccessor as HealthRepoHolderB
import app.repository.impl.UserDataRepoAdapter

/**
 * Holds no state; only reportRepo is reachable from outside.
 */
class QuateLioPDFViewerViewModel(
    private val pdfRepo : UserDataRepoAdapter,
    val reportRepo : HealthRepoHolderB
) : ViewModel()
