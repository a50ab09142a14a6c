/*
 * Composes three children inside a constraint-layout scope. Each child is tied to a reference by
 * its own constraint block, and the blocks link the children to each other and to the parent.
 * Afterwards, if scope.b no longer equals the value read on entry, toggle is scheduled as a
 * SideEffect. That callback flips a Boolean state and sets dirtyFlag on the constraint set.
 */
package app.doctor.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import app.model.Physician
import constraintlayout.ConstraintLayoutScope
import constraintlayout.DimensionValue
import constraintlayout.HorizontalLinks
import constraintlayout.VerticalLinks
import parser.ConfigNumber

@Composable
fun ConstraintLayoutContent(
    state: MutableState<Unit>,
    scope: ConstraintLayoutScope,
    toggle: ToggleLayoutDirectionLambda,
    physician: Physician,
    isLiked: Boolean,
    onLike: (Physician) -> Unit,
    slot1: @Composable () -> Unit,
    slot2: @Composable () -> Unit,
    slot3: @Composable () -> Unit,
    slot4: @Composable () -> Unit
) {
    state.value = Unit
    val previousHelpersHash = scope.b
    scope.c()
    // The references holder is created once and cached on the scope.
    scope.e ?: scope.b_2().also { scope.e = it }
    // All three references are created before any child, so each constraint block can point at a
    // sibling: ref2's end reaches ref3's start, and ref4's top hangs from ref2's bottom.
    val ref2 = scope.b()
    val ref3 = scope.b()
    val ref4 = scope.b()
    // The section runs from the parent's start to the list item's start, and its "spread" width
    // stretches it across the whole gap between those two links.
    DoctorSection(
        ConstraintLayoutScope.a_2(ref2) {
            val parentTop = it.parent.top
            HorizontalLinks.linkTo(it.top, parentTop, 0.0f, 6)
            VerticalLinks.linkTo(it.start, it.parent.start, 0.0f, 6)
            val nextStart = ref3.start
            VerticalLinks.linkTo(it.end, nextStart, 0.0f, 6)
            it.setWidth(DimensionValue(null, "spread"))
        },
        physician
    )
    // The list item is linked only to the parent's top and end, so it sits in the top end corner.
    DoctorListItem(
        ConstraintLayoutScope.a_2(ref3) {
            val parentTop = it.parent.top
            HorizontalLinks.linkTo(it.top, parentTop, 0.0f, 6)
            val parentEnd = it.parent.end
            VerticalLinks.linkTo(it.end, parentEnd, 0.0f, 6)
        },
        physician,
        isLiked,
        onLike
    )
    // Both vertical edges are linked, from ref2's bottom down to the parent's bottom, so a vBias
    // of 1.0 pushes the column to the bottom of that gap.
    FourSlotColumn(
        ConstraintLayoutScope.a_2(ref4) {
            val top = ref2.bottom
            val bottom = it.parent.bottom
            val topEdge = it.top
            val bottomEdge = it.bottom
            val margin = 0.0f
            val goneMargin = 0.0f
            topEdge.linkTo(top, margin, goneMargin)
            bottomEdge.linkTo(bottom, margin, goneMargin)
            val container = it.container
            container.put("vBias", ConfigNumber(1.0f))
            val parentStart = it.parent.start
            VerticalLinks.linkTo(it.start, parentStart, 0.0f, 6)
            val parentEnd = it.parent.end
            VerticalLinks.linkTo(it.end, parentEnd, 0.0f, 6)
        },
        slot1,
        slot2,
        slot3,
        slot4
    )
    // Runs the toggle after composition when the helpers hash changed.
    if (scope.b != previousHelpersHash) {
        SideEffect(toggle)
    }
}
