/*
 * Converts appointment records and their nested consult, doctor, patient and speciality parts
 * between the framework data classes and the app's serializable classes, in both directions. Each
 * top-level converter calls the nested converters through safe calls, so a null nested part stays
 * null on the other side. List converters convert element by element through map. Most fields are
 * copied unchanged; only the two consult converters replace a null in four text fields with an
 * empty string.
 */
package appointment.mapping

import com.calmerex.phframework.data.appointment.Appointment
import com.calmerex.phframework.data.appointment.ConsultData
import com.calmerex.phframework.data.appointment.DoctorUser
import com.calmerex.phframework.data.appointment.PatientUser
import com.calmerex.phframework.data.appointment.Speciality
import app.appointment3.AppointmentSerializable
import app.appointment3.ConsultDataSerializable
import app.appointment3.DoctorUserSerializable
import app.appointment3.PatientUserSerializable
import app.appointment3.SpecialitySerializable

/**
 * Builds the serializable form field by field: the four nested objects go through their own
 * converters only when present, and history, title, the headers, the type and the remaining scalar
 * fields pass through unchanged. toAppointment below mirrors this, so a field added here has to be
 * added there too.
 */
fun Appointment.toAppointmentSerializable() = AppointmentSerializable(
    consultData = this@toAppointmentSerializable.consultData?.toConsultDataSerializable(),
    doctorUser = this@toAppointmentSerializable.doctorUser?.toDoctorUserSerializable(),
    history = this@toAppointmentSerializable.history,
    patientUser = this@toAppointmentSerializable.patientUser?.toPatientUserSerializable(),
    speciality = this@toAppointmentSerializable.speciality?.toSpecialitySerializable(),
    title = this@toAppointmentSerializable.title,
    mainHeader = this@toAppointmentSerializable.mainHeader,
    noResultsMsg = this@toAppointmentSerializable.noResultsMsg,
    appointmentType = this@toAppointmentSerializable.appointmentType,
    zoomId = this@toAppointmentSerializable.zoomId,
    zoomSecret = this@toAppointmentSerializable.zoomSecret
)

/**
 * Converts each element in order; an empty list gives an empty list, and the input list is left
 * unchanged.
 */
fun List<Appointment>.toAppointmentSerializableList() = this@toAppointmentSerializableList.map { it.toAppointmentSerializable() }

/**
 * Does the same per-element conversion for an ArrayList receiver; the result is whatever map
 * returns, so its declared type is List.
 */
fun ArrayList<Appointment>.toAppointmentSerializableArrayList() = this@toAppointmentSerializableArrayList.map { it.toAppointmentSerializable() }

/**
 * Reverses toAppointmentSerializable: nested parts are converted back only when non-null and every
 * other field is copied, so a round trip keeps each value except where a nested converter rewrites
 * it.
 */
fun AppointmentSerializable.toAppointment() = Appointment(
    consultData = this@toAppointment.consultData?.toConsultData(),
    doctorUser = this@toAppointment.doctorUser?.toDoctorUser(),
    history = this@toAppointment.history,
    patientUser = this@toAppointment.patientUser?.toPatientUser(),
    speciality = this@toAppointment.speciality?.toSpeciality(),
    title = this@toAppointment.title,
    mainHeader = this@toAppointment.mainHeader,
    noResultsMsg = this@toAppointment.noResultsMsg,
    appointmentType = this@toAppointment.appointmentType,
    zoomId = this@toAppointment.zoomId,
    zoomSecret = this@toAppointment.zoomSecret
)

/**
 * Reverses toAppointmentSerializableList element by element; the result has the same order and
 * size as the input.
 */
fun List<AppointmentSerializable>.toAppointmentList() = this@toAppointmentList.map { it.toAppointment() }

/**
 * Copies name and speciality_id as they are, without any default.
 */
fun Speciality.toSpecialitySerializable() = SpecialitySerializable(
    name = this@toSpecialitySerializable.name,
    speciality_id = this@toSpecialitySerializable.speciality_id
)

/**
 * Mirrors toSpecialitySerializable over the same two fields.
 */
fun SpecialitySerializable.toSpeciality() = Speciality(
    name = this@toSpeciality.name,
    speciality_id = this@toSpeciality.speciality_id
)

/**
 * Copies every consult field, but only consultation_charge, doctor_log, patient_log and reason get
 * ?: "", so a null in any of them arrives as an empty string. Example: reason = null becomes
 * reason = "", and converting back with toConsultData keeps "" rather than restoring null.
 */
fun ConsultData.toConsultDataSerializable() = ConsultDataSerializable(
    call_detail_id = this@toConsultDataSerializable.call_detail_id,
    consultation_charge = this@toConsultDataSerializable.consultation_charge ?: "",
    date = this@toConsultDataSerializable.date,
    doctor_id = this@toConsultDataSerializable.doctor_id,
    doctor_log = this@toConsultDataSerializable.doctor_log ?: "",
    email = this@toConsultDataSerializable.email,
    id = this@toConsultDataSerializable.id,
    is_insurance = this@toConsultDataSerializable.is_insurance,
    meeting_id = this@toConsultDataSerializable.meeting_id,
    patient_id = this@toConsultDataSerializable.patient_id,
    patient_log = this@toConsultDataSerializable.patient_log ?: "",
    patient_name = this@toConsultDataSerializable.patient_name,
    patient_profile_id = this@toConsultDataSerializable.patient_profile_id,
    payment_status = this@toConsultDataSerializable.payment_status,
    reason = this@toConsultDataSerializable.reason ?: "",
    skip_card = this@toConsultDataSerializable.skip_card,
    speciality_id = this@toConsultDataSerializable.speciality_id,
    status = this@toConsultDataSerializable.status,
    time = this@toConsultDataSerializable.time,
    zoom_meeting_id = this@toConsultDataSerializable.zoom_meeting_id,
    zoom_password = this@toConsultDataSerializable.zoom_password
)

