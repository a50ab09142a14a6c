package activityinfo.ui

import app.health2.GraphItem
import duration.DurationType

// In day mode only the first label and every fifth label are shown.
internal class PageLabelProvider(
        private val mode: DurationType
    ) : (Int, GraphItem) -> String {
        /**
         * In day mode, labels show at indices 0, 4, 9 and 14.
         */
        override fun invoke(idx: Int, item: GraphItem): String = run {
            if (mode == DurationType.DAY && idx != 0 && (idx + 1) % 5 != 0) "" else item.entityValueFormatted
        }
    }
