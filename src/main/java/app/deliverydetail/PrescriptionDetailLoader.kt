/*
 * Loads the prescription detail for the given type and the user's mobile number, then fills the
 * checkout state from it. Only the first prescription in the response is used. A paid prescription
 * forces CARD payment. The address from the response becomes selectedAddress, and a
 * WareHouseDatesLoader is then started for it. Errors are shown through errorMessage and
 * isShowError. Loading is cleared at the end on every result branch.
 */
package app.deliverydetail

import ae.torvevik.zennomex.ui.screen.delivery_detail.DeliveryDetailViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.model2.Address
import result.Result
import payment.PaymentMethod

class PrescriptionDetailLoader(
    private val prescriptionType: Int,
    private val viewModel: DeliveryDetailViewModel,
) {

    suspend operator fun invoke() {

        // show loader
        viewModel.checkoutState.update { it.copy(isLoading = true) }

        val repository = viewModel.deliveryRepository
        val userProfile = viewModel.userRepository.getUser()
        // If there is no user or no mobile number, the request is sent with an empty mobile.
        val mobile = userProfile?.mobile ?: ""

        val result = repository.getPrescriptionDetail(prescriptionType, mobile)

        when (result) {

            is Result.Success -> {
                val data = result.value

                // An empty list leaves prescription, payment type and address unchanged; only the
                // loading flag is reset afterwards.
                if (data.listOfPrescription.isNotEmpty()) {

                    val prescription = data.listOfPrescription[0]

                    viewModel.checkoutState.update {
                        it.copy(prescription = prescription)
                    }

                    // Unpaid prescriptions leave the current paymentType as it is, so an earlier
                    // user choice survives.
                    if (prescription.isPaid) {
                        viewModel.checkoutState.update {
                            it.copy(paymentType = PaymentMethod.CARD)
                        }
                    }

                    // Rebuild the delivery address from the prescription detail
                    viewModel.checkoutState.update {
                        // Every field of the response address is passed positionally, so their
                        // order must match Address's constructor parameters.
                        val source = data.address
                        it.copy(
                            selectedAddress = Address(
                                source.addressLineOne,
                                source.addressIdEntity,
                                source.addressLineTwo,
                                source.cityName,
                                source.longitude,
                                source.latitude,
                                source.googleAddress,
                                source.zipCode,
                                source.isPrimary,
                                source.addressType,
                                source.addressTypeAr,
                                source.deliveryFee,
                                source.cityId,
                                source.addressTypeId,
                                source.addressId,
                                source.id,
                                source.text,
                                source.type,
                            )
                        )
                    }

                    val address = viewModel.checkoutState.value.selectedAddress
                    if (address != null) {
                        // The dates load runs as a separate coroutine and is not awaited. This
                        // method goes on to clear loading without waiting, and
                        // WareHouseDatesLoader sets and clears the flag itself.
                        viewModel.viewModelScope.launch {
                            WareHouseDatesLoader(viewModel, address).invoke()
                        }
                    }
                }
            }

            is Result.Error -> {

                // A null exception message becomes an empty string, and the error is still flagged
                // for display.
                viewModel.checkoutState.update {
                    it.copy(
                        errorMessage = result.exception.message ?: "",
                        isShowError = true
                    )
                }

            }

            else -> {}
        }

        viewModel.checkoutState.update { it.copy(isLoading = false) }
    }
}
