/*
 * Converts one physician response into the app's Physician model. Ids, counts, experience and the
 * liked flag are copied as they come. A null languages list becomes an empty persistent list, so
 * the model never holds a null list.
 */
package app.mapping

import app.model.Physician
import app.persistent.toPersistentList
import physician.PhysicianResponse

/**
 * Maps a physician of the get-physicians page to the app model; absent texts become "" and the
 * display speciality is the speciality name.
 */
object Mapper {

    /**
     * Inside with(physician), each right-hand name reads the response's property, so a field
     * renamed on either side must be changed here as well.
     */
    fun transformPhysicianResProductToModel(physician: PhysicianResponse): Physician = with(physician) {
        // specialityNameDisplay and specialityName are both taken from the same source field, so
        // for a mapped physician the two are always equal.
        Physician(
            physicianId = physicianId,
            physicianName = physicianName.orEmpty(),
            physicianDisplayName = physicianDisplayName.orEmpty(),
            physicianInternalId = physicianInternalId.orEmpty(),
            locationId = locationId,
            hospitalName = hospitalName.orEmpty(),
            hospitalAddress = hospitalAddress.orEmpty(),
            department = department.orEmpty(),
            rating = rating.orEmpty(),
            profileImage = profileImage.orEmpty(),
            isLiked = isLiked,
            reviewsCount = reviewsCount,
            experience = experience,
            languages = languages.orEmpty().toPersistentList(),
            about = about.orEmpty(),
            specialityId = specialityId,
            specialityName = specialityName.orEmpty(),
            specialityNameDisplay = specialityName.orEmpty(),
            facilityId = facilityId,
            facilityName = facilityName.orEmpty()
        )
    }
}
