package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * The shrunk host of the size modifiers (`SizeKt`) as the compiled screens call them: sizes come
 * unboxed as floats (some call sites pass whole numbers or [Dp]), `$default` masks mark defaults.
 */
object g_2 {
    /** `Modifier.fillMaxSize()`, the shared whole-size modifier. */
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    /** `fillMaxWidth()` with the default fraction. */
    @JvmStatic
    fun g(modifier: Modifier): Modifier = modifier.fillMaxWidth()

    /** `fillMaxSize()` with the default fraction. */
    @JvmStatic
    fun e(modifier: Modifier): Modifier = modifier.fillMaxSize()

    /** A `fillMaxWidth()` modifier on its own. */
    @JvmStatic
    fun y(): Modifier = Modifier.fillMaxWidth()

    @JvmStatic
    fun h(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

    @JvmStatic
    fun h(modifier: Modifier, height: Int): Modifier = modifier.height(Dp(height.toFloat()))

    /** A second height form, used for spacers. */
    @JvmStatic
    fun j(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

    /** `heightIn(min, max)`; bit 1 of [mask] = min default, bit 2 = max default. */
    @JvmStatic
    fun j(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier = modifier.heightIn(
        if (mask and 1 != 0) Dp.Unspecified else Dp(min),
        if (mask and 2 != 0) Dp.Unspecified else Dp(max),
    )

    @JvmStatic
    fun q(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

    @JvmStatic
    fun q(modifier: Modifier, size: Int): Modifier = modifier.size(Dp(size.toFloat()))

    @JvmStatic
    fun q(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

    @JvmStatic
    fun u(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))

    @JvmStatic
    fun u(modifier: Modifier, width: Dp): Modifier = modifier.width(width)

    /** `requiredWidth`: a width the parent's constraints do not shrink. */
    @JvmStatic
    fun p(modifier: Modifier, width: Float): Modifier = modifier.requiredWidth(Dp(width))

    /** `wrapContentHeight(align, unbounded)`; bit 1 of [mask] = align default, bit 2 = unbounded default. */
    @JvmStatic
    fun w(modifier: Modifier, align: Alignment.Vertical?, mask: Int): Modifier = modifier.wrapContentHeight(
        if (mask and 1 != 0 || align == null) Alignment.CenterVertically else align,
    )

    @JvmStatic
    fun w(modifier: Modifier, align: Alignment.Vertical): Modifier = modifier.wrapContentHeight(align)
}
