/*
 * Builds the pages of a three-page ViewPager wizard, one per ModelObject constant. Pages 0 and 1
 * show signatureParams entries 0 and 1, with single highlighted characters and a styled control
 * code, plus plain description text and a visible forward hint. Page 2 sets up the OTP field,
 * hides both buttons and styles a three-segment description. Its proceed button gets a
 * CancelClickListener, which reads activity and proceedCallback back from this adapter at click
 * time. resetOtpError depends on page 2 having been built.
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

public class StepsPagerAdapterNoApp extends PagerAdapter {

    public Context context;

    public Activity activity;

    /**
     * proceedCallback is read by CancelClickListener when the proceed button is clicked, and may
     * be null; cancelCallback is stored but never invoked in this class.
     */
    public ResultCallback proceedCallback;

    public ResultCallback cancelCallback;

    public ViewGroup firstPage;

    public ViewGroup secondPage;

    /**
     * Overwritten on each instantiateItem call, so it holds the last page built, which is not
     * necessarily the one on screen.
     */
    public ViewGroup currentPage;

    /**
     * Assigned only when page 2 is instantiated, as is otpErrorContainer; resetOtpError throws a
     * NullPointerException before that.
     */
    public BPSDispositiveEditTextOTP otpField;

    public LinearLayout otpErrorContainer;

    public BPSTextButton generateButton;

    public BPSTextButton proceedButton;

    public TextView descriptionText;

    /**
     * Needs an entry 0 for page 0 and an entry 1 for page 1, otherwise List.get throws while
     * binding.
     */
    public List<ParametriFirma> signatureParams;

    /**
     * Keeps only context, activity, the callbacks and signatureParams; the other parameters are
     * not stored.
     */
    public StepsPagerAdapterNoApp(Context context, String username, Activity activity, boolean hasManda,
            ResultCallback proceedCallback, ResultCallback cancelCallback,
            SignatureActionSheetDialog detailDialog, List<ParametriFirma> signatureParams,
            String caller) {
        new Handler();
        this.context = context;
        this.activity = activity;
        this.proceedCallback = proceedCallback;
        this.cancelCallback = cancelCallback;
        this.signatureParams = signatureParams;
    }

    /**
     * Tied to the ModelObject enum so that every position indexes ModelObject.values() safely.
     */
    @Override
    public int getCount() {
        return ModelObject.values().length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup collection, int position) {
        ModelObject modelObject = ModelObject.values()[position];
        LayoutInflater inflater = LayoutInflater.from(context);

        // Not attached during inflation, so the inflated page itself is returned and added once by
        // addView below.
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

        // The OTP page: its listeners receive this adapter so they can reach otpField and the
        // other shared fields.
        if (position == 2) {

            otpErrorContainer = currentPage.findViewById(R.id.otp_error_container_code);

            otpField = currentPage.findViewById(R.id.codice_otp);

            otpField.setOnFocusChangeListener(new ClearSearchFocusListener(StepsPagerAdapterNoApp.this));

            otpField.setOnClickListener(new OtpResetListener(StepsPagerAdapterNoApp.this));

            // Clears the error display on every text change.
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


            // Both buttons start hidden, so their listeners act only after other code shows the
            // buttons.
            proceedButton.setVisibility(View.GONE);

            generateButton.setVisibility(View.GONE);

            descriptionText = currentPage.findViewById(R.id.text_description);
            // Three segments, styled light, bold, light by their index in the loop below.
            ArrayList<String> strings = new ArrayList<>();
            strings.add(context.getString(R.string.testo1_step_3_no_app_1));
            strings.add(context.getString(R.string.testo1_step_3_no_app_2));
            strings.add(context.getString(R.string.testo1_step_3_no_app_3));
            TextView textView = descriptionText;
            NumberFormat nf = TextSpanFormatter.amountFormat;
            StringBuilder allTextBuilder = new StringBuilder();
            for (String text : strings) {
                allTextBuilder.append(text);
            }
            if (strings.size() > 1) {
                SpannableString spannableString = new SpannableString(allTextBuilder.toString());
                int start = 0;
                for (int i = 0; i < strings.size(); i++) {
                    String text = strings.get(i);
                    // Matches StringBuilder.append, which writes "null" for a null String, so
                    // offsets stay aligned with the joined text.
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
                    // Running offset: with segment lengths 20, 8 and 15, the segments start at 0,
                    // 20 and 28.
                    start += txt.length();
                }
                textView.setText(spannableString, TextView.BufferType.SPANNABLE);
            }


            // On click this hides the keyboard through activity and, when proceedCallback is set,
            // passes it null.
            proceedButton.setOnClickListener(new CancelClickListener(StepsPagerAdapterNoApp.this));

            generateButton.setOnClickListener(new ResendListener(StepsPagerAdapterNoApp.this));

        }

        // The page view is also the key returned to the pager, matching the identity check in
        // isViewFromObject.
        collection.addView(currentPage);
        return currentPage;

    }
    /**
     * Binds a step page for position 0 or 1 from the matching signatureParams entry; other
     * positions return without setting tvCode. The three casts require those ids to resolve to
     * BPSTextView in the step layout.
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
        if (position == 0) {
            // Step 1 shows both hint views and plain, unstyled description text.
            tvAppLink.setVisibility(View.VISIBLE);
            tvAvapi.setVisibility(View.VISIBLE);
            tvAppLink.setText(context.getResources().getString(R.string.testo_step_1_no_app));
            tvTitle.setText(context.getResources().getString(R.string.auth_wizard_step1));
            tvMarginTitle.setText(context.getResources().getString(R.string.sezione1));
            SpannableString txtSpan = new SpannableString(signatureParams.get(0).getParametroTransazione());
            // Each position string is a character index p, and the spans cover [p, p+1). For
            // ABCDEFG with positions 1 and 4, B and E are highlighted. Non-numeric entries throw
            // NumberFormatException, and indexes at or beyond the length throw
            // IndexOutOfBoundsException.
            for (String parName : signatureParams.get(0).getParametroPosizioni()) {
                txtSpan.setSpan(new BackgroundColorSpan(testoNotifica), Integer.valueOf(parName), Integer.valueOf(parName) + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                txtSpan.setSpan(new RelativeSizeSpan(1.28f), Integer.valueOf(parName), Integer.valueOf(parName) + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                txtSpan.setSpan(new StyleSpan(Typeface.BOLD), Integer.valueOf(parName), Integer.valueOf(parName) + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvEvDx.setText(txtSpan);
            // The whole control code gets the highlight colour, 1.28x size and bold, and is set on
            // tvCode after the branch.
            sp = new SpannableString(signatureParams.get(0).getParametroControllo());
            sp.setSpan(new BackgroundColorSpan(testoNotifica), 0, signatureParams.get(0).getParametroControllo().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            sp.setSpan(new RelativeSizeSpan(1.28f), 0, signatureParams.get(0).getParametroControllo().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new StyleSpan(Typeface.BOLD), 0, signatureParams.get(0).getParametroControllo().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            if (position == 1) {
                tvMarginTitle.setText(context.getResources().getString(R.string.sezione2));
                // Step 2 shows the same description string as step 1, and also sets the label
                // beside the highlighted value.
                tvAppLink.setText(context.getResources().getString(R.string.testo_step_1_no_app));
                tvTitle.setText(context.getResources().getString(R.string.auth_wizard_step2));
                tvAvapi.setVisibility(View.VISIBLE);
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
                // Page 2 is bound in instantiateItem, so nothing is set here for it.
                return;
            }
        }
        tvCode.setText(sp);
    }

    /**
     * The removed view stays referenced by the page fields until they are reassigned.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup collection, int position, @NonNull Object view) {

        collection.removeView((View) view);

    }

    @Override
    public CharSequence getPageTitle(int i) {
        ModelObject customPagerEnum = ModelObject.values()[i];
        return context.getString(customPagerEnum.getTitleResId());
    }

    /**
     * Clears the error views and the field's error flag; it needs page 2 to exist, because both
     * fields are set only there.
     */
    public void resetOtpError() {
        otpErrorContainer.removeAllViews();
        otpField.setErrore(false);
    }
}
