/*
 * Exposes the facility list as a paged flow, passed through cachedIn with viewModelScope. Pages of
 * five come from FacilityPaginatedDataSource, which reads the injected repository. A separate ui
 * state is made at construction.
 */
package ae.torvevik.vcp.ui.screen.appointment_booking.selected_facility

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.booking.SelectFacilityUIState as SelectFacilityUiState
import constants.PlaceholderValues
import app.data.FacilityPaginatedDataSource
import app.data.FacilityUseCase
import app.flow.FlowHelper
import paging.cachedIn

/// فئة SelectedFacilityViewModel
class SelectedFacilityViewModel(application: Application, val facilityRepository: FacilityUseCase) : AndroidViewModel(application) {

    /**
     * Used both as the data source's page size and as PagingConfig's page size, so changing it
     * changes both.
     */
    val pageSize = 5

    init {
        // The state created here is not kept
        FlowHelper.stateOf(PlaceholderValues.DEFAULT)
    }

    /**
     * The factory builds a fresh FacilityPaginatedDataSource over the same repository each time
     * the pager asks for one.
     */
    val facilities = Pager(pagingSourceFactory = { FacilityPaginatedDataSource(facilityRepository, pageSize) }, config = PagingConfig(pageSize))
        .flow
        .cachedIn(viewModelScope)

    val uiState = FlowHelper.stateOf(SelectFacilityUiState())
}
