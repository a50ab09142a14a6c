/*
 * Measures and places children through a shared measurer. First the incoming constraints are
 * turned into root dimension specs. When the constraint set reports itself dirty, the reference
 * and helper widget tree is rebuilt. Then the solver runs and its size is returned. During
 * placement each child is positioned from frames taken from the solved widgets and cached in
 * measurer.d. Because measurer.b, c and d are cleared at the start of every measure, placement
 * always uses data from the current pass.
 */
package app.doctor.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.layoutId
import com.google.android.gms.internal.measurement.y5_2
import constraintlayout.InlineConstraintSet
import constraintlayout.LayoutHelpers
import constraintlayout.Measurer
import helpers.GuideReference
import layout.LayoutChild
import layout.MeasurePolicy
import layout.SizingResult
import layout.SizingScope
import solver.SolverSettings
import state.BaseState
import state.DimensionSpec
import state.FrameInfo
import state.HelperRef
import state.KeyedReference
import unit.LayoutDirection
import unit.SizeConstraints

class ConstraintMeasurePolicy(
    val layoutDirectionState: MutableState<Any?>,
    val measurer: Measurer,
    val constraintSet: InlineConstraintSet,
    val revisionState: MutableState<Any?>
) : MeasurePolicy {
    override fun measure(scope: SizingScope, measurables: List<LayoutChild>, constraints: SizeConstraints): SizingResult {
        // Reading the value inside measure registers it with Compose, so a later change to this
        // state triggers a new measure.
        layoutDirectionState.value
        val layoutDirection = scope.layoutDirection
        val measurerLocal = measurer
        val widthDimension: DimensionSpec
        // A fixed width becomes a fixed spec, while any other width becomes wrap with a minimum,
        // but only when minWidth is zero or more. For example, constraints of 320..320 give
        // fixed(320), and 0..400 give wrap with min 0.
        if (constraints.hasFixedWidth) {
            val fixedWidth = constraints.maxWidth
            widthDimension = DimensionSpec.fixed(fixedWidth)
        } else {
            val wrapWidth = DimensionSpec(DimensionSpec.WRAP)
            val minWidth = constraints.minWidth
            if (minWidth >= 0) {
                wrapWidth.min = minWidth
            }
            widthDimension = wrapWidth
        }
        measurerLocal.e.rootReference.horizontalDimension = widthDimension
        val heightDimension: DimensionSpec
        // Height is derived the same way as width.
        if (constraints.hasFixedHeight) {
            val fixedHeight = constraints.maxHeight
            heightDimension = DimensionSpec.fixed(fixedHeight)
        } else {
            val wrapHeight = DimensionSpec(DimensionSpec.WRAP)
            val minHeight = constraints.minHeight
            if (minHeight >= 0) {
                wrapHeight.min = minHeight
            }
            heightDimension = wrapHeight
        }

        measurerLocal.e.rootReference.verticalDimension = heightDimension
        // Orientation 0 is horizontal, 1 is vertical.
        measurerLocal.e.rootReference.horizontalDimension.applyTo(measurerLocal.a, 0)
        measurerLocal.e.rootReference.verticalDimension.applyTo(measurerLocal.a, 1)
        measurerLocal.e.rootConstraints = constraints
        // Every direction except Rtl counts as left-to-right.
        measurerLocal.e.isLtr = layoutDirection != LayoutDirection.Rtl
        // Clearing d matters because placement refills it only when it is empty, so stale frames
        // from the previous pass would otherwise be reused.
        measurerLocal.b.clear()
        measurerLocal.c.clear()
        measurerLocal.d.clear()
        // A full rebuild happens only when the set is dirty; otherwise only the mapping to the
        // measurables is refreshed.
        if (constraintSet.isDirty(measurables)) {
            val references = measurerLocal.e.references
            // Every existing widget is reset before the map is emptied.
            references.forEach { (_, wrapper) ->
                wrapper.widget().reset()
            }

            references.clear()
            // PARENT is mapped back to the root reference right after clearing, so constraints
            // that name the parent resolve during applyTo.
            references.put(BaseState.PARENT, measurerLocal.e.rootReference)
            val hash = measurerLocal.e.helperReferences
            hash.clear()
            measurerLocal.e.tags.clear()
            measurerLocal.e.baselines.clear()
            measurerLocal.e.dirty = true
            constraintSet.applyTo(measurerLocal.e, measurables)
            LayoutHelpers.buildMapping(measurerLocal.e, measurables)
            // The root dimensions are applied again after the constraint set has run.
            measurerLocal.a.children.clear()
            measurerLocal.e.rootReference.horizontalDimension.applyTo(measurerLocal.a, 0)
            measurerLocal.e.rootReference.verticalDimension.applyTo(measurerLocal.a, 1)
            // Each helper that owns a widget gets a reference entry bound to that widget, taking
            // the existing entry or creating one through reference(obj).
            hash.forEach { (obj, helperState) ->
                val helperWidget = helperState.helperWidget()
                if (helperWidget != null) {
                    val wrapperState = references.get(obj) ?: measurerLocal.e.reference(obj)
                    wrapperState.bindWidget(helperWidget)
                }
            }

            references.forEach { (obj, wrapper) ->
                if (wrapper !== measurerLocal.e.rootReference && wrapper.facade() is HelperRef) {
                    val guideline = (wrapper.facade() as HelperRef).helperWidget()
                    if (guideline != null) {
                        val wrapperState = references.get(obj) ?: measurerLocal.e.reference(obj)
                        wrapperState.bindWidget(guideline)
                    }
                }
            }

            // Every non-root widget is named after its key, detached from any parent, and added to
            // a; the root reference is bound to a instead.
            references.forEach { (_, wrapper) ->
                if (wrapper !== measurerLocal.e.rootReference) {
                    val constraintWidget = wrapper.widget()
                    constraintWidget.debugName = wrapper.key.toString()
                    constraintWidget.parent = null
                    if (wrapper.facade() is GuideReference) {
                        wrapper.apply()
                    }

                    measurerLocal.a.add(constraintWidget)
                } else {
                    wrapper.bindWidget(measurerLocal.a)
                }
            }

            // Helpers without a widget are simply applied. For helpers with one, each referenced
            // widget is added first, and the !! throws if a referenceId has no entry in
            // references.
            hash.forEach { (_, helperState) ->
                if (helperState.helperWidget() == null) {
                    helperState.apply()
                } else {
                    val referenceIds = helperState.referenceIds
                    referenceIds.forEach { referenceId ->
                        val wrapperReference = references.get(referenceId)
                        helperState.helperWidget().add(wrapperReference!!.widget())
                    }

                    helperState.apply()
                }
            }

            // HelperRef widgets collect their referenced widgets from references, or straight from
            // a KeyedReference; any other id that is missing only prints a message and is skipped.
            references.forEach { (_, wrapper) ->
                if (wrapper !== measurerLocal.e.rootReference && wrapper.facade() is HelperRef) {
                    val guidelineReference = wrapper.facade() as HelperRef
                    val guideline = guidelineReference.helperWidget()
                    if (guideline != null) {
                        guidelineReference.referenceIds.forEach { referenceId ->
                            val wrapperReference = references.get(referenceId)
                            if (wrapperReference != null) {
                                guideline.add(wrapperReference.widget())
                            } else if (referenceId is KeyedReference) {
                                guideline.add(referenceId.widget())
                            } else {
                                System.out.println("couldn't find reference for $referenceId")
                            }
                        }

                        wrapper.apply()
                    }
                }
            }

            // This final pass applies every reference, including the root, and stamps stringId
            // only when both the widget and the key are non-null.
            references.forEach { (widgetKey, wrapper) ->
                wrapper.apply()
                val constraintWidget = wrapper.widget()
                if (constraintWidget != null && widgetKey != null) {
                    constraintWidget.stringId = widgetKey.toString()
                }
            }
        } else {
            LayoutHelpers.buildMapping(measurerLocal.e, measurables)
        }

        measurerLocal.a.setWidth(constraints.maxWidth)
        measurerLocal.a.setHeight(constraints.maxHeight)
        measurerLocal.a.solverHelper.update(measurerLocal.a)
        measurerLocal.a.optimizationLevel = 257
        // The result is stored in SolverSettings, which is reached through the class, so the
        // setting is shared beyond this measurer.
        SolverSettings.dependencyOrdering = measurerLocal.a.optimizeFor(512)
        measurerLocal.a.measure(
            measurerLocal.a.optimizationLevel,
            0,
            0,
            0,
            0,
            0,
            0
        )
        // The layout size is read from a after measure has run.
        val packedSize = y5_2.a(measurerLocal.a.getWidth(), measurerLocal.a.getHeight())
        // This read ties placement to revisionState, so a change to it triggers new placement.
        revisionState.value
        return scope.layout(
            packedSize.width,
            packedSize.height,
            emptyMap()
        ) lambda@{
            val frameCache = measurerLocal.d
            // The frames are collected from the solved widgets once per measure.
            if (frameCache.isEmpty()) {
                // Frames are kept only for children whose companion is a LayoutChild, and they are
                // keyed by that companion.
                measurerLocal.a.children.forEach { child ->
                    val companion: Any? = child.companion
                    if (companion is LayoutChild) {
                        val frame = child.frame
                        val frameWidget = frame.widget
                        if (frameWidget != null) {
                            frame.left = frameWidget.getX()
                            frame.top = frameWidget.getY()
                            frameWidget.getX()
                            frameWidget.getY()
                            frame.updateFrom(frameWidget.frame)
                        }

                        frameCache.put(companion, FrameInfo(frame))
                    }
                }
            }

            // A measurable is matched by identity first. Failing that, it matches any cached key
            // with an equal non-null layoutId, so a new child object carrying the same id still
            // finds the old frame. A measurable with no match is skipped.
            measurables.forEach { measurable ->
                val findCurrentKey = if (!frameCache.containsKey(measurable)) {
                    val firstOrNull = frameCache.keys.firstOrNull { other ->
                        val foundKey1 = other.layoutId
                        val foundKey2 = measurable.layoutId
                        (foundKey1 != null) && (foundKey1 == foundKey2)
                    }
                    if (firstOrNull == null) {
                        return@forEach
                    }

                    firstOrNull
                } else {
                    measurable
                }

                val frame = frameCache.get(findCurrentKey)
                // A missing frame or placeable ends the whole placement block, not just this
                // measurable.
                if (frame == null) {
                    return@lambda
                }

                val placeable = measurerLocal.b.get(findCurrentKey)
                if (placeable == null) {
                    return@lambda
                }

                // A child matched through layoutId is measured again at the stored placeable's
                // exact width and height; a child matched by identity reuses the stored placeable
                // as it is.
                if (!frameCache.containsKey(measurable)) {
                    LayoutHelpers.placeWithFrame(this, measurable.measure(SizeConstraints.fixed(placeable.width, placeable.height)), frame)
                } else {
                    LayoutHelpers.placeWithFrame(this, placeable, frame)
                }
            }
        }
    }
}
