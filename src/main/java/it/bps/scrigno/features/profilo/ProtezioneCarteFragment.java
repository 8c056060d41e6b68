/*
 * Shows a card-protection screen: a ViewPager of card images whose selected page tells the view
 * model to load that card's detail, title and type, which then fill the holder, masked number and
 * debit-account rows. The view model reports back through the CardsDetailView callbacks, and the
 * fragment hands those to its Handler or to runOnUiThread before touching views. The buttons add
 * geoblocking, operating-limit or PIN-reprint screens into container_sub_fragment, all keyed on
 * mCurrentCardNumber, which holds whatever the last detail callback stored. Injection in onCreate
 * must come before the view model is built, and views are bound in onCreateView before
 * onViewCreated starts the fetch.
 */
package it.bps.scrigno.features.profilo;

import androidx.fragment.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import it.bps.scrigno.entities.CartaPrepagata;
import it.bps.scrigno.entities.IndirizzoFiliale;
import it.bps.scrigno.entities.enumeration.TipoCartaZalraTec;
import it.bps.scrigno.entities.enumeration.TipoInvioZalraTec;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.features.zalratec.ZalraTecConfermaFragment;
import it.bps.scrigno.features.tutorial.ViewPagerIndicatorView;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.services.carte.CartaManager;
import it.bps.scrigno.services.carte.DettaglioCartaDebitoResponse;
import it.bps.scrigno.services.carte.DettaglioCartaPrepagataResponse;
import it.bps.scrigno.services.carte.DettaglioCartaResponse;
import it.bps.scrigno.services.profilo.RecapitiIdentitel;
import it.bps.scrigno.services.zalratec.ZalraTecManager;
import it.bps.scrigno.services.utente.UtenteManager;
import it.popso.SCRIGNOapp.R;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import app.profile.callbacks.CardProtectionPagerAdapter;
import app.profile.callbacks.CardsDetailView;
import app.data.UserSession;
import app.di.DaggerAppComponent;
import app.di.ManagerModule;
import app.di.ViewModelModule;
import app.core.util.StringMasker;
import app.obtemex.presenter.SpanUtils;

/**
 * Protezione Carte fragment
 */
public class ProtezioneCarteFragment extends BaseDialogFragment implements CardsDetailView {
    /**
     * The Dagger component fills these four managers in onCreate, and all of them are handed to
     * the view model, so it can only be built after injection.
     */
    @Inject
    public UtenteManager mUtenteManager;

    @Inject
    public CartaManager mCartaManager;

    @Inject
    public UserSession mDataManager;

    @Inject
    public ZalraTecManager mZalraTecManager;

    /**
     * ButterKnife binds these views in onCreateView; they are null until then.
     */
    @BindView(R.id.titolo_carta_tv)
    public TextView mCardTitle;

    @BindView(R.id.card_images_pager)
    public ViewPager mPager;

    @BindView(R.id.view_pager_indicator)
    public ViewPagerIndicatorView mPagerIndicator;

    @BindView(R.id.card_number_value)
    public TextView mCardNumberTv;

    @BindView(R.id.holder_value)
    public TextView mCardHolderTv;

    @BindView(R.id.debit_account_value)
    public TextView mDebitAccountTv;

    @BindView(R.id.debit_account_container)
    public ViewGroup mDebitAccountContainer;

    @BindView(R.id.geoblocco_button)
    public View mGeobloccoButton;

    @BindView(R.id.limitazione_operativita_button)
    public View mLimitazioniButton;

    @BindView(R.id.back_button)
    public View mBackButton;

    @BindView(R.id.ristampa_pin_button)
    public View mZalraTecButton;

    /**
     * Built in onCreate with this fragment as its view, so it reports results through the update
     * and open methods below.
     */
    public ProtezioneCarteViewModel mProtezioneCarteViewModel;

    /**
     * Created together with the fragment, so it uses the looper of the constructing thread; detail
     * and pager callbacks are posted here before views change.
     */
    private Handler mHandler = new Handler();
    /**
     * Set in onAttach and used by the button handlers and the PIN-reprint methods to reach the
     * host's fragment manager.
     */
    private LandingPageActivity mActivity;
    private static final int SIDE_CARDS_VISIBLE_PORTION_IN_DP = 20;
    /**
     * Number of the card whose details were shown last: null before any callback, an empty string
     * after a null response. The geoblocking, limits and PIN-reprint flows all start from this
     * value.
     */
    private String mCurrentCardNumber;

