package com.google.android.gms.internal.measurement

/** The shrunk name of the measurement SDK's script control value ([zzaj]: break, continue, return). */
typealias h_2 = zzaj
