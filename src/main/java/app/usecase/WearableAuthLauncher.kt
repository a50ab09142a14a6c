/*
 * Starts authorization for a Fitbit or Whoop card. It first registers a callback on the matching
 * notifier, then opens the authorization screen. When the notifier later delivers a code, the
 * matching use case exchanges it and the resulting model, or null, goes to listener. Other card
 * types do nothing.
 */
package app.usecase

import ae.torvevik.health.core.whoop.view.WhoopAuthView
import android.content.Intent
import android.net.Uri
import app.health2.CardType
import notifiers.FitbitAuthNotifier
import notifiers.WhoopAuthNotifier

class WearableAuthLauncher(
    val useCase: AuthenticateFitbitUseCase,
    val whoopUseCase: AuthenticateWhoopUseCase
) {

    fun launchAuthorization(
        device: CardType,
        listener: (deviceModel: Any?) -> Unit
    ) {
        when (device) {
            CardType.FITBIT -> {
                val usecase = useCase
                // The notifier holds a single listener, so a later launch replaces this callback.
                // It is set before the activity starts so that a returned code has a receiver.
                FitbitAuthNotifier.listener = { token ->
                    if (token.isEmpty()) {
                        // An empty code is reported as null without calling the use case.
                        listener(null)
                    } else {
                        listener(
                            usecase.authenticateFitbit(
                                code = token,
                                credentialsStorage = usecase.fitbitCredentialsRepository
                            )
                        )
                    }
                }

                val context = usecase.context
                context.let { ctx ->
                    val credentialsRepository =
                        usecase.fitbitCredentialsRepository


                    val intent = nc.c_2.b_2().a().a
                    // The use case's context need not be an Activity, and starting an activity
                    // from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The intent opens the authorization URL held by the Fitbit credentials
                    // repository.
                    intent.setData(Uri.parse(credentialsRepository.authUrl))
                    androidx.core.content.ContextCompat.startActivity(ctx, intent, null)
                }
            }

            CardType.WHOOP -> {
                val usecase = whoopUseCase
                WhoopAuthNotifier.listener = { token ->

                    if (token.isEmpty()) {
                        listener(null)
                    } else {
                        listener(
                            usecase.authenticateWhoop(
                                code = token,
                                credentialsStorage = usecase.credentialsRepository
                            )
                        )
                    }
                }

                val context = usecase.context
                context.let { ctx ->
                    val intent = Intent(ctx, WhoopAuthView::class.java)
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    ctx.startActivity(intent)

                }

            }

            else -> {}
        }
    }

}
