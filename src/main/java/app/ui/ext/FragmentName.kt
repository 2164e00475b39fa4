package app.ui.ext

import androidx.fragment.app.Fragment

/**
 * The name a fragment's dialogs are tagged with: its class name.
 */
fun getFragmentName(fragment: Fragment): String = fragment.javaClass.name
