/*
 * Dialog that shows the existing contact with the same name as a new one and lets the user
 * overwrite it. onCreate injects the RubricaManager, and onCreateView reads the new contact,
 * builds a RubricaHomonymousViewModel and starts the lookup, whose result returns through
 * onDataAvailable and is bound into the card. onViewCreated builds the title and wires the
 * overwrite button, which stores a callback and closes the dialog. onBackPressed animates the card
 * out and, when that animation ends, runs the callback and pops the back stack, so the target
 * listener receives the merged contact only after the close.
 */
package it.bps.scrigno.features.rubrica;

import android.animation.LayoutTransition;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import it.bps.scrigno.entities.rubrica.DettaglioContattoResponse;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.ui.ButtonCircleText;
import it.bps.scrigno.services.rubrica.RubricaManager;
import it.popso.SCRIGNOapp.R;

import java.util.Locale;

import javax.inject.Inject;

import app.di.DaggerAppComponent;
import app.di.ManagerModule;
import app.di.ViewModelModule;
import app.rubrica.contactdetail.ContactDetailCallback;
import app.rubrica.contactdetail.ContactInfoBinder;

/**
 * Dialog showing the existing homonymous contact and letting the user overwrite it with the new one
 */
public class RubricaHomonymousFragment extends BaseDialogFragment implements ContactDetailCallback {

  //region Constants
  public final static String KEY_BUNDLE_NEW_CONTACT =
      "it.bps.scrigno.features.rubrica.KEY_BUNDLE_NEW_CONTACT";
  //endregion

  //region Injected fields
  @Inject public RubricaManager mRubricaManager;
  //endregion

  //region Views
  @BindView(R.id.homonymous_title) public TextView mTitle;
  @BindView(R.id.homonymous_root_container) public LinearLayout mHomonymousRootContainer;
  @BindView(R.id.homonymous_overwrite_button) public View mOverwriteButton;
  //endregion

  //region Listener fields
  private OnActionEventListener mOnActionEventListener;
  //endregion

  //region Model data
  private DettaglioContattoResponse mNewContact = new DettaglioContattoResponse();
  //endregion

  //region View helpers
  private View mFragmentView;
  /**
   * Created in onCreateView; it holds the merged contact that the overwrite button passes on.
   */
  private RubricaHomonymousViewModel mViewModel;
  /**
   * Bound to the Looper of the thread that constructs the fragment; view work coming from
   * callbacks is posted through it.
   */
  private Handler mHandler = new Handler();
  /**
   * Set by the overwrite button and consumed once at the end of the close animation; it stays null
   * when the dialog is closed any other way, so then nothing is reported.
   */
  private Runnable mAfterClose;
  //endregion

  //region Fragment lifecycle methods
  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Builds a component by hand with this fragment given to ViewModelModule and assigns only the
    // RubricaManager; this must finish before onCreateView, which passes the manager to the view
    // model.
    DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
    builder.applicationModule = new ViewModelModule(this);
    builder.managerModule = new ManagerModule();
    RubricaHomonymousFragment_MembersInjector.injectMRubricaManager(this,
        builder.build().rubricaManager());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    mFragmentView = inflater.inflate(R.layout.dialog_fragment_homonymous_rubrica, container, false);
    ButterKnife.bind(this, mFragmentView);
    // Replaces the empty default with the contact passed to newInstance; the view model's
    // constructor then marks this same object as an INSERT.
    mNewContact =
        (DettaglioContattoResponse) getArguments().getSerializable(KEY_BUNDLE_NEW_CONTACT);

    //Setup view model
    mViewModel = new RubricaHomonymousViewModel(mRubricaManager, mNewContact, this);

    // Starts the remote lookup; its details reach onDataAvailable later, after this view has
    // already been returned.
    getExsitingHomonymousData();
    return mFragmentView;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    //Retrieve a referrer for the listener
    mOnActionEventListener = (OnActionEventListener) getTargetFragment();
    String title = String.format(getResources().getString(R.string.contatto_omonimia_title),
        mNewContact.getDenominazione().trim().toUpperCase(Locale.ITALIAN));

