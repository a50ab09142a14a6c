package com.google.android.gms.internal.measurement

/** The shrunk name of the measurement SDK's script null value ([zzao]). */
typealias n_2 = zzao
