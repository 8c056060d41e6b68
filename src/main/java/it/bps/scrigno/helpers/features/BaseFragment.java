/*
 * Empty abstract Fragment base that adds nothing to the framework Fragment.
 */
package it.bps.scrigno.helpers.features;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {}
