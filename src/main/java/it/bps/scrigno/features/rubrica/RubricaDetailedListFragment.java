/*
 * Shows the contact list narrowed to one detail type. The type arrives through the fragment
 * arguments and is read in onCreateView before the base list builds its view. It is then handed to
 * the adapter in onViewCreated and to the view model whenever the list is fetched, while the add
 * button is hidden and the empty state uses the image label.
 */
package it.bps.scrigno.features.rubrica;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import it.popso.SCRIGNOapp.R;

public class RubricaDetailedListFragment extends RubricaListFragment {

  /**
   * Holds the detail type taken from the arguments, or null when the key is absent; onViewCreated
   * and fetchRubrica both read it, so it must be set first.
   */
  private String mDetailType;
  private Handler mHandler = new Handler();

  @Override @SuppressLint("RestrictedApi") public void onViewCreated(View view,
      @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mAdapter.detailedSearch = true;
    mAdapter.searchType = mDetailType;
    addButton.setVisibility(View.GONE);
  }

  public static RubricaDetailedListFragment newInstance(String detailType) {
    RubricaDetailedListFragment fragment = new RubricaDetailedListFragment();
    Bundle bundle = new Bundle();
    bundle.putString("it.bps.scrigno.features.rubrica.INTENT_EXTRA_DETAIL_TYPE", detailType);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override public void fetchRubrica() {
    mRubricaViewModel.fetchRubricaWithDetails(mDetailType);
  }

  @Nullable
  @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // Read here because onCreateView runs before onViewCreated, so the adapter setup there already
    // sees the value; the arguments are expected to come from newInstance.
    mDetailType = getArguments().getString("it.bps.scrigno.features.rubrica.INTENT_EXTRA_DETAIL_TYPE", null);
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override public void showNoItemsLabel(boolean isShowing) {
    mHandler.post(new Runnable() {
      @Override public void run() {
        View noResultsLabelText =
            mNoResultsLabelContainer.findViewById(R.id.no_results_info_label);

        View noResultsLabelImage =
            mNoResultsLabelContainer.findViewById(R.id.no_results_info_label_dispo);

        noResultsLabelImage.setVisibility(View.VISIBLE);
        noResultsLabelText.setVisibility(View.GONE);

        // Only the container follows isShowing: inside it the image is always shown and the text
        // always hidden, and the work is posted so it runs on the handler's thread.
        mNoResultsLabelContainer.setVisibility(isShowing ? View.VISIBLE : View.GONE);
      }
    });
  }
}
