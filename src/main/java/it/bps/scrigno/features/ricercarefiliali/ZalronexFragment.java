/*
 * Shows a map of branches and ATMs with a search box and a suggestion list, and opens a detail
 * panel when a branch marker is tapped. onCreate injects the view model and session and creates
 * the Places client. onCreateView binds the views and asks for the map, and onMapReady checks
 * permission and GPS before scheduling the Google API connection. Once connected, hourly location
 * updates drive onLocationChanged, which reverse-geocodes the fix and calls findMarker to query
 * and draw nearby results. Typing posts delayed filter runnables, and picking a suggestion either
 * recentres on the device or fetches the place and hands it to PlaceSelectedRunnable. The fields
 * mMap, myLatLng, selectedMarker, firstTime and nBox are shared by the search, marker and position
 * handlers.
 */
package it.bps.scrigno.features.ricercarefiliali;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.OnItemClick;
import butterknife.OnTextChanged;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import it.bps.scrigno.entities.ricercafiliali.strutturajson.ResultExtended;
import it.bps.scrigno.features.login.LoginActivity;
import it.bps.scrigno.helpers.application.AndroidApplication;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.ui.BoxFilialeAtm;
import it.bps.scrigno.helpers.ui.ModalBottomSheetZalronex;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.ricercarefiliali.ZalronexAtmParameters;
import it.bps.scrigno.services.ricercarefiliali.ZalronexAtmResponse;
import it.popso.SCRIGNOapp.R;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import app.data.UserPreferences;
import app.data.UserSession;
import app.di.CoreModule;
import app.di.DaggerAppComponent;
import app.di.HelperComponentImpl;
import app.di.ManagerModule;
import app.di.ViewModelModule;
import app.core.util.TextSpanFormatter;
import app.log.Logger;
import app.zalronex.handlers.BranchFilterRunnable;
import app.zalronex.handlers.BranchListSetupRunnable;
import app.zalronex.handlers.EnableLocationSettingsListener;
import app.zalronex.handlers.GoogleApiConnectRunnable;
import app.zalronex.handlers.LocationSettingsDialogListener;
import app.zalronex.handlers.PermissionRationaleCancelListener;
import app.zalronex.handlers.PermissionRationaleDismissListener;
import app.zalronex.handlers.PlaceSelectedRunnable;

import rx.android.schedulers.AndroidSchedulers;

/**
 * The fragment is its own callback target for map readiness, Google API client connection events,
 * location updates and the two ZalronexAdapter listener interfaces, so these callbacks all read
 * and write the same fields below.
 */
