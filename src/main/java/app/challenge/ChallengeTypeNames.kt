package app.challenge

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.mapping.AppMappers.Companion.color as typeColor
import app.mapping.AppMappers.Companion.icon
import app.mapping.AppMappers.Companion.title

// A challenge type's name, icon and colour under the names the challenge widget cards call: the
// mappers of app.mapping.AppMappers.

/** The type's title ("Steps", "Sleep", …). */
@Composable
fun ChallengeType.displayName(): String = title()

/** The type's icon. */
fun ChallengeType.iconRes(): Int = icon()

/** The type's colour, which its progress bar takes. */
@Composable
fun ChallengeType.progressColor(): Color = typeColor()

/** The type's colour. */
@Composable
fun ChallengeType.color(): Color = typeColor()
