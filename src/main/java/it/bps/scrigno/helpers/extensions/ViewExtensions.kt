package it.bps.scrigno.helpers.extensions

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import it.bps.scrigno.helpers.ui.BPSEditText

/**
 * Closes the soft keyboard of the focused view (or of the window when nothing has focus).
 */
fun Activity.hideKeyboard() {
    val view = currentFocus ?: View(this)
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * True when the field holds some text to search for.
 */
fun BPSEditText.check(): Boolean = !text.isNullOrBlank()

/**
 * The field's text as a plain string.
 */
fun BPSEditText.text(): String = text?.toString() ?: ""

/**
 * Shows fragmentToAdd in the container in place of currentFragment, whose view is destroyed; the
 * back key returns to currentFragment with a new view that reads the view model's state again.
 */
fun switchToFragment(currentFragment: Fragment, containerViewId: Int, fragmentToAdd: Fragment, tagFragmentToAdd: String) {
    currentFragment.parentFragmentManager.beginTransaction()
        .replace(containerViewId, fragmentToAdd, tagFragmentToAdd)
        .addToBackStack(tagFragmentToAdd)
        .commit()
}
