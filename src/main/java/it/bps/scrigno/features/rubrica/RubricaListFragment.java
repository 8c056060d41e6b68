/*
 * Shows the address book list inside a RubricaActivity and acts as the RubricaView that
 * RubricaViewModel reports back to. The order is fixed: onCreate injects the manager and session,
 * onCreateView binds views, builds the view model, reads the fuori-norma flag and starts the first
 * fetch, and onViewCreated builds the adapter and wires the search bar, scroll and click
 * listeners. View-model callbacks post their UI work through mHandler and replace or extend the
 * adapter's allContacts and items. Typing in the search bar clears the results and filters the
 * adapter after a delay. Reaching the list bottom loads the next page or the next search page.
 * Taps open contact detail or new-contact fragments through the activity.
 */
package it.bps.scrigno.features.rubrica;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.data.UserSession;
import app.di.DaggerAppComponent;
import app.di.ManagerModule;
import app.di.ViewModelModule;
import app.core.util.ResultCallback;
import app.rubrica.contactdetail.DismissDialogClickListener;
import app.rubrica.contactdetail.HideAllProgressDialogsRunnable;
import app.rubrica.contactdetail.RubricaView;
import it.bps.scrigno.entities.rubrica.BaseDetailData;
import it.bps.scrigno.entities.rubrica.Contatto;
import it.bps.scrigno.entities.rubrica.DettaglioContattoResponse;
import it.bps.scrigno.entities.rubrica.RubricaResponse;
import it.bps.scrigno.features.contatto.DettaglioContattoFragment;
import it.bps.scrigno.helpers.application.AndroidApplication;
import it.bps.scrigno.helpers.features.BaseActivity;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.ui.BPSSearchBar;
import it.bps.scrigno.helpers.ui.ButtonCircleText;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.rubrica.RubricaManager;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Fragment che gestisce la visualizzazione della rubrica
 */

public class RubricaListFragment extends BaseDialogFragment implements RubricaView, AbsListView.OnScrollListener {

	/**
	 * Bundle key for the fuori-norma check flag. onCreateView reads it and falls back to true when
	 * the key is absent.
	 */
	private final static String KEY_BUNDLE_CHECK_FUORI_NORMA = "it.bps.scrigno.features.rubrica.KEY_BUNDLE_CHECK_FUORI_NORMA";
	//The list vew used to show contacts list
	@BindView(R.id.list_rubrica)
	public ListView mListView;
	//The avatar with my initials
	@BindView(R.id.image_profilo)
	public ButtonCircleText mMyAvatar;
	/**
	 * Row with the user's own avatar. Tapping it opens the user's own detail, and fillMyContact
	 * hides it when there are no initials.
	 */
	@BindView(R.id.my_contact_container)
	public LinearLayout mMyContactContainer;
	//Show when contact list is empty
	@BindView(R.id.no_results_label_container)
	public View mNoResultsLabelContainer;
	//Container of the list, tapping it hides the keyboard
	@BindView(R.id.list_container)
	public FrameLayout mListContainer;
	//The button to add new contact
	@BindView(R.id.rubrica_add_button)
	public FloatingActionButton addButton;
	//Root view del fragment
	private View mRootView;
	//Reference to the activity. Necessary callbacks
	private RubricaActivity mActivity;
	/**
	 * The no-argument Handler uses the Looper of the thread that builds the fragment. Every
	 * RubricaView callback posts through it, so UI changes run on that thread whatever thread the
	 * view model calls from.
	 */
	private Handler mHandler = new Handler();
	//Last value searched
	private String mLastQueryText;
	// current query text in serch bar
	private String mCurrentQueryText;
	// the delay in triggering search
	private static final long TIME_TO_SEARCH_DELAY = 1500L;
	public static final int defaultMode = 0;
	/**
	 * Starts true so the first load can show the anomaly alert. newInstance(false) turns it off,
	 * and refresh() sets it to false, so later reloads never show the alert.
	 */
	private boolean mCheckFuorinorma = true;

