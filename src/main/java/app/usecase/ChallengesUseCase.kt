/*
 * Holds a profile repository as challengesRepository and adds no behaviour.
 */
package app.usecase

import app.health.repo.ProfileRepository

class ChallengesUseCase(
    challengesRepo: ProfileRepository
){
    val challengesRepository = challengesRepo
}
