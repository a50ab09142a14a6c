/*
 * Renders one page of a pager card for a MonthSnapshot, choosing the page's content by pageIndex.
 * Page 0 shows percent labels, page 1 shows GraphChart over chartData with the card variant, and
 * any other index emits only an empty group. Each branch, and each variant inside page 0, opens
 * its own replaceable group with a distinct key, so the composer treats a change of page or
 * variant as replacing content rather than updating it in place.
 */
package app.snapshot

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.health2.CardType
import charts.GraphChart
import chart.PercentLabels
import model.MonthSnapshot

class PagerPageContent(val variant: CardType, val info: MonthSnapshot) : (PagerState, Int, Composer, Int) -> Unit {
    override fun invoke(pagerState: PagerState, pageIndex: Int, composer: Composer, someInt: Int) {
        // with(info) makes every this reference below point at the snapshot's fields.
        with(info) {
        when (pageIndex) {
            0 -> {
                composer.startReplaceableGroup(613404694)
                // WHOOP cards take the alternate title, subtitle and description, while every
                // variant shares the same percentValue.
                when(variant){
                    CardType.WHOOP -> {
                        composer.startReplaceableGroup(613404788)
                        PercentLabels(androidx.compose.foundation.layout.g_2.h(Modifier, 200f),
                            this.alternatePercentTitle, this.percentValue,
                            this.alternatePercentSubtitle, this.alternatePercentDescription,
                            composer, 6, 0)
                        composer.endReplaceableGroup()
                    }
                    else -> {
                        composer.startReplaceableGroup(613405300)
                        PercentLabels(androidx.compose.foundation.layout.g_2.h(Modifier, 200f),
                            this.percentTitle, this.percentValue,
                            this.percentSubtitle, this.percentDescription,
                            composer, 6, 0)
                        composer.endReplaceableGroup()
                    }
                }
                composer.endReplaceableGroup()
            }
            1 -> {
                composer.startReplaceableGroup(613405835)
                GraphChart(androidx.compose.foundation.layout.g_2.h(Modifier, 200f),
                    this.chartData, variant, composer, 70, 0)
                composer.endReplaceableGroup()
            }
            else -> {
                // An index above 1 still opens and closes a group, so the group structure is the
                // same shape whatever page is requested.
                composer.startReplaceableGroup(613406030)
                composer.endReplaceableGroup()
            }
        }
        }
    }
}
