/*
 * Groups static helpers for integer mapping, arithmetic, string building and Compose composer
 * calls, in a module provider that supplies no modules. Two of the composer helpers leave a
 * replaceable group open, so their callers must end that group afterwards. None of the helpers
 * keeps state between calls.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.node.ComposeUiNode

import kotlin.jvm.internal.Intrinsics

import modules.Module
import modules.ModuleProvider

import nav.ArgBuilder

class CodeHelpers : ModuleProvider {

    /**
     * Returns a new empty array, so this provider contributes no modules.
     */
    override fun modules(): Array<Module> {
        return emptyArray()
    }

    companion object {
        @JvmStatic
        fun normalizeCode(code: Int): Int {
            return when (code) {
                1 -> 1
                2 -> 2
                3 -> 3
                4 -> 4
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun divideMultiplyAdd(value: Int, divisor: Int, factor: Int, offset: Int): Int {
            return value / divisor * factor + offset
        }

        @JvmStatic
        fun endDefaultsAndRemembered(composer: ComposerImpl, key: Int): Any? {
            composer.endDefaults()
            composer.startReplaceableGroup(key)
            return composer.rememberedValue()
        }

        @JvmStatic
        fun appendLongAndBuild(builder: StringBuilder, value: Long, suffix: String): String {
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun concat(first: String, second: String, third: String): StringBuilder {
            return StringBuilder(first).append(second).append(third)
        }

        @JvmStatic
        fun updateAndApply(value: Int, composer: Composer, applied: Int, block: ComposeUiNode.(Int) -> Unit) {
            composer.updateRememberedValue(value)
            composer.apply(applied, block)
        }

        @JvmStatic
        fun invokeContent(
            changed: Int,
            content: ComposableLambda,
            updater: SkippableUpdater<ComposeUiNode>,
            composer: Composer,
            key: Int
        ) {
            content.invoke(updater, composer, changed)
            composer.startReplaceableGroup(key)
        }

        @JvmStatic
        fun checkedSet(builder: ArgBuilder, name: String, value: Int) {
            Intrinsics.checkNotNullParameter(builder, name)
            builder.set(value)
        }

        @JvmStatic
        fun isEmptyList(list: List<*>): Boolean {
            return list == ArrayList<Any?>()
        }

        @JvmStatic
        fun statusName(status: Int): String {
            return when (status) {
                1 -> "OK"
                2 -> "BAD_CONFIG"
                3 -> "AUTH_ERROR"
                else -> "null"
            }
        }
    }
}
