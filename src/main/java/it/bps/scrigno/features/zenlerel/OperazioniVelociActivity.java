/*
 * Shows a horizontal, page-by-page carousel of quick operations, with a page indicator underneath.
 * onCreate first starts a service-suspension check through OpVelociViewModel. It then injects
 * OperazioniVelociViewModel by building the Dagger component by hand, inflates the binding, sets
 * up the list and starts a loader that hands the view model back for data binding. If the check
 * reports the service as off, a suspension panel is shown; otherwise the view model is asked for
 * data, and obtainedZenleRel later builds the adapter. A running sum of scroll deltas is converted
 * into a page index and a fractional offset for the indicator.
 */
package it.bps.scrigno.features.zenlerel;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.OperazioniVelociBinding;
import app.zenlerel.listeners.EmptyStateUpdater;
import app.zenlerel.listeners.ZenleRelCallback;
import app.zenlerel.listeners.ScrollEnabler;
import app.zenlerel.listeners.ScrollPositionUpdater;
import androidx.recyclerview.widget.DefaultItemAnimator;
import app.di.DaggerAppComponent;
import app.di.ManagerModule;
import app.di.ViewModelModule;
import app.core.util.DialogUtils;
import app.core.beneficiario.detail.ValidationException;
import it.bps.scrigno.helpers.dependency.ViewModelModule_ProvideOperazioniVelociViewModelFactory;
import it.bps.scrigno.helpers.features.AppReferenceActivity;
import it.bps.scrigno.helpers.features.ViewModelLoader;
import it.bps.scrigno.helpers.tools.KUtils;
import it.bps.scrigno.helpers.tools.SingleEvent;
import it.bps.scrigno.helpers.ui.CirclePageIndicator;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.utente.model.SospensioneServiziModel;
import it.popso.SCRIGNOapp.R;

import java.util.List;

import javax.inject.Inject;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;

