package app.appointment3

import app.ui.common.AppointmentType
import java.io.Serializable
import zu.FieldKey

data class AppointmentSerializable(

    @FieldKey("consultData")
    var consultData: ConsultDataSerializable? = null,

    @FieldKey("doctorUser")
    var doctorUser: DoctorUserSerializable? = null,

    @FieldKey("history")
    val history: String? = null,

    @FieldKey("patientUser")
    val patientUser: PatientUserSerializable? = null,

    @FieldKey("speciality")
    var speciality: SpecialitySerializable? = null,

    @Transient
    var title: String? = null,

    @Transient
    var mainHeader: String? = null,

    @Transient
    var noResultsMsg: String? = null,

    @Transient
    var appointmentType: AppointmentType = AppointmentType.TODAY,

    @FieldKey("zoomId")
    var zoomId: String? = null,

    @FieldKey("zoomSecret")
    var zoomSecret: String? = null

): Serializable
