// Stand-in for androidx.navigation:navigation-fragment's Fragment.findNavController, which is not
// on this build's class path (navigation-runtime is): the controller is the one set on the
// fragment's view or an ancestor of it, as Navigation.findNavController(View) finds it.
@file:JvmName("FragmentKt")
package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation

/** The NavController of the navigation host this fragment's view is in (throws when there is none). */
fun Fragment.findNavController(): NavController = Navigation.findNavController(requireView())
