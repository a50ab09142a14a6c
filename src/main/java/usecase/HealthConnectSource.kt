package usecase

import app.usecase.UpdateRequiredUseCase

/**
 * The name MainViewModel gives its public first dependency: the update check
 * ([UpdateRequiredUseCase]) that CheckVersionCoroutine runs when the main screen opens. One
 * class under two names.
 */
typealias HealthConnectSource = UpdateRequiredUseCase
