package pq

/** The shrunk name of play-services-location's LocationCallback. */
typealias d_2 = com.google.android.gms.location.LocationCallback
