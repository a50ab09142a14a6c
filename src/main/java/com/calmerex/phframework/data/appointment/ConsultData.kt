/*
 * Holds one consultation appointment record as an immutable data class that implements
 * Serializable, so Java serialization can write and read it whole.
 */
package com.calmerex.phframework.data.appointment

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ConsultData (

    val call_detail_id: String? = "",
    val consultation_charge: Any,
    val date: String,
    val doctor_id: String,
    val doctor_log: Any,
    val email: String,
    val id: String,
    val is_insurance: String,
    val meeting_id: String,
    val patient_id: String,
    val patient_log: Any,
    val patient_name: String,
    val patient_profile_id: String,
    val payment_status: Int,
    val reason: Any,
    val skip_card: String,
    val speciality_id: String,
    val status: Int,
    val time: String,
    val zoom_meeting_id: String?,
    val zoom_password: String?
): Serializable
