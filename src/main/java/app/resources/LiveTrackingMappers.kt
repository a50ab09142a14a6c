package app.resources

import app.model2.LiveTracking
import app.model2.LiveTrackingCoordinates
import app.model2.LiveTrackingDestination
import app.model2.LiveTrackingDistance
import app.model2.LiveTrackingDuration
import app.model2.LiveTrackingInfo
import app.model2.LiveTrackingLocation
import app.model2.LiveTrackingOptions
import app.model2.LiveTrackingOrigin
import zennomex.response.LiveTrackingCoordinatesResponse
import zennomex.response.LiveTrackingOptionsResponse
import zennomex.response.LiveTrackingResponse

/*
 * Maps the pharmacy API's live trace (get-live-trace) to the domain model the order tracking shows.
 * Missing texts and numbers become "" and 0; missing parts (the courier's location before pickup,
 * the coordinates, the options) stay null, as the model allows.
 */

/** The courier's trace: the order's status code and where the courier, the pharmacy and the customer are. */
fun LiveTrackingResponse.toLiveTracking(): LiveTracking = LiveTracking(
    statusCode = statusCode ?: 0,
    trackingInfo = trackingInfo?.let { info ->
        LiveTrackingInfo(
            destination = info.destination?.let {
                LiveTrackingDestination(
                    address = it.address.orEmpty(),
                    addressCode = it.addressCode.orEmpty(),
                    city = it.city.orEmpty(),
                    contactName = it.contactName.orEmpty(),
                    contactNo = it.contactNo.orEmpty(),
                    coordinates = it.coordinates?.toCoordinates(),
                    country = it.country.orEmpty(),
                    email = it.email.orEmpty(),
                    options = it.options?.toOptions(),
                    type = it.type.orEmpty(),
                )
            },
            distance = info.distance?.let { LiveTrackingDistance(it.text.orEmpty(), it.value ?: 0) },
            duration = info.duration?.let { LiveTrackingDuration(it.text.orEmpty(), it.value ?: 0) },
            location = info.location?.let { LiveTrackingLocation(it.latitude, it.longitude) },
            origin = info.origin?.let {
                LiveTrackingOrigin(
                    address = it.address.orEmpty(),
                    addressCode = it.addressCode.orEmpty(),
                    city = it.city.orEmpty(),
                    contactName = it.contactName.orEmpty(),
                    contactNo = it.contactNo.orEmpty(),
                    coordinates = it.coordinates?.toCoordinates(),
                    country = it.country.orEmpty(),
                    email = it.email.orEmpty(),
                    options = it.options?.toOptions(),
                )
            },
        )
    },
)

private fun LiveTrackingCoordinatesResponse.toCoordinates() = LiveTrackingCoordinates(latitude, longitude)

private fun LiveTrackingOptionsResponse.toOptions() =
    LiveTrackingOptions(amountToCollect ?: 0, preferredDateTime.orEmpty(), specialInstructions.orEmpty())
