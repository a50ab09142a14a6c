/*
 * Carries one insurance plan's fields as strings, each defaulting to empty, and is serializable
 * with kotlinx.serialization.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Renaming this class leaves its serialized name unchanged, because SerialName fixes it.
 */
@Serializable
@SerialName("ae.torvevik.core.domain.model.vcp.InsuranceDetails")
data class InsuranceDetails(
    val status: String = "",
    val planId: String = "",
    val insuranceCompanyName: String = "",
    val insuranceCompanyLicenseId: String = "",
    val memberId: String = "",
    val groupNo: String = "",
    val planEffectiveDate: String = "",
    val planExpiryDate: String = ""
)
