package app.repository.impl

import score.model.DortaViaResponse
import summary.model.MineNoData

/**
 * The Mine No screen's data from the DortaVia response: the three completion flags and the two
 * health spans in whole years (the fraction is dropped). The response carries no fitness flag,
 * so isFitnessCompleted is false.
 */
fun DortaViaResponse.toMineNoData(): MineNoData = MineNoData(
    isProfileCompleted = profileCompleted,
    isFitnessCompleted = false,
    isCybeVelUploaded = cybevelUploaded,
    isCybeVelApproved = cybeVelApproved,
    currentHealthSpan = dortaViaDetails.hsDortaVia.toInt(),
    potentialHealthSpan = dortaViaDetails.potentialHs.toInt(),
)