    public ProtezioneCarteFragment() {
        // required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to finish here because the next statement reads all four injected fields.
        DaggerAppComponent.builder()
                .viewModelModule(new ViewModelModule(this))
                .managerModule(new ManagerModule())
                .build()
                .inject(this);
        mProtezioneCarteViewModel = new ProtezioneCarteViewModel(mDataManager, mUtenteManager, mCartaManager,
                mZalraTecManager, this);

    }

    public static ProtezioneCarteFragment newInstance() {
        return new ProtezioneCarteFragment();
    }

    @Override
    public void onPagerImagesAvailable(List<Integer> drawableIds) {
        // Pager setup is posted to the Handler, and setupViewPager then loads card 0 itself.
        mHandler.post(() -> setupViewPager(drawableIds));
    }

    @Override
    public void updateCardTitle(int titleId) {
        // Takes a string resource id. The overload below takes literal text.
        mCardTitle.setText(titleId);
    }

    public void updateCardTitle(String cardTitle) {
        mCardTitle.setText(cardTitle);
    }

    @Override
    public void updateCartaData(DettaglioCartaResponse response) {
        // A regular card shows the holder as surname, a space, then first name. It hides the
        // debit-account row with GONE and shows both protection buttons.
        mHandler.post(() -> {
            if (response != null) {
                String holderName = response.getTitolare().getCognome() + " " + response.getTitolare().getNome();
                mCardHolderTv.setText(holderName);
                mCurrentCardNumber = response.getNumeroCarta();
                mCardNumberTv.setText(StringMasker.formatMaskedCard(response.getNumeroCarta()));
                mDebitAccountContainer.setVisibility(View.GONE);
                mDebitAccountTv.setText("");
                mLimitazioniButton.setVisibility(View.VISIBLE);
                mGeobloccoButton.setVisibility(View.VISIBLE);

            } else {
                mCardHolderTv.setText("");
                mCurrentCardNumber = "";
                mCardNumberTv.setText("");
                // A null response leaves the account row INVISIBLE, so it keeps its space. The two
                // buttons keep whatever visibility they had before.
                mDebitAccountContainer.setVisibility(View.INVISIBLE);
                mDebitAccountTv.setText("");
            }
        });
    }

    @Override
    public void updateCartaDebitoData(DettaglioCartaDebitoResponse response) {
        mHandler.post(() -> {
            if (response != null) {
                String holderName = response.getTitolare();
                mCardHolderTv.setText(holderName);
                mCurrentCardNumber = response.getNumeroCarta();
                // A 16-character number uses formatMaskedCard. Any other length is masked in
                // groups of five.
                mCardNumberTv.setText(response.getNumeroCarta().length() == 16 ? StringMasker.formatMaskedCard(response.getNumeroCarta()) : StringMasker.formatMaskedGroupsOfFive(response.getNumeroCarta()));
                mDebitAccountContainer.setVisibility(View.VISIBLE);
                // The account row reads as the branch code, " - ", then the account number.
                mDebitAccountTv.setText(response.getCodiceFiliale() + " - " + response.getNumeroConto());
                mLimitazioniButton.setVisibility(View.VISIBLE);
                mGeobloccoButton.setVisibility(View.VISIBLE);
            } else {
                mCardHolderTv.setText("");
                mCurrentCardNumber = "";
                mCardNumberTv.setText("");
                mDebitAccountContainer.setVisibility(View.INVISIBLE);
                mDebitAccountTv.setText("");
            }
        });
    }

    @Override
    public void updateCartaPrepagata(DettaglioCartaPrepagataResponse response, CartaPrepagata cartaPrepagata) {
        mHandler.post(() -> {
            // Prepaid details go through the same Handler as the other card types, so views are
            // updated in the same way.
            showPrepaidCard(response);
        });
    }

    @Override
    public void willShow(boolean willShow) {
        //nothing to do
    }

    @Override
    public String getTagText() {
        // The tag is the simple class name, "ProtezioneCarteFragment".
        return this.getClass().getSimpleName();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a LandingPageActivity, because mActivity is used for fragment
        // transactions and showZalraTec. Any other host fails at attach.
        if (context instanceof LandingPageActivity) {
            mActivity = LandingPageActivity.class.cast(context);
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public boolean onBackPressed() {
        // The press is always reported as consumed, even when back() finds no sub-screen to
        // remove.
        back();
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_protezione_carte, container, false);
        // Binding happens here, after inflation. Every bound id must exist in
        // fragment_protezione_carte.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        String title = getString(R.string.protezione_carte);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(title);
        // The span runs from the last space to the end of the title, so for "A B" it covers " B".
        int lastSpaceIndex = title.lastIndexOf(' ');
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), lastSpaceIndex, title.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }

