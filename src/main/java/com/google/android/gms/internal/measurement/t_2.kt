package com.google.android.gms.internal.measurement

/** The shrunk name of the measurement SDK's script string value ([zzas]). */
typealias t_2 = zzas
