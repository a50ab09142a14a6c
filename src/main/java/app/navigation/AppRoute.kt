/*
 * Declares the app's navigation destinations as a closed set of objects. Each object carries the
 * route string it is registered under. Screens that take inputs also carry a map from a ParamKey
 * to a NavArgumentBuilder block, which sets that argument's NavType and default value. The
 * ParamKey objects nested in each destination hold the literal argument names, so the caller
 * passing values and the screen reading them share the same key objects instead of retyping
 * strings. Turning route and queryParams into a full route pattern is up to EndpointSpec; these
 * objects only supply the data.
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.analytics.EndpointSpec
import app.analytics.ParamKey

/**
 * Both properties override EndpointSpec. The queryParams map defaults to empty, and destinations
 * with no inputs, such as LikedDoctor or Home, rely on that default.
 */
sealed class AppRoute(
    override val route: String,
    override val queryParams: Map<ParamKey, NavArgumentBuilder.() -> Unit> = emptyMap(),
) : EndpointSpec {

    /**
     * Takes a speciality id and name, falling back to 0 and an empty string. A real speciality id
     * of 0 therefore cannot be told apart from a missing one.
     */
    data object AppointmentBooking :
        AppRoute(
            route = "appointment-booking",
            queryParams = mapOf(
                AppointmentBookingKey.SpecialityID to { defaultValue = 0; type = NavType.IntType },
                AppointmentBookingKey.SpecialityName to { defaultValue = ""; type = NavType.StringType },
            ),
        ) {
        // Sealed, so the keys for this route are fixed to the two objects below.
        sealed class AppointmentBookingKey(override val key: String) : ParamKey {
            data object SpecialityID : AppointmentBookingKey("speciality_id")
            data object SpecialityName : AppointmentBookingKey("speciality_name")
        }
    }

    /**
     * The speciality arguments keep the names speciality_id and speciality_name used by
     * AppointmentBooking, so values read on one screen can be passed on under the same names.
     */
    data object InPersonAvailableDoctorScreen :
        AppRoute(
            route = "available-booking", queryParams = mapOf(
                AvailableBookingKey.FacilityID to { defaultValue = 0; type = NavType.IntType },
                AvailableBookingKey.FacilityName to { defaultValue = ""; type = NavType.StringType },
                AvailableBookingKey.SpecialityID to { defaultValue = 0; type = NavType.IntType },
                AvailableBookingKey.SpecialityName to { defaultValue = ""; type = NavType.StringType },
            )
        ) {
        // Public, so the facility pick (NavigateToSelectionDetailAction) and the screen name them.
        sealed class AvailableBookingKey(override val key: String) : ParamKey {
            data object FacilityID : AvailableBookingKey("facility_id")
            data object FacilityName : AvailableBookingKey("facility_name")

            // The speciality keys reuse the appointment booking key type
            data object SpecialityID : AppointmentBooking.AppointmentBookingKey("speciality_id")
            /**
             * This object and SpecialityID above are distinct from AppointmentBooking's own
             * SpecialityID and SpecialityName objects, even though the key strings match. As map
             * keys they never equal those objects.
             */
            data object SpecialityName : AppointmentBooking.AppointmentBookingKey("speciality_name")
        }
    }

    /**
     * The destinations from here down to SelectSpecialization take no arguments. Their route
     * strings mix hyphen and underscore styles, so each one must be used exactly as written.
     */
    data object LikedDoctor : AppRoute("liked-doctor")
    data object AppointmentHistory : AppRoute("appointment-history")
    data object UpcomingAppointment : AppRoute("upcoming-appointment")
    data object Main : AppRoute(route = "main")
    data object ImmediateConsultation : AppRoute("immediate-consultation")
    data object SelectSpecialization : AppRoute("select-specialization")

    data object Home : AppRoute("vcp_home")

    /** The nested telehealth graph (buildNavGraph), which starts at [Home]. */
    data object VcpGraph : AppRoute("vcp_graph")

    /** The nested telehealth registration graph (SickLeaveNavGraph's buildNavGraph), which starts at Route2.VCPOnBoardingAuth. */
    data object VcpRegistration : AppRoute("vcp_registration")

    /**
     * Takes no arguments, unlike MedicalReportResult below.
     */
    data object MedicalReports : AppRoute("medical_report")

    /**
     * Every argument is a string that defaults to empty. Ids and dates arrive unparsed, and an
     * empty string is the only sign that a caller left one out.
     */
    data object MedicalReportResult :
        AppRoute(
            route = "medical_report_result",
            queryParams = mapOf(
                MedicalReportResultKey.patientId to { defaultValue = ""; type = NavType.StringType },
                MedicalReportResultKey.orderId to { defaultValue = ""; type = NavType.StringType },
                MedicalReportResultKey.type to { defaultValue = ""; type = NavType.StringType },
                MedicalReportResultKey.displayName to { defaultValue = ""; type = NavType.StringType },
                MedicalReportResultKey.toDate to { defaultValue = ""; type = NavType.StringType },
                MedicalReportResultKey.fromDate to { defaultValue = ""; type = NavType.StringType },
            )
        ) {

        // The displayName key string is camel case, while its siblings use snake case such as
        // patient_id. Callers must match that exact spelling.
        sealed class MedicalReportResultKey(override val key: String) : ParamKey {
            data object patientId : MedicalReportResultKey("patient_id")
            data object orderId : MedicalReportResultKey("order_id")
            data object type : MedicalReportResultKey("type")
            data object displayName : MedicalReportResultKey("displayName")
            data object toDate : MedicalReportResultKey("to_date")
            data object fromDate : MedicalReportResultKey("from_date")
        }
    }

    /**
     * Mixes Long, Int, Boolean and String arguments. Each default is written in the Kotlin type of
     * its NavType so the two agree: 0L for LongType, 0 for the IntType slot header id, and false
     * for BoolType.
     */
    data object AppointmentConfirmation :
        ScreenDefinition(
            route = "appointment_confirmation",
            queryParams = mapOf(
                ConfirmationKey.PhysicianId to { defaultValue = 0L; type = NavType.LongType },
                ConfirmationKey.IsTeleconsultation to { defaultValue = false; type = NavType.BoolType },
                ConfirmationKey.PhysicianName to { defaultValue = ""; type = NavType.StringType },
                ConfirmationKey.SpecialityId to { defaultValue = 0L; type = NavType.LongType },
                ConfirmationKey.SpecialityName to { defaultValue = ""; type = NavType.StringType },
                ConfirmationKey.FacilityId to { defaultValue = 0L; type = NavType.LongType },
                ConfirmationKey.SlotDatetime to { defaultValue = ""; type = NavType.StringType },
                ConfirmationKey.SlotHeaderId to { defaultValue = 0; type = NavType.IntType },
                ConfirmationKey.SlotId to { defaultValue = 0L; type = NavType.LongType },
                ConfirmationKey.FacilityName to { defaultValue = ""; type = NavType.StringType },
                ConfirmationKey.PhysicianImage to { defaultValue = ""; type = NavType.StringType },
                ConfirmationKey.PhysicianDisplayName to { defaultValue = ""; type = NavType.StringType },
            )
        ) {

        // These key strings are camel case, for example specialityId. AppointmentBooking uses the
        // snake case speciality_id for the same kind of value.
        sealed class ConfirmationKey(override val key: String) : ParamKey {
            data object PhysicianId : ConfirmationKey("physicianId")
            data object IsTeleconsultation : ConfirmationKey("isTeleconsultation")
            data object PhysicianName : ConfirmationKey("physicianName")
            data object SpecialityId : ConfirmationKey("specialityId")
            data object SpecialityName : ConfirmationKey("specialityName")
            data object FacilityId : ConfirmationKey("facilityId")
            data object SlotDatetime : ConfirmationKey("slotDatetime")
            data object SlotHeaderId : ConfirmationKey("slotHeaderId")
            data object SlotId : ConfirmationKey("slotId")
            data object FacilityName : ConfirmationKey("facilityName")
            data object PhysicianImage : ConfirmationKey("physicianImage")
            data object PhysicianDisplayName : ConfirmationKey("physicianDisplayName")
        }
    }

    data object TermsAndConditions :
        AppRoute(
            route = "terms_and_conditions",
            queryParams = mapOf(
                TermsAndConditionsKey.TNCType to { defaultValue = ""; type = NavType.StringType }
            )
        ) {
        // The key string lives in the base class, so every subclass reports tnc_type. A second
        // subclass added here would share that argument name with TNCType.
        sealed class TermsAndConditionsKey : ParamKey {
            override val key: String = "tnc_type"

            data object TNCType : TermsAndConditionsKey()
        }
    }

    /**
     * Takes no arguments, unlike SickLeaveDetail below.
     */
    data object SickLeave : AppRoute("sick_leave")

    /**
     * All eight fields travel as strings with empty defaults. Dates, timestamps and the DOH status
     * reach the screen as raw text.
     */
    data object SickLeaveDetail :
        AppRoute(
            route = "sick_leave_detail",
            queryParams = mapOf(
                SickLeaveDetailKey.patientId to { defaultValue = ""; type = NavType.StringType },
                SickLeaveDetailKey.startDate to { defaultValue = ""; type = NavType.StringType },
                SickLeaveDetailKey.endDate to { defaultValue = ""; type = NavType.StringType },
                SickLeaveDetailKey.sickLeaveId to { defaultValue = ""; type = NavType.StringType },
                SickLeaveDetailKey.sickLeaveDateTime to { defaultValue = ""; type = NavType.StringType },
                SickLeaveDetailKey.locationName to { defaultValue = ""; type = NavType.StringType },
                SickLeaveDetailKey.signedDateTime to { defaultValue = ""; type = NavType.StringType },
                SickLeaveDetailKey.DOHStatus to { defaultValue = ""; type = NavType.StringType },
            )
        ) {
        // Each key string is the snake case form of its object name. For example,
        // sickLeaveDateTime maps to sick_leave_date_time and DOHStatus maps to doh_status.
        sealed class SickLeaveDetailKey(override val key: String) : ParamKey {
            data object patientId : SickLeaveDetailKey("patient_id")
            data object startDate : SickLeaveDetailKey("start_date")
            data object endDate : SickLeaveDetailKey("end_date")
            data object sickLeaveId : SickLeaveDetailKey("sick_leave_id")
            data object sickLeaveDateTime : SickLeaveDetailKey("sick_leave_date_time")
            data object locationName : SickLeaveDetailKey("location_name")
            data object signedDateTime : SickLeaveDetailKey("signed_date_time")
            data object DOHStatus : SickLeaveDetailKey("doh_status")
        }
    }

}