    @Override
    public void onStop() {
        // Data is fetched again only in onViewCreated, so after onStop a new fetch needs the view
        // to be recreated.
        mProtezioneCarteViewModel.destroy();
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Results come back later through onPagerImagesAvailable and the update callbacks. The
        // listeners below read mCurrentCardNumber only when clicked, so they use whichever card is
        // current at that moment.
        mProtezioneCarteViewModel.fetchData();
        // The geoblocking and limits screens are added over the container, not swapped in. Both
        // use the tag "tag_profilo_strong_auth", so back() can find either one.
        mGeobloccoButton.setOnClickListener(v -> {
            GeobloccoFragment geobloccoFragment = GeobloccoFragment.newInstance(mCurrentCardNumber);
            FragmentTransaction transaction = mActivity.getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.stay_activity, R.anim.stay_activity, R.anim.slide_out_right);
            transaction.add(R.id.container_sub_fragment, geobloccoFragment, "tag_profilo_strong_auth");
            transaction.addToBackStack("tag_profilo_strong_auth");
            // commitAllowingStateLoss lets the commit run even after the activity has saved its
            // state. The transaction may then be lost on restore.
            transaction.commitAllowingStateLoss();
        });
        mLimitazioniButton.setOnClickListener(v -> {
            LimitazioneOperativitaFragment limitazioneFragment = LimitazioneOperativitaFragment.newInstance(mCurrentCardNumber);
            FragmentTransaction transaction = mActivity.getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.stay_activity, R.anim.stay_activity, R.anim.slide_out_right);
            transaction.add(R.id.container_sub_fragment, limitazioneFragment, "tag_profilo_strong_auth");
            transaction.addToBackStack("tag_profilo_strong_auth");
            transaction.commitAllowingStateLoss();
        });
        mZalraTecButton.setOnClickListener(v -> {
            // The view model decides which screen comes next and answers through openZalraTec or
            // openZalraTecConferma.
            mProtezioneCarteViewModel.verificaStatoZalraTec(mCurrentCardNumber);
        });
        mBackButton.setOnClickListener(v -> back());
    }

    private void back() {
        //se sono nel dettaglio della strong auth esegui rimuovi fragment
        LandingPageActivity activity = LandingPageActivity.class.cast(getActivity());
        // Only a sub-screen tagged "tag_profilo_strong_auth" is removed here. The PIN confirmation
        // uses its own tag and is not found by this lookup.
        Fragment geobloccoFragment = SpanUtils.findByTag(activity, "tag_profilo_strong_auth");
        if (geobloccoFragment != null) {

            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.remove(geobloccoFragment);
            transaction.commitAllowingStateLoss();

            // Running the pending transactions applies the removal at once, before the method
            // returns.
            activity.getSupportFragmentManager().executePendingTransactions();
        }
    }

    /**
     * Each selected page triggers three view-model requests for that index: the detail, the title,
     * and the card type used later by the PIN-reprint flow.
     */
    private void onCardShown(int position) {
        mProtezioneCarteViewModel.getCardDetail(position);
        mProtezioneCarteViewModel.requestCardTitleAtPosition(position);
        mProtezioneCarteViewModel.handleType(position);
    }

    private void setupViewPager(List<Integer> drawableIds) {

        // 40 dp converted to pixels (80 px at density 2.0) becomes the left and right padding, so
        // the neighbouring cards show at the edges.
        int cartaSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                40.0F,
                getResources().getDisplayMetrics());

        // 10 dp of space between pages.
        int rightLeftPageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                10.0F,
                getResources().getDisplayMetrics());

        mPager.setPadding(cartaSize, 0, cartaSize, 0);
        mPager.setPageMargin(rightLeftPageMargin);
        // Keeps up to two pages on each side of the current one alive.
        mPager.setOffscreenPageLimit(2);
        // With clipping off, the pages draw inside the padding, which is what makes the side cards
        // visible.
        mPager.setClipToPadding(false);

        CardProtectionPagerAdapter adapter = new CardProtectionPagerAdapter(getChildFragmentManager(), drawableIds);

        mPager.setAdapter(adapter);

        // Only onPageSelected does work. It routes the new index to onCardShown.
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                ProtezioneCarteFragment.this.onCardShown(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The indicator is attached only when there are two or more cards. A null or one-item list
        // gets none.
        if (drawableIds != null && drawableIds.size() > 1) {
            mPagerIndicator.setViewPager(mPager);
        }

        // ViewPager does not call onPageSelected for the first page when the adapter is set, so
        // card 0 is loaded here explicitly.
        onCardShown(0);
    }

    @Override
    public void openZalraTec(IndirizzoFiliale indirizzoFiliale) {
        // This hands the host the current card number plus the type and cartaChiara values the
        // view model holds at call time.
        getActivity().runOnUiThread(() -> {
            mActivity.showZalraTec(mCurrentCardNumber, mProtezioneCarteViewModel.getType(), mProtezioneCarteViewModel.isCartaChiara(), indirizzoFiliale);
        });
    }

    @Override
    public void openZalraTecConferma(String idScrigno, Date dataScadenza, IndirizzoFiliale indirizzoFiliale, RecapitiIdentitel recapitiIdentitel, boolean contattoRiservato, TipoInvioZalraTec tipoInvioZalraTec) {
        // idScrigno arrives in showZalraTecConferma as its numeroCarta parameter.
        // mCurrentCardNumber is passed next to it separately.
        getActivity().runOnUiThread(() -> {
            showZalraTecConferma(idScrigno, dataScadenza, indirizzoFiliale, recapitiIdentitel, contattoRiservato, tipoInvioZalraTec);
        });
    }

    /**
     * 16 characters get the fixed mask. 8 characters are masked and then passed to groupBy with 4.
     * Any other length goes through maskCardNumber. Prepaid cards hide the geoblocking and limits
     * buttons. A non-null response hides and clears the debit account row.
     */
    public void showPrepaidCard(DettaglioCartaPrepagataResponse cartaPrepagata) {
        if (cartaPrepagata != null) {
            String holderName = cartaPrepagata.getTitolare();
            mCardHolderTv.setText(holderName);
            mCurrentCardNumber = cartaPrepagata.getNumeroCarta();
            if (cartaPrepagata.getNumeroCarta().length() == 16) {
                mCardNumberTv.setText(StringMasker.formatMaskedCard(cartaPrepagata.getNumeroCarta()));
            } else if (cartaPrepagata.getNumeroCarta().length() == 8) {
                // Eight characters are masked except the last four, then split into groups of
                // four. The null and length checks always pass here, because the outer branch
                // already ensured length 8.
                String numeroCarta = cartaPrepagata.getNumeroCarta();
                String card = "";
                if (numeroCarta != null && numeroCarta.length() == 8)
                    card = StringMasker.groupWithSpaces(StringMasker.maskAllButLast4(numeroCarta), 4);
                mCardNumberTv.setText(card);
            } else {
                // Every length other than 16 or 8 is masked in groups of five.
                mCardNumberTv.setText(StringMasker.formatMaskedGroupsOfFive(cartaPrepagata.getNumeroCarta()));
            }
            mLimitazioniButton.setVisibility(View.GONE);
            mGeobloccoButton.setVisibility(View.GONE);
            mDebitAccountContainer.setVisibility(View.GONE);
            mDebitAccountTv.setText("");
        } else {
            mCardHolderTv.setText("");
            mCurrentCardNumber = "";
            mCardNumberTv.setText("");
            // A null prepaid response hides the account row with GONE, where the other card types
            // use INVISIBLE. The buttons keep their previous visibility.
            mDebitAccountContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Apre la conferma della ristampa PIN per la carta corrente.
     */
    public void showZalraTecConferma(String numeroCarta, Date dataScadenza, IndirizzoFiliale agenziaSelezionata, RecapitiIdentitel recapitiIdentitel, boolean contattoRiservato, TipoInvioZalraTec tipoInvioZalraTec) {
        // The type and cartaChiara are read from the view model at call time, so they reflect the
        // card selected last.
        TipoCartaZalraTec tipoCartaZalraTec = mProtezioneCarteViewModel.getType();
        boolean cartaChiara = mProtezioneCarteViewModel.isCartaChiara();
        // The host's dialogs are reset before the confirmation screen is pushed.
        mActivity.resetDialogs();
        ZalraTecConfermaFragment zalraTecFragment = ZalraTecConfermaFragment.newIstance(mCurrentCardNumber, tipoCartaZalraTec, cartaChiara, numeroCarta, dataScadenza, agenziaSelezionata, recapitiIdentitel, contattoRiservato, tipoInvioZalraTec);
        FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.stay_activity, R.anim.stay_activity, R.anim.slide_out_right);
        // It has its own tag, so back() in this fragment does not remove it.
        transaction.add(R.id.container_sub_fragment, zalraTecFragment, "tag_profilo_ristampa_pin_conferma");
        transaction.addToBackStack("tag_profilo_ristampa_pin_conferma");
        transaction.commitAllowingStateLoss();

    }
}
