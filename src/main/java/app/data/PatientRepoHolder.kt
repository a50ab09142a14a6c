/*
 * Wraps a FileSource so it can be passed around under the single property patientRepo.
 */
package app.data

import app.data.remote.FileSource

class PatientRepoHolder(
    val patientRepo: FileSource
)
