package app.mapping

import app.networking.discover.Discover
import discover.model.DiscoverResponse

/** One Discover tab entry from the network response; every field is carried over as sent. */
fun DiscoverResponse.toUiModel(): Discover =
    Discover(
        id = id,
        imageUrl = imageUrl,
        visitUrl = visitUrl,
        isActive = isActive,
        arTitle = arTitle,
        title = title,
        arDescription = arDescription,
        description = description,
        status = status,
        updatedAt = updatedAt
    )
