/*
 * Static helpers for Compose, fragment and string code, plus a ModuleProvider whose getModules
 * returns a single DefaultModule.
 */
package app.addressdetail;

import androidx.compose.ui.Modifier;
import androidx.fragment.app.FragmentManager;

import defaults.DefaultModule;

import enums.IntEnums;

import modules.Module;
import modules.ModuleProvider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import xc.b1_2;

public final class ComposeHelpers2 implements ModuleProvider {
    public static int[] allocateIntArray() {
        return IntEnums.values(20);
    }

    /**
     * Int arithmetic wraps on overflow. For example, "a" (hash 97), kind 3 and shape 31 give (97 +
     * 3) * 31 = 3100.
     */
    public static int combineHash(String what, int kind, int shape) {
        return (what.hashCode() + kind) * shape;
    }

    public static Modifier paddedContent(Modifier.Companion text, float padding, Composer composer, Modifier.Companion innerText) {
        b1_2.a(androidx.compose.foundation.layout.g_2.h(text, padding), composer);
        return androidx.compose.foundation.layout.g_2.g(innerText);
    }

    public static androidx.fragment.app.a_2 createTransaction(FragmentManager passed, FragmentManager passed2) {
        // Calling getClass() on a null FragmentManager throws NullPointerException, so a null
        // first argument fails here before anything is built.
        passed.getClass();
        return new androidx.fragment.app.a_2(passed2);
    }

    public static Object readStateValue(Composer composer, int key, State<?> state) {
        // Closes the caller's current replaceable group and opens one with the given key before
        // reading, so a group must be open on entry.
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(key);
        return state.getValue();
    }

    public static String concatWithLong(String prefix, long value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static void finishComposerGroup(Composer composer) {
        // Closes one group, the current node, then three more groups, so the caller must have
        // opened them in the reverse of this order.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
    }

    public static String endReasonName(int reason) {
        if (reason == 1) {
            return "BoundReached";
        }
        if (reason == 2) {
            return "Finished";
        }
        // Any other reason yields the four-letter string "null", not a null reference.
        return "null";
    }

    @Override
    public Module[] getModules() {
        return new Module[]{new DefaultModule()};
    }
}
