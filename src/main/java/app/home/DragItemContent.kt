/*
 * Renders one cell of the home screen's reorderable widget grid. It looks up the widget at the
 * given index, picks a composable from the widget's state class and size, and draws a drag handle
 * over it in edit mode. Drag state comes from the shared LazyGridSelection. The cell whose "drag_"
 * key matches the selection's item is raised, scaled up and shifted by the selection's target
 * offset. Every other cell stays at zero offset and moves only through the placement animation
 * when the grid reorders. Callbacks pass through unchanged, and the handle reports its widget
 * through onDrag.
 */
package app.home

import android.text.TextUtils
import android.view.View
import activity.ActivityInfoContent
import activity.ActivityInfoSection
import activityinfo.ui.ActivityScreen
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import cards.panelCard
import cards.sectionCard
import cards.sectionMetrics
import challengedetail.ChallengeDetail
import challengedetail.ChallengeDetailScreen
import challengedetail.ChallengeDetails
import challenges.ChallengePager
import challenges.ChallengesPanel
import app.challenge.ui.ChallengesScreen
import coins.FitCoinCardContent
import coins.FitCoinsState
import coins.WalletCoinsCard
import lazygrid.LazyGridSelection
import app.home.state.HomeScreenState
import app.home.state.WidgetState
import app.home.state.WidgetState.CardWidgetState
import app.home.state.WidgetState.DataWidgetState
import app.home.state.WidgetState.ListWidgetState
import app.home.state.WidgetState.NestedListWidgetState
import app.home.state.WidgetState.ScoreWidgetState
import java.util.Locale
import kotlinx.collections.immutable.PersistentList
import app.health2.CardType
import state.LoadState
import theme.LocalExtendedColors
import widget.WidgetSize.Big
import widget.WidgetSize.Medium
import widget.WidgetSize.Small

/**
 * Holds the callbacks and state every cell needs, so one instance can be invoked once per grid
 * index. Whether handles show depends on isEditable together with the connected device check
 * further down.
 */
