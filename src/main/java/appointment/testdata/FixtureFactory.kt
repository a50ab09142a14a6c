/*
 * Builds fixed placeholder appointment objects for test data. fakeAppointment is composed from the
 * other four factories, so each call returns fresh instances that hold the same literal values.
 */
package appointment.testdata

import app.ui.common.AppointmentType
import com.calmerex.phframework.data.appointment.Appointment
import com.calmerex.phframework.data.appointment.ConsultData
import com.calmerex.phframework.data.appointment.DoctorUser
import com.calmerex.phframework.data.appointment.PatientUser
import com.calmerex.phframework.data.appointment.Speciality

object FixtureFactory {

//add fake data
    fun fakeAppointment()= Appointment(fakeConsultData(),fakeDoctorUser(),"history",
        fakePatientUser(), fakeSpeciality(),"title","mainHeader","noResultsMsg",
        AppointmentType.TODAY,"zoomId","zoomSecret")

    /**
     * The arguments are positional, so their order must match the ConsultData constructor; both
     * integer fields are set to 1.
     */
    fun fakeConsultData() = ConsultData("call_detail_id","consultation_charge","date",
        "doctor_id","doctor_log","email","id","is_insurance","meeting_id","patient_id",
        "patient_log","patient_name","patient_profile_id",1,"reason","skip_card",
        "speciality_id",1,"time","zoom_meeting_id","zoom_password")

    fun fakePatientUser() = PatientUser("donor","a1ergd","aas",
        "as","as","as","as",
        "as","as")

    /**
     * These are positional like the others, so reordering the DoctorUser constructor parameters
     * would shift these strings into the wrong fields without any error.
     */
    fun fakeDoctorUser() = DoctorUser("address","city","cityid",
        "dea_no","dob","email.com","male",
        "name","npi_no","online_status",
        "phone_no","postal_code","profile_picture",
        "resource_id",
        "ribbon_ext","ribbon_password",
        "ribbon_username","salute",
        "signature",
        "state","sddsf",
        "vidyo_token","whatsapp_no")

    fun fakeSpeciality() = Speciality("name","speciality_id")

}
