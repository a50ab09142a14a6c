/*
 * Holds one consultation's booking, patient, payment and meeting details in a data class that Java
 * serialization can write and read.
 */
package app.appointment3

import java.io.Serializable

/**
 * Nine properties have no default and must be passed when constructing it; the Any? fields must
 * hold serializable values at runtime, or writing the object throws NotSerializableException.
 */
data class ConsultDataSerializable(
    var call_detail_id: String ? ="" ,
    val consultation_charge: Any? = null,
    val date: String = "",
    var doctor_id : String ,
    val doctor_log: Any? = null,
    val email: String = "",
    var id : String ,
    val is_insurance: String = "",
    var meeting_id: String ,
    var patient_id : String ,
    val patient_log: Any? = null,
    val patient_name: String = "",
    var patient_profile_id : String ,
    var payment_status : Int ,
    val reason: Any? = null,
    val skip_card: String = "",
    var speciality_id : String ,
    val status: Int = 0,
    val time: String = "",
    var zoom_meeting_id: String? ,
    var zoom_password: String?
): Serializable
