/*
 * Shows the detail of one debit card inside a dialog fragment. onCreate takes the parent
 * ControllareFragment from the target fragment and makes a fresh view model. onCreateView reads
 * the card response and the card-type code from the arguments, binds the views, and fills the
 * key-value rows, the limit boxes for each circuit and the card image. onViewCreated sizes a
 * spacer from the parent's tab and selector heights, and scroll callbacks move the parent's
 * selector and a local divider to match. A tooltip on the info button explains the expiry date and
 * is hidden on any tap or touch.
 */
package it.bps.scrigno.features.dettaglio;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import it.bps.scrigno.entities.RiepilogoKeyValues;
import it.bps.scrigno.entities.carte.InfoOperative;
import it.bps.scrigno.features.controllare.ControllareFragment;
import it.bps.scrigno.features.controllare.elencodisposizioni.ElencoDisposizioniFragment;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.DettaglioContoItemRow;
import it.bps.scrigno.helpers.ui.aosv.ObservableScrollView;
import it.bps.scrigno.helpers.ui.aosv.ScrollState;
import it.bps.scrigno.helpers.ui.cartedebito.BoxInformazioniOperativeDistinte;
import it.bps.scrigno.helpers.ui.cartedebito.BoxInformazioniOperativeUnificate;
import it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.carte.DettaglioCartaDebitoResponse;
import it.bps.scrigno.services.carte.TipoCartaDebito;
import it.popso.SCRIGNOapp.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.core.dispositive.scroll.ScrollEventListener;
import app.core.dispositive.scroll.ScrollMath;
import app.core.tooltip.ToolTipContainer;
import app.log.Logger;
import com.nineoldandroids.view.ViewHelper;

/**
 * Implements ScrollEventListener so that onViewCreated can register this fragment as the scroll
 * view's callback target.
 */
