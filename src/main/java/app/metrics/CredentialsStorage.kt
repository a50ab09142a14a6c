/*
 * Holds the storage manager that the auth-model store and fetch extensions use.
 */
package app.metrics

import storage.StorageManager

class CredentialsStorage(val storageManager: StorageManager)
