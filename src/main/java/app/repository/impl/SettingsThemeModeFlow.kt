/*
 * Turns a stream of stored theme ids into ThemeMode values, emitting null for an id no entry has;
 * each collection collects the upstream anew.
 */
package app.repository.impl

import app.theme.ThemeMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SettingsThemeModeFlow(
    private val upstream: Flow<Int>,
) : Flow<ThemeMode?> {
    override suspend fun collect(collector: FlowCollector<ThemeMode?>) {
        upstream.collect(
            object : FlowCollector<Int> {
                override suspend fun emit(value: Int) {
                    val theme = ThemeMode.entries.firstOrNull { it.id == value }
                    collector.emit(theme)
                }
            }
        )
    }
}
