/*
 * Builds the pages of a three-page wizard shown in a ViewPager, one page per ModelObject constant.
 * Pages 0 and 1 are filled by bindStep from the first and second signatureParams entries: single
 * characters of a transaction value are highlighted and the whole control code is styled. Page 2
 * wires up the OTP field, its error container, two hidden buttons and a five-segment styled
 * description. The last built page, the OTP views and the callbacks sit in public fields that the
 * listeners created here receive. resetOtpError works only after page 2 has been instantiated.
 */
package app.auth.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.PagerAdapter;

import app.core.util.ResultCallback;
import app.core.util.TextSpanFormatter;
import app.obtemex.presenter.SpanUtils;
import it.bps.scrigno.entities.ParametriFirma;
import it.bps.scrigno.helpers.application.AndroidApplication;
import it.bps.scrigno.helpers.ui.BPSDispositiveEditTextOTP;
import it.bps.scrigno.helpers.ui.BPSTextButton;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.ModelObject;
import it.bps.scrigno.helpers.utils.CustomTypefaceSpan;
import it.popso.SCRIGNOapp.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class StepsPagerAdapterApp extends PagerAdapter {

    public Context context;

    public Activity activity;

    /**
     * Both callbacks are stored as given and may be null; this class never invokes them itself and
     * only exposes them to the listeners that receive the adapter.
     */
    public ResultCallback proceedCallback;

    public ResultCallback cancelCallback;

    public ViewGroup firstPage;

    public ViewGroup secondPage;

    /**
     * Reassigned on every instantiateItem call, so it holds the most recently built page; a pager
     * that builds neighbouring pages ahead can leave it on a page other than the visible one.
     */
    public ViewGroup currentPage;

    /**
     * Assigned only when page 2 is instantiated, together with otpErrorContainer; until then both
     * are null and resetOtpError would throw a NullPointerException.
     */
    public BPSDispositiveEditTextOTP otpField;

    public LinearLayout otpErrorContainer;

    public BPSTextButton generateButton;

    public BPSTextButton proceedButton;

    public TextView descriptionText;

    /**
     * Entry 0 feeds page 0 and entry 1 feeds page 1, so the list needs two entries by the time the
     * second page is built, or List.get throws.
     */
    public List<ParametriFirma> signatureParams;
    /**
     * Only context, activity, the two callbacks and signatureParams are stored; the remaining
     * parameters are not kept by this constructor.
     */
    public StepsPagerAdapterApp(Context context, String username, Activity activity, boolean hasManda,
            ResultCallback proceedCallback, ResultCallback cancelCallback,
            OtpWizardDialog detailDialog, List<ParametriFirma> signatureParams,
            String caller) {
        new Handler();
        this.context = context;
        this.activity = activity;
        this.proceedCallback = proceedCallback;
        this.cancelCallback = cancelCallback;
        this.signatureParams = signatureParams;
    }

    /**
     * The page count follows the ModelObject enum, which keeps every position handed to
     * instantiateItem and getPageTitle inside ModelObject.values().
     */
    @Override
    public int getCount() {
        return ModelObject.values().length;
    }

    /**
     * instantiateItem returns the page view itself as its key, so an identity comparison is
     * enough.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup collection, int position) {
        ModelObject modelObject = ModelObject.values()[position];
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflated with attachToRoot false so the page view itself is returned; it is attached
        // explicitly by addView at the end of this method.
        ViewGroup layout = (ViewGroup) inflater.inflate(modelObject.getLayoutResId(), collection, false);
        currentPage = layout;
        if (position == 0) {
            firstPage = layout;

            bindStep(firstPage, position);

        }

        if (position == 1) {
            secondPage = layout;

            bindStep(secondPage, position);

        }

        // Page 2 holds the OTP entry; its listeners are given this adapter so they can reach the
        // shared fields.
        if (position == 2) {

            otpErrorContainer = currentPage.findViewById(R.id.otp_error_container_code);

            otpField = currentPage.findViewById(R.id.codice_otp);

            otpField.setOnFocusChangeListener(new ListPanelFocusListener(StepsPagerAdapterApp.this));

            otpField.setOnClickListener(new OtpResetClickListener(StepsPagerAdapterApp.this));

            // Each edit clears any error shown for the field, so the error disappears as soon as
            // the text changes.
            this.otpField.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    resetOtpError();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            generateButton = currentPage.findViewById(R.id.otp_genera_button);

            proceedButton = currentPage.findViewById(R.id.otp_prosegui_button);


            // Both buttons start hidden; the click listeners set below fire only once other code
            // makes the buttons visible again.
            proceedButton.setVisibility(View.GONE);

            generateButton.setVisibility(View.GONE);

            descriptionText = currentPage.findViewById(R.id.text_description);
            // Five text segments are joined, and each one is styled by its index: light, bold,
            // light, bold, italic.
            ArrayList<String> strings = new ArrayList<>();
            strings.add(context.getString(R.string.testo1_step_3_1));
            strings.add(context.getString(R.string.testo1_step_3_2));
            strings.add(context.getString(R.string.testo1_step_3_3));
            strings.add(context.getString(R.string.testo1_step_3_4));
            strings.add(context.getString(R.string.testo1_step_3_5));
            TextView textView = descriptionText;
            NumberFormat nf = TextSpanFormatter.amountFormat;
            StringBuilder allTextBuilder = new StringBuilder();
            for (String text : strings) {
                allTextBuilder.append(text);
            }
            // With fewer than two segments the description keeps the layout's text; five are
            // always added here, so this branch always runs.
            if (strings.size() > 1) {
                SpannableString spannableString = new SpannableString(allTextBuilder.toString());
                int start = 0;
                for (int i = 0; i < strings.size(); i++) {
                    String text = strings.get(i);
                    // StringBuilder.append writes "null" for a null String, so substituting the
                    // same four characters keeps start aligned with the joined text.
                    String txt = text != null ? text : "null";

                    if (i == 0) {
                        SpanUtils.applySpan(txt, start, spannableString, new CustomTypefaceSpan("", AndroidApplication.getFontLight()), start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (i == 1) {
                        SpanUtils.applySpan(txt, start, spannableString, new CustomTypefaceSpan("", AndroidApplication.getFontBold()), start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (i == 2) {
                        SpanUtils.applySpan(txt, start, spannableString, new CustomTypefaceSpan("", AndroidApplication.getFontLight()), start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (i == 3) {
                        SpanUtils.applySpan(txt, start, spannableString, new CustomTypefaceSpan("", AndroidApplication.getFontBold()), start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (i == 4) {
                        SpanUtils.applySpan(txt, start, spannableString, new CustomTypefaceSpan("", AndroidApplication.getFontItalic()), start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // start is the running sum of the earlier segment lengths: with lengths 12, 5
                    // and 9, the segments begin at offsets 0, 12 and 17.
                    start += txt.length();
                }
                textView.setText(spannableString, TextView.BufferType.SPANNABLE);
            }


            proceedButton.setOnClickListener(new ClearListPanelClickListener(StepsPagerAdapterApp.this));

            generateButton.setOnClickListener(new ClearButtonListener(StepsPagerAdapterApp.this));

        }

        // Needed because inflation did not attach the view; the returned view is the key that
        // isViewFromObject compares.
        collection.addView(currentPage);
        return currentPage;

    }
    /**
     * Fills a step page for position 0 or 1 from the matching signatureParams entry; any other
     * position returns before tvCode is touched. The lookups expect the step layout to contain all
     * seven ids, and the three casts need those views to be BPSTextView.
     */
    public final void bindStep(ViewGroup layout,int position) {
        int testoNotifica = ResourcesCompat.getColor(layout.getResources(), R.color.text_yellow_disposizioni, null);
        TextView tvEvSx = (BPSTextView) layout.findViewById(R.id.tvDescrizioneEvidenzaIBANoRImporto);
        TextView tvEvDx = (BPSTextView) layout.findViewById(R.id.tvIBANorImporto);
        TextView tvCode = (BPSTextView) layout.findViewById(R.id.tvCodControllo);
        TextView tvAppLink = layout.findViewById(R.id.tvDescrizione1);
        TextView tvAvapi = layout.findViewById(R.id.tvDescritionAvanti);
        TextView tvMarginTitle = layout.findViewById(R.id.sezione);
        TextView tvTitle = layout.findViewById(R.id.descrizione_step);
        SpannableString sp;
        // Step 1 shows the description, built from six strings by
        // TextSpanFormatter.applyMixedFontsSix, and hides the forward hint.
        if (position == 0) {
            tvAppLink.setVisibility(View.VISIBLE);
            tvAvapi.setVisibility(View.GONE);
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add(context.getString(R.string.testo_step_1_app));
            arrayList.add(context.getString(R.string.test_step_1_app_1));
            arrayList.add(context.getString(R.string.test_step_1_app_2));
            arrayList.add(context.getString(R.string.test_step_1_app_3));
            arrayList.add(context.getString(R.string.test_step_1_app_4));
            arrayList.add(context.getResources().getString(R.string.test_step_1_app_5));
            TextSpanFormatter.applyMixedFontsSix(tvAppLink, arrayList);
            tvMarginTitle.setText(context.getResources().getString(R.string.sezione1));
            tvTitle.setText(R.string.auth_wizard_step1);
            SpannableString txtSpan = new SpannableString(signatureParams.get(0).getParametroTransazione());
            // Each position string is parsed as a character index p, and the spans cover [p, p+1).
            // For the value ABCDEFG with positions 1 and 4, only B and E get the highlight colour,
            // 1.28x size and bold. A non-numeric entry throws NumberFormatException, and an index
            // at or past the value's length makes setSpan throw IndexOutOfBoundsException.
            for (String parName : signatureParams.get(0).getParametroPosizioni()) {
                txtSpan.setSpan(new BackgroundColorSpan(testoNotifica), Integer.valueOf(parName), Integer.valueOf(parName) + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                txtSpan.setSpan(new RelativeSizeSpan(1.28f), Integer.valueOf(parName), Integer.valueOf(parName) + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                txtSpan.setSpan(new StyleSpan(Typeface.BOLD), Integer.valueOf(parName), Integer.valueOf(parName) + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvEvDx.setText(txtSpan);
            // The control code is styled as a whole, from 0 to its length, and is written into
            // tvCode after both branches.
            sp = new SpannableString(signatureParams.get(0).getParametroControllo());
            sp.setSpan(new BackgroundColorSpan(testoNotifica), 0, signatureParams.get(0).getParametroControllo().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            sp.setSpan(new RelativeSizeSpan(1.28f), 0, signatureParams.get(0).getParametroControllo().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new StyleSpan(Typeface.BOLD), 0, signatureParams.get(0).getParametroControllo().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // Step 2 hides the forward hint and builds a seven-segment description in the same way
            // as the OTP page, with fonts light, bold, light, bold, italic, light, bold.
            if (position == 1) {
                tvMarginTitle.setText(context.getResources().getString(R.string.sezione2));
                tvTitle.setText(R.string.auth_wizard_step2);
                tvAvapi.setVisibility(View.GONE);
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add(context.getString(R.string.testo_step_2_app));
                arrayList.add(context.getString(R.string.test_step_2_app_1));
                arrayList.add(context.getString(R.string.test_step_2_app_2));
                arrayList.add(context.getString(R.string.test_step_2_app_3));
                arrayList.add(context.getString(R.string.test_step_2_app_4));
                arrayList.add(context.getString(R.string.test_step_2_app_5));
                arrayList.add(context.getString(R.string.test_step_2_app_6));
                TextView textView = tvAppLink;
                NumberFormat nf = TextSpanFormatter.amountFormat;
                StringBuilder allTextBuilder = new StringBuilder();
                for (String str : arrayList) {
                    allTextBuilder.append(str);
                }
                if (arrayList.size() > 1) {
                    SpannableString spannableString = new SpannableString(allTextBuilder.toString());
                    int start = 0;
                    for (int i2 = 0; i2 < arrayList.size(); i2++) {
                        String str2 = arrayList.get(i2);
                        String txt = str2 != null ? str2 : "null";

                        if (i2 == 0) {
                            SpanUtils.applySpan(txt, start, spannableString, new CustomTypefaceSpan("", AndroidApplication.getFontLight()), start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        if (i2 == 1) {
                            SpanUtils.applySpan(txt, start, spannableString, new CustomTypefaceSpan("", AndroidApplication.getFontBold()), start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        if (i2 == 2) {
                            SpanUtils.applySpan(txt, start, spannableString, new CustomTypefaceSpan("", AndroidApplication.getFontLight()), start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        if (i2 == 3) {
                            SpanUtils.applySpan(txt, start, spannableString, new CustomTypefaceSpan("", AndroidApplication.getFontBold()), start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        if (i2 == 4) {
                            SpanUtils.applySpan(txt, start, spannableString, new CustomTypefaceSpan("", AndroidApplication.getFontItalic()), start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        if (i2 == 5) {
                            SpanUtils.applySpan(txt, start, spannableString, new CustomTypefaceSpan("", AndroidApplication.getFontLight()), start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        if (i2 == 6) {
                            SpanUtils.applySpan(txt, start, spannableString, new CustomTypefaceSpan("", AndroidApplication.getFontBold()), start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        start += txt.length();
                    }
                    textView.setText(spannableString, TextView.BufferType.SPANNABLE);
                }
                // Only this step sets the label beside the highlighted value; step 1 leaves the
                // layout's text there.
                tvEvSx.setText(context.getResources().getString(R.string.testo_importo_step2));
                SpannableString textSpan = new SpannableString(signatureParams.get(1).getParametroTransazione());
                for (String i : signatureParams.get(1).getParametroPosizioni()) {
                    textSpan.setSpan(new BackgroundColorSpan(testoNotifica), Integer.valueOf(i), Integer.valueOf(i) + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textSpan.setSpan(new RelativeSizeSpan(1.28f), Integer.valueOf(i), Integer.valueOf(i) + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textSpan.setSpan(new StyleSpan(Typeface.BOLD), Integer.valueOf(i), Integer.valueOf(i) + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tvEvDx.setText(textSpan);
                sp = new SpannableString(signatureParams.get(1).getParametroControllo());
                sp.setSpan(new BackgroundColorSpan(testoNotifica), 0, signatureParams.get(1).getParametroControllo().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                sp.setSpan(new RelativeSizeSpan(1.28f), 0, signatureParams.get(1).getParametroControllo().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new StyleSpan(Typeface.BOLD), 0, signatureParams.get(1).getParametroControllo().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // Positions past 1 get no binding here, because page 2 is set up directly in
                // instantiateItem.
                return;
            }
        }
        tvCode.setText(sp);
    }

    /**
     * Removes the page, while the page and OTP fields keep referring to it until they are
     * reassigned.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup collection, int position, @NonNull Object view) {

        collection.removeView((View) view);

    }

    /**
     * The title comes from the same ModelObject constant that chose the page layout.
     */
    @Override
    public CharSequence getPageTitle(int i) {
        ModelObject customPagerEnum = ModelObject.values()[i];
        return context.getString(customPagerEnum.getTitleResId());
    }

    /**
     * Runs on every OTP text change; it empties the error container and clears the field's error
     * state, and both of those views exist only after page 2 is built.
     */
    public void resetOtpError() {
        otpErrorContainer.removeAllViews();
        otpField.setErrore(false);
    }
}
