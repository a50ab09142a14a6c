/*
 * Wraps the mood value in a MoodRequest and sends it to the mood assessment repository.
 */
package app.home

import ae.torvevik.pura.ui.screen.home.HomeViewModel
import app.mood.model.MoodRequest

internal suspend fun selectMood(model: HomeViewModel, mood: Int) {
  val request = MoodRequest(mood)
  model.moodAssessmentRepo.createMood(request)
}
