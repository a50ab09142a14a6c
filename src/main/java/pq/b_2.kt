package pq

/** The shrunk name of play-services-location's FusedLocationProviderClient. */
typealias b_2 = com.google.android.gms.location.FusedLocationProviderClient
