package selection

/**
 * What the delivery screen's date/time sheet offers: the warehouse's dates or the chosen date's
 * time slots (DeliveryDetailUiState.selectSortedList).
 */
enum class ChooseType {
    CHOOSE_DATE,
    CHOOSE_TIME,
}
