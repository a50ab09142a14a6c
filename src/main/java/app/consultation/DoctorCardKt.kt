/*
 * Renders one Physician as a full-width clickable card. A Box layers a favourite icon in the
 * top-right corner over a centered column that shows the profile image, the speciality, the name
 * and a rating line. The card keeps no state of its own. The favourite icon is picked from
 * physician.isLiked each time the card composes, so the icon changes only when the caller passes a
 * Physician with a different isLiked value. A tap on the card goes to onCardClick, and a tap on
 * the icon goes to onFavouriteClick along with the same physician.
 */
package app.consultation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import ae.torvevik.pura.R
import app.model.Physician
import androidx.compose.foundation.Image as AppImage
import id.AppText
import androidx.compose.material3.Card as CardSurface
import app.common.ProfileImage
import id.AppColorSchemeLocal
import id.AppTypographyLocal
import androidx.compose.foundation.clickable as iconClickable
import androidx.compose.ui.res.painterResource as iconPainter
import app.ui.theme.LocalExtendedColors

/**
 * DoctorCard: Displays a doctor's information in a card with a favourite toggle.
 *
 * @param physician The physician data to display
 * @param onCardClick Optional callback for card click events
 * @param onFavouriteClick Optional callback for favourite icon clicks with physician data
 */
@Composable
fun DoctorCard(
    physician: Physician,
    onCardClick: () -> Unit = {},
    onFavouriteClick: (Physician) -> Unit = {}
) {
    // The card fills the available width and forwards a tap anywhere on its surface to
    // onCardClick, while the favourite icon below has its own click handler.
    CardSurface(modifier = Modifier
        .fillMaxWidth()
        .clickable { onCardClick() }
    ) {
        // The content alignment is TopStart, but the favourite icon sets align(TopEnd) on itself,
        // so it is pinned to the top-right corner while the column fills the full width.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Favourite button positioned at the top-right of the card
            AppImage(
                painter = iconPainter(if (physician.isLiked) {
                    // The filled drawable is used when isLiked is true.
                    R.drawable.vcp_ic_filled_favourite
                } else {
                    // The default outline drawable is used when isLiked is false.
                    R.drawable.vcp_ic_default_favourite
                }),
                contentDescription = "Favourite Doctor Icon",
                modifier = Modifier
                    .padding(10.dp)
                    .align(Alignment.TopEnd)
                    .iconClickable { onFavouriteClick(physician) }
            )

            // Main content area with doctor information
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This 16dp top gap keeps the profile image clear of the favourite icon's row.
                Spacer(modifier = Modifier.height(16.dp))

                // Doctor profile image
                Box {
                    // The image is loaded from physician.profileImage at a fixed 80dp square, so
                    // every card has the same picture size.
                    ProfileImage(
                        modifier = Modifier.size(80.dp),
                        imageUrl = physician.profileImage,
                        contentDescription = "Doctor Image"
                    )
                }

                // Doctor details column
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp)
                ) {
                    // This 8dp gap separates the image from the speciality line.
                    Spacer(modifier = Modifier.height(8.dp))

                    // Specialty/designation
                    AppText(
                        text = physician.specialityNameDisplay,
                        color = AppColorSchemeLocal.current.primaryText,
                        maxLines = 1,
                        style = AppTypographyLocal.current.body
                    )
                    Spacer(modifier = Modifier.height(6.dp))

                    // Doctor's name
                    AppText(
                        text = physician.physicianDisplayName,
                        color = LocalExtendedColors.current.text,
                        maxLines = 1,
                        style = AppTypographyLocal.current.body.copy(color = LocalExtendedColors.current.text)
                    )
                    Spacer(modifier = Modifier.height(8.dp))

                    // Rating and reviews
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The star has a fixed 16x19dp size and is centered vertically against the
                        // rating text beside it.
                        AppImage(
                            painter = iconPainter(R.drawable.vcp_ic_rating_star),
                            contentDescription = "Rating Star Icon",
                            modifier = Modifier
                                .width(16.dp)
                                .height(19.dp)
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        // The rating line is one annotated string: the rating, a space, then the
                        // reviews text. Only the reviews text carries the primaryText span colour,
                        // and the rating itself uses the caption's text colour.
                        AppText(text = buildAnnotatedString {
                            append(physician.rating.toString())
                            append(" ")
                            withStyle(SpanStyle(color = AppColorSchemeLocal.current.primaryText)) {
                                // A count of zero uses a fixed string rather than a plural form.
                                // For example, a count of 0 shows that string unchanged, while a
                                // count of 3 goes through the plural lookup below.
                                if (physician.reviewsCount == 0) {
                                    append(stringResource(R.string.vcp_doctor_reviews))
                                } else {
                                    // The count is passed twice: first as the quantity that
                                    // selects the plural form, and then as the format argument
                                    // placed into it. For example, a count of 3 picks the "other"
                                    // form and fills in 3.
                                    val pluralsString = pluralStringResource(
                                        R.plurals.vcp_doctor_reviews,
                                        physician.reviewsCount,
                                        physician.reviewsCount
                                    )
                                    append(pluralsString)
                                }
                            }
                        },
                        style = AppTypographyLocal.current.caption,
                        color = LocalExtendedColors.current.text,
                        )
                    }
                }

                // Bottom padding
                Spacer(modifier = Modifier.height(10.dp))
            }
        }
    }
}
