/*
 * Builds the ViewPager pages of a signing wizard, one per ModelObject value, each inflated from
 * that value's layout. Positions 0 and 1 show the transaction text and control code of the first
 * and second ParametriFirma entries through bindPage, while position 2 holds the OTP field with
 * its generate and continue buttons. instantiateItem caches the views it builds in fields, and
 * clearOtp uses the OTP ones, so position 2 must be built before clearOtp runs. Page wording and
 * button visibility depend on provider, ready, appHint and AuthFlowLauncher.isAppInstalled.
 */
package app.auth.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.PagerAdapter;

import app.auth.flow.AuthFlowLauncher;
import app.core.util.ResultCallback;
import it.bps.scrigno.entities.ParametriFirma;
import it.bps.scrigno.helpers.ui.BPSDispositiveEditTextOTP;
import it.bps.scrigno.helpers.ui.BPSTextButton;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.ModelObject;
import it.popso.SCRIGNOapp.R;

import java.util.List;

public class DispositivePagerAdapter extends PagerAdapter {

    /**
     * Used for inflation, resource strings and the app-installed check.
     */
    public Context context;
    /**
     * Compared case-insensitively with "IDENTITEL" to pick the SMS wording and button label on the
     * OTP page.
     */
    public String provider;
    public Activity activity;
    /**
     * When true and the provider is not IDENTITEL, the generate button on the OTP page is hidden.
     */
    public boolean ready;
    /**
     * Stored as given; nothing in this class invokes either callback.
     */
    public ResultCallback listenerPrimary;
    public ResultCallback listenerSecondary;
    /**
     * Needs at least two entries, because bindPage reads index 0 for page 0 and index 1 for page
     * 1.
     */
    public List<ParametriFirma> parametriFirma;
    /**
     * Non-null switches the page texts to their app variants and can hide the continue button on
     * the OTP page.
     */
    public String appHint;
    public TextView descriptionText;
    /**
     * Most recently inflated page, overwritten on every instantiateItem call, so it is not
     * necessarily the page on screen.
     */
    public ViewGroup currentPageView;
    /**
     * Set when positions 0 and 1 are built; a rebuilt page replaces the older reference.
     */
    public ViewGroup page0View, page1View;
    /**
     * OTP page views stay null until position 2 is instantiated.
     */
    public LinearLayout otpErrorContainer;
    public BPSDispositiveEditTextOTP otpField;
    public BPSTextButton proseguiButton;
    public BPSTextButton generaButton;

    /**
     * Only stores its arguments; no views exist until instantiateItem runs.
     */
    public DispositivePagerAdapter(final Context context,
                                   final String provider,
                                   final Activity activity,
                                   final boolean ready,
                                   final ResultCallback listenerPrimary,
                                   final ResultCallback listenerSecondary,
                                   final WizardDialog listenerTertiary,
                                   final List<ParametriFirma> parametriFirma,
                                   final String appHint) {
        super();
        new Handler();
        this.context = context;
        this.provider = provider;
        this.activity = activity;
        this.ready = ready;
        this.listenerPrimary = listenerPrimary;
        this.listenerSecondary = listenerSecondary;
        this.parametriFirma = parametriFirma;
        this.appHint = appHint;
    }

