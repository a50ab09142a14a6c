package androidx.activity.result

/** [PickVisualMediaRequest] under its shrunk name, the input of the edit-profile image picker. */
typealias i_2 = PickVisualMediaRequest
