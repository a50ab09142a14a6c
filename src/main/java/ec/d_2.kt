package ec

/** The shrunk name of [androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia]. */
typealias d_2 = androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