    /**
     * Inflates the page without attaching it, configures it by position, adds it to the collection
     * and returns the view itself as the page key, which isViewFromObject relies on.
     */
    @Override
    public Object instantiateItem(ViewGroup collection, int position) {

        // position indexes ModelObject.values(), so a value at or above getCount makes the array
        // access throw.
        ModelObject modelObject = ModelObject.values()[position];
        LayoutInflater inflater = LayoutInflater.from(this.context);
        // attachToRoot is false so the view is added exactly once, by addView at the end.
        this.currentPageView = (ViewGroup) inflater.inflate(modelObject.getLayoutResId(),
                collection, false);

        // Positions 0 and 1 share one binding path and differ only in which ParametriFirma entry
        // bindPage reads.
        if (position == 0) {
            page0View = this.currentPageView;
            bindPage(page0View, position);
        }
        if (position == 1) {
            page1View = this.currentPageView;
            bindPage(page1View, position);
        }
        // Focus, click and every text change all clear the OTP error, so a stale error disappears
        // as soon as the user touches the field.
        if (position == 2) {
            this.otpErrorContainer = this.currentPageView.findViewById(R.id.otp_error_container_code);
            this.otpField = this.currentPageView.findViewById(R.id.codice_otp);
            this.otpField.setOnFocusChangeListener(new DispositiveOtpFocusListener(this));
            this.otpField.setOnClickListener(new DispositiveOtpResetClickListener(this));
            this.otpField.addTextChangedListener(
                    new TextWatcher() {
                        @Override
                        public void beforeTextChanged(
                                final CharSequence s,
                                final int start,
                                final int before,
                                final int count) {
                            return;
                        }

                        @Override
                        public void onTextChanged(final CharSequence s,
                                                  final int start,
                                                  final int before,
                                                  final int count) {
                            // Fires on every edit, including single-character ones, so errors are
                            // cleared while typing.
                            clearOtp();
                        }

                        @Override
                        public void afterTextChanged(final Editable s) {
                            return;
                        }
                    });
            this.generaButton = this.currentPageView.findViewById(R.id.otp_genera_button);
            this.proseguiButton = this.currentPageView.findViewById(R.id.otp_prosegui_button);
            // IDENTITEL providers get the SMS description and the receive-SMS label on the
            // generate button.
            if ("IDENTITEL".equalsIgnoreCase(this.provider)) {
                this.descriptionText = this.currentPageView.findViewById(R.id.text_description);
                descriptionText.setText(
                        this.context.getResources()
                                .getString(R.string.dispositive_sms_text));
                generaButton.setText(R.string.otp_button_ricevisms);
            } else {
                // For other providers the description changes only when the app is not installed;
                // appHint then swaps in the app text and hides the continue button.
                if (!AuthFlowLauncher.isAppInstalled(this.context)) {
                    this.descriptionText = this.currentPageView.findViewById(R.id.text_description);
                    descriptionText.setText(this.context.getResources().
                            getString(R.string.testo1_step_3_no_app));
                    if (appHint != null) {
                        descriptionText.setText(this.context.getResources().
                                getString(R.string.testo1_step_3_app));
                        proseguiButton.setVisibility(View.GONE);
                    }
                }
            }

            // Both buttons get listeners in every branch, even when hidden above.
            proseguiButton.setOnClickListener(new SubmitClickListener(this));
            generaButton.setOnClickListener(new ClearTextClickListener(this));
            // Example: app installed with ready false gives VISIBLE, installed with ready true
            // gives GONE, and an IDENTITEL provider gives VISIBLE whatever the other two values
            // are.
            generaButton.setVisibility(((AuthFlowLauncher.isAppInstalled(context) && !ready) ||
                    ("IDENTITEL".equalsIgnoreCase(provider))) ? View.VISIBLE : View.GONE);
        }
        // Added here because the inflation above did not attach it.
        collection.addView(this.currentPageView);
        return this.currentPageView;
    }

    /**
     * The cached fields such as page0View or otpField still refer to the removed view until that
     * position is built again.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Page count follows ModelObject, but only positions 0 to 2 receive any binding.
     */
    @Override
    public int getCount() {
        return ModelObject.values().length;
    }

    /**
     * Title is the string resource of the ModelObject at that position.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        ModelObject customPagerEnum = ModelObject.values()[position];
        return this.context.getString(customPagerEnum.getTitleResId());
    }

    /**
     * Identity comparison holds because instantiateItem returns the page view itself as its key.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Empties the error container and clears the field's error flag; both fields are null until
     * position 2 is built.
     */
    public void clearOtp() {
        otpErrorContainer.removeAllViews();
        otpField.setErrore(false);
    }