public class DettaglioCartaDebitoFragment extends BaseDialogFragment
        implements ScrollEventListener {
    /**
     * The argument stored under this key is cast to DettaglioCartaDebitoResponse in onCreateView,
     * so it must be of that type or be absent, which leaves the response null.
     */
    public static final String CARTA_DEBITO_DETTAGLIO_EXTRA = "CARTA_DEBITO_DETTAGLIO_EXTRA";
    /**
     * Argument key for the card-type code string, which gestioneImmagine compares
     * case-insensitively against TipoCartaDebito codes; a missing value gives the placeholder
     * image.
     */
    public static final String KEY_BUNDLE_TIPO_CARTA_DEBITO = "TIPO_CARTA_DEBITO" ;

    /**
     * Set in onCreate, which throws unless the target fragment is a ControllareFragment, so it is
     * non-null by the time onViewCreated and the scroll callbacks use it.
     */
    public ControllareFragment mParentFragment;

    /**
     * Outer circuit containers: each is set to GONE when its circuit has no data for the card.
     */
    @BindView(R.id.container_maestro)
    public ViewGroup containerMaestro;
    @BindView(R.id.container_mastercard)
    public ViewGroup containerMastercard;
    @BindView(R.id.container_mastercard_business)
    public ViewGroup containerMastercardBusiness;
    @BindView(R.id.container_bancomat)
    public ViewGroup containerBancomat;
    @BindView(R.id.container_visa)
    public ViewGroup containerVisa;

	/**
	 * Inner containers that receive the limit boxes built by gestisciInformazioniOperative; boxes
	 * are appended, never cleared.
	 */
	@BindView(R.id.container_maestro_cd)
	public ViewGroup containerMaestroCD;
	@BindView(R.id.container_mastercard_cd)
	public ViewGroup containerMastercardCD;
	@BindView(R.id.container_mastercard_business_cd)
	public ViewGroup containerMastercardBusinessCD;
	@BindView(R.id.container_bancomat_cd)
	public ViewGroup containerBancomatCD;
	@BindView(R.id.container_visa_cd)
	public ViewGroup containerVisaCD;
	@BindView(R.id.iv_carta_debito)
	public ImageView ivCartaConto;

    /**
     * Receives one DettaglioContoItemRow per key-value pair from gestisciListKeyValues.
     */
    @BindView(R.id.container_kv_det_cd)
    public ViewGroup containerKeyValue;

    @BindView(R.id.data_scadenza_cd)
    public BPSTextView dataScadenzaCd;

    @BindView(R.id.btn_info)
    public ImageView btnInfoDataScadenza;

    /**
     * A non-zero child count is how the tap and touch handlers tell whether a tooltip is showing.
     */
    @BindView(R.id.tooltip_container)
    public ToolTipLayout tooltipContainer;

    public String tipoCarta;

    /**
     * Created anew in each onCreate; its cartaDebitoResponse is filled in onCreateView before
     * initView reads it.
     */
    public DettaglioCartaDebitoViewModel dettaglioCartaDebitoViewModel;

    @BindView(R.id.scroll)
    public ObservableScrollView scrollView;
    @BindView(R.id.upper_spacer)
    public View mUpperSpacer;
    @BindView(R.id.top_divider)
    public View mTopDivider;

    /**
     * Sum of the parent's tab height and level-2 selector height, truncated to int; it is used
     * both as the spacer height and as the divider's top margin.
     */
    public int mUpperSpacerHeight;

    // region custom answers
    @Override
    public String getTagText() {
        // No tag text is supplied for this dialog.
        return null;
    }

    @Override
    public boolean onBackPressed() {
        // Returns true on every back press and takes no other action.
        return true;
    }
    // endregion

    @OnClick(R.id.btn_info)
    public void gestisciTooltip() {
        // Default tooltip text, replaced below by the Mastercard/Visa text for the four card types
        // checked.
        int resourcesTesto = R.string.dettaglio_carta_debito_testo_tooltip_data_scadenza_fine;
        // Clears any tooltip already shown, so that repeated taps on the info button do not stack
        // tooltips.
        tooltipContainer.hideTooltips();
        int screenHeight = getScreenHeight(getContext());
        int[] location = new int[]{0, 0};
        btnInfoDataScadenza.getLocationOnScreen(location);
        int position = Gravity.BOTTOM;

        // Opens the tooltip above the button when the button sits in the lower half of the screen.
        // For example, with a screen height of 1920, a button at y 1200 is past 960 and gets TOP,
        // while one at y 400 keeps BOTTOM.
        if (location[1] > screenHeight / 2) {
            position = Gravity.TOP;
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without a parent because the view is handed to the tooltip builder as its
        // content.
        View layout = inflater.inflate(R.layout.custom_alert_view_info_carta_debito, null, false);
        TextView tvInfo = layout.findViewById(R.id.descrizione_operation);

		// True when there is no response, or when the type is none of Mastercard debit, Visa
		// debit, Mastercard business or Mastercard SOPOP. getTipoCarta() is dereferenced here, so
		// a non-null response must carry a type.
		boolean isNotVisaOrMaster = dettaglioCartaDebitoViewModel.getCartaDebitoResponse() == null || (!dettaglioCartaDebitoViewModel.getCartaDebitoResponse().getTipoCarta().equals(TipoCartaDebito.CARTA_DEBITO_MASTERCARD_DEBIT) && !dettaglioCartaDebitoViewModel.getCartaDebitoResponse().getTipoCarta().equals(TipoCartaDebito.CARTA_DEBITO_VISA_DEBIT)
				&& !dettaglioCartaDebitoViewModel.getCartaDebitoResponse().getTipoCarta().equals(TipoCartaDebito.CARTA_DEBITO_MASTERCARD_DEBIT_BUSINESS)
				&& !dettaglioCartaDebitoViewModel.getCartaDebitoResponse().getTipoCarta().equals(TipoCartaDebito.CARTA_DEBITO_MASTERCARD_SOPOP));


		tvInfo.setText(isNotVisaOrMaster
				? resourcesTesto
				: R.string.dettaglio_carta_debito_testo_tooltip_data_scadenza_fine_Mastercard_Visa);

        // Builds an animated tooltip anchored to the info button, placed by the gravity chosen
        // above, with the inflated layout as its content; addTooltip then shows it in the bound
        // container.
        ToolTipContainer.ToolTipBuilder toolTipBuilder = new ToolTipContainer.ToolTipBuilder(getContext());
        toolTipBuilder.anchor = btnInfoDataScadenza;
        toolTipBuilder.gravity = position;
        toolTipBuilder.pointerSize = ContextCompat.getColor(getContext(), R.color.level2_separator);
        toolTipBuilder.size = 15;
        toolTipBuilder.target = layout;
        toolTipBuilder.animated = true;
        ToolTipContainer toolTipContainer = toolTipBuilder.build();
        tooltipContainer.addTooltip(toolTipContainer);
    }



    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Makes this fragment receive the scroll view's motion and scroll events, which drive the
        // tooltip hiding and the header translation below.
        super.onViewCreated(view, savedInstanceState);
        scrollView.setScrollViewCallbacks(this);
        // Depends on mParentFragment set in onCreate. The casts below require the spacer's parent
        // to be a LinearLayout and the divider's parent to be a FrameLayout, or a
        // ClassCastException is thrown.
        mUpperSpacerHeight = (int) (mParentFragment.getTabHeight() + mParentFragment.getLevel2SelectorHeight());
        LinearLayout.LayoutParams upperSpacerParams = (LinearLayout.LayoutParams) mUpperSpacer.getLayoutParams();
        upperSpacerParams.height = mUpperSpacerHeight;
        FrameLayout.LayoutParams topDividerParams = (FrameLayout.LayoutParams) mTopDivider.getLayoutParams();
        // Gives the divider a top margin equal to the spacer height, so that with zero translation
        // it sits at the bottom edge of the parent's tabs and selector.
        topDividerParams.topMargin = mUpperSpacerHeight;
        Logger.printDebug("onViewCreated", ElencoDisposizioniFragment.class);
    }

    /**
     * Maps the type code case-insensitively to a card drawable. An unknown code and a null code
     * both end on bps_placeholder, through the else branches.
     */
    private void gestioneImmagine() {
        if (tipoCarta != null) {
            int resourcesImage = R.drawable.bps_placeholder;
            if (tipoCarta.equalsIgnoreCase(TipoCartaDebito.CARTA_DEBITO_BANCOMAT_MAESTRO.getCode())) {
                resourcesImage = R.drawable.bps_pb;
                ivCartaConto.setImageResource(resourcesImage);
            } else if (tipoCarta.equalsIgnoreCase(TipoCartaDebito.CARTA_DEBITO_BANCOMAT_VERSAMENTO.getCode())) {
                resourcesImage = R.drawable.bps_pb_prep;
                ivCartaConto.setImageResource(resourcesImage);
            } else if (tipoCarta.equalsIgnoreCase(TipoCartaDebito.CARTA_DEBITO_VISA_DEBIT.getCode())) {
                resourcesImage = R.drawable.bps_visa_debit;
                ivCartaConto.setImageResource(resourcesImage);
            } else if (tipoCarta.equalsIgnoreCase(TipoCartaDebito.CARTA_DEBITO_MASTERCARD_DEBIT.getCode())) {
                resourcesImage = R.drawable.bps_master_debit;
                ivCartaConto.setImageResource(resourcesImage);
            } else if (tipoCarta.equalsIgnoreCase(TipoCartaDebito.CARTA_DEBITO_MASTERCARD_DEBIT_BUSINESS.getCode())) {
                resourcesImage = R.drawable.bps_mastercard_debit_business;
                ivCartaConto.setImageResource(resourcesImage);
            } else if (tipoCarta.equalsIgnoreCase(TipoCartaDebito.CARTA_DEBITO_MASTERCARD_SOPOP.getCode())) {
				resourcesImage = R.drawable.bps_mastercard_sopop;
				ivCartaConto.setImageResource(resourcesImage);
			} else {
				ivCartaConto.setImageResource(resourcesImage);
			}
        } else {
            ivCartaConto.setImageResource(R.drawable.bps_placeholder);
        }
    }

    /**
     * getInformazioniOperative() is dereferenced without a check, so a non-null response must
     * carry it; the same holds for the other circuit methods.
     */
    private void gestisciCircuitoMaestro() {
        if (dettaglioCartaDebitoViewModel.cartaDebitoResponse.getInformazioniOperative().getCircuitoMaestro() != null) {
            settaValoriMaestro();
        } else {
            containerMaestro.setVisibility(View.GONE);
        }
    }

    /**
     * Business cards always hide this container, even when Mastercard data exists.
     * gestisciCircuitoMastercardBusiness shows that same getCircuitoMastercard data in the
     * business container instead.
     */
    private void gestisciCircuitoMastercard() {
        if (!dettaglioCartaDebitoViewModel.cartaDebitoResponse.getTipoCarta().equals(TipoCartaDebito.CARTA_DEBITO_MASTERCARD_DEBIT_BUSINESS)) {
            if (dettaglioCartaDebitoViewModel.cartaDebitoResponse.getInformazioniOperative().getCircuitoMastercard() != null) {
                settaValoriMastercard();
            } else {
                containerMastercard.setVisibility(View.GONE);
            }
        } else {
            containerMastercard.setVisibility(View.GONE);
        }
    }

    /**
     * Compares type codes rather than enum values. settaValoriMastercardBusiness reads
     * getCircuitoMastercard() without a null check, so a business card must include Mastercard
     * data.
     */
    private void gestisciCircuitoMastercardBusiness() {
        if (dettaglioCartaDebitoViewModel.cartaDebitoResponse.getTipoCarta().getCode().equals(TipoCartaDebito.CARTA_DEBITO_MASTERCARD_DEBIT_BUSINESS.getCode())) {
            settaValoriMastercardBusiness();
        } else {
            containerMastercardBusiness.setVisibility(View.GONE);
        }
    }

    private void gestisciCircuitoPagoBancomat() {
        if (dettaglioCartaDebitoViewModel.cartaDebitoResponse.getInformazioniOperative().getCircuitoPagoBancomat() != null) {
            settaValoriBancomat();
        } else {
            containerBancomat.setVisibility(View.GONE);
        }
    }

    private void gestisciCircuitoVisa() {
        if (dettaglioCartaDebitoViewModel.cartaDebitoResponse.getInformazioniOperative().getCircuitoVisa() != null) {
            settaValoriVisa();
        } else {
            containerVisa.setVisibility(View.GONE);
        }
    }

    /**
     * Appends the monthly boxes, then the daily ones, to the Visa inner container; none of them
     * are expanded.
     */
    private void settaValoriVisa() {
        gestisciInformazioniOperative(
                dettaglioCartaDebitoViewModel.cartaDebitoResponse.getInformazioniOperative().getCircuitoVisa().getInformazioniOperativeMensili(),
                getResources().getString(R.string.dettaglio_carta_debito_mensili),
                containerVisaCD,
                false
        );

        gestisciInformazioniOperative(
                dettaglioCartaDebitoViewModel.cartaDebitoResponse.getInformazioniOperative().getCircuitoVisa().getInformazioniOperativeGiornaliere(),
                getResources().getString(R.string.dettaglio_carta_debito_giornialieri),
                containerVisaCD,
                false
        );
    }

    /**
     * Same monthly-then-daily sequence as Visa, but it reads the Mastercard circuit and writes
     * into the business inner container.
     */
    private void settaValoriMastercardBusiness() {
        gestisciInformazioniOperative(
                dettaglioCartaDebitoViewModel.cartaDebitoResponse.getInformazioniOperative().getCircuitoMastercard().getInformazioniOperativeMensili(),
                getResources().getString(R.string.dettaglio_carta_debito_mensili),
                containerMastercardBusinessCD,
                false
        );

        gestisciInformazioniOperative(
                dettaglioCartaDebitoViewModel.cartaDebitoResponse.getInformazioniOperative().getCircuitoMastercard().getInformazioniOperativeGiornaliere(),
                getResources().getString(R.string.dettaglio_carta_debito_giornialieri),
                containerMastercardBusinessCD,
                false
        );
    }

    /**
     * Identical to the business version except for the target container; only one of the two runs
     * for a given card type.
     */
    private void settaValoriMastercard() {
        gestisciInformazioniOperative(
                dettaglioCartaDebitoViewModel.cartaDebitoResponse.getInformazioniOperative().getCircuitoMastercard().getInformazioniOperativeMensili(),
                getResources().getString(R.string.dettaglio_carta_debito_mensili),
                containerMastercardCD,
                false
        );

        gestisciInformazioniOperative(
                dettaglioCartaDebitoViewModel.cartaDebitoResponse.getInformazioniOperative().getCircuitoMastercard().getInformazioniOperativeGiornaliere(),
                getResources().getString(R.string.dettaglio_carta_debito_giornialieri),
                containerMastercardCD,
                false
        );
    }

    /**
     * Appends the combined monthly/daily boxes, then the daily ones, then the monthly ones, with
     * none expanded; the order of calls sets the on-screen order.
     */
    private void settaValoriBancomat() {
        gestisciInformazioniOperative(
                dettaglioCartaDebitoViewModel.cartaDebitoResponse.getInformazioniOperative().getCircuitoPagoBancomat().getInformazioniOperativeMensiliGiornaliere(),
                getResources().getString(R.string.dettaglio_carta_debito_mensili_giornalieri),
                containerBancomatCD,
                false
        );

        gestisciInformazioniOperative(
                dettaglioCartaDebitoViewModel.cartaDebitoResponse.getInformazioniOperative().getCircuitoPagoBancomat().getInformazioniOperativeGiornaliere(),
                getResources().getString(R.string.dettaglio_carta_debito_giornialieri),
                containerBancomatCD,
                false
        );

        gestisciInformazioniOperative(
                dettaglioCartaDebitoViewModel.cartaDebitoResponse.getInformazioniOperative().getCircuitoPagoBancomat().getInformazioniOperativeMensili(),
                getResources().getString(R.string.dettaglio_carta_debito_mensili),
                containerBancomatCD,
                false
        );
    }

    /**
     * Appends the combined, monthly and daily boxes in that order; the daily Maestro boxes are the
     * only ones in this fragment built with espansa true.
     */
    private void settaValoriMaestro() {
        gestisciInformazioniOperative(
                dettaglioCartaDebitoViewModel.cartaDebitoResponse.getInformazioniOperative().getCircuitoMaestro().getInformazioniOperativeMensiliGiornaliere(),
                getResources().getString(R.string.dettaglio_carta_debito_mensili_giornalieri),
                containerMaestroCD,
                false
        );

        gestisciInformazioniOperative(
                dettaglioCartaDebitoViewModel.cartaDebitoResponse.getInformazioniOperative().getCircuitoMaestro().getInformazioniOperativeMensili(),
                getResources().getString(R.string.dettaglio_carta_debito_mensili),
                containerMaestroCD,
                false
        );

        gestisciInformazioniOperative(
                dettaglioCartaDebitoViewModel.cartaDebitoResponse.getInformazioniOperative().getCircuitoMaestro().getInformazioniOperativeGiornaliere(),
                getResources().getString(R.string.dettaglio_carta_debito_giornialieri),
                containerMaestroCD,
                true
        );
    }

    /**
     * Builds four rows: holder, card number, debit account and status. The account value joins
     * branch code and account number with " - ", so 123 and 4567 give "123 - 4567", and a null
     * part shows as the text "null". The expiry date is written to its own view rather than added
     * as a row.
     */
    private void gestisciListKeyValues() {
        ArrayList<RiepilogoKeyValues> listKeyValues = new ArrayList<RiepilogoKeyValues>();
        listKeyValues.add(new RiepilogoKeyValues(getResources().getString(R.string.dettaglio_carta_debito_titolare), dettaglioCartaDebitoViewModel.cartaDebitoResponse.getTitolare()));
        listKeyValues.add(new RiepilogoKeyValues(getResources().getString(R.string.dettaglio_carta_debito_numero_carta), dettaglioCartaDebitoViewModel.cartaDebitoResponse.getNumeroCarta()));
        listKeyValues.add(new RiepilogoKeyValues(getResources().getString(R.string.dettaglio_carta_debito_conto_addebito), dettaglioCartaDebitoViewModel.cartaDebitoResponse.getCodiceFiliale() + " - " + dettaglioCartaDebitoViewModel.cartaDebitoResponse.getNumeroConto()));
        listKeyValues.add(new RiepilogoKeyValues(getResources().getString(R.string.dettaglio_carta_debito_stato), dettaglioCartaDebitoViewModel.cartaDebitoResponse.getStatoLabel(getActivity())));
        dataScadenzaCd.setText(Utils.formatDate(dettaglioCartaDebitoViewModel.cartaDebitoResponse.getDataScadenza()));
        for (int i = 0; i < listKeyValues.size(); i++) {
            // The third argument is true for odd indices, so the second and fourth rows (indices 1
            // and 3) get the alternate style.
            DettaglioContoItemRow itemRow = new DettaglioContoItemRow(getActivity(), listKeyValues.get(i), (i % 2) == 1);
            containerKeyValue.addView(itemRow);
        }
    }

    /**
     * Without a response, no rows or boxes are added and the circuit containers keep their layout
     * visibility; the image is set in both cases. Each circuit writes to its own container, so the
     * order of the circuit calls does not change the result.
     */
    private void initView() {
        if (dettaglioCartaDebitoViewModel.cartaDebitoResponse != null) {
            gestisciListKeyValues();
            gestisciCircuitoMaestro();
            gestisciCircuitoPagoBancomat();
            gestisciCircuitoVisa();
            gestisciCircuitoMastercard();
            gestisciCircuitoMastercardBusiness();
        }
        gestioneImmagine();
    }

    /**
     * Turns each limit entry into exactly one box. If all three amounts are null, a pagamenti box
     * shows only the ceiling. If the combined amount, or both separate amounts, are present, a
     * unified box is built. Otherwise exactly one separate amount is present: only spent gives a
     * pagamenti box, and only withdrawn gives a prelievi box. A null list adds nothing.
     */
    private void gestisciInformazioniOperative(List<InfoOperative> listInfoOP, String title, ViewGroup container, Boolean espansa) {
        if (listInfoOP != null) {
            for (InfoOperative infoOperative : listInfoOP) {
                if (infoOperative.getImportoPrelevato() == null && infoOperative.getImportoSpeso() == null && infoOperative.getImportoPrelevatoSpeso() == null) {
                    // Each title is a resource prefix, a space and the period label passed in,
                    // such as the monthly or daily string.
                    String titleOPDistinta = getResources().getString(R.string.dettaglio_carta_debito_pagamenti) + " " + title;
                    container.addView(new BoxInformazioniOperativeDistinte(getActivity(), infoOperative.getMassimale(), titleOPDistinta));
                } else if ((infoOperative.getImportoPrelevatoSpeso() != null) ||
                        (infoOperative.getImportoPrelevato() != null && infoOperative.getImportoSpeso() != null)) {
                    String titleOP = getResources().getString(R.string.dettaglio_carta_debito_prelievi_pagamenti) + " " + title;
                    BigDecimal prelievi = null;
                    BigDecimal pagamenti = null;

                    // The combined object, when present, takes precedence over the separate
                    // withdrawn and spent amounts.
                    if (infoOperative.getImportoPrelevatoSpeso() == null) {
                        prelievi = infoOperative.getImportoPrelevato();
                        pagamenti = infoOperative.getImportoSpeso();
                    } else {
                        prelievi = infoOperative.getImportoPrelevatoSpeso().getImportoPrelevato();
                        pagamenti = infoOperative.getImportoPrelevatoSpeso().getImportoSpeso();
                    }
                    container.addView(new BoxInformazioniOperativeUnificate(getActivity(), prelievi, pagamenti, infoOperative.getImportoResiduo(), infoOperative.getMassimale(), titleOP));
                } else if (infoOperative.getImportoPrelevato() == null) {
                    String titleOPDistinta = getResources().getString(R.string.dettaglio_carta_debito_pagamenti) + " " + title;
                    // The boolean false marks this box as spent-based; the withdrawn-based box
                    // below passes true. Only these two boxes receive the espansa flag.
                    container.addView(new BoxInformazioniOperativeDistinte(getActivity(), false, infoOperative.getImportoSpeso(), infoOperative.getImportoResiduo(), infoOperative.getMassimale(), titleOPDistinta,espansa));
                } else if (infoOperative.getImportoSpeso() == null) {
                    String tilteOPDistinta = getResources().getString(R.string.dettaglio_carta_debito_prelievi) + " " + title;
                    container.addView(new BoxInformazioniOperativeDistinte(getActivity(), true, infoOperative.getImportoPrelevato(), infoOperative.getImportoResiduo(), infoOperative.getMassimale(), tilteOPDistinta,espansa));
                }
            }
        }
    }

    /**
     * Stores the arguments and sets the dashboard as target fragment, which onCreate reads back;
     * passing anything other than a ControllareFragment makes onCreate throw.
     */
    public static DettaglioCartaDebitoFragment newInstance(Bundle extras, ControllareFragment dashboardFragment) {
        DettaglioCartaDebitoFragment dettaglioFragment = new DettaglioCartaDebitoFragment();
        dettaglioFragment.setArguments(extras);
        dettaglioFragment.setTargetFragment(dashboardFragment, 0);
        return dettaglioFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dettaglioCartaDebitoViewModel = new DettaglioCartaDebitoViewModel();
        // instanceof is false for null as well, so a missing target fragment also throws.
        if (getTargetFragment() instanceof ControllareFragment) {
            mParentFragment = (ControllareFragment) getTargetFragment();
        } else {
            throw new IllegalArgumentException("Your provided target fragment must be a ControllareFragment!");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View myView = inflater.inflate(R.layout.fragment_dettaglio_carte_debito, container, false);
        // getArguments() is dereferenced, so the fragment must be created with arguments, as
        // newInstance does.
        dettaglioCartaDebitoViewModel.cartaDebitoResponse = (DettaglioCartaDebitoResponse) getArguments().get(CARTA_DEBITO_DETTAGLIO_EXTRA);
        tipoCarta = getArguments().getString(KEY_BUNDLE_TIPO_CARTA_DEBITO);
        // Binding must come before initView and before the click listener, since both use the
        // bound views.
        ButterKnife.bind(this, myView);

        // A tap anywhere on the root view hides a visible tooltip.
        myView.setOnClickListener(view -> {
            hideTooltipIfShown(view);
        });

        initView();
        return myView;
    }

    private void hideTooltipIfShown(View view) {
        // Calls hideTooltips only when the container holds at least one child.
        if (tooltipContainer.getChildCount() != 0) {
            tooltipContainer.hideTooltips();
        }
    }

    @Override
    public int getScreenHeight(Context context) {
        // Returns the default display's height in pixels from its DisplayMetrics; gestisciTooltip
        // uses it to pick the tooltip gravity.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    // region view callbacks
    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
        // The null check covers callbacks that arrive before ButterKnife has bound the container;
        // any touch ending or starting on the scroll view closes the tooltip.
        if (null != tooltipContainer && tooltipContainer.getChildCount() != 0) {
            tooltipContainer.hideTooltips();
        }
    }

    @Override
    public void onDownMotionEvent() {

        if (null != tooltipContainer && tooltipContainer.getChildCount() != 0) {
            tooltipContainer.hideTooltips();
        }
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging, ScrollState scrollState) {
        // Forwards the raw scroll values to the parent before applying the local translations.
        mParentFragment.dispatchOnScrollToExternalCallbacks(scrollY, firstScroll, dragging, scrollState);

        // -scrollY is bounded below by -tabHeight, so the selector follows the scroll upward until
        // it has moved by the full tab height and then stops. For example, with a tab height of
        // 120, a scrollY of 50 gives -50 and a scrollY of 300 gives -120.
        float headerTranslationY = ScrollMath.clamp(-scrollY, -mParentFragment.getTabHeight(), Float.MAX_VALUE);
        ViewHelper.setTranslationY(mParentFragment.getLevel2Selector(), headerTranslationY);

        // Same value as the selector's translation, so the divider stays on the selector's lower
        // edge while both move.
        float dividerTranslationY = ScrollMath.clamp(-scrollY, -mParentFragment.getTabHeight(), Float.MAX_VALUE);
        ViewHelper.setTranslationY(mTopDivider, dividerTranslationY);
    }

    /**
     * No action when scrolling stops; the translations set in onScrollChanged stay as they are.
     */
    @Override
    public void onStopScrolling(int scrollY, ScrollState scrollState) {

    }

    /**
     * No action, whether or not the view is restored.
     */
    @Override
    public void willShow(boolean isRestored) {

    }

    // endregion
}
