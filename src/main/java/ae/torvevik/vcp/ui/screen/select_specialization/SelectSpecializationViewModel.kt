package ae.torvevik.vcp.ui.screen.select_specialization

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.data.SpecialityPaginatedDataSource
import kotlinx.coroutines.flow.Flow
import app.data.remote.ListPageSource
import app.model4.Speciality

class SelectSpecializationViewModel(
    application: Application,
    private val specialityRepo: ListPageSource
) : AndroidViewModel(application) {

    /**
     * The same size is passed to PagingConfig and to the data source.
     */
    private val pageSize = 5

    /**
     * The factory builds a new source on every invalidation, as Paging requires. cachedIn keeps
     * loaded pages for the ViewModel's lifetime, so new collectors don't reload.
     */
    val specialities: Flow<PagingData<Speciality>> =
        Pager(
            config = PagingConfig(pageSize = pageSize),
            pagingSourceFactory = {
                SpecialityPaginatedDataSource(
                    specialityRepo,
                    pageSize
                ).also { source = it }
            },
        ).flow.cachedIn(viewModelScope)

    /** The paging source of the list shown, the one [loadNextPage] asks to load again. */
    private var source: SpecialityPaginatedDataSource? = null

    /**
     * The grid's retry and end-of-list action: the list loads again from a new source (the pages
     * shown stay until it has loaded), so a failed load is retried and new specialities appear.
     */
    fun loadNextPage() {
        source?.invalidate()
    }
}
