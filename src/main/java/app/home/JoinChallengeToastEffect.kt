/*
 * Shows a long toast for each result on the view model's mood flow. An error shows its message, or
 * an empty string if it has none, and a success shows a string resource. Loading shows nothing.
 * The function suspends while collection runs.
 */
package app.home

import ae.torvevik.pura.R
import ae.torvevik.pura.ui.screen.home.HomeViewModel
import android.content.Context
import android.widget.Toast
import result.Result

suspend fun JoinChallengeToastEffect  (
        viewModel: HomeViewModel,
        context: Context
    ) {
        viewModel.moodFlow.collect {
            when (it) {
                is Result.Error -> {
                    Toast.makeText(context, it.exception.message?:"", Toast.LENGTH_LONG).show()
                }
                Result.Loading -> {

                }
                is Result.Success -> {
                    Toast.makeText(context,context.resources.getString(R.string.pura_join_challenge_success), Toast.LENGTH_LONG).show()
                }
            }

        }
}
