/*
 * Renders a statistics card in two steps. StatCard turns a raw float and the selected category,
 * range and duration into display strings. It resolves a header title, a per-category label, an
 * optional formatted range date and the value text, which is hours and minutes for sleep and
 * grouped decimals otherwise. It passes all of these to StatValueRow, with its change bits
 * re-packed into StatValueRow's parameter order. StatValueRow lays them out as a header line, a
 * value and a date caption in one layout node. It builds the caption from dateTime when no range
 * text arrives.
 */
package app.ui.category

import ae.torvevik.pura.R
import alignment.Alignments
import androidx.activity.b_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Modifier
import androidx.window.layout.z_2
import app.ui.widgets.CategoryTab
import app.util.CommonUtils
import com.belrozo.videobox.m_2
import errors.ApplierErrors as AddressParser
import foundation.AlignmentLayout
import foundation.boxMeasurePolicy
import layout.materializerOf
import material.AppColorScheme
import material.AppColorSchemeLocal
import material.AppThemeHolder
import material.AppTypographyLocal
import material.Text
import node.ComposeUiNode
import period.DurationType
import resources.StringResources
import runtime.Updater
import unnamed.ComposeGroups
import unnamed.FloatHashUtil
import unnamed.MediaMetadataBundleHelper
import kotlin.NoWhenBranchMatchedException
import java.text.DecimalFormat
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * changed holds three change bits per parameter from bit 1, in parameter order. changedParam marks
 * omitted parameters, and its bits 1, 4, 16 and 32 give modifier, title, dateTime and
 * selectedRangeDate the defaults set below.
 */
