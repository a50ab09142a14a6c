package samples

import app.model.Physician
import app.persistent.toPersistentList

/** Fixed sample values that stand in for an appointment until the real one has loaded. */
object SampleData {

    /** The physician of the sample appointment. */
    @JvmStatic
    fun sampleAppointmentInfo(): Physician = Physician(
        physicianId = 1L,
        physicianName = "Dr. Alex Morgan",
        physicianDisplayName = "Dr. Alex Morgan",
        physicianInternalId = "1",
        locationId = 1L,
        hospitalName = "Pura Clinic",
        hospitalAddress = "Dubai",
        department = "General Physician",
        rating = "4.7",
        profileImage = "",
        isLiked = false,
        reviewsCount = 0,
        experience = 5,
        languages = listOf("English", "Arabic").toPersistentList(),
        about = "",
        specialityId = 1L,
        specialityName = "General Physician",
        specialityNameDisplay = "General Physician",
        facilityId = 1L,
        facilityName = "Pura Clinic",
    )
}
