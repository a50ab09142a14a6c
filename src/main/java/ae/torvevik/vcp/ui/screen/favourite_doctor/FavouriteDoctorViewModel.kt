/*
 * Builds the paged favourite-doctor list. A Pager pulls pages of five physicians from
 * PhysicianPaginatedDataSource and caches them in viewModelScope. physicianPaging combines each
 * page snapshot with the favourites id set and physicianMap. Physicians whose ids are in
 * favourites are filtered out, and any physician found in physicianMap replaces the paged copy, so
 * changing either flow reshapes the list without reloading pages.
 */
package ae.torvevik.vcp.ui.screen.favourite_doctor

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.map
import app.data.GetPhysicianUseCase
import app.data.PhysicianPaginatedDataSource
import app.data.remote.SyncSource
import app.model.Physician
import app.model5.PhysiciansRequest
import util.AddressParser.formatDate
import favourite.doctor.compose.FavouriteDoctorUiState
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import favourite.doctor.compose.likeUnlikeDoctor

class FavouriteDoctorViewModel(
    application: Application,
    private val favouritesRepo: GetPhysicianUseCase,
    val physicianRepo: SyncSource
) : AndroidViewModel(application) {

    /**
     * pageSize goes to both PagingConfig and PhysicianPaginatedDataSource, so the two agree on
     * page length. The factory builds a fresh source on each refresh, dated by ZonedDateTime.now()
     * at that moment.
     */
    private val pageSize = 5

    private val physicians =
        MutableStateFlow(mutableListOf<Physician>())

    /**
     * Ids put here are hidden from physicianPaging, and an empty set shows every paged physician.
     */
    val favourites =
        MutableStateFlow<Set<Long>>(emptySet())

    private val _uiState =
        MutableStateFlow(FavouriteDoctorUiState())

    /** The screen's state; the screen reads it and the helpers below update it. */
    val uiState: MutableStateFlow<FavouriteDoctorUiState> get() = _uiState

    /**
     * Per-id overrides: a physician stored here is shown in place of the paged physician with the
     * same id, and ids not in the map fall back to the paged one.
     */
    private val physicianMap =
        MutableStateFlow(
            emptyMap<Long, Physician>()
        )

    // -------------------------------
    // PAGING SOURCE
    // -------------------------------


    val pagedFlow = Pager(
        config = PagingConfig(pageSize = pageSize),
        pagingSourceFactory = {
            val time = ZonedDateTime.now()

            PhysicianPaginatedDataSource(
                physicianRepo = favouritesRepo,
                pageSize = pageSize,
                filter = PhysiciansRequest(
                    true,
                    true,
                    specialityId = 0L,
                    facilityId = 0L,
                    startDate = formatDate(time),
                    endDate = formatDate(time)
                )
            )
        }
    ).flow.cachedIn(viewModelScope)

    // -------------------------------
    // COMBINE FINAL PAGING STREAM
    // -------------------------------
    val physicianPaging = combine(
        pagedFlow,
        favourites,
        physicianMap
    ) { flowItem, flow2Item, flow3Item ->
        flowItem
            .filter { !flow2Item.contains(it.physicianId) }
            .map { flow3Item.getOrDefault(it.physicianId, it) }
    }

    // -------------------------------
    // STATE HELPERS
    // -------------------------------
    fun showMessage(message: String, clearToken: Boolean) {
        _uiState.update {
            it.copy(message = message, clearToken = clearToken)
        }
    }

    fun setLoading(loading: Boolean) {
        // Only isLoading changes, so a message set by showMessage stays in place.
        _uiState.update {
            it.copy(isLoading = loading)
        }
    }

    /** A heart tap on a doctor card: unlikes a liked doctor (likeUnlikeDoctor). */
    fun likeUnLikePhysician(doctor: Physician) {
        // Runs in viewModelScope, so the work is cancelled when the view model is cleared.
        viewModelScope.launch { likeUnlikeDoctor(doctor, this@FavouriteDoctorViewModel) }
    }



}
