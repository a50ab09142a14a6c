package app.credentials

import kotlinx.serialization.Serializable

/**
 * Classe de données
 */
@Serializable
data class UserPassword(
    val username: String = "",
    val password: String = ""
)
