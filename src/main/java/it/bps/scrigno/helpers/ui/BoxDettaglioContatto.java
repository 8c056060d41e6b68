/*
 * A contact-detail row that inflates its own layout and fills a main label, a secondary line and
 * an icon for one kind of address-book entry: a transfer beneficiary, a phone number, a prepaid
 * card or a vehicle plate. Each setTipo overload picks the label and icon from the matching
 * TipoDettaglioContatto and can dim the row to half opacity. setTipoGenerico always dims the row,
 * shows an info icon whose tap opens a tooltip in a caller-supplied ToolTipLayout, and makes the
 * row clickable. A trusted badge can appear only for beneficiaries, under the conditions in
 * updateCoccardaVisibility.
 */
package it.bps.scrigno.helpers.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.entities.enumeration.TipoDettaglioContatto;
import it.bps.scrigno.entities.rubrica.Beneficiario;
import it.bps.scrigno.entities.rubrica.Carta;
import it.bps.scrigno.entities.rubrica.Targa;
import it.bps.scrigno.entities.rubrica.Telefono;
import it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout;
import it.bps.scrigno.services.utente.ServiziResponse;
import it.popso.SCRIGNOapp.R;

import app.data.UserSession;
import app.di.CoreModule;
import app.di.DaggerAppComponent;
import app.di.HelperComponentImpl;
import app.di.ManagerModule;
import app.di.ViewModelModule;
import app.auth.dialog.ContactDetailClickListener;
import app.auth.dialog.ContactDetailsClickListener;
import app.core.tooltip.ToolTipContainer;
import app.core.util.AppConstants;
import app.core.util.StringMasker;

public class BoxDettaglioContatto extends LinearLayout {
    public Context context;
    /**
     * The child count that means the tooltip layout is empty.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set by setTipoGenerico and used by showInfoTooltip, so the info button works only after that
     * call.
     */
    public ToolTipLayout tooltipLayout;
    public UserSession appComponent;

    public BoxDettaglioContatto(Context context) {
        super(context);
        this.context = context;
        initDependencies();
        inflateLayout();
    }

    public BoxDettaglioContatto(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initDependencies();
        inflateLayout();
    }

    public BoxDettaglioContatto(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initDependencies();
        inflateLayout();
    }

    /**
     * Builds the application component with a ViewModelModule bound to this view and a
     * ManagerModule. It then fills appComponent from the data manager of a helper component built
     * on a CoreModule.
     */
    public final void initDependencies() {
        DaggerAppComponent.Builder appComponentBuilder = DaggerAppComponent.builder();
        appComponentBuilder.applicationModule = new ViewModelModule(this);
        appComponentBuilder.managerModule = new ManagerModule();
        appComponentBuilder.build();

        HelperComponentImpl.Builder helperComponentBuilder = HelperComponentImpl.builder();
        helperComponentBuilder.helperModule = new CoreModule();

        this.appComponent = helperComponentBuilder.build().dataManager();
    }

    public final void inflateLayout(){
        LayoutInflater layoutInflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With this view as root, the inflated children are attached to it, and the findViewById
        // calls in every setter rely on that. The setters therefore work only after construction
        // completes.
        layoutInflator.inflate(R.layout.box_dettaglio_contatto, this);
    }

    public void setTipo(Beneficiario item, boolean isToShowDim) {
        TextView textMain = (TextView) findViewById(R.id.contatto_dettaglio_label_main);
        TextView textSecondary = (TextView) findViewById(R.id.contatto_dettaglio_label_secondary);
        ImageView contactIcon = (ImageView) findViewById(R.id.ico_dettaglio_contatto);

        textMain.setText( getResources().getString(TipoDettaglioContatto.BONIFICO.getLabelMain()));
        // Without SEPA coordinates the secondary line is not written and keeps whatever text it
        // already had. Otherwise it reads alias, a dash and the IBAN; for example, alias Casa
        // gives "Casa - " followed by the IBAN.
        if(item.getCoordinateSepa() != null) {
            textSecondary.setText(item.getAlias() + " - " + item.getCoordinateSepa().getIban());
        }

        contactIcon.setImageDrawable(ContextCompat.getDrawable(context, TipoDettaglioContatto.BONIFICO.getResourceCode()));

        // Dimming is one-way: passing false leaves the current alpha alone, so a row dimmed
        // earlier stays at 0.5.
        if(isToShowDim){
            contactIcon.setAlpha(0.5f);
            textMain.setAlpha(0.5f);
            textSecondary.setAlpha(0.5f);
        }

        // Only the beneficiary overload updates the trusted badge, passing the entry's own trusted
        // flag.
        updateCoccardaVisibility(item.isTrusted());

    }


