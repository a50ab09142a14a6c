package specialitymapper

import app.model4.Speciality
import speciality.SpecialityResponse

/**
 * The specialities of one page as the screens show them; the server sends no display name, so the
 * name is shown as it is.
 */
fun List<SpecialityResponse>.toRecentWithCount(): List<Speciality> = map {
    Speciality(
        specialityId = it.specialityId,
        specialityName = it.specialityName,
        specialityNameDisplay = it.specialityName,
        specialityIcon = it.specialityIcon
    )
}
