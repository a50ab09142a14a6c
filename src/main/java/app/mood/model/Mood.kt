/*
 * Holds one mood entry: numeric id, name, icon URL and question text.
 */
package app.mood.model

data class Mood(
	val id: Int,
	val name: String,
	val iconUrl: String,
	val question: String
)
