package com.google.android.gms.internal.measurement

/** The shrunk name of the measurement SDK's script undefined value ([zzax]). */
typealias u_2 = zzax
