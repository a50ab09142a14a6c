/*
 * Carries only the numeric id of a mood type, nothing else.
 */
package app.mood.model

data class MoodRequest(
	val moodTypeId: Int
)