    public void setTipo(Telefono item, boolean isToShowDim) {
        TextView textMain = (TextView) findViewById(R.id.contatto_dettaglio_label_main);
        TextView textSecondary = (TextView) findViewById(R.id.contatto_dettaglio_label_secondary);
        ImageView contactIcon = (ImageView) findViewById(R.id.ico_dettaglio_contatto);

        textMain.setText( getResources().getString(TipoDettaglioContatto.TELEFONO.getLabelMain()));
        String prefisso = item.getPrefisso();
        String telefono = item.getNumero();
        // maskPairInPlace rewrites the array entries, so the masked prefix and number are read
        // back from it and joined by a space.
        String[] valori = {prefisso, telefono};
        StringMasker.maskPairInPlace(valori);
        String prefissoTelefono = valori[0] + " " + valori[1];
        textSecondary.setText(item.getAlias() + " - " + prefissoTelefono);

        contactIcon.setImageDrawable(ContextCompat.getDrawable(context, TipoDettaglioContatto.TELEFONO.getResourceCode()));

        if(isToShowDim){
            contactIcon.setAlpha(0.5f);
            textMain.setAlpha(0.5f);
            textSecondary.setAlpha(0.5f);
        }

    }

    public void setTipo(Carta item, boolean isToShowDim) {
        TextView textMain = (TextView) findViewById(R.id.contatto_dettaglio_label_main);
        TextView textSecondary = (TextView) findViewById(R.id.contatto_dettaglio_label_secondary);
        ImageView contactIcon = (ImageView) findViewById(R.id.ico_dettaglio_contatto);

        textMain.setText( getResources().getString(TipoDettaglioContatto.PREPAGATA.getLabelMain()));
        textSecondary.setText(item.getAlias() + " - " + StringMasker.formatMaskedCard(item.getNumeroCarta()));

       contactIcon.setImageDrawable(ContextCompat.getDrawable(context, TipoDettaglioContatto.PREPAGATA.getResourceCode()));


        if(isToShowDim){
            contactIcon.setAlpha(0.5f);
            textMain.setAlpha(0.5f);
            textSecondary.setAlpha(0.5f);
        }

    }

    public void setTipo(Targa item, boolean isToShowDim) {
        TextView textMain = (TextView) findViewById(R.id.contatto_dettaglio_label_main);
        TextView textSecondary = (TextView) findViewById(R.id.contatto_dettaglio_label_secondary);
        ImageView contactIcon = (ImageView) findViewById(R.id.ico_dettaglio_contatto);

        textMain.setText( getResources().getString(TipoDettaglioContatto.BOLLO_AUTO.getLabelMain()));
        textSecondary.setText(item.getAlias() + " - " + item.getTarga());

        contactIcon.setImageDrawable(ContextCompat.getDrawable(context, TipoDettaglioContatto.BOLLO_AUTO.getResourceCode()));

        if(isToShowDim){
            contactIcon.setAlpha(0.5f);
            textMain.setAlpha(0.5f);
            textSecondary.setAlpha(0.5f);
        }

    }


