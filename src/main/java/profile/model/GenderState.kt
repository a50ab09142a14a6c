/*
 * Immutable state holding a loading flag, a gender type defaulting to MALE, and a nullable first
 * name.
 */
package profile.model

import profile.update.GenderType

data class GenderState(val isLoading: Boolean = false,val genderType: GenderType = GenderType.MALE,val firstName : String? = "")
