/*
 * Requests the delivery dates available for an address, starting from today. It stores the
 * response in the checkout state. When at least one date comes back, it preselects the first date
 * and then asks the view model for its time slots. Errors go to showError. The loading flag wraps
 * the whole request.
 */
package app.deliverydetail

import ae.torvevik.zennomex.ui.screen.delivery_detail.DeliveryDetailViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.update
import domain.model.request.WareHouseDatesRequest
import result.Result

class WareHouseDatesLoader(
    private val viewModel: DeliveryDetailViewModel,
    private val detail: app.model2.Address,
) {

    suspend operator fun invoke() {

        viewModel.checkoutState.update {
            it.copy(isLoading = true)
        }

        val addressId = detail.addressIdEntity

        val dateFormat = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            Locale.US
        )

        // This is today at 00:00:00.000 in the device's default time zone. The formatter also uses
        // that zone, so the text shows local midnight followed by a literal Z.
        val calendar = Calendar.getInstance(TimeZone.getDefault()).apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        val currentDate = dateFormat.format(calendar.time)

        val request = WareHouseDatesRequest(
            addressId = addressId,
            currentDate = currentDate
        )

        when (val result =
            viewModel.deliveryRepository.getWareHouseDates(request)) {

            is Result.Error -> {
                // A null exception message is shown as an empty string.
                viewModel.showError(result.exception.message ?: "", null)
            }

            is Result.Success -> {

                val response = result.value

                viewModel.checkoutState.update {
                    it.copy(wareHouseDatesResponse = response)
                }

                // An empty dates list stores the response but selects no date and requests no time
                // slots.
                if (response.dates.isNotEmpty()) {
                    viewModel.selectDateSlot(response.dates[0])
                    viewModel.getWareHouseTimeSlots()
                }
            }

            else -> {}
        }

        viewModel.checkoutState.update {
            it.copy(isLoading = false)
        }
    }
}
