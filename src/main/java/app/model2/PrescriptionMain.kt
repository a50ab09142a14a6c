/*
 * Groups profile completion percentage, notification and address flags, call-center and WhatsApp
 * numbers, the prescription list and an address.
 */
package app.model2

import app.persistent.PersistentList

data class PrescriptionMain(
    val profilePercentage: Int,
    val newNotifications: Boolean,
    val isAddressAdded: Boolean,
    val callCenterNum: String,
    val whatsappNum: String,
    val listOfPrescription: PersistentList<Prescription>,
    val address: Address
)
