package health.util

import health.HealthItem

/**
 * Merges the items gathered for one date from several sources into one item per type: numeric
 * values of the same type are added up (as GetHealthDataFromHealthConnect does), other values keep
 * the first one. The first item of each type supplies its date; types keep first-seen order.
 */
fun normalizeHealthItems(items: List<HealthItem>): Collection<HealthItem> =
    items.groupBy { it.type }.map { (_, same) ->
        if (same.size == 1) same[0]
        else same[0].copy(value = same.map { it.value.toDoubleOrNull() }
            .takeIf { values -> values.all { it != null } }?.sumOf { it!! }?.toString() ?: same[0].value)
    }