    // Bold covers the title from its start up to, but not including, the first dot; for "AB. C"
    // the span is 0 to 2, so "AB" is bold.
    int subTitleStart = title.indexOf(".");
    if (subTitleStart == -1) subTitleStart = 0;
    SpannableStringBuilder ssb = new SpannableStringBuilder(title);
    ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, subTitleStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    mTitle.setText(ssb);

    mOverwriteButton.setOnClickListener(v -> {
      if (mOnActionEventListener != null) {
        // The merged contact is taken now (getMergedContact() is null until the detail response
        // has arrived); the listener gets it when the close animation ends, just before this
        // screen is popped, so the pop never takes a screen that its answer opens (the summary).
        DettaglioContattoResponse merged = mViewModel.getMergedContact();
        mAfterClose = () -> mOnActionEventListener.onOverwriteButtonPressed(merged);
        // Posted rather than called directly, so the close starts only after the click handler has
        // returned.
        mHandler.post(this::onBackPressed);
      }
    });
  }
  //endregion

  @Override public String getTagText() {
    return getDefaultTag();
  }

  @Override public boolean onBackPressed() {
    // A fresh transition is attached on each call, and removing the root container below is what
    // starts its DISAPPEARING animation.
    LayoutTransition layoutTransition = new LayoutTransition();
    layoutTransition.addTransitionListener(new LayoutTransition.TransitionListener() {
      @Override
      public void startTransition(LayoutTransition transition, ViewGroup container, View view,
          int transitionType) {
      }

      @Override
      public void endTransition(LayoutTransition transition, ViewGroup container, View view,
          int transitionType) {
        // Other transition types also end here and are ignored, so the callback and the pop happen
        // only once the card has gone.
        if (LayoutTransition.DISAPPEARING == transitionType) {
          if (mAfterClose != null) {
            // Cleared after running so that a later end event cannot report the overwrite a second
            // time.
            mAfterClose.run();
            mAfterClose = null;
          }
          getActivity().getSupportFragmentManager().popBackStackImmediate();
        }
      }
    });
    ((ViewGroup) mFragmentView).setLayoutTransition(layoutTransition);
    ((ViewGroup) mFragmentView).removeView(mHomonymousRootContainer);
    return true;
  }

  //region ContactDetailCallback methods
  @Override public void onDataAvailable(DettaglioContattoResponse details) {
    createItem(details);
  }

  @Override public void willShow(boolean focus) {

  }
  //endregion

  //region Listener interface
  @FunctionalInterface public interface OnActionEventListener {
    /**
     * Called only after the close animation ends, with the contact as it was when the button was
     * pressed.
     */
    void onOverwriteButtonPressed(DettaglioContattoResponse mergedContact);
  }
  //endregion

  //region Private methods
  private void createItem(DettaglioContattoResponse contatto) {
    ButtonCircleText profiloImage =
        (ButtonCircleText) mFragmentView.findViewById(R.id.homonymous_image_profilo);
    TextView nomeText = (TextView) mFragmentView.findViewById(R.id.homonymous_name_text);
    TextView fiscalNumText = (TextView) mFragmentView.findViewById(R.id.homonymous_fiscal_text);
    TextView emailText = (TextView) mFragmentView.findViewById(R.id.homonymous_email_text);

    // The binder is posted to the handler, so binding runs on the handler's thread even though the
    // remote subscription drives onDataAvailable; the views are looked up again on every call.
    mHandler.post(
        new ContactInfoBinder(profiloImage, contatto, nomeText, fiscalNumText, emailText));
  }

  private void getExsitingHomonymousData() {
    mViewModel.getExistingHomonymousData();
  }

  //endregion

  // region Public methods
  public static RubricaHomonymousFragment newInstance(DettaglioContattoResponse newContact,
      BaseDialogFragment targetFragment) {
    RubricaHomonymousFragment fragment = new RubricaHomonymousFragment();

    Bundle bundle = new Bundle();
    bundle.putSerializable(KEY_BUNDLE_NEW_CONTACT, newContact);
    fragment.setArguments(bundle);

    // Only a target that implements the listener is kept, with request code 0; otherwise no target
    // is set and onViewCreated gets a null listener.
    if (targetFragment != null && targetFragment instanceof RubricaHomonymousFragment.OnActionEventListener) {
      fragment.setTargetFragment(targetFragment, 0);
    }
    return fragment;
  }
  //endregion
}
