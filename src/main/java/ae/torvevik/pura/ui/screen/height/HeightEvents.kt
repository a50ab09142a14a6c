package ae.torvevik.pura.ui.screen.height

import result.Result

/**
 * What HeightViewModel sends once per height update: the outcome of saving the height, read by
 * MeasureResultCollector.
 */
typealias HeightEvents = Result<Int>