public class OperazioniVelociActivity extends AppReferenceActivity implements ZenleRelCallback, LoaderManager.LoaderCallbacks<it.bps.scrigno.features.zenlerel.OperazioniVelociViewModel>,
		ScrollEnabler {

	/**
	 * Key for the loader in the support LoaderManager. initLoader with the same id reuses the
	 * existing loader instead of creating a new one.
	 */
	private final static int LOADER_ID = 420;

	/**
	 * Set by injection in onCreate, replaced by the loader's result in onLoadFinished and cleared
	 * in onLoaderReset.
	 */
	@Inject
	public it.bps.scrigno.features.zenlerel.OperazioniVelociViewModel mViewModel;

	public OperazioniVelociBinding mBinding;
	public OperazioniVelociRecyclerViewAdapter adapter;

	/**
	 * Set to true by the adapter data observer. While it is true, the touch listener consumes
	 * every touch, so the user cannot drag the list.
	 */
	public boolean mBlockRecyclerViewScrolling;
	/**
	 * Running total of horizontal dx values from onScrolled, in pixels. It is used as the absolute
	 * scroll offset.
	 */
	public int mRVscrollPosition;

	private int itemMargin;
	/**
	 * Index of the page currently centred. It starts at 0 and is restored when new data arrives.
	 */
	private int visibleItemPosition;
	private OpVelociViewModel mOpVelociViewModel;

	public int scrollWidth;
	private int itemWidth;
	private RecyclerView.AdapterDataObserver mAdapterDataObserver;

	@Override
	public void onCreate(@Nullable final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The LiveData observers below deliver only once the activity is at least started. By then
		// mBinding and mViewModel have been assigned further down in onCreate.
		mOpVelociViewModel = new ViewModelProvider(this).get(OpVelociViewModel.class);
		mOpVelociViewModel.verificaSospensione();
		mOpVelociViewModel.getSospensioneLiveData()
				.observe(this, this::onVerificaSospensione);
		mOpVelociViewModel.getProgressLiveData()
				.observe(this, this::showProgress);
		mOpVelociViewModel.getErrorLiveData()
				.observe(this, this::showError);

		// Below API 26 the screen is locked to portrait.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		// The component is built on every onCreate, so each recreation injects a new view model.
		// The loader may later replace it in onLoadFinished.
		final DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
		builder.viewModelModule = new ViewModelModule(this);
		builder.managerModule = new ManagerModule();
		final DaggerAppComponent component = builder.build();
		OperazioniVelociActivity_MembersInjector.injectMViewModel(this,
				ViewModelModule_ProvideOperazioniVelociViewModelFactory.provideOperazioniVelociViewModel(component.viewModelModule,
						component.operazioniVelociModelProvider.get(),
						component.operazioniVelociItemModelProvider.get(),
						component.resourceProvider.get()));

		// This must run before setupGui and the listener below, because both read views from
		// mBinding.
		mBinding = (OperazioniVelociBinding) androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_operazioni_veloci_view);

		setupGui();

		// This must follow injection, because onCreateLoader wraps the current mViewModel.
		getSupportLoaderManager().initLoader(LOADER_ID, null, this);
		ImageView suspButton = mBinding.thirdLayout.findViewById(R.id.suspXImage);
		suspButton.setOnClickListener(v -> finish());
	}

	/**
	 * The status is compared ignoring case. "SPENTO" shows the suspension panel and turns loading
	 * off without fetching. Any other status hides the panel and requests the data.
	 */
	private void onVerificaSospensione(final SospensioneServiziModel model) {
		if (model.getStatoServizio().equalsIgnoreCase("SPENTO")) {
			mBinding.thirdLayout.setVisibility(View.VISIBLE);
			mViewModel.setLoadingData(false);
		} else {
			mBinding.thirdLayout.setVisibility(View.GONE);
			mViewModel.getZenleRel();
		}
	}

	/**
	 * Handles errors wrapped as one-shot events from LiveData. The public overload below takes a
	 * plain Throwable.
	 */
	private void showError(final SingleEvent<Throwable> throwableSingleEvent) {
		KUtils.Companion.manageSingleErrorEvent(this, throwableSingleEvent);
	}

	public void showError(final Throwable error) {
		KUtils.Companion.manageErrorEvent(this, error);
	}

	private void setupGui() {
		setupRecyclerViewOperazioniVeloci();

		final WindowManager manager = (WindowManager) this.getSystemService(Activity.WINDOW_SERVICE);

		final Display display = manager.getDefaultDisplay();
		final DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		// The sizes come from ninths of the screen width. For a width of 1080: 1080/9 = 120, so
		// itemMargin = 30, itemWidth = 840 and scrollWidth = 900, the distance between page
		// starts.
		itemMargin = (outMetrics.widthPixels / 9) / 4;
		itemWidth = (outMetrics.widthPixels / 9) * 7;
		scrollWidth = itemWidth + (itemMargin * 2);

		mBinding.recyclerView.addOnScrollListener(getScrollListener());

		// Every kind of adapter change ends in onChanged(). That call blocks touch scrolling and,
		// after 1000 ms, posts the scroll-position and empty-state updaters.
		mAdapterDataObserver = new RecyclerView.AdapterDataObserver() {

			@Override
			public void onChanged() {
				mBlockRecyclerViewScrolling = true;

				new Handler().postDelayed(new ScrollPositionUpdater(OperazioniVelociActivity.this), 1000);
				new Handler().postDelayed(new EmptyStateUpdater(OperazioniVelociActivity.this), 1000);
			}

			@Override
			public void onItemRangeChanged(final int positionStart, final int itemCount, final Object payload) {
				onItemRangeChanged(positionStart, itemCount);
				onChanged();
			}

			@Override
			public void onItemRangeChanged(final int positionStart, final int itemCount) {
				onChanged();
			}

			@Override
			public void onItemRangeInserted(final int positionStart, final int itemCount) {
				onChanged();
			}

			@Override
			public void onItemRangeMoved(final int fromPosition, final int toPosition, final int itemCount) {
				onChanged();
			}

			@Override
			public void onItemRangeRemoved(final int positionStart, final int itemCount) {
				onChanged();
			}
		};

		// The side padding is three margins, 90 px at width 1080. Then 90 + 900 + 90 = 1080, so
		// one page plus the padding fills the screen width, apart from integer rounding.
		final int padding = itemMargin * 3;
		mBinding.recyclerView.setPadding(padding,
				mBinding.recyclerView.getPaddingTop(),
				padding,
				mBinding.recyclerView.getPaddingBottom());
		mBinding.secondLayout.setPadding(padding,
				mBinding.secondLayout.getPaddingTop(),
				padding,
				mBinding.secondLayout.getPaddingBottom());

		// a touch above the content closes the screen
		mBinding.recyclerView.setOnTouchListener((view, motionEvent) -> {
			// A touch whose y lies inside secondLayout's top padding counts as a tap above the
			// cards. Returning true consumes the event, so the list does not scroll while it is
			// blocked or closing.
			final boolean msgVisible = motionEvent.getY() < mBinding.secondLayout.getPaddingTop();

			if (msgVisible) {
				finish();
			}

			return mBlockRecyclerViewScrolling || msgVisible;
		});
	}

	private void setupRecyclerViewLayoutManager() {
		// canScrollHorizontally reads scrollEnabled, so setScrollEnabled(false) stops horizontal
		// scrolling of the list.
		mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false) {

			@Override
			public boolean canScrollHorizontally() {
				return isScrollEnabled();
			}
		});
	}

	private void setupRecyclerViewOperazioniVeloci() {
		setupRecyclerViewLayoutManager();

		// This snap helper is replaced in obtainedZenleRel, which clears the fling listener first.
		new LinearSnapHelper().attachToRecyclerView(mBinding.recyclerView);

		final DefaultItemAnimator customItemAnimator = new DefaultItemAnimator();
		customItemAnimator.setRemoveDuration(500);
		mBinding.recyclerView.setItemAnimator(customItemAnimator);

		// A tap on the root layout closes the screen with no exit animation.
		mBinding.rootLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View view) {
				finish();
				overridePendingTransition(0, 0);
			}
		});
	}

	private void showProgress(final SingleEvent<Boolean> booleanSingleEvent) {
		// A null content, an event already handled, leaves the loading state unchanged.
		final Boolean content = booleanSingleEvent.getContentIfNotHandled();

		if (content != null) {
			mViewModel.setLoadingData(content);
		}
	}

	@NonNull
	private RecyclerView.OnScrollListener getScrollListener() {
		return new RecyclerView.OnScrollListener() {

			@Override
			public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
				Utils.hideKeyboard(OperazioniVelociActivity.this);

				mRVscrollPosition = mRVscrollPosition + dx;

				final int scrollPosition = mRVscrollPosition;
				final int currentItemPosition = (int) Math.floor((float) scrollPosition / (float) scrollWidth);
				if (currentItemPosition != visibleItemPosition) {
					visibleItemPosition = currentItemPosition;
					final CirclePageIndicator indicator = mBinding.circlePageIndicator;
					final boolean snap = indicator.snap;
					indicator.currentPage = visibleItemPosition;
					indicator.snapPage = visibleItemPosition;
					indicator.invalidate();
					adapter.onPageSelected(visibleItemPosition);
				}

				final float percent = scrollPosition == 0 ? 0 : (scrollPosition % scrollWidth);
				final float offset = percent / (float) scrollWidth;
				mBinding.circlePageIndicator.onPageScrolled(visibleItemPosition, offset);
			}
		};
	}

	/**
	 * Returns true when the package manager knows the given package name, and false when it throws
	 * NameNotFoundException.
	 */
	private boolean appInstalledOrNot(final String uri) {
		final PackageManager pm = getApplicationContext().getPackageManager();
		boolean appInstalled;
		try {
			pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
			appInstalled = true;
		} catch (final PackageManager.NameNotFoundException e) {
			appInstalled = false;
		}
		return appInstalled;
	}

	@Override
	public void obtainedZenleRel(final List<OperazioniVelociItemViewModel> data) {
		final boolean isScrignoInstalled = appInstalledOrNot("com.scrignosa");
		adapter = new OperazioniVelociRecyclerViewAdapter(data, itemWidth, itemMargin, this, isScrignoInstalled);
		mBinding.recyclerView.setAdapter(adapter);
		mBinding.circlePageIndicator.setRecyclerView(mBinding.recyclerView);
		mBinding.recyclerView.getAdapter().registerAdapterDataObserver(mAdapterDataObserver);
		mBinding.recyclerView.setItemViewCacheSize(data.size());
		adapter.onPageSelected(visibleItemPosition);

		mBinding.recyclerView.getLayoutManager().scrollToPosition(visibleItemPosition);
		final PagerSnapHelper snapHelper = new PagerSnapHelper();
		// A RecyclerView accepts only one OnFlingListener, and attaching a SnapHelper while one is
		// set throws IllegalStateException. Clearing it first lets the PagerSnapHelper replace the
		// earlier LinearSnapHelper.
		mBinding.recyclerView.setOnFlingListener(null);
		snapHelper.attachToRecyclerView(mBinding.recyclerView);
	}

	@Override
	public void errorObtainingZenleRel(final ValidationException validationException) {
		DialogUtils.showErrorMessage(validationException.message, this);
	}

	@Override
	public Loader<it.bps.scrigno.features.zenlerel.OperazioniVelociViewModel> onCreateLoader(final int id, final Bundle args) {
		// Wraps the view model injected in onCreate. onLoadFinished receives the loader's view
		// model.
		return new ViewModelLoader<>(this, mViewModel);
	}

	@Override
	public void onLoadFinished(@NonNull final Loader<it.bps.scrigno.features.zenlerel.OperazioniVelociViewModel> loader, final it.bps.scrigno.features.zenlerel.OperazioniVelociViewModel data) {
		// Makes the loader's view model current and binds it to the layout.
		mViewModel = data;
		mBinding.setViewModel(mViewModel);
	}

	@Override
	public void onLoaderReset(@NonNull final Loader<it.bps.scrigno.features.zenlerel.OperazioniVelociViewModel> loader) {
		mViewModel = null;
	}

	@Override
	public void setEnabledScroll(final boolean enabled) {
		setScrollEnabled(enabled);
	}

	/**
	 * After 500 ms, sets the OTP code on the item at the page currently centred.
	 */
	public void onOtpReceived(final String otpCode) {
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				adapter.getItemAtPosition(visibleItemPosition)
						.setOtpCode(otpCode);
			}
		}, 500);
	}

	public void showProgress() {
		mViewModel.setLoadingData(true);
	}

	public void hideProgress() {
		mViewModel.setLoadingData(false);
	}

	public void setScrollEnabled(final boolean enabled) {
		scrollEnabled = enabled;
	}

	public boolean isScrollEnabled() {
		return scrollEnabled;
	}

	/**
	 * Starts as true and is read by the layout manager's canScrollHorizontally.
	 */
	private boolean scrollEnabled = true;

	@Override
	public void onStart() {
		super.onStart();
		// The onStart and onStop hooks tie the view model's view lifecycle to the activity's
		// visible period.
		mViewModel.onViewCreated();
	}

	@Override
	public void onStop() {
		super.onStop();
		mViewModel.onViewDestroyed();
	}

}