	/**
	 * Acts as a debounce: each accepted keystroke cancels and restarts it. If "ro" and then "ros"
	 * are typed less than 1500 ms apart, only one filter runs, for "ros". The 500 ms ticks do
	 * nothing.
	 */
	private CountDownTimer mSearchDelayTimer = new CountDownTimer(TIME_TO_SEARCH_DELAY, 500) {

		@Override
		public void onTick(long millisUntilFinished) {
		}

		@Override
		public void onFinish() {
			// Reads mCurrentQueryText when the timer fires, not when it was started, so the latest
			// accepted text is the one filtered.
			mAdapter.getFilter().filter(mCurrentQueryText);
		}
	};

	//Manager to make calls
	@Inject
	public RubricaManager mRubricaManager;

	/**
	 * One-shot callback set by refresh(Runnable). onFirstDataAvailable runs it and then clears it.
	 */
	private Runnable mOnRefreshCompleteAction;
	/**
	 * Kept so showAlertDialog can tell that a dialog is already on screen and avoid stacking
	 * another.
	 */
	private AlertDialog mAlertMessageCredential;
	@Inject
	public UserSession mDataManager;
	/**
	 * Created in onCreateView, so it is null before the view exists.
	 */
	public RubricaViewModel mRubricaViewModel;
	/**
	 * Created in onViewCreated from mRubricaViewModel and mDataManager. The RubricaView callbacks
	 * and the search timer all dereference it.
	 */
	public RubricaListAdapter mAdapter;