fun StatCard(
    modifier: Modifier,
    value: Float,
    title: String?,
    selectedCategory: CategoryTab,
    dateTime: ZonedDateTime?,
    selectedRangeDate: String?,
    selectedDurationType: DurationType,
    composer: Composer,
    changed: Int,
    changedParam: Int
) {
    var modifier = modifier
    var title = title
    var dateTime = dateTime
    var selectedRangeDate = selectedRangeDate
    val composer: Composer = composer.startRestartGroup(1004293866)
    var mask: Int
    // An omitted parameter's slot gets fixed bits instead of a composer comparison. Otherwise the
    // composer is asked only when the caller's slot is empty.
    if (changedParam and 1 != 0) {
        mask = changed or 6
    } else if (changed and 14 == 0) {
        mask = changed or if (composer.changed(modifier)) 4 else 2
    } else {
        mask = changed
    }
    if (changedParam and 2 != 0) {
        mask = mask or 48
    } else if (changed and 112 == 0) {
        mask = mask or if (composer.changedFloat(value)) 32 else 16
    }
    if (changedParam and 4 != 0) {
        mask = mask or 384
    } else if (changed and 896 == 0) {
        mask = mask or if (composer.changed(title)) 256 else 128
    }
    if (changedParam and 8 != 0) {
        mask = mask or 3072
    } else if (changed and 7168 == 0) {
        mask = mask or if (composer.changed(selectedCategory)) 2048 else 1024
    }
    // dateTime is never compared by the composer, so its slot only gets bits when it is defaulted.
    if (changedParam and 16 != 0) {
        mask = mask or 8192
    }
    if (changedParam and 32 != 0) {
        mask = mask or 196608
    } else if (changed and 458752 == 0) {
        mask = mask or if (composer.changed(selectedRangeDate)) 131072 else 65536
    }
    if (changedParam and 64 != 0) {
        mask = mask or 1572864
    } else if (changed and 3670016 == 0) {
        mask = mask or if (composer.changed(selectedDurationType)) 1048576 else 524288
    }
    // Skipping requires bit 16, a defaulted dateTime, because a dateTime passed in has no change
    // information. 599186 is the sum of each slot's unchanged bit, including 8192 for the
    // defaulted dateTime.
    if (changedParam and 16 == 16 && mask and 2995931 == 599186 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        composer.startDefaults()
        // Defaults are evaluated on a fresh call (bit 0 clear) or when defaultsInvalid. On a
        // restart the defaults group is skipped, so earlier values are kept, including the now()
        // timestamp captured by the update block.
        if (changed and 1 == 0 || composer.defaultsInvalid()) {
            if (changedParam and 1 != 0) {
                modifier = Modifier.Companion
            }
            if (changedParam and 4 != 0) {
                title = null
            }
            if (changedParam and 16 != 0) {
                dateTime = ZonedDateTime.now()
                // -57345 is the complement of 57344 (bits 13-15), so this clears dateTime's slot
                // once the default is in use.
                mask = mask and -57345
            }
            if (changedParam and 32 != 0) {
                selectedRangeDate = null
            }
        } else {
            composer.skipToGroupEnd()
            if (changedParam and 16 != 0) {
                mask = mask and -57345
            }
        }
        composer.endDefaults()
        composer.startReplaceableGroup(544354037)
        val pureTitleText: String
        if (title == null) {
            // Without a title, ordinals 0-4 select the total steps, sleep, calories, recovery and
            // strain strings. Any other ordinal throws NoWhenBranchMatchedException.
            pureTitleText = when (selectedCategory.ordinal) {
                0 -> StringResources.getString(R.string.pura_total_steps, composer)
                1 -> StringResources.getString(R.string.pura_total_sleep, composer)
                2 -> StringResources.getString(R.string.pura_total_calories, composer)
                3 -> StringResources.getString(R.string.pura_total_recovery, composer)
                4 -> StringResources.getString(R.string.pura_total_strain, composer)
                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            pureTitleText = title
        }
        composer.endGroup(false)
        val avgText: String
        // avgText follows the same ordinal order, with a per-category label for each.
        when (selectedCategory.ordinal) {
            0 -> avgText = z_2.b(composer, 544354590, R.string.pura_steps, composer, false)
            1 -> avgText = z_2.b(composer, 544354664, R.string.pura_sleep, composer, false)
            2 -> avgText = z_2.b(composer, 544354741, R.string.pura_calories, composer, false)
            3 -> avgText = z_2.b(composer, 544354821, R.string.pura_recovery_score, composer, false)
            4 -> avgText = z_2.b(composer, 544354905, R.string.pura_strain, composer, false)
            else -> {
                composer.startReplaceableGroup(544352825)
                composer.endGroup(false)
                throw NoWhenBranchMatchedException()
            }
        }
        var dateRangeText: String? = null
        // Without a range date, dateRangeText stays null and StatValueRow builds its caption from
        // dateTime.
        if (selectedRangeDate != null) {
            // Month-only selections (yyyy-MM) are completed to the first day of the month.
            val selectedDate: String = if (selectedRangeDate.length < 10) selectedRangeDate + "-01" else selectedRangeDate
            // A 7-character month value becomes 10 characters after the suffix and fits this
            // pattern. Input that does not match the pattern makes parse throw
            // DateTimeParseException.
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ENGLISH)
            // Ordinals 0-2 show the full date. Ordinal 3 shows only the month name, so the
            // appended day never appears.
            when (selectedDurationType.ordinal) {
                0, 1, 2 -> {
                    val localDate = LocalDate.parse(selectedDate, formatter)
                    dateRangeText = localDate.format(DateTimeFormatter.ofPattern("MMM dd, yyyy"))
                }
                3 -> {
                    val localDate = LocalDate.parse(selectedDate, formatter)
                    dateRangeText = localDate.format(DateTimeFormatter.ofPattern("MMMM"))
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        composer.startReplaceableGroup(544355233)
        val averageValue: String
        if (selectedCategory === CategoryTab.SLEEP) {
            // Sleep is shown as hours and minutes, e.g. "7 h 30 min".
            val hr = StringResources.getString(R.string.pura_hour_short, composer)
            val min = StringResources.getString(R.string.pura_minute_short, composer)
            val formatString = b_2.h(hr, " ", min)
            // value counts hours. For example, 7.5 gives hour 7, and 7.5 * 60 = 450, mod 60 = 30
            // minutes. mod keeps minutes between 0 and 59 even for a negative product.
            val hour = value.toInt()
            val minutes: Int = (value * 60f).mod(60f).toInt()
            val args = arrayOfNulls<Any>(2)
            args[0] = hour
            args[1] = minutes
            averageValue = m_2.c(args, 2, formatString, "format(...)")
        } else {
            // Other categories use grouping separators and up to three decimals, with
            // default-locale symbols. For example, 12345.6789 becomes 12,345.679.
            averageValue = DecimalFormat("###,###.###").format(value)
        }
        composer.endGroup(false)
        // The flags re-pack StatCard's slots into StatValueRow's order. modifier stays in bits
        // 1-3, selectedRangeDate moves from bits 16-18 to 4-6 via shr 12, and selectedDurationType
        // moves from bits 19-21 to 22-24 via shl 3. changedParam is 0, so StatValueRow never takes
        // its skip branch when called from here, since that branch needs bit 32.
        StatValueRow(
            modifier,
            selectedRangeDate,
            pureTitleText,
            avgText,
            averageValue,
            dateTime,
            dateRangeText,
            selectedDurationType,
            composer,
            262144 or (mask and 14) or (mask shr 12 and 112) or (29360128 and (mask shl 3)),
            0
        )
    }
    val endRestartGroup: ScopeUpdateScope? = composer.endRestartGroup()
    if (endRestartGroup != null) {
        // Recomposes with the same arguments when this scope is invalidated.
        endRestartGroup.updateBlock = { composer1: Composer, _: Int ->
            StatCard(
                modifier,
                value,
                title,
                selectedCategory,
                dateTime,
                selectedRangeDate,
                selectedDurationType,
                composer1,
                CommonUtils.spreadBits(changed or 1),
                changedParam
            )
        }
    }
}

/**
 * Parameter slots are checked the same way as in StatCard. changedParam bits 1, 2, 32 and 64
 * supply defaults for modifier, selectedRangeDate, dateTime and dateRange.
 */
fun StatValueRow(
    modifier: Modifier,
    selectedRangeDate: String?,
    title: String,
    avgText: String,
    value: String,
    dateTime: ZonedDateTime?,
    dateRange: String?,
    durationType: DurationType,
    composer: Composer,
    changed: Int,
    changedParam: Int
) {
    var modifier = modifier
    var selectedRangeDate = selectedRangeDate
    var dateTime = dateTime
    var dateRange = dateRange
    val c: Composer = composer.startRestartGroup(88299045)
    var mask: Int
    if (changedParam and 1 != 0) {
        mask = changed or 6
    } else if (changed and 14 == 0) {
        mask = changed or if (c.changed(modifier)) 4 else 2
    } else {
        mask = changed
    }
    if (changedParam and 2 != 0) {
        mask = mask or 48
    } else if (changed and 112 == 0) {
        mask = mask or if (c.changed(selectedRangeDate)) 32 else 16
    }
    if (changedParam and 4 != 0) {
        mask = mask or 384
    } else if (changed and 896 == 0) {
        mask = mask or if (c.changed(title)) 256 else 128
    }
    if (changedParam and 8 != 0) {
        mask = mask or 3072
    } else if (changed and 7168 == 0) {
        mask = mask or if (c.changed(avgText)) 2048 else 1024
    }
    if (changedParam and 16 != 0) {
        mask = mask or 24576
    } else if (changed and 57344 == 0) {
        mask = mask or if (c.changed(value)) 16384 else 8192
    }
    // dateTime again has no composer comparison, so only a defaulted dateTime puts bits in its
    // slot.
    if (changedParam and 32 != 0) {
        mask = mask or 65536
    }
    if (changedParam and 64 != 0) {
        mask = mask or 1572864
    } else if (changed and 3670016 == 0) {
        mask = mask or if (c.changed(dateRange)) 1048576 else 524288
    }
    if (changedParam and 128 != 0) {
        mask = mask or 12582912
    } else if (changed and 29360128 == 0) {
        mask = mask or if (c.changed(durationType)) 8388608 else 4194304
    }
    // As in StatCard, skipping needs a defaulted dateTime (bit 32) and every compared parameter
    // reporting unchanged.
    if (changedParam and 32 == 32 && mask and 23967451 == 4793490 && c.isSkipping()) {
        c.skipToGroupEnd()
    } else {
        c.startDefaults()
        if (changed and 1 == 0 || c.defaultsInvalid()) {
            if (changedParam and 1 != 0) {
                modifier = Modifier.Companion
            }
            if (changedParam and 2 != 0) {
                selectedRangeDate = null
            }
            if (changedParam and 32 != 0) {
                dateTime = ZonedDateTime.now()
                // 458752 covers bits 16-18, dateTime's slot, which is cleared once the default
                // now() is used.
                mask = mask and 458752.inv()
            }
            if (changedParam and 64 != 0) {
                dateRange = null
            }
        } else {
            c.skipToGroupEnd()
            if (changedParam and 32 != 0) {
                mask = mask and 458752.inv()
            }
        }
        c.endDefaults()
        c.startReplaceableGroup(-483455358)
        val it = boxMeasurePolicy(AlignmentLayout.top, Alignments.Presets.columnAlignment, c)
        c.startReplaceableGroup(-1323940314)
        val it3 = c.compoundKeyHash
        val composer3 = c.currentLocalMap()
        val it2 = ComposeUiNode.nodeFactory
        val materialized = materializerOf(modifier)
        // (x and 112) shl 9 lands in bits 13-15, and 7168 (bits 10-12) masks those away. So
        // contentFlags is 6 for every mask, and the first argument below is (6 shr 3) and 112 = 0.
        val contentFlags = (((mask and 14) shl 3 and 112) shl 9 and 7168) or 6
        val it4 = c.applier
        if (it4 !is Applier) {
            AddressParser.invalidApplier()
        }
        c.startReusableNode()
        if (c.inserting) {
            c.createNode(it2)
        } else {
            c.useNode()
        }
        Updater.set(c, it, ComposeUiNode.setMeasurePolicy)
        Updater.set(c, composer3, ComposeUiNode.setLocalMap)
        val i = ComposeUiNode.setCompositeKeyHash
        if (c.inserting || c.rememberedValue() != it3) {
            MediaMetadataBundleHelper.setKeyAndValue(it3, c, it3, i)
        }
        FloatHashUtil.invokeContent(
            (contentFlags shr 3) and 112,
            materialized,
            SkippableUpdater<Any>(c),
            c,
            2058660585,
            -632158211
        )
        // A selected range date shows the given title. Otherwise DAY shows the plain label, and
        // other durations wrap it in the daily-average string.
        val r7: String = when {
            selectedRangeDate != null -> title
            durationType === DurationType.DAY -> avgText
            else -> StringResources.getFormattedString(R.string.pura_daily_average, arrayOf<Any>(avgText), c)
        }
        c.endGroup(false)
        val themeRef = AppTypographyLocal.local
        val headerStyle = (c.consume(themeRef) as AppThemeHolder).headerStyle
        Text(
            r7,
            null,
            (c.consume(AppColorSchemeLocal.local) as AppColorScheme).subtitleColor(),
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            headerStyle,
            c,
            0,
            0,
            65530
        )
        // value's bits sit in bits 13-15, and shr 12 with mask 14 moves them into Text's first
        // slot.
        Text(
            value,
            androidx.compose.foundation.layout.f_2.h(Modifier.Companion, 0f, 4f, 1),
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            (c.consume(themeRef) as AppThemeHolder).valueStyle,
            c,
            (mask shr 12 and 14) or 48,
            0,
            65532
        )
        c.startReplaceableGroup(-632157641)
        val r2: String
        // A range text from the caller takes precedence. Only without one is the caption derived
        // from dateTime by duration ordinal: day, week span, month with year, or year.
        if (dateRange == null) {
            c.startReplaceableGroup(-361495433)
            when (durationType.ordinal) {
                0 -> {
                    val day = DateTimeFormatter.ofPattern("MMM dd, yyyy")
                    r2 = day.format(dateTime)
                }
                1 -> {
                    // The week ends on dateTime and starts six days earlier.
                    val dateTimeFormatter2 = DateTimeFormatter.ofPattern("MMM dd")
                    // minusWeeks(1) then plusDays(1) lands six days before dateTime, so the span
                    // covers seven days inclusive.
                    val it7: ZonedDateTime? = dateTime?.minusWeeks(1L)?.plusDays(1L)
                    r2 = b_2.h(
                        dateTimeFormatter2.format(it7),
                        " - ",
                        DateTimeFormatter.ofPattern("MMM dd, yyyy").format(dateTime)
                    )
                }
                2 -> {
                    val fromp2 = DateTimeFormatter.ofPattern("MMM, yyyy")
                    r2 = fromp2.format(dateTime)
                }
                3 -> {
                    val fromp3 = DateTimeFormatter.ofPattern("yyyy")
                    r2 = fromp3.format(dateTime)
                }
                else -> throw NoWhenBranchMatchedException()
            }
            c.endGroup(false)
        } else {
            r2 = dateRange
        }
        c.endGroup(false)
        Text(
            r2,
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            (c.consume(themeRef) as AppThemeHolder).captionStyle,
            c,
            0,
            0,
            65534
        )
        // One closeGroups call matches the single layout node opened above.
        ComposeGroups.closeGroups(c, false, true, false, false)
    }
    val nextSlotHandle: ScopeUpdateScope? = c.endRestartGroup()
    if (nextSlotHandle != null) {
        // Recomposes with the same arguments when this scope is invalidated.
        nextSlotHandle.updateBlock = { composer1: Composer, _: Int ->
            StatValueRow(
                modifier,
                selectedRangeDate,
                title,
                avgText,
                value,
                dateTime,
                dateRange,
                durationType,
                composer1,
                CommonUtils.spreadBits(changed or 1),
                changedParam
            )
        }
    }
}
