/*
 * Holds one call record as read from JSON; with no SerializedName annotations, each property name
 * must match its JSON key exactly. Dates and times stay strings, and only waiting_token is
 * numeric.
 */
package consultation.calldetail

data class CallDetail(
    val call_status: String,
    val consultation_doc: String,
    val end_time: String,
    val from_user_id: String,
    val hos_speciality_data: List<HosSpecialityData>,
    val hospital_id: String,
    val id: String,
    val patient_profile_id: String,
    val practitioner_notes: String,
    val referal_notes: String,
    val start_date: String,
    val start_time: String,
    val to_user_id: String,
    val vidyo_resource_id: String,
    val waiting_token: Int
)