    /**
     * Shows an entry's transaction text with single characters highlighted and its full control
     * code highlighted, all with the text_yellow_disposizioni background, 1.28 relative size and
     * bold.
     */
    public final void bindPage(ViewGroup vg, int position) {
        // A null theme resolves the color without theme attributes.
        int color = ResourcesCompat.getColor(vg.getResources(),
                R.color.text_yellow_disposizioni,
                null);
        if (position == 0) {
            SpannableString iban;
            BPSTextView importo = vg.findViewById(R.id.tvDescrizioneEvidenzaIBANoRImporto);
            BPSTextView ibanOrImporto = vg.findViewById(R.id.tvIBANorImporto);
            BPSTextView codice = vg.findViewById(R.id.tvCodControllo);
            TextView descr1 = vg.findViewById(R.id.tvDescrizione1);
            TextView descr2 = vg.findViewById(R.id.tvDescritionAvanti);
            TextView sezione = vg.findViewById(R.id.sezione);
            // With appHint set, both descriptions are made visible, the first with the app text
            // and the second emptied.
            if (appHint != null) {
                descr1.setVisibility(View.VISIBLE);
                descr2.setVisibility(View.VISIBLE);
                descr1.setText(this.context.getResources().getString(R.string.test_step_1_app_1));
                descr2.setText("");
            }
            sezione.setText(this.context.getResources().getString(R.string.sezione1));
            // Each string in the entry's positions list is parsed as a zero-based character index
            // into this text.
            iban = new SpannableString(parametriFirma.get(0).getParametroTransazione());
            // highlight the characters at the requested positions
            for (String item : parametriFirma.get(0).getParametroPosizioni()) {
                // Position p styles the one character [p, p+1); for "ABCDEFG" with positions "0"
                // and "4", A and E are styled. A non-numeric entry makes Integer.valueOf throw,
                // and an index past the text end makes setSpan throw.
                iban.setSpan(new BackgroundColorSpan(color),
                        Integer.valueOf(item),
                        Integer.valueOf(item) + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                iban.setSpan(new RelativeSizeSpan((float) 1.28),
                        Integer.valueOf(item),
                        Integer.valueOf(item) + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                iban.setSpan(new StyleSpan(Typeface.BOLD),
                        Integer.valueOf(item),
                        Integer.valueOf(item) + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            ibanOrImporto.setText(iban);
            SpannableString codBPS = new SpannableString(parametriFirma.get(0)
                    .getParametroControllo());
            // The span covers the whole control code, from 0 to its length.
            codBPS.setSpan(new BackgroundColorSpan(color),
                    0,
                    parametriFirma.get(0).getParametroControllo().length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            codBPS.setSpan(new RelativeSizeSpan((float) 1.28),
                    0,
                    parametriFirma.get(0).getParametroControllo().length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            codBPS.setSpan(new StyleSpan(Typeface.BOLD),
                    0,
                    parametriFirma.get(0).getParametroControllo().length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            codice.setText(codBPS);
        } else if (position == 1) {
            // Page 1 mirrors page 0 using entry 1, with fixed section, step and amount texts.
            SpannableString importoSpan;
            BPSTextView importoTV = vg.findViewById(R.id.tvDescrizioneEvidenzaIBANoRImporto);
            BPSTextView importoTVImporto = vg.findViewById(R.id.tvIBANorImporto);
            BPSTextView codBPSTV = vg.findViewById(R.id.tvCodControllo);
            TextView descr = vg.findViewById(R.id.tvDescrizione1);
            TextView descr2 = vg.findViewById(R.id.tvDescritionAvanti);
            TextView sezione2 = vg.findViewById(R.id.sezione);
            sezione2.setText(this.context.getResources().getString(R.string.sezione2));
            // Default no-app description, replaced just below when appHint is set.
            descr.setText(this.context.getResources().getString(R.string.testo_step_1_no_app));
            if (appHint != null) {
                descr2.setText("");
                descr.setText(this.context.getResources().getString(R.string.testo_step_1_app));
            }
            importoTV.setText(this.context.getResources().getString(R.string.testo_importo_step2));
            importoSpan = new SpannableString(parametriFirma.get(1).getParametroTransazione());
            // highlight the characters at the requested positions
            for (String item : parametriFirma.get(1).getParametroPosizioni()) {
                // Same one-character styling as page 0, applied to entry 1's positions.
                importoSpan.setSpan(new BackgroundColorSpan(color),
                        Integer.valueOf(item),
                        Integer.valueOf(item) + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                importoSpan.setSpan(new RelativeSizeSpan((float) 1.28),
                        Integer.valueOf(item),
                        Integer.valueOf(item) + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                importoSpan.setSpan(new StyleSpan(Typeface.BOLD),
                        Integer.valueOf(item),
                        Integer.valueOf(item) + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            importoTVImporto.setText(importoSpan);
            SpannableString codBPS2 = new SpannableString(parametriFirma.get(1)
                    .getParametroControllo());
            // Whole control code of entry 1, styled as on page 0.
            codBPS2.setSpan(
                    new BackgroundColorSpan(color),
                    0,
                    parametriFirma.get(1).getParametroControllo().length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            codBPS2.setSpan(
                    new RelativeSizeSpan((float) 1.28),
                    0,
                    parametriFirma.get(1).getParametroControllo().length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            codBPS2.setSpan(
                    new StyleSpan(Typeface.BOLD),
                    0,
                    parametriFirma.get(1).getParametroControllo().length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            codBPSTV.setText(codBPS2);
        }
    }
}