    /**
     * nomeTipoDettaglio is a string resource id and resourceCode is a drawable resource id. Unlike
     * setTipo, this method always dims the row, makes the info icon visible and hides the badge.
     */
    public void setTipoGenerico(int nomeTipoDettaglio, String alias, int resourceCode, ToolTipLayout tooltipLayout) {
        TextView textMain = (TextView) findViewById(R.id.contatto_dettaglio_label_main);
        TextView textSecondary = (TextView) findViewById(R.id.contatto_dettaglio_label_secondary);
        ImageView contactIcon = (ImageView) findViewById(R.id.ico_dettaglio_contatto);
        ImageView infoIcon =  (ImageView) findViewById(R.id.btn_info_dettaglio);

        this.tooltipLayout = tooltipLayout;

        textMain.setText( getResources().getString(nomeTipoDettaglio));
        textSecondary.setText(alias);

        contactIcon.setImageResource(resourceCode);
        infoIcon.setVisibility(View.VISIBLE);

        contactIcon.setAlpha(0.5f);
        textMain.setAlpha(0.5f);
        textSecondary.setAlpha(0.5f);

        ImageView infoButton = (ImageView) findViewById(R.id.btn_info_dettaglio);

        LinearLayout llBox = (LinearLayout) findViewById(R.id.contatto_dettaglio_linear_layout);
        // A tap on the row body goes to ContactDetailClickListener, built with this view.
        View.OnClickListener contactClickListener = new ContactDetailClickListener(this);
        llBox.setOnClickListener(contactClickListener);

        // The Dynatrace enter and exit callbacks wrap the tooltip call in try/finally, so the exit
        // is recorded even if showing the tooltip throws.
        infoButton.setOnClickListener((View v) -> {
            Callback.onClick_ENTER(v);
            try {
                showInfoTooltip(infoButton);
            } finally {
                Callback.onClick_EXIT();
            }
        });

        updateCoccardaVisibility(false);
    }

    private void showInfoTooltip(ImageView infoIcon)  {
        // Existing tooltips are hidden first. A new one is added only if the layout then has no
        // children, so repeated taps do not stack tooltips while an old one is still attached.
        tooltipLayout.hideTooltips();
        if (tooltipLayout.getChildCount() == DEFAULT_VALUE) {

            final Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            final DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            final int let[] = new int[]{0, 0};
            infoIcon.getLocationOnScreen(let);

            // Inflated without a parent, because the tooltip container built below hosts it. Taps
            // on its content go to ContactDetailsClickListener.
            View toolTipRichTextUnivoco = LayoutInflater.from(getContext()).inflate(R.layout.custom_alert_view_info_email_rubrica, null, false);
            toolTipRichTextUnivoco.setOnClickListener(new ContactDetailsClickListener(this));
            ((TextView) toolTipRichTextUnivoco.findViewById(R.id.descrizione_operation)).setText(R.string.tooltip_info_dettaglio);


            // The tooltip is anchored to the info icon with TOP gravity and is animated.
            final ToolTipContainer.ToolTipBuilder builder = new ToolTipContainer.ToolTipBuilder(context);
            builder.anchor = infoIcon;
            builder.gravity = Gravity.TOP;
            builder.pointerSize = ContextCompat.getColor(context, R.color.level2_separator);
            builder.size = 15;
            builder.target = toolTipRichTextUnivoco;
            builder.animated = true;
            final ToolTipContainer ttcontainer = builder.build();

            tooltipLayout.addTooltip(ttcontainer);
        }


    }

    /**
     * Replaces the click listener of the box_filtro child with the caller's listener.
     */
    public void setListener(View.OnClickListener onClickListener){
        View contactClick = findViewById(R.id.box_filtro);
        contactClick.setOnClickListener(onClickListener);
    }

    public final void updateCoccardaVisibility(boolean beneficiarioFidato){
        View coccarda = findViewById(R.id.ben_fid_dettaglio_contatto_coccarda);
        ServiziResponse servizi = UserSession.instance.services;
        // A null services response counts as not trusted.
        boolean fidato = servizi != null && UserSession.instance.services.isRubricaTrusted();
        // The badge is visible only when demo mode is on, the services allow trusted contacts and
        // the entry is trusted. Otherwise it is GONE and takes no space, so with DEMO_MODE false
        // it is always hidden.
        coccarda.setVisibility(AppConstants.DEMO_MODE && fidato && beneficiarioFidato ? VISIBLE : GONE);
    }

}
