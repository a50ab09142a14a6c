/*
 * Holds one appointment as a data class that Java serialization and Gson can both handle, with its
 * JSON field names fixed by SerializedName.
 */
package app.appointment3

import app.ui.common.AppointmentType
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Fields marked Transient are left out when Java serialization, or Gson with its default settings,
 * writes this object, so title, mainHeader, noResultsMsg and appointmentType are not carried in
 * the stored form.
 */
data class AppointmentSerializable(

    @SerializedName("consultData")
    var consultData: ConsultDataSerializable? = null,

    @SerializedName("doctorUser")
    var doctorUser: DoctorUserSerializable? = null,

    @SerializedName("history")
    val history: String? = null,

    @SerializedName("patientUser")
    val patientUser: PatientUserSerializable? = null,

    @SerializedName("speciality")
    var speciality: SpecialitySerializable? = null,

    @Transient
    var title: String? = null,

    @Transient
    var mainHeader: String? = null,

    @Transient
    var noResultsMsg: String? = null,

    @Transient
    var appointmentType: AppointmentType = AppointmentType.TODAY,

    @SerializedName("zoomId")
    var zoomId: String? = null,

    @SerializedName("zoomSecret")
    var zoomSecret: String? = null

): Serializable
