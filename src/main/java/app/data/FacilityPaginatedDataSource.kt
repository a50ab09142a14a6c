package app.data

import app.model5.GetFacility
import ej.b2_2
import ej.c2_2
import result.Result

class FacilityPaginatedDataSource(
    val facility: FacilityUseCase,
    val pageSize: Int
) : b2_2<Int, Facility>() {

    /**
     * Same refresh rule as the appointment source: null without an anchor.
     */
    override fun b(state: c2_2<Int, Facility>): Int? {
        val anchorPosition = state.b ?: return null
        val closestPage = state.a(anchorPosition)

        return closestPage?.v?.plus(1)
            ?: closestPage?.w?.minus(1)
    }

    override suspend fun d(params: b2_2.a_2<Int>): b2_2.b_2<Int, Facility> {
        // A missing key means page 1; keys are 1-based.
        val page = params.a() ?: 1

        return try {

            // The offset is (page - 1) * pageSize; page 2 with pageSize 10 starts at 10.
            val result = facility.appointmentsRepo.getFacilities(
                pageSize,
                (page - 1) * pageSize,
                GetFacility(latitude = 0, longitude = 0)
            )

            when (result) {
                is Result.Success -> {
                    val loadedItems = result.data
                    // An empty result ends paging.
                    b2_2.b_2.b_3(
                        loadedItems,
                        null,
                        if (loadedItems.isEmpty()) null else page + 1
                    )
                }

                is Result.Error -> {
                    b2_2.b_2.a_2(result.error)
                }
            }
        } catch (e: Exception) {
            b2_2.b_2.a_2(e)
        }
    }
}
