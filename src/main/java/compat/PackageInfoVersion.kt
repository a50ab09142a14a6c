package compat

import androidx.core.content.pm.PackageInfoCompat

/** PackageInfoCompat under the name the Health Connect availability check uses. */
typealias PackageInfoVersion = PackageInfoCompat
