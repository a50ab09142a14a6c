package com.google.accompanist.permissions

/** [PermissionState] under its shrunk name, the camera permission of the edit-profile photo. */
@OptIn(ExperimentalPermissionsApi::class)
typealias m_2 = PermissionState
