/*
 * Routes a tapped clinical report menu by the position of its report type. Position 0 starts the
 * Zennomex login job, and positions 1 to 3 call the three supplied callbacks in order.
 */
package app.dashboard

import ae.torvevik.vcp.ui.screen.dashboard.HomeScreenViewModel
import androidx.lifecycle.viewModelScope
import app.model4.ClinicalReportMenu
import kotlinx.coroutines.launch

class UiEventHandler(
    private val viewModel: HomeScreenViewModel,
    private val onFirstAction: () -> Unit,
    private val onSecondAction: () -> Unit,
    private val onThirdAction: () -> Unit
) : (ClinicalReportMenu) -> Unit {

    override fun invoke(menu: ClinicalReportMenu) {
        // Dispatch on the position of the report type; the first one starts the Zennomex login
        when (menu.reportType.ordinal) {
            // The login is launched on the view model's scope because invoke itself cannot
            // suspend.
            0 -> {
                viewModel.viewModelScope.launch {
                    VcpToZennomexLoginJob(viewModel).invoke()
                }
            }

            // Ordinals above 3 match no branch, so they do nothing.
            1 -> onFirstAction.invoke()
            2 -> onSecondAction.invoke()
            3 -> onThirdAction.invoke()
        }
    }
}