public class ZalronexFragment extends BaseDialogFragment implements OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ZalronexAdapter.FooterListener,
        ZalronexAdapter.ResultPublishedListener, LocationListener {

    /**
     * Request code passed to requestPermissions in checkLocationPermission and matched again in
     * onRequestPermissionsResult; no other code is handled there.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    /**
     * Static, so every instance of the fragment shares one client. onConnected and onStop
     * null-check it before use, while goToMyPosition passes it straight to getLastLocation.
     */
    public static GoogleApiClient mGoogleApiClient;
    @BindView(R.id.current_position_icon)
    public ImageView iconCurrentPosition;

    @BindView(R.id.search_branches)
    public EditText searchBranches;
    @BindView(R.id.close_search)
    public
    ImageView closeSearch;

    @BindView(R.id.list_branches)
    public ListView listBranches;

    @BindView(R.id.layout_box)
    public ViewGroup layoutRicerca;

    @BindView(R.id.back_arrow)
    public ImageView backArrow;

    @Inject
    public ZalronexViewModel zalronexViewModel;
    /**
     * The layout params and padding values are read from searchBranches once in onCreateView, so
     * each reset path can put the original padding back after clearing compound drawables.
     */
    public ViewGroup.MarginLayoutParams params;
    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;
    public int paddingBottom;
    public int paddingImg;
    public float posY;
    @BindView(R.id.zalronex_back_btn)
    public ImageView backButton;
    @BindView(R.id.zalronex_level2_description1)
    public TextView title;
    /**
     * Looked up from the header only in onConnected, so the geocoding result in onLocationChanged
     * depends on onConnected having run first.
     */
    public TextView currentPos;
    public ZalronexAdapter adapter;
    /**
     * Device position in map coordinates, set by onLocationChanged and goToMyPosition. It stays
     * null until a fix arrives, and findMarker falls back to it when no searched place is given.
     */
    public LatLng myLatLng;
    public LatLng target;
    public View rootView;
    /**
     * The header and footer are inflated in onCreateView. The footer is added to the list at once,
     * but the header is added only after the first successful reverse geocode.
     */
    public View header;
    public View footer;
    public Type type;
    public Place place;
    public FragmentActivity myContext;
    /**
     * Runs the delayed filter runnables from searchEditTextChanged and the delayed connect
     * runnable from buildGoogleApiClient.
     */
    public final Handler handler = new Handler();
    /**
     * Set true when a search is submitted from the keyboard. After that, searchFocusChanged
     * re-runs the adapter filter with the current text whenever the box regains focus.
     */
    public Boolean notFound = false;
    /**
     * Both flags default to true and are overwritten by findMarker from dataManager whenever it
     * holds a non-null value. When both are false, findMarker clears the map and returns without a
     * query.
     */
    public Boolean zalronex = true;
    public Boolean atm = true;
    /**
     * The first detail panel opened does not move the position icon; only later openings do, which
     * clears this flag on the first one.
     */
    public Boolean firstTime = true;
    /**
     * Set true by goToMyPosition once a last location is available. The bottom-sheet callback then
     * passes no place to findMarker, which makes it search around myLatLng.
     */
    public Boolean myPosition = false;
    public LocationManager manager;
    public LinkedList<ResultExtended> listResult = new LinkedList<>();
    public Location mLastLocation;
    public LocationRequest mLocationRequest;
    public LatLng queriedLocation;
    public GoogleMap mMap;
    public String myAddress;
    public Marker selectedMarker;
    /**
     * heightBox is the panel height and nBox its multiplier, so the icon moves by heightBox *
     * nBox. With heightBox 300, the second panel opening moves it 300 and nBox becomes 2, and the
     * third moves it 600.
     */
    public float heightBox = 0.0f;
    public int nBox = 1;
    public UserSession dataManager;
    public SupportMapFragment mapFragment;

    /**
     * Created together with the fragment. Background lookups in findPlace and onLocationChanged
     * post their results through it so the views are touched on that handler's thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Kept so showAlertMessageNoGps can return early instead of stacking a second GPS dialog while
     * one is still showing.
     */
    private AlertDialog mAlertMessageCredential;
    /**
     * Captured once in onCreate. It decides whether texts come straight from getResources or
     * through Utils.L after reloading UserPreferences.
     */
    private boolean isPostLogin = false;

    private PlacesClient placesClient;

    public static ZalronexFragment newInstance() {
        return new ZalronexFragment();
    }

    /**
     * The float goes through Float.toString first, so BigDecimal rounds the short decimal text
     * rather than the float's binary expansion. For example, 2.35f becomes "2.35" and rounds half
     * up at scale 1 to 2.4, while 0.04f rounds to 0.0.
     */
    public static float round(float d, int decimalPlace) {
        BigDecimal bd = new BigDecimal(Float.toString(d));
        bd = bd.setScale(decimalPlace, BigDecimal.ROUND_HALF_UP);
        return bd.floatValue();
    }

    /**
     * Both paths return true, so the back press is always consumed. Inside LoginActivity it only
     * collapses the sub-fragment container, without popping the back stack as backPress does.
     */
    @Override
    public boolean onBackPressed() {
        closeKeyboard();
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).toggleSubFragmentContainer(false, true);
            return true;
        }
        return true;
    }

    @Override
    public void willShow(boolean isOpen) {

    }

    /**
     * Used by the header back button. It pops the host's back stack and then collapses the
     * sub-fragment container; outside LoginActivity it only hides the keyboard.
     */
    private void backPress() {
        closeKeyboard();
        if (getActivity() instanceof LoginActivity) {
            LoginActivity mActivity = ((LoginActivity) getActivity());
            mActivity.getSupportFragmentManager().popBackStack();
            mActivity.toggleSubFragmentContainer(false, true);
        }
    }

    /**
     * Returns true only when fine location is already granted. Otherwise it fires the permission
     * request and returns false, and the user's answer arrives later in
     * onRequestPermissionsResult, so the return value never reflects that choice.
     */
    public boolean checkLocationPermission() {
        boolean check = false;
        if (ContextCompat.checkSelfPermission(myContext,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    MY_PERMISSIONS_REQUEST_LOCATION);
        } else {
            check = true;
        }

        return check;
    }

    @OnClick(R.id.zalronex_back_btn)
    public void backButtonTap() {
        backPress();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Field injection fills zalronexViewModel, so it has to run before setFirstConnection
        // below and before any view callback touches the view model.
        DaggerAppComponent.builder()
                .viewModelModule(new ViewModelModule(this))
                .managerModule(new ManagerModule())
                .build()
                .inject(this);

        dataManager = HelperComponentImpl.builder()
                .helperModule(new CoreModule())
                .build()
                .dataManager();

        // Marks the first connection so onConnected will request location updates.
        // onLocationChanged clears the flag after its first successful geocode.
        zalronexViewModel.setFirstConnection(true);

        // Passed to FusedLocationApi in onConnected; the interval is set in milliseconds.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(3600000L);//1hour

        // The Places SDK has to be initialised before createClient. The resulting client is shared
        // with the adapter and with findPlace.
        String apiKey = getString(R.string.google_maps_key);
        Places.initialize(requireContext(), apiKey);
        placesClient = Places.createClient(requireContext());
        isPostLogin = dataManager.isSessionActive();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Uses myContext, which onAttach sets before onCreateView runs.
        header = View.inflate(myContext, R.layout.ricercare_zalronex_header_item, null);
        footer = View.inflate(myContext, R.layout.ricercare_zalronex_no_item, null);

        rootView = inflater.inflate(R.layout.fragment_ricercare_zalronex, container, false);

        ButterKnife.bind(this, rootView);

        // When the search field is not bound, the bare root view is returned and all setup below
        // is skipped, including the map request.
        if (searchBranches == null) return rootView;
        params = (ViewGroup.MarginLayoutParams) searchBranches.getLayoutParams();
        paddingLeft = searchBranches.getPaddingLeft();
        paddingRight = searchBranches.getPaddingRight();
        paddingTop = searchBranches.getPaddingTop();
        paddingBottom = searchBranches.getPaddingBottom();
        paddingImg = searchBranches.getCompoundDrawablePadding();

        // Added with isSelectable false, so tapping the footer never reaches onItemClick.
        listBranches.addFooterView(footer, null, false);
        listBranches.setAdapter(adapter);

        manager = (LocationManager) myContext.getSystemService(Context.LOCATION_SERVICE);

        // The title is built from two strings, taken from plain resources after login and through
        // Utils.L otherwise.
        if (isPostLogin) {
            TextSpanFormatter.applyTwoPartFonts(title,
                    getResources().getString(R.string.zalronex_selector_ricerca),
                    getResources().getString(R.string.zalronex_selector_filialieatm));
        } else {
            UserPreferences.getInstance().load();
            String ricerca = Utils.L(R.string.zalronex_selector_ricerca, getResources());
            UserPreferences.getInstance().load();
            String zalronexEAtm = Utils.L(R.string.zalronex_selector_filialieatm, getResources());
            TextSpanFormatter.applyTwoPartFonts(title, ricerca, zalronexEAtm);
        }

        searchBranches.setTypeface(AndroidApplication.getFontAwesome());
        String mString;
        if (isPostLogin) {
            mString = getResources().getString(R.string.placeholder_search);
        } else {
            UserPreferences.getInstance().load();
            mString = Utils.L(R.string.placeholder_search, getResources());
        }
        // The hint's first character is drawn at 85% size and the rest at normal size. The same
        // span is rebuilt in each path that resets the hint.
        SpannableString searchHintHtml = new SpannableString(mString);
        searchHintHtml.setSpan(new RelativeSizeSpan(0.85f), 0, 1, 0);
        searchBranches.setHint(searchHintHtml);

        // getMapAsync calls onMapReady later, so mMap stays null until then, and the handlers that
        // dereference mMap rely on the map being ready.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        posY = iconCurrentPosition.getY();
        // Resolved in pixels. It sets how far the current-position icon moves for each panel, as
        // used with nBox.
        heightBox = getResources().getDimension(R.dimen.box_dettaglio_filiale_height);

        dataManager.setIsAuthenticated(true);
        // The adapter receives the Places client and this fragment. The fragment implements
        // ZalronexAdapter.FooterListener and ResultPublishedListener, whose callbacks here are
        // setFooter and onResultPublished.
        adapter = new ZalronexAdapter(myContext, R.layout.ricercare_fliliali_item, placesClient, this);
        adapter.setOnFilterEventListener(this);

        // With an active session the back button is hidden.
        if (dataManager.isSessionActive()) {
            backButton.setVisibility(View.GONE);
        }

        return rootView;
    }

    /**
     * Looks the map fragment up through the activity's fragment manager and removes it with
     * commitAllowingStateLoss, which does not throw if the state has already been saved.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FragmentActivity activity = myContext;
        SupportMapFragment fragment = (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map);
        if (fragment != null) {
            FragmentManager wm = getFragmentManager();
            FragmentTransaction ft = wm.beginTransaction();
            ft.remove(fragment);
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Clears the search and recentres focus on the box. Whatever the branches below set,
     * closeArrowTap2 runs last, so it decides the final text, hint and the GONE state of
     * closeSearch and backArrow.
     */
    @OnClick(R.id.close_search)
    public void closeSearchTap() {
        closeKeyboard();

        // Posted so the focus request and showSoftInput run after the current click finishes,
        // after closeKeyboard above has hidden the keyboard.
        searchBranches.post(new Runnable() {
            @Override
            public void run() {
                searchBranches.requestFocusFromTouch();
                android.view.inputmethod.InputMethodManager lManager =
                        (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                lManager.showSoftInput(searchBranches, 0);
            }
        });
        searchBranches.requestFocus();

        backArrow.setVisibility(View.VISIBLE);

        // setText("") fires searchEditTextChanged synchronously, which empties the adapter and
        // posts a filter runnable with a 1000 ms delay. removeFromMap then runs in the view model.
        if (searchBranches.getText().toString().length() > 0) {
            closeSearch.setVisibility(View.GONE);
            searchBranches.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            searchBranches.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            searchBranches.setText("");
            searchBranches.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
            searchBranches.setHint("");
            zalronexViewModel.removeFromMap();

        }

        if (searchBranches.getText().toString().length() == 0) {
            backArrow.setVisibility(View.VISIBLE);
        }
        closeArrowTap2();
    }

    /**
     * Undoes what searchFocusChanged did: it hides the list, shows the map fragment and the
     * position icon again, and resets the box to its hint without focus.
     */
    @OnClick(R.id.back_arrow)
    public void closeArrowTap() {
        closeSearch.setVisibility(View.GONE);
        listBranches.setVisibility(View.GONE);
        searchBranches.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        searchBranches.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        closeKeyboard();
        searchBranches.setText("");
        String mString = getActivity().getString(R.string.placeholder_search);
        SpannableString searchHintHtml = new SpannableString(mString);
        searchHintHtml.setSpan(new RelativeSizeSpan(0.85f), 0, 1, 0);
        searchBranches.setHint(searchHintHtml);
        searchBranches.clearFocus();

        // Shows the map fragment that searchFocusChanged hid; commitAllowingStateLoss avoids an
        // exception after state saving.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.show(mapFragment);
        transaction.commitAllowingStateLoss();

        iconCurrentPosition.setVisibility(View.VISIBLE);
        setFooter(false);
        backArrow.setVisibility(View.GONE);

        }

    /**
     * Resets the search box like closeArrowTap but leaves the list's visibility alone. Markers are
     * wiped only when fine location is not granted or GPS is off, and the open panel is removed
     * only if a marker was selected.
     */
    public void closeArrowTap2() {

        closeSearch.setVisibility(View.GONE);
        searchBranches.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        searchBranches.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        searchBranches.setText("");
        String mString = getActivity().getString(R.string.placeholder_search);
        SpannableString searchHintHtml = new SpannableString(mString);
        searchHintHtml.setSpan(new RelativeSizeSpan(0.85f), 0, 1, 0);
        searchBranches.setHint(searchHintHtml);
        searchBranches.clearFocus();

        if (ContextCompat.checkSelfPermission(myContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || !manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (null != selectedMarker) {
                layoutRicerca.removeAllViews();
            }
            mMap.clear();
        }
        // Both branches end with the adapter's results emptied and the footer hidden.
        adapter.emptyResults();
        setFooter(false);
        backArrow.setVisibility(View.GONE);

        }

    /**
     * The soft keyboard is hidden through the focused view's window token. With no focused view,
     * nothing happens.
     */
    public void closeKeyboard() {
        View currentFocus = myContext.getCurrentFocus();
        if (currentFocus != null) {
            InputMethodManager imm = (InputMethodManager) myContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    /**
     * Only request code 1 is handled, and it schedules the API connection whatever the result code
     * is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                buildGoogleApiClient();
                break;
        }
    }

    /**
     * Has three outcomes: with no permission it asks for one (on Android M and later only), with
     * GPS off it shows the alert, and otherwise it recentres, queries around myLatLng and resets
     * the search box to its hint.
     */
    @OnClick(2131362322)
    public void myPosition() {
        if (ContextCompat.checkSelfPermission(myContext, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkLocationPermission();
            }
        } else if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            showAlertMessageNoGps();
        } else {
            goToMyPosition();
            // Runs after goToMyPosition, so the query uses the myLatLng it has just refreshed when
            // a last location was available.
            findMarker(null, false);
            backArrow.setVisibility(View.GONE);
            searchBranches.setText("");
            searchBranches.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            searchBranches.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            closeSearch.setVisibility(View.GONE);
            String mString = getActivity().getString(R.string.placeholder_search);
            SpannableString searchHintHtml = new SpannableString(mString);
            searchHintHtml.setSpan(new RelativeSizeSpan(0.85f), 0, 1, 0);
            searchBranches.setHint(searchHintHtml);
        }
    }

    /**
     * Runs on the AsyncTask executor. It reads the prediction at the tapped row, requests only its
     * address and coordinates, and blocks for up to 60 seconds. A successful result is posted to
     * mHandler as a PlaceSelectedRunnable, while failures and timeouts are only logged.
     */
    public void findPlace(AdapterView<?> parent, int position) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                final AutocompletePrediction item = (AutocompletePrediction) parent.getItemAtPosition(position);
                List<Place.Field> placeFields = Arrays.asList(Place.Field.ADDRESS, Place.Field.LAT_LNG);
                FetchPlaceRequest request = FetchPlaceRequest.builder(item.getPlaceId(), placeFields).build();
                Task<FetchPlaceResponse> task = placesClient.fetchPlace(request);
                try {
                    FetchPlaceResponse response = Tasks.await(task, 60, TimeUnit.SECONDS);
                    if (task.isSuccessful()) {
                        Logger.printDebug("PLACE SEARCH", "success! " + response.getPlace().toString());
                        Place place = response.getPlace();
                        mHandler.post(new PlaceSelectedRunnable(ZalronexFragment.this, place));
                    } else {
                        Logger.printDebug("PLACE SEARCH", "error!");
                    }
                } catch (ExecutionException | InterruptedException | TimeoutException e1) {
                    Logger.printDebug("PLACE SEARCH", "exception!");
                    e1.printStackTrace();
                }
            }
        });

    }

    /**
     * Queries around searchedPlace if given, otherwise around myLatLng. When both flags are false
     * it clears the map, and since no parameters are built it then shows the not-found toast and
     * returns. The same happens when neither a place nor a position is known.
     */
    public void findMarker(Place searchedPlace, Boolean keepFocus) {

        // With keepFocus false, the keyboard is hidden and focus moves to closeSearch, so the
        // search box's focus listener does not reopen the list.
        if (!keepFocus) {
            closeKeyboard();
            closeSearch.setVisibility(View.GONE);
            searchBranches.clearFocus();
            closeSearch.requestFocus();
        }
        if (dataManager.getZalronex() != null) {
            zalronex = dataManager.getZalronex();
        }

        if (dataManager.getATM() != null) {
            atm = dataManager.getATM();
        }

        ZalronexAtmParameters parameters = null;
        if (!zalronex && !atm) {
            mMap.clear();
        } else if (searchedPlace != null) {
            LatLng searchPlace = searchedPlace.getLatLng();
            String searchText = "";
            // Longitude is passed ahead of latitude, and the constant text arguments are the same
            // for both searches. Only the coordinates differ.
            parameters = new ZalronexAtmParameters(searchText, "text", "", "",
                    String.valueOf(searchPlace.longitude), String.valueOf(searchPlace.latitude), "20000", "", "", "50");
        } else if (myLatLng != null) {
            String ricerca = "";
            parameters = new ZalronexAtmParameters(ricerca, "text", "", "",
                    String.valueOf(myLatLng.longitude), String.valueOf(myLatLng.latitude), "20000", "", "", "50");
        }
        if (null == parameters) {
            Toast.makeText(getContext(), getResources().getString(R.string.zalronex_toast_message_notfound), Toast.LENGTH_SHORT).show();
            return;
        }
        Place finalPlace = searchedPlace;
        // The progress dialog is hidden in both onError and onNext, so every query that starts
        // here ends with it dismissed.
        showProgressDialog();
        zalronexViewModel
                .richiamaZalronex(parameters)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BPSSubscriber<ZalronexAtmResponse>(this, false) {
                    @Override
                    public void onError(Throwable error) {
                        error.printStackTrace();
                        super.onError(error);
                        hideProgressDialog();
                    }

                    @Override
                    public void onNext(ZalronexAtmResponse zalronexAtmResponse) {
                        // setZalronex draws the response and returns the map, which replaces mMap.
                        mMap = zalronexViewModel
                                .setZalronex(zalronexAtmResponse, mMap, myContext, atm, zalronex);
                        if (finalPlace != null) {
                            zalronexViewModel.drawMyPlace(finalPlace.getLatLng(), mMap, myContext);
                            // The camera move is posted to run after this callback, so it follows
                            // the markers just drawn by setZalronex and drawMyPlace.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    GoogleMap map = mMap;
                                    LatLng target = finalPlace.getLatLng();
                                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(target, 14f));
                                }
                            });
                        }
                        // The not-found toast appears only when nothing was drawn and the box has
                        // text, so a position-only query with an empty box stays silent.
                        if (zalronexViewModel.getDrawOn() <= 0 && !searchBranches.getText().toString().isEmpty()) {
                            Toast.makeText(getActivity(), getActivity().getResources().
                                    getString(R.string.zalronex_toast_message_notfound), Toast.LENGTH_SHORT).show();
                        }
                        // The marker listener is installed again after each result, and
                        // selectedMarker is reset because the markers were redrawn.
                        setOnClickMarker();
                        hideProgressDialog();
                        selectedMarker = null;
                    }
                });
    }

    /**
     * Installs the marker-tap handler that builds the detail panel into layoutRicerca. Returning
     * true suppresses the map's default behaviour for that tap.
     */
    public void setOnClickMarker() {

        mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {

            public String markerTitle;
            public Bitmap mBitmapIcon;

            @Override
            public boolean onMarkerClick(Marker marker) {
                if (marker != null) {
                    mBitmapIcon = null;
                    selectedMarker = marker;
                    // Markers titled exactly "MY POSITION" close any open panel, and "SEARCHED
                    // PLACE" markers only show their info window.
                    if ("MY POSITION".equals(marker.getTitle())) {
                        boolean panelOpen = layoutRicerca.getChildCount() > 0;
                        layoutRicerca.removeAllViews();
                        // When a panel was open, moves the position icon back down by the panel
                        // height, multiplied by nBox, after the panel views are removed.
                        if (panelOpen) {
                            iconCurrentPosition.animate().yBy((heightBox * nBox));
                        }
                        return true;
                    } else if ("SEARCHED PLACE".equals(marker.getTitle())) {
                        marker.showInfoWindow();
                        return true;
                    }

                    View header = null;
                    View info;
                    Object tag = marker.getTag();
                    Zalronex zalronex;

                    // Only markers tagged with a Zalronex open the detail panel. Any other marker
                    // keeps the default map behaviour.
                    if (tag instanceof Zalronex) {
                        zalronex = (Zalronex) tag;
                    } else {
                        return false;
                    }

                    // Any earlier panel is removed first, so each tap rebuilds the panel from
                    // scratch.
                    layoutRicerca.removeAllViews();
                    int[] iArray;
                    // With a non-null root, View.inflate returns layoutRicerca itself, so header
                    // and info both refer to the panel container and the findViewById calls below
                    // search the whole panel. On Lollipop and later the container's top margin
                    // takes the action-bar size (-1 if the attribute is missing), and its top
                    // padding is the negative of that.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        iArray = new int[]{android.R.attr.actionBarSize};
                        TypedArray ta = myContext.obtainStyledAttributes(iArray);
                        header = View.inflate(myContext, R.layout.header_dettaglio_filiale, layoutRicerca);
                        info = View.inflate(myContext, R.layout.info_dettaglio_filiale, layoutRicerca);
                        LinearLayout.LayoutParams paramsHeader = (LinearLayout.LayoutParams) header.getLayoutParams();
                        paramsHeader.topMargin = ta.getDimensionPixelSize(0, -1);
                        ta.recycle();
                        info.setPadding(0, -paramsHeader.topMargin, 0, 0);
                    } else {
                        header = View.inflate(myContext, R.layout.header_dettaglio_filiale, layoutRicerca);
                        info = View.inflate(myContext, R.layout.info_dettaglio_filiale, layoutRicerca);
                        info.setPadding(0, (int) getResources().getDimension(R.dimen.box_dettaglio_filiale_padding_header), 0, 0);
                    }
                    // Parking "1" and "0" both draw the same parking bitmap but set different
                    // check glyphs. Any other value leaves the bitmap null and the glyph
                    // unchanged.
                    if (zalronex.getParcheggio().equals("1")) {
                        mBitmapIcon = zalronexViewModel
                                .drawOver(myContext, getResources().getString(R.string.fa_icon_ricerca_zalronex_parking),
                                        getResources().getDimension(R.dimen.marker_zalronex_selected_width),
                                        getResources().getDimension(R.dimen.marker_zalronex_selected_height),
                                        R.color.blue);
                        ((TextView) info.findViewById(R.id.parking_icon)).setText(getResources().getString(R.string.fa_icon_ricerca_zalronex_check));
                    } else if (zalronex.getParcheggio().equals("0")) {
                        mBitmapIcon = zalronexViewModel
                                .drawOver(myContext, getResources().getString(R.string.fa_icon_ricerca_zalronex_parking),
                                        getResources().getDimension(R.dimen.marker_zalronex_selected_width),
                                        getResources().getDimension(R.dimen.marker_zalronex_selected_height),
                                        R.color.blue);
                        ((TextView) info.findViewById(R.id.parking_icon)).setText(getResources().getString(R.string.fa_icon_ricerca_zalronex_chiudi));
                    }

                    info.findViewById(R.id.altri_orari_button).setOnClickListener(v ->
                            Toast.makeText(myContext, "Comunicazione in arrivo", Toast.LENGTH_SHORT).show()
                    );
                    // The icon is chosen by priority. With atm "1" the icon is the bancomat glyph,
                    // or the plus glyph when multifunzione is not "0". Otherwise multifunzione "1"
                    // gives bancomat, sportello "4" gives plus, and anything else gives the branch
                    // glyph. For example, atm "0", multifunzione "0" and sportello "4" give the
                    // plus glyph.
                    TextView icon = header.findViewById(R.id.icon);
                    if (zalronex.getAtm().equals("1")) {
                        icon.setText(getResources().getString(R.string.fa_icon_ricerca_zalronex_bancomat));
                        if (!zalronex.getMultifunzione().equals("0")) {
                            icon.setText(getResources().getString(R.string.fa_icon_ricerca_zalronex_bancomat_plus));
                        }
                    } else if (zalronex.getMultifunzione().equals("1")) {
                        icon.setText(getResources().getString(R.string.fa_icon_ricerca_zalronex_bancomat));
                    } else if (zalronex.getSportello().equals("4")) {
                        icon.setText(getResources().getString(R.string.fa_icon_ricerca_zalronex_bancomat_plus));
                    } else {
                        icon.setText(getResources().getString(R.string.fa_icon_ricerca_zalronex_filiale));
                    }
                    TextView distanceText = (TextView) header.findViewById(R.id.distanza_valore);
                    double distanza = zalronex.getDistanza();
                    // The distance is rounded to one decimal before display. For example, 3.46
                    // becomes 3.5 and is shown as "3.5 Km".
                    float mFloat = round((float) distanza, 1);
                    distanceText.setText(mFloat + " Km");
                    // A distance that rounds to zero, such as 0.04, gets the "< 0.1 Km" text,
                    // because the check reads the rounded value.
                    if (0.0f == mFloat) {
                        distanceText.setText(" < 0.1 Km");
                    }
                    // Only sportello "1" shows SI; every other value shows NO.
                    if (zalronex.getSportello().equals("1"))
                        ((TextView) info.findViewById(R.id.sportello_valore)).setText("SI");
                    else
                        ((TextView) info.findViewById(R.id.sportello_valore)).setText("NO");

                    try {
                        ((ImageView) info.findViewById(R.id.image)).setImageBitmap(mBitmapIcon);
                    } catch (Exception e) {

                    }
                    ((TextView) info.findViewById(R.id.zona)).setText(zalronex.getDescrizione()
                            .toUpperCase());
                    ((TextView) info.findViewById(R.id.indirizzo)).setText(zalronex.getIndirizzo());
                    ((TextView) info.findViewById(R.id.comune)).setText(zalronex.getCitta());
                    ((TextView) info.findViewById(R.id.provincia)).setText(zalronex.getProvincia());

                    TextView lunTv = info.findViewById(R.id.lun_valore);
                    // The hours arrive with literal backslash-n sequences, which are turned into
                    // <br/> line breaks before HTML parsing. The day row is hidden only when the
                    // parsed text is exactly "<br>". The same rule repeats for each day below.
                    lunTv.setText(Html.fromHtml(zalronex.getLun().replace("\\n", "<br/>")));
                    LinearLayout lunContainer = info.findViewById(R.id.lun_layout);
                    CharSequence check = lunTv.getText();
                    // The text is converted to a String so that equals can compare it with the
                    // "<br>" literal; a Spanned value would never equal a String.
                    if (check != null) {
                        check = check.toString();
                    }
                    if (check != null && !check.equals("<br>")) {
                        lunContainer.setVisibility(View.VISIBLE);
                    } else {
                        lunContainer.setVisibility(View.GONE);
                    }

                    TextView marTv = info.findViewById(R.id.mar_valore);
                    marTv.setText(Html.fromHtml(zalronex.getMar().replace("\\n", "<br/>")));
                    LinearLayout marContainer = info.findViewById(R.id.mar_layout);
                    check = marTv.getText();
                    if (check != null)
                        check = check.toString();
                    if (check != null && !check.equals("<br>"))
                        marContainer.setVisibility(View.VISIBLE);
                    else
                        marContainer.setVisibility(View.GONE);

                    TextView merTv = (TextView) info.findViewById(R.id.mer_valore);
                    merTv.setText(Html.fromHtml(zalronex.getMer().replace("\\n", "<br/>")));
                    LinearLayout merContainer = (LinearLayout) info.findViewById(R.id.mer_layout);
                    check = merTv.getText();
                    if (check != null)
                        check = check.toString();
                    if (check != null && !check.equals("<br>"))
                        merContainer.setVisibility(View.VISIBLE);
                    else
                        merContainer.setVisibility(View.GONE);

                    TextView gioTv = (TextView) info.findViewById(R.id.gio_valore);
                    gioTv.setText(Html.fromHtml(zalronex.getGio().replace("\\n", "<br/>")));
                    LinearLayout gioContainer = (LinearLayout) info.findViewById(R.id.gio_layout);
                    check = gioTv.getText();
                    if (check != null)
                        check = check.toString();
                    if (check != null && !check.equals("<br>"))
                        gioContainer.setVisibility(View.VISIBLE);
                    else
                        gioContainer.setVisibility(View.GONE);

                    TextView venTv = (TextView) info.findViewById(R.id.ven_valore);
                    venTv.setText(Html.fromHtml(zalronex.getVen().replace("\\n", "<br/>")));
                    LinearLayout venContainer = (LinearLayout) info.findViewById(R.id.ven_layout);
                    check = venTv.getText();
                    if (check != null)
                        check = check.toString();
                    if (check != null && !check.equals("<br>"))
                        venContainer.setVisibility(View.VISIBLE);
                    else
                        venContainer.setVisibility(View.GONE);

                    TextView sabTv = (TextView) info.findViewById(R.id.sab_valore);
                    sabTv.setText(Html.fromHtml(zalronex.getSab().replace("\\n", "<br/>")));
                    LinearLayout sabContainer = (LinearLayout) info.findViewById(R.id.sab_layout);
                    check = sabTv.getText();
                    if (check != null)
                        check = check.toString();
                    if (check != null && !check.equals("<br>"))
                        sabContainer.setVisibility(View.VISIBLE);
                    else
                        sabContainer.setVisibility(View.GONE);

                    // The branch's row under the panel opens its detail (ZalronexAtmDettaglioFragment).
                    layoutRicerca.addView(new BoxFilialeAtm(myContext, zalronex.getResult(),
                            zalronex.getIndirizzo() + ", " + zalronex.getCitta(), mBitmapIcon));

                    // After the first panel, each new panel pushes the icon by heightBox * nBox
                    // and then increments nBox, so the offset grows with each opening.
                    if (!firstTime) {
                        iconCurrentPosition.animate().yBy((heightBox * nBox));
                        nBox++;
                    } else {
                        firstTime = false;
                    }

                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Connection failure and suspension only show a toast; no reconnection is attempted here.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Toast.makeText(myContext, getResources().getString(R.string.zalronex_toast_message_failed), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onConnectionSuspended(int cause) {
        Toast.makeText(myContext, getResources().getString(R.string.zalronex_toast_message_suspended), Toast.LENGTH_SHORT).show();
    }

    /**
     * show true reveals the footer only when the box has text, and show true with empty text
     * leaves it as it was. The adapter is set again each time, which makes the list re-read its
     * items.
     */
    @Override
    public void setFooter(Boolean show) {
        if (show && (searchBranches.getText().length() > 0)) {
            footer.setVisibility(View.VISIBLE);
        } else if (!show) {
            footer.setVisibility(View.GONE);
        }
        listBranches.setAdapter(adapter);
    }

    /**
     * Uses toggleSoftInput with SHOW_IMPLICIT and skips the call when no InputMethodManager is
     * available.
     */
    public void openKeyBoard() {
        InputMethodManager imm = (InputMethodManager) myContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }

    /**
     * Returns true for every action, so the editor always consumes it. Only the search action
     * hides the keyboard, and when the adapter holds no results it goes back to the map with a
     * long toast.
     */
    @OnEditorAction(R.id.search_branches)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            closeKeyboard();
            searchBranches.setCursorVisible(false);
            notFound = true;
            searchBranches.clearFocus();

            if (adapter.getCount() == 0) {

                FragmentManager fm = getChildFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.show(mapFragment);
                transaction.commitAllowingStateLoss();


                iconCurrentPosition.setVisibility(View.VISIBLE);
                listBranches.setVisibility(View.GONE);
                Toast.makeText(myContext, getResources().getString(R.string.zalronex_toast_message), Toast
                        .LENGTH_LONG).show();
            }
        }
        return true;
    }

    /**
     * Any row tap returns to the map. When a panel is open, the icon is moved back by heightBox *
     * nBox, but only if a panel was opened before; nBox itself is not changed here.
     */
    @OnItemClick(R.id.list_branches)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        iconCurrentPosition.setVisibility(View.VISIBLE);

        if (!firstTime) {
            if (null != selectedMarker) {
                iconCurrentPosition.animate().yBy((heightBox * nBox));
            }
        }
        selectedMarker = null;

        listBranches.setVisibility(View.GONE);
        backArrow.setVisibility(View.GONE);

        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.show(mapFragment);
        transaction.commitAllowingStateLoss();

        // Position 0 with a known myLatLng counts as the current-position row. It recentres,
        // queries around the device and writes myAddress into the box.
        if ((position == 0) && (myLatLng != null)) {
            goToMyPosition();
            findMarker(null, false);
            closeKeyboard();
            searchBranches.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            searchBranches.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            // Setting the text fires searchEditTextChanged, which shows closeSearch and posts a
            // 500 ms filter run.
            searchBranches.setText(myAddress);
            String mString;
            if (isPostLogin) {
                mString = getResources().getString(R.string.placeholder_search);
            } else {
                UserPreferences.getInstance().load();
                mString = Utils.L(R.string.placeholder_search, getResources());
            }
            SpannableString searchHintHtml = new SpannableString(mString);
            searchHintHtml.setSpan(new RelativeSizeSpan(0.85f), 0, 1, 0);
            searchBranches.setHint(searchHintHtml);
            closeSearch.setVisibility(View.VISIBLE);
            searchBranches.clearFocus();
            closeSearch.requestFocus();
        } else {
            // Every other row starts an asynchronous place lookup whose result comes back through
            // PlaceSelectedRunnable.
            findPlace(parent, position);
        }

    }

    /**
     * Only ever shows the close button, never hides it; it appears when the adapter asks for it or
     * when the box has text.
     */
    @Override
    public void onResultPublished(boolean closeSearchVisible) {

        if (closeSearchVisible || !searchBranches.getText().toString().isEmpty()) {
            closeSearch.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Acts only when the box gains focus. It closes an open panel, hides the position icon and the
     * map fragment, and shows the list and the back arrow. An IllegalStateException from the hide
     * transaction is caught and printed.
     */
    @OnFocusChange(R.id.search_branches)
    public void searchFocusChanged() {
        if (searchBranches.isFocused()) {
            if (null != selectedMarker) {
                layoutRicerca.removeAllViews();
            }
            iconCurrentPosition.setVisibility(View.GONE);
            try {
                FragmentManager fm = getChildFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.hide(mapFragment);
                transaction.commitAllowingStateLoss();
            } catch (IllegalStateException ise) {
                ise.printStackTrace();
            }
            listBranches.setVisibility(View.VISIBLE);
            backArrow.setVisibility(View.VISIBLE);

            searchBranches.setCursorVisible(true);
            if (searchBranches.getText().length() != 0) {
                if (searchBranches.getText().length() > 0) {
                    closeSearch.setVisibility(View.VISIBLE);
                    // The filter is re-run only after an earlier keyboard search, so refocusing
                    // the box refreshes that query's results.
                    if (notFound) {
                        adapter.getFilter().filter(searchBranches.getText().toString());
                    }
                }
            } else {
                // With an empty box, the footer is hidden, the keyboard is opened, and the
                // drawable padding is set to the saved right padding.
                if (!(footer == null)) {
                    footer.setVisibility(View.GONE);
                }
                openKeyBoard();
                searchBranches.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                searchBranches.setCompoundDrawablePadding(paddingRight);
            }
        }
    }

    /**
     * Every text change posts a new BranchFilterRunnable, after 500 ms when text is present and
     * 1000 ms when empty. Earlier posts are not cancelled, so each keystroke queues its own run.
     */
    @OnTextChanged(R.id.search_branches)
    public void searchEditTextChanged() {
        if (!searchBranches.getText().toString().isEmpty()) {
            searchBranches.setHint("");
            searchBranches.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        } else {
            String mString = getActivity().getString(R.string.placeholder_search);
            SpannableString searchHintHtml = new SpannableString(mString);
            searchHintHtml.setSpan(new RelativeSizeSpan(0.85f), 0, 1, 0);
            searchBranches.setHint(searchHintHtml);
            adapter.emptyResults();
        }
        closeSearch.setVisibility(!searchBranches.getText().toString().isEmpty() ? View.VISIBLE : View.GONE);
        if (searchBranches.getText().length() == 0) {
            setFooter(false);
        }
        if ((adapter != null) && (adapter.getFilter() != null)) {
            long delay = searchBranches.getText().toString().isEmpty() ? 1000L : 500L;
            handler.postDelayed(new BranchFilterRunnable(this), delay);
        }
    }

    /**
     * Opens the filter bottom sheet and closes any open panel. The presenter callback is assigned
     * after show and is called later by the sheet.
     */
    @OnClick(2131363596)
    public void sheetButtonTap() {
        ModalBottomSheetZalronex modal = new ModalBottomSheetZalronex();
        layoutRicerca.removeAllViews();
        modal.show(myContext.getSupportFragmentManager(), modal.getTag());
        // When myPosition is true, p stays null and findMarker searches around myLatLng. Otherwise
        // it searches around the stored place, first moving the icon back if a marker was
        // selected. keepFocus true leaves the keyboard and focus untouched.
        modal.presenter = (isChecked) -> {
            Place p = null;
            if ((null != selectedMarker) && (!myPosition)) {
                iconCurrentPosition.animate().yBy((heightBox * nBox));
                p = place;
            } else if (!myPosition) {
                p = place;
            }
            findMarker(p, true);
        };
    }


    /**
     * Stores the map and applies the raw style, logging a false result and catching a missing
     * resource. It then runs the same permission and GPS checks as myPosition, and only with both
     * in place does it schedule the API connection.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        try {
            boolean success = mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.map_style));
            if (!success) {
                Logger.error("MapsActivityRaw", "Style parsing failed.");
            }
        } catch (Resources.NotFoundException e) {
            Logger.printDebug("MapsActivityRaw", e);
        }

        CameraPosition cameraPosition = mMap.getCameraPosition();
        target = cameraPosition.target;

        if (ContextCompat.checkSelfPermission(myContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkLocationPermission();
            }
        } else if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            showAlertMessageNoGps();
        } else {
            buildGoogleApiClient();
        }
    }

    /**
     * Does not build anything itself: it posts a GoogleApiConnectRunnable to run 700 ms later and
     * then returns.
     */
    public synchronized void buildGoogleApiClient() {
        handler.postDelayed(new GoogleApiConnectRunnable(this), 700);
    }

    /**
     * Acts only while the first-connection flag is set, and returns quietly without permission or
     * GPS. It hides the map's own location button, shows the header, keeps its position label, and
     * subscribes this fragment to location updates when the shared client is connected.
     */
    @Override
    public void onConnected(Bundle bundle) {

        if (zalronexViewModel.isFirstConnection()) {

            if (ContextCompat.checkSelfPermission(myContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                return;
            }

            UiSettings uiSettings = mMap.getUiSettings();
            uiSettings.setMyLocationButtonEnabled(false);

            header.setVisibility(View.VISIBLE);
            currentPos = (TextView) header.findViewById(R.id.current_pos);

            if (null != mGoogleApiClient) {
                if (mGoogleApiClient.isConnected()) {
                    LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
                }
            }

        }
    }

    /**
     * Runs for each location fix: it centres the camera at zoom 12 on the fix and draws the
     * position marker. The geocoding below also runs on each fix, so findMarker queries again
     * after every successful lookup.
     */
    @Override
    public void onLocationChanged(Location location) {
        mLastLocation = location;
        if (mLastLocation != null) {

            this.myLatLng = new LatLng(mLastLocation.getLatitude(), mLastLocation
                    .getLongitude());
            CameraPosition.Builder builder = new CameraPosition.Builder();
            builder.target(myLatLng);
            builder.zoom(12f);

            CameraPosition cameraPosition = builder.build();

            zalronexViewModel.drawMyPlace(this.myLatLng, mMap, getActivity());
            mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

            final Geocoder geocoder;
            geocoder = new Geocoder(myContext, Locale.getDefault());
            // A fixed copy of the position, so a later fix that replaces myLatLng does not change
            // this lookup.
            final LatLng fixLatLng = myLatLng;
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    List<Address> found = null;
                    try {
                        // The geocoder call blocks, so it runs on a background executor and the
                        // result is handled on the main thread. On IOException, or when no address
                        // is found, the header is not added and the first-connection flag stays set.
                        found = geocoder.getFromLocation(fixLatLng.latitude, fixLatLng.longitude, 1);
                    } catch (IOException e) {
                    }
                    final List<Address> addresses = found;
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (null != addresses && !addresses.isEmpty()) {
                                Address address = addresses.get(0);
                                myAddress = address.getAddressLine(0) + " " + address.getLocality();
                                currentPos.setText(myAddress);
                                if (ContextCompat.checkSelfPermission(myContext,
                                        android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                    // setMyLocationEnabled needs the location permission, so it is
                                    // checked again before the call.
                                    mMap.setMyLocationEnabled(true);
                                }
                                // The header is added only once, since each later fix reaches this
                                // code again.
                                if (listBranches.getHeaderViewsCount() == 0) {
                                    listBranches.addHeaderView(header);
                                }
                                findMarker(null, false);
                                // Cleared only after a successful geocode, so onConnected keeps
                                // treating later connections as the first until an address has
                                // been found.
                                zalronexViewModel.setFirstConnection(false);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Reads the fused provider's last location. If it is null, only the map's location layer is
     * enabled and myLatLng keeps its old value. Otherwise it draws the position, centres at zoom
     * 12, sets myPosition, and closes an open panel while moving the icon back by heightBox *
     * nBox.
     */
    public void goToMyPosition() {
        LocationManager locationManager = (LocationManager) myContext.getSystemService(Context.LOCATION_SERVICE);
        if (ContextCompat.checkSelfPermission(myContext, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkLocationPermission();
            }
        } else if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            showAlertMessageNoGps();
        } else {
            mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            mMap.setMyLocationEnabled(true);
            UiSettings uiSettings = mMap.getUiSettings();
            uiSettings.setMyLocationButtonEnabled(false);
            if (mLastLocation != null) {
                myLatLng = new LatLng(mLastLocation.getLatitude(), mLastLocation
                        .getLongitude());
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(myLatLng);
                zalronexViewModel.drawMyPlace(myLatLng, mMap, getActivity());
                CameraPosition.Builder builder = new CameraPosition.Builder();
                builder.target(myLatLng);
                builder.zoom(12f);
                CameraPosition cameraPosition = builder.build();
                mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                myPosition = true;
                if (null != selectedMarker) {
                    layoutRicerca.removeAllViews();

                    iconCurrentPosition.animate().yBy((heightBox * nBox));
                }
            }
        }
    }

    /**
     * Builds the GPS prompt with backslash-n sequences turned into HTML line breaks. After login
     * the positive button uses EnableLocationSettingsListener and the negative
     * PermissionRationaleCancelListener; before login they are LocationSettingsDialogListener and
     * PermissionRationaleDismissListener.
     */
    private void showAlertMessageNoGps() {

        if (mAlertMessageCredential != null && mAlertMessageCredential.isShowing()) {
            return;
        }

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());

        TextView message = new TextView(getContext());
        String mString;
        if (isPostLogin) {
            mString = getResources().getString(R.string.zalronex_gps_message).replace("\\n", "<br/>");
        } else {
            UserPreferences.getInstance().load();
            mString = Utils.L(R.string.zalronex_gps_message, getResources()).replace("\\n", "<br/>");
        }

        message.setText(Html.fromHtml(mString));
        message.setGravity(Gravity.CENTER_HORIZONTAL);
        message.setPaddingRelative(10, 50, 30, 10);
        mBuilder.setView(message);

        if (isPostLogin) {
            mBuilder.setPositiveButton(getResources().getString(R.string.zalronex_gps_on),
                    new EnableLocationSettingsListener(this));
            UserPreferences.getInstance().load();
            mBuilder.setNegativeButton(Utils.L(R.string.zalronex_gps_off, getResources()),
                    PermissionRationaleCancelListener.INSTANCE);
        } else {
            mBuilder.setPositiveButton(getResources().getString(R.string.zalronex_gps_on),
                    new LocationSettingsDialogListener(this));
            UserPreferences.getInstance().load();
            mBuilder.setNegativeButton(Utils.L(R.string.zalronex_gps_off, getResources()),
                    PermissionRationaleDismissListener.INSTANCE);
        }

        mAlertMessageCredential = mBuilder.create();
        mAlertMessageCredential.show();
    }

    /**
     * myContext is set only when the context is an Activity, and it is cast to FragmentActivity;
     * most view setup and location code reads it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            myContext = (FragmentActivity) context;
        }
    }

    @Override
    public String getTagText() {
        return null;
    }

    /**
     * With the permission granted, GPS off shows the alert and GPS on schedules the connection. A
     * denial also schedules the connection, and other request codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_LOCATION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    LocationManager lManager = (LocationManager) myContext.getSystemService(Context.LOCATION_SERVICE);
                    if (!lManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        showAlertMessageNoGps();
                    } else {
                        buildGoogleApiClient();
                    }
                } else {
                    buildGoogleApiClient();
                }
                return;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Each resume creates a new Handler and runs BranchListSetupRunnable 700 ms later.
     */
    @Override
    public void onResume() {
        super.onResume();
        new Handler().postDelayed(new BranchListSetupRunnable(this), 700);

    }

    /**
     * Disconnects the shared client only if it is connected, before calling through to
     * super.onStop.
     */
    @Override
    public void onStop() {
        if (null != mGoogleApiClient) {
            if (mGoogleApiClient.isConnected()) {
                mGoogleApiClient.disconnect();
            }
        }

        super.onStop();

    }

    /**
     * Gives other classes the bound search field; it is null until onCreateView binds the views.
     */
    public EditText getSearchBox() {
        return searchBranches;
    }

}