class DragItemContent(
    val items: PersistentList<WidgetState<*>>,
    val dragState: LazyGridSelection,
    val onSelect: () -> Unit,
    val onRemove: () -> Unit,
    val uiState: HomeScreenState,
    val onMoodChange: (Int) -> Unit,
    val onAction: (Int) -> Unit,
    val isEditable: Boolean,
    val onDrag: (app.domain.stats.Widget) -> Unit
) {
    /**
     * Takes the grid's item scope because animateItemPlacement is only reachable as an extension
     * inside LazyGridItemScope. That API is also why the experimental opt-in is required.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // Indexing throws when index is outside items, so the grid's item count must come from
        // this same list.
        val widgetType = items[index]
        // For example, widget id 7 gives "drag_7". isSelected is true only when the selection
        // currently holds an item with that exact key. It is false while nothing is selected,
        // because a string never equals a null key.
        val key: String = "drag_" + widgetType.widget.id
        val isSelected = key.equals(dragState.selectedItem?.key)

        // Only the dragged item is offset, its x mirrored for right-to-left locales
        val animatedOffset = if (isSelected) {
            // Direction is -1 under a right-to-left default locale, so horizontal drag movement is
            // mirrored. A target offset of (40, 12) becomes (-40, 12), and y is never changed.
            val direction = if (TextUtils.getLayoutDirectionFromLocale(
                    Locale.getDefault()
                ) == View.LAYOUT_DIRECTION_RTL) -1 else 1
            // A null target offset leaves nothing to shift by, so the selected cell then sits at
            // IntOffset.Zero like every unselected one.
            val targetOffset = dragState.computeTargetOffset()

            if (targetOffset != null) {
                targetOffset.copy(x = (dragState.computeTargetOffset()?.x ?: 0) * direction)
            } else {
                IntOffset.Zero
            }
        } else {
            IntOffset.Zero // No offset for other items
        }
        // The selected cell grows by 5 percent in both axes. Its zIndex of 2 instead of 1 draws it
        // above neighbours it passes over while dragged.
        val scale = if (isSelected) 1.05f else 1f
        // The offset lambda is remembered per offset value, so a new lambda object is created only
        // when animatedOffset changes. The spring at stiffness 400 animates cells sliding into new
        // slots when the list order changes, finishing within the standard one-pixel IntOffset
        // threshold.
        var elementModifier = with(scope) {
            Modifier
                .fillMaxWidth()
                .zIndex(if (isSelected) 2f else 1f)
                .scale(scale, scale)
                .offset(remember(animatedOffset) { PackedOffsetLambda(animatedOffset) })
                .animateItemPlacement(
                    animationSpec = spring(
                        stiffness = 400f,
                        visibilityThreshold = IntOffset.VisibilityThreshold
                    )
                )
        }

        // Each state class maps to one family of composables and the widget size picks the
        // variant. Any other state class or size emits no widget for this cell, although the
        // handle box further down is still emitted.
        val widget = widgetType.widget
        when (widgetType) {
            is ScoreWidgetState -> {
                // A null state is passed on as LoadState.Loading, the same fallback used in every
                // branch, so a widget whose data has not arrived still renders in its loading
                // state.
                when (widget.widgetSize) {
                    Small -> {
                        ActivityInfoContent(
                            modifier = elementModifier
                                .heightIn(min = 134.dp),
                            loadState = widgetType.state ?: LoadState.Loading,
                            onClick = onSelect
                        )
                    }

                    Big -> {
                        ActivityInfoSection(
                            modifier = elementModifier
                                .heightIn(min = 134.dp),
                            loadState = widgetType.state ?: LoadState.Loading,
                            onClick = onSelect
                        )
                    }

                    // Medium score widgets need at least 300dp of height, while every other
                    // variant in this method uses a 134dp minimum.
                    Medium -> {
                        ActivityScreen(
                            modifier = elementModifier
                                .heightIn(min = 300.dp),
                            loadState = widgetType.state ?: LoadState.Loading,
                            onClick = onSelect
                        )
                    }
                    else -> {}
                }
            }

            is DataWidgetState -> {
                // For data widgets, a click on any size forwards to onRemove rather than onSelect.
                when (widget.widgetSize) {
                    Small -> {
                        FitCoinCardContent(
                            modifier = elementModifier
                                .heightIn(min = 134.dp),
                            loadState = widgetType.state ?: LoadState.Loading,
                            onClick = onRemove
                        )
                    }

                    Big -> {
                        WalletCoinsCard(
                            modifier = elementModifier
                                .heightIn(min = 134.dp),
                            loadState = widgetType.state ?: LoadState.Loading,
                            onClick = onRemove
                        )
                    }

                    Medium -> {
                        FitCoinsState(
                            modifier = elementModifier
                                .heightIn(min = 134.dp),
                            loadState = widgetType.state ?: LoadState.Loading,
                            onClick = onRemove
                        )
                    }
                    else -> {}
                }
            }

            is CardWidgetState -> {
                // Card widgets also receive the connected device from the screen state, unlike the
                // score and data variants.
                when (widget.widgetSize) {
                    Small -> {
                        sectionCard(
                            modifier = elementModifier
                                .heightIn(min = 134.dp),
                            deviceConnected = uiState.deviceConnected,
                            loadState = widgetType.state ?: LoadState.Loading,
                            onClick = onSelect
                        )
                    }

                    Big -> {
                        panelCard(
                            modifier = elementModifier
                                .heightIn(min = 134.dp),
                            deviceConnected = uiState.deviceConnected,
                            loadState = widgetType.state ?: LoadState.Loading,
                            onClick = onSelect
                        )
                    }

                    Medium -> {
                        sectionMetrics(
                            modifier = elementModifier
                                .heightIn(min = 134.dp),
                            deviceConnected = uiState.deviceConnected,
                            loadState = widgetType.state ?: LoadState.Loading,
                            onClick = onSelect
                        )
                    }
                    else -> {}
                }
            }

            is NestedListWidgetState -> {
                // Nested list widgets are skipped entirely when the connected device is the
                // excluded CardType value. The handle condition further down excludes the same
                // pairs, so no handle floats over an empty cell. Their Int actions go to
                // onMoodChange.
                if(uiState.deviceConnected!= CardType.WHOOP) {
                    when (widget.widgetSize) {
                        Small -> {
                            ChallengeDetailScreen(
                                modifier = elementModifier
                                    .heightIn(min = 134.dp),
                                loadState = widgetType.state ?: LoadState.Loading,
                                onAction = onMoodChange
                            )
                        }

                        Big -> {
                            ChallengeDetail(
                                modifier = elementModifier
                                    .heightIn(min = 134.dp),
                                loadState = widgetType.state ?: LoadState.Loading,
                                onAction = onMoodChange
                            )
                        }

                        Medium -> {
                            ChallengeDetails(
                                modifier = elementModifier
                                    .heightIn(min = 134.dp),
                                loadState = widgetType.state ?: LoadState.Loading,
                                onAction = onMoodChange
                            )
                        }
                        else -> {}
                    }
                }

            }

            is ListWidgetState -> {
                // Applies the same device exclusion as the nested list branch. Here the Int clicks
                // go to onAction instead of onMoodChange.
                if(uiState.deviceConnected!= CardType.WHOOP) {
                    when (widget.widgetSize) {
                        Small -> {
                            ChallengesPanel(
                                modifier = elementModifier
                                    .heightIn(min = 134.dp),
                                loadState = widgetType.state ?: LoadState.Loading,
                                onClick = onAction
                            )
                        }

                        Big -> {
                            ChallengePager(
                                modifier = elementModifier
                                    .heightIn(min = 134.dp),
                                loadState = widgetType.state ?: LoadState.Loading,
                                onClick = onAction
                            )
                        }

                        Medium -> {
                            ChallengesScreen(
                                modifier = elementModifier
                                    .heightIn(min = 134.dp),
                                loadState = widgetType.state ?: LoadState.Loading,
                                onClick = onAction
                            )
                        }
                        else -> {}
                    }
                }

            }

            else -> {}
        }

        // The handle box copies the cell's zIndex and offset so it travels with a dragged widget
        // and stays above neighbours. Its offset is given as a lambda, which is read when the box
        // is placed.
        val maskModifier = Modifier
            .zIndex(if (isSelected) 2f else 1f)
            .offset { animatedOffset }

        Box(
            modifier = maskModifier
        ) {
            // The handle appears only in edit mode, and never for list or nested list widgets
            // under the excluded device. This matches exactly the cells that render nothing above.
            if (
                isEditable &&
                !(uiState.deviceConnected == CardType.WHOOP && (widgetType is ListWidgetState || widgetType is NestedListWidgetState))
            ) {
                // Clicking the handle calls onDrag with this widget through ItemClickAction. The
                // 5dp translation shifts the 28dp translucent circle right of its top-end
                // alignment.
                IconButton(
                    onClick = ItemClickAction(onDrag, widgetType),
                    modifier = Modifier
                        .size(28.dp)
                        .graphicsLayer { translationX = 5.dp.toPx() }
                        .background(
                            color = LocalExtendedColors.current.background.copy(alpha = 0.25f),
                            shape = CircleShape
                        )
                        .padding(4.dp)
                        .align(Alignment.TopEnd)
                ) {
                    Icon(imageVector = Icons.Filled.Menu, contentDescription = null)
                }
            }
        }
    }
}