	/**
	 * Keeps a reference to the hosting activity
	 *
	 * @param context - the context
	 */
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		// Throws ClassCastException if the host is not a RubricaActivity. getSearchBar() and the
		// navigation methods depend on this cast.
		mActivity = (RubricaActivity) context;
	}

	private void goToContactDetail(int position) {
		// The position indexes the adapter's items (the built rows), not allContacts. The row's
		// entity must be a Contatto or the cast fails.
		Contatto contatto = (Contatto) mAdapter.items.get(position).getEntity();

		RubricaActivity activity = (RubricaActivity) getActivity();
		Bundle arguments = new Bundle();
		arguments.putSerializable("BUNDLE_CONTATTO", contatto);
		activity.showFragment(DettaglioContattoFragment.newInstance(arguments), false);
	}

	/**
	 * Used by the adapter's remoteSearchHelper to open a contact that a search returned.
	 */
	private void goToContactDetail(Contatto contatto) {
		RubricaActivity activity = (RubricaActivity) getActivity();
		Bundle arguments = new Bundle();
		arguments.putSerializable("BUNDLE_CONTATTO", contatto);
		activity.showFragment(DettaglioContattoFragment.newInstance(arguments), false);
	}

	private void goToMyContactDetail() {
		Contatto beanContact = mRubricaViewModel.getMyContact();

		RubricaActivity activity = (RubricaActivity) getActivity();
		Bundle arguments = new Bundle();
		// BUNDLE_ITS_ME marks the detail as the user's own contact, which comes from the view
		// model rather than the list.
		arguments.putBoolean("BUNDLE_ITS_ME", true);
		arguments.putSerializable("BUNDLE_CONTATTO", beanContact);
		activity.showFragment(DettaglioContattoFragment.newInstance(arguments), false);
	}

	/**
	 * Adds the modify fragment on top of content_detail instead of replacing it, so the list stays
	 * underneath. Because the transaction goes on the back stack under the fragment's default tag,
	 * back pops it with the reverse slide animations.
	 */
	private void goToNewContact() {
		RubricaActivity activity = (RubricaActivity) getActivity();
		BaseDialogFragment frag = RubricaModifyDetailFragment.newInstance(false);
		FragmentManager fragManager = activity.getSupportFragmentManager();
		FragmentTransaction transaction = fragManager.beginTransaction();
		transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
		transaction.addToBackStack(frag.getDefaultTag());
		// 1 = add operation
		transaction.add(R.id.content_detail, frag, frag.getDefaultTag());
		transaction.commit();
	}

	/**
	 * Calls showAlertDialog once for each flagged contact. showAlertDialog returns early once its
	 * dialog is showing, so several flagged contacts in one response still give a single dialog. A
	 * null list is skipped.
	 */
	private void isFuoriNorma(RubricaResponse rubricaResponse) {
		if (rubricaResponse.getListaContatti() == null)
			return;
		for (Contatto contatto : rubricaResponse.getListaContatti()) {
			if (contatto.isFuoriNorma())
				showAlertDialog();
		}
	}

	@Override
	public String getTagText() {
		return null;
	}

	// *****************************    EVENTS    *********************************************************************/

	public static RubricaListFragment newInstance() {
		return new RubricaListFragment();
	}

	public static RubricaListFragment newInstance(boolean checkFuoriNorma) {
		RubricaListFragment fragment = new RubricaListFragment();
		Bundle args = new Bundle();
		args.putBoolean(KEY_BUNDLE_CHECK_FUORI_NORMA, checkFuoriNorma);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public boolean onBackPressed() {
		return true;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//Ottengo un oggetto dal framework di injection (injector)

		DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
		// ViewModelModule receives this fragment, and ManagerModule supplies the managers.
		// inject() fills mRubricaManager and mDataManager, which onCreateView and onViewCreated
		// need.
		builder.viewModelModule(new ViewModelModule(this));
		builder.managerModule(new ManagerModule());
		DaggerAppComponent appComponent = builder.build();
		//Effettuo l'injection del manager
		appComponent.inject(this);
	}

	@Override
	public void onDetailSelected(BaseDetailData baseDetailData, DettaglioContattoResponse contattoResponse) {
		// Hands the chosen detail and contact response back to whoever started the activity, then
		// closes the activity with RESULT_OK.
		Intent returnedModify = new Intent();
		returnedModify.putExtra("it.bps.scrigno.features.rubrica.INTENT_EXTRA_DETAIL_DATA", baseDetailData);
		returnedModify.putExtra("it.bps.scrigno.features.rubrica.INTENT_EXTRA_DETAIL_DETTAGLIO_CONTATTO_RESPONSE", contattoResponse);
		getActivity().setResult(Activity.RESULT_OK, returnedModify);
		getActivity().finish();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		mRootView = inflater.inflate(R.layout.fragment_rubrica, container, false);
		ButterKnife.bind(this, mRootView);

		// Built here rather than in onCreate only after injection has set mRubricaManager, which
		// it receives.
		mRubricaViewModel = new RubricaViewModel(this, mRubricaManager);//Costruzione specifica per il ViewModel
		if (getArguments() != null) {
			mCheckFuorinorma = getArguments().getBoolean(KEY_BUNDLE_CHECK_FUORI_NORMA, true);
		}
		//Faccio partire la ricerca della rubrica

		fetchRubrica();

		return mRootView;
	}

	/**
	 * First runs and clears any pending refresh action. Then, once fetching has stopped and the
	 * BaseActivity still counts open progress dialogs, it schedules HideAllProgressDialogsRunnable
	 * on the main looper 3000 ms later.
	 */
	@Override
	public void onFirstDataAvailable(boolean isFetchingData) {
		if (mOnRefreshCompleteAction != null) {
			mOnRefreshCompleteAction.run();
			mOnRefreshCompleteAction = null;
		}

		if (!isFetchingData && getActivity() != null && getActivity() instanceof BaseActivity) {
			BaseActivity baseActivity = (BaseActivity) getActivity();

			if (baseActivity.getProgressCounter() > 0)
				new Handler(Looper.getMainLooper()).postDelayed(new HideAllProgressDialogsRunnable(baseActivity), 3000);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Fires only when the last adapter row is the last visible one and its bottom edge is
		// within the list height, meaning it is fully shown. For example, with 20 rows, last
		// visible position 19 and the child's bottom at 800 in an 800 px list, the call is made.
		// This check runs on every scroll callback, so it can fire repeatedly while the list rests
		// at the bottom.
		if (view.getLastVisiblePosition() == view.getAdapter().getCount() - 1 &&
				view.getChildAt(view.getChildCount() - 1) != null &&
				view.getChildAt(view.getChildCount() - 1).getBottom() <= view.getHeight()) {

			onListBottomReached();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		//nothing
	}

	private void onListBottomReached() {
		// While searching, it re-filters with the text currently in the search bar's edit field
		// unless the view model says the last search page is loaded. Otherwise it asks the view
		// model for the next page of the full list.
		if (mActivity.getSearchBar().searchActive) {
			if (!mRubricaViewModel.isSearchLastPageLoaded()) {
				mAdapter.getFilter().filter(((EditText) mActivity.getSearchBar().awakeView.findViewById(R.id.search_bar_edit)).getText().toString());
			}
		} else {
			mRubricaViewModel.fetchNextPage();
		}
	}

	//********************************************************************************************************************/
	//*****************************    Interface Methods    **************************************************************/
	//********************************************************************************************************************/

	@Override
	public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// create the list adapter
		mAdapter = new RubricaListAdapter(mRubricaViewModel, mDataManager);

		mListView.setAdapter(mAdapter);
		mListView.setFastScrollEnabled(true);
		mListView.setOnScrollListener(this);
		// Tapping empty space around the list dismisses the soft keyboard.
		mListContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utils.hideKeyboard(getActivity());
			}
		});

		mActivity.getSearchBar().setOnQueryTextListener(new BPSSearchBar.OnQueryTextListener() {
			@Override
			public boolean onQueryTextChange(String newText) {
				// Only null text is rejected, so an empty string still clears the results and
				// restarts the timer. The filter then runs with "".
				if (isSearchAllowed(newText)) {
					// reset the current results
					mAdapter.items.clear();
					// Results, section index and the view model's search paging flags are all
					// reset together, so the next filter starts from the first search page.
					mAdapter.sections = new String[0];
					mAdapter.notifyDataSetChanged();
					mRubricaViewModel.resetSearchFlags();
					mCurrentQueryText = newText;
					mSearchDelayTimer.cancel();
					mSearchDelayTimer.start();
				} else {
					mSearchDelayTimer.cancel();
				}

				// Updated even when the search is not allowed, so it always holds the last text
				// received.
				mLastQueryText = newText;
				return true;
			}
		});
		mActivity.getSearchBar().setOnSearchStateListener(new SearchStateHandler(this));

		// The adapter reports a remotely found contact through this callback. The result must be a
		// Contatto.
		mAdapter.remoteSearchHelper = new ResultCallback() {
			@Override
			public void onResult(Object result) {
				Contatto contatto = (Contatto) result;
				goToContactDetail(contatto);
			}
		};
		mMyContactContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goToMyContactDetail();
			}
		});
		addButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goToNewContact();
			}
		});

		// The no-results label starts hidden until the view model reports an empty result.
		showNoItemsLabel(false);
	}

	@Override
	public void willShow(boolean isOnShow) {

	}

	@Override
	public void setListVisibility(final boolean visible) {


		mHandler.post(new Runnable() {
			@Override
			public void run() {
				// GONE rather than INVISIBLE, so the hidden list takes up no layout space.
				final int visibility = visible ? View.VISIBLE : View.GONE;
				mListView.setVisibility(visibility);
			}
		});


	}

	@Override
	public void setSearchMode(int mode) {
		// Sets the adapter's filter mode, for example defaultMode (0).
		mAdapter.filterMode = mode;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}

	/**
	 * Appends a further page: allContacts grows and items is rebuilt from the whole list. For
	 * example, 50 loaded plus a page of 50 gives 100 rows. A null or empty page leaves the adapter
	 * untouched.
	 */
	@Override
	public void addContacts(final RubricaResponse rubricaResponse) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				List<Contatto> contacts = rubricaResponse.getListaContatti();
				if (contacts == null) {
					contacts = new ArrayList<>();
				}
				if (!contacts.isEmpty()) {
					mAdapter.allContacts.addAll(contacts);
					mAdapter.items.clear();
					mAdapter.items = mAdapter.buildItems(mAdapter.allContacts);
					mAdapter.notifyDataSetChanged();
				}
			}
		});
	}

	public void fetchRubrica() {
		mRubricaViewModel.fetchRubrica();
	}

	/**
	 * Replaces the whole list, turning null into an empty list, so an empty response clears the
	 * adapter. The fuori-norma check runs only after the adapter has been updated.
	 */
	@Override
	public void fillContacts(final RubricaResponse rubricaResponse) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				List<Contatto> contacts = rubricaResponse.getListaContatti();
				if (contacts == null) {
					contacts = new ArrayList<>();
				}
				mAdapter.allContacts = contacts;
				mAdapter.items = mAdapter.buildItems(contacts);
				mAdapter.notifyDataSetChanged();
				isFuoriNorma(rubricaResponse);
			}
		});
	}

	@Override
	public void fillMyContact(final Contatto contact) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				// Hides the row when the contact is null or its initials are null or empty, since
				// the avatar shows the initials.
				if (contact == null || contact.getInitials() == null || contact.getInitials().isEmpty())
					mMyContactContainer.setVisibility(View.GONE);
				else {
					mMyContactContainer.setVisibility(View.VISIBLE);
					mMyAvatar.setText(contact.getInitials());
				}
			}
		});
	}

	@Override
	public void showNoItemsLabel(final boolean visible) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				// Always shows the generic label and hides the dispo variant, then shows or hides
				// the container as asked.
				View info = mNoResultsLabelContainer.findViewById(R.id.no_results_info_label);
				View emptyDispo = mNoResultsLabelContainer.findViewById(R.id.no_results_info_label_dispo);
				emptyDispo.setVisibility(View.GONE);
				info.setVisibility(View.VISIBLE);
				final int visibility = visible ? View.VISIBLE : View.GONE;
				mNoResultsLabelContainer.setVisibility(visibility);
			}
		});
	}

	@Override
	public int getItemCount() {
		// Counts allContacts, the full loaded list rather than the filtered rows, and returns 0
		// when it is null.
		return mAdapter.allContacts != null ? mAdapter.allContacts.size() : 0;
	}

	private boolean isSearchAllowed(String newText) {
		return newText != null;
	}

	/**
	 * Clears the fuori-norma flag before reloading, so a refresh never raises the anomaly alert.
	 * It also scrolls back to the top.
	 */
	public void refresh() {

		mCheckFuorinorma = false;
		mListView.smoothScrollToPosition(0);
		fetchRubrica();
	}

	/**
	 * The action runs at the next onFirstDataAvailable, after the reload this call starts.
	 */
	public void refresh(Runnable action) {
		mOnRefreshCompleteAction = action;
		refresh();
	}

	private void showAlertDialog() {
		if(mAlertMessageCredential != null && mAlertMessageCredential.isShowing())
			return;
		// Shown only when the flag is on and the fragment's view is attached and visible.
		// Otherwise the call does nothing.
		if(mCheckFuorinorma && getView() != null && getView().isShown()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			final TextView patternTextView = new TextView(getContext());
			// Literal backslash-n sequences in the string resource become <br/>, so Html.fromHtml
			// renders them as line breaks.
			patternTextView.setText(Html.fromHtml(getResources().getString(R.string.rubrica_alert_anomalia).replace("\\n", "<br/>")));
			patternTextView.setGravity(Gravity.CENTER_HORIZONTAL);
			patternTextView.setPaddingRelative(10, 50, 10, 50);
			// custom content view, no layout resource
			builder.setView(patternTextView);
			final TextView titleTextView = new TextView(getContext());
			titleTextView.setText(getResources().getString(R.string.title_error_message));
			titleTextView.setTypeface(AndroidApplication.getTypeface());
			titleTextView.setPaddingRelative(0, 20, 0, 0);
			titleTextView.setGravity(Gravity.CENTER_HORIZONTAL);
			// custom title, dialog not cancelable
			builder.setCustomTitle(titleTextView);
			// Back presses and taps outside the dialog do not close it. Only the OK button, wired
			// to DismissDialogClickListener, is offered.
			builder.setCancelable(false);
			builder.setPositiveButton(getResources().getString(R.string.ok_button), DismissDialogClickListener.INSTANCE);
			mAlertMessageCredential = builder.create();
			mAlertMessageCredential.show();
		}
	}

	/**
	 * The search bar's state listener: BPSSearchBar updates this fragment's list when the search
	 * opens or closes.
	 */
	public static class SearchStateHandler implements BPSSearchBar.OnSearchStateListener {
		/**
		 * The fragment whose list and search state this listener works on.
		 */
		public final RubricaListFragment outer;

		public SearchStateHandler(RubricaListFragment outer) {
			this.outer = outer;
		}
	}
}
