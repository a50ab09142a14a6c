package app.address

import app.model2.Address

/** The address a prescription carries when the pharmacy API sends none: every field blank or zero. */
object AddressDefaults {

    @JvmStatic
    fun emptyAddress(): Address = Address(
        addressLineOne = "",
        addressIdEntity = 0,
        addressLineTwo = "",
        cityName = "",
        longitude = 0.0,
        latitude = 0.0,
        googleAddress = "",
        zipCode = "",
        isPrimary = false,
        addressType = "",
        addressTypeAr = "",
        deliveryFee = 0f,
        cityId = "",
        addressTypeId = "",
        addressId = "",
        id = 0,
        text = "",
        type = ""
    )
}
