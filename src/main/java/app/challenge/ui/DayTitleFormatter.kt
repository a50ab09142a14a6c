package app.challenge.ui

import app.challenge.ChallengeWithGraph
import app.challenge.DurationType
import app.health2.GraphItem

class DayTitleFormatter(private val state: ChallengeWithGraph): (Int, GraphItem) -> String {
  /**
   * For a DAY chart, indices 0, 4, 9, 14 get labels; other duration types label every entry.
   */
  override fun invoke(i: Int, item: GraphItem): String {
    // Daily charts label the first entry and then every fifth one
    return if (state.durationType == DurationType.DAY && i != 0) if ((i + 1) % 5 == 0) item.entityValueFormatted else "" else item.entityValueFormatted
  }

}
