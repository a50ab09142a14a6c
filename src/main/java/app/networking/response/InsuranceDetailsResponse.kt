/*
 * Insurance plan details decoded with kotlinx.serialization; every field, dates included, is a
 * non-null string, and a field missing from the payload decodes as an empty string rather than
 * failing.
 */
package app.networking.response

import kotlinx.serialization.Serializable

@Serializable
data class InsuranceDetailsResponse(

    val status : String = "",

    val planId : String = "",
    val insuranceCompanyName : String = "",
    val insuranceCompanyLicenseId : String = "",
    val memberId : String = "",
    val groupNo : String ="",
    val planEffectiveDate : String = "",
    val planExpiryDate :String =""
)
