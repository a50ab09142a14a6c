package app.util

import app.model4.Facility
import facility.model.FacilityResponse

/**
 * One facility of the telehealth facility list as the screens show it; the same mapping as
 * CommonUtils' toRecord, kept beside it for the facility repository.
 */
fun FacilityResponse.toFacility(): Facility =
    Facility(facilityId, facilityName, facilityAddress, facilityIcon, distance, lat, long)
