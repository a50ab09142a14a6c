/*
 * Holds a physician's profile and facility details as an immutable value, with languages kept in a
 * PersistentList.
 */
package app.model

import app.persistent.PersistentList

data class Physician(
    val physicianId: Long,
    val physicianName: String,
    val physicianDisplayName: String,
    val physicianInternalId: String,
    val locationId: Long,
    val hospitalName: String,
    val hospitalAddress: String,
    val department: String,
    val rating: String,
    val profileImage: String,
    val isLiked: Boolean,
    val reviewsCount: Int,
    val experience: Int,
    val languages: PersistentList<String>,
    val about: String,
    val specialityId: Long,
    val specialityName: String,
    val specialityNameDisplay: String,
    val facilityId: Long,
    val facilityName: String
) {
    /**
     * Returns a new Physician differing only in isLiked and leaves the receiver unchanged, so
     * callers must keep the returned instance.
     */
    fun copyWithLiked(isLiked: Boolean): Physician {
        return copy(isLiked = isLiked)
    }
}