/**
 * Mirrors toConsultDataSerializable with the same four empty-string defaults, so after converting
 * a ConsultData out and back in, those four fields are never null.
 */
fun ConsultDataSerializable.toConsultData() = ConsultData(
    call_detail_id = this@toConsultData.call_detail_id,
    consultation_charge = this@toConsultData.consultation_charge ?: "",
    date = this@toConsultData.date,
    doctor_id = this@toConsultData.doctor_id,
    doctor_log = this@toConsultData.doctor_log ?: "",
    email = this@toConsultData.email,
    id = this@toConsultData.id,
    is_insurance = this@toConsultData.is_insurance,
    meeting_id = this@toConsultData.meeting_id,
    patient_id = this@toConsultData.patient_id,
    patient_log = this@toConsultData.patient_log ?: "",
    patient_name = this@toConsultData.patient_name,
    patient_profile_id = this@toConsultData.patient_profile_id,
    payment_status = this@toConsultData.payment_status,
    reason = this@toConsultData.reason ?: "",
    skip_card = this@toConsultData.skip_card,
    speciality_id = this@toConsultData.speciality_id,
    status = this@toConsultData.status,
    time = this@toConsultData.time,
    zoom_meeting_id = this@toConsultData.zoom_meeting_id,
    zoom_password = this@toConsultData.zoom_password
)

/**
 * Copies the nine patient fields one to one, with no defaults.
 */
fun PatientUser.toPatientUserSerializable() = PatientUserSerializable(
    dob = this@toPatientUserSerializable.dob,
    email = this@toPatientUserSerializable.email,
    gender = this@toPatientUserSerializable.gender,
    id = this@toPatientUserSerializable.id,
    mrno = this@toPatientUserSerializable.mrno,
    name = this@toPatientUserSerializable.name,
    phone = this@toPatientUserSerializable.phone,
    profile_picture = this@toPatientUserSerializable.profile_picture,
    salute = this@toPatientUserSerializable.salute
)

/**
 * Mirrors toPatientUserSerializable; a field added to one side has to be added to both.
 */
fun PatientUserSerializable.toPatientUser() = PatientUser(
    dob = this@toPatientUser.dob,
    email = this@toPatientUser.email,
    gender = this@toPatientUser.gender,
    id = this@toPatientUser.id,
    mrno = this@toPatientUser.mrno,
    name = this@toPatientUser.name,
    phone = this@toPatientUser.phone,
    profile_picture = this@toPatientUser.profile_picture,
    salute = this@toPatientUser.salute
)

/**
 * Copies all twenty-three doctor fields one to one, with no defaults or transformation.
 */
fun DoctorUser.toDoctorUserSerializable() = DoctorUserSerializable(
    address = this@toDoctorUserSerializable.address,
    city = this@toDoctorUserSerializable.city,
    cityid = this@toDoctorUserSerializable.cityid,
    dea_no = this@toDoctorUserSerializable.dea_no,
    dob = this@toDoctorUserSerializable.dob,
    email = this@toDoctorUserSerializable.email,
    gender = this@toDoctorUserSerializable.gender,
    name = this@toDoctorUserSerializable.name,
    npi_no = this@toDoctorUserSerializable.npi_no,
    online_status = this@toDoctorUserSerializable.online_status,
    phone_no = this@toDoctorUserSerializable.phone_no,
    postal_code = this@toDoctorUserSerializable.postal_code,
    profile_picture = this@toDoctorUserSerializable.profile_picture,
    resource_id = this@toDoctorUserSerializable.resource_id,
    ribbon_ext = this@toDoctorUserSerializable.ribbon_ext,
    ribbon_password = this@toDoctorUserSerializable.ribbon_password,
    ribbon_username = this@toDoctorUserSerializable.ribbon_username,
    salute = this@toDoctorUserSerializable.salute,
    signature = this@toDoctorUserSerializable.signature,
    state = this@toDoctorUserSerializable.state,
    stateid = this@toDoctorUserSerializable.stateid,
    vidyo_token = this@toDoctorUserSerializable.vidyo_token,
    whatsapp_no = this@toDoctorUserSerializable.whatsapp_no
)

fun DoctorUserSerializable.toDoctorUser() = DoctorUser(
    address = this@toDoctorUser.address,
    city = this@toDoctorUser.city,
    cityid = this@toDoctorUser.cityid,
    dea_no = this@toDoctorUser.dea_no,
    dob = this@toDoctorUser.dob,
    email = this@toDoctorUser.email,
    gender = this@toDoctorUser.gender,
    name = this@toDoctorUser.name,
    npi_no = this@toDoctorUser.npi_no,
    online_status = this@toDoctorUser.online_status,
    phone_no = this@toDoctorUser.phone_no,
    postal_code = this@toDoctorUser.postal_code,
    profile_picture = this@toDoctorUser.profile_picture,
    resource_id = this@toDoctorUser.resource_id,
    ribbon_ext = this@toDoctorUser.ribbon_ext,
    ribbon_password = this@toDoctorUser.ribbon_password,
    ribbon_username = this@toDoctorUser.ribbon_username,
    salute = this@toDoctorUser.salute,
    signature = this@toDoctorUser.signature,
    state = this@toDoctorUser.state,
    stateid = this@toDoctorUser.stateid,
    vidyo_token = this@toDoctorUser.vidyo_token,
    whatsapp_no = this@toDoctorUser.whatsapp_no
)
