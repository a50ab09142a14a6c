package ui

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** [modifier] made clickable with [onClick]: a pager page that hands on its item when tapped. */
fun clickableItem(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)
