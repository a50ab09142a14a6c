package app.mapper

import health.HealthData as HealthRecord
import networking.model.sync.HealthData
import networking.model.sync.SyncDataBody

/** Keeps, per type, the item with the greatest value using lexicographic comparison. */
fun HealthRecord.pickLowestPerGroup(): networking.model.sync.SyncDataBody {
    // One item is kept per type, chosen by maxBy on value. Type groups keep first-seen order, and
    // a null value throws.
    return SyncDataBody(
        date = date,
        data = healthItems.map { networking.model.sync.HealthData(it.type, it.value, it.date) }
            .groupBy { it.type }
            .map { (_, group) -> group.maxBy { it.value!! } }
    )
}
