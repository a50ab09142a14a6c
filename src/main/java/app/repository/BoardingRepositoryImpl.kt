package app.repository

import app.auth.DependencyProvider
import kotlinx.coroutines.CoroutineScope
import storage.StorageManager

class BoardingRepositoryImpl(
    applicationScope: CoroutineScope,
    storage: StorageManager
) : DependencyProvider {
    private val applicationScope: CoroutineScope = applicationScope
    val storage: StorageManager = storage
}
