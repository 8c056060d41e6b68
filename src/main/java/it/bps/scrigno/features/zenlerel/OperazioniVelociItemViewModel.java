/*
 * Backs one row of the quick-operations list through data binding. It holds the row's item and its
 * UI flags (edit and delete faces, OTP validity, outcome messages), and each setter notifies the
 * bound layout through its BR id. User actions reach methods that flip the card, call the
 * operations manager on the shared model, and handle each result on the Android main thread by
 * updating those flags or the row holder. Running an operation takes two steps: generaOtp requests
 * a transaction and launchOtpApp stores it on the model, then conferma submits it with the typed
 * code. Many methods cast the attached view to the adapter's holder type, so setView must run
 * before them.
 */
package it.bps.scrigno.features.zenlerel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.Bindable;
import androidx.databinding.BaseObservable;

import it.bps.scrigno.entities.zenlerel.OperazioneVeloce;
import it.bps.scrigno.entities.zenlerel.TransazioneOperazioneVeloce;
import it.bps.scrigno.features.common.RiepilogoDispositivaFragment;
import it.bps.scrigno.helpers.application.AndroidApplication;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.helpers.utils.CustomTypefaceSpan;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.zenlerel.OperazioniVelociEditRequest;
import it.popso.SCRIGNOapp.R;

import java.text.NumberFormat;
import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;

import app.zenlerel.listeners.AdapterRefreshRunnable;
import app.zenlerel.listeners.ConfirmPopupErrorHandler;
import app.zenlerel.listeners.OperazioniVelociItemModel;
import app.zenlerel.listeners.ResponseReceivedAction;
import app.zenlerel.listeners.ToolTipClickListener;
import app.zenlerel.listeners.ToolTipDismissListener;
import app.core.beneficiario.detail.ValidationException;
import app.auth.flow.AuthFlowLauncher;
import app.core.tooltip.ToolTipContainer;
import app.core.util.DialogUtils;
import app.core.util.TextSpanFormatter;
import app.log.Logger;
import it.popso.SCRIGNOapp.BR;

/**
 * Observable state for a single row; every setter pairs the field write with notifyPropertyChanged
 * so the layout refreshes at once.
 */
public class OperazioniVelociItemViewModel extends BaseObservable {

    /**
     * Row view driven by this model, attached through setView; methods cast it to the adapter's
     * ItemViewHolder to reach its binding, dataset and listener.
     */
    private OperazioniVelociRecyclerViewAdapter.ItemView view;
    private boolean editmode;
    private boolean deletemode;
    private boolean selected;
    private OperazioneVeloce item;
    private boolean giroconto;
    /**
     * Starts empty, so a confirmation before any typing gets the empty-code message from otpValid.
     */
    private String otpCode = "";
    /**
     * Starts true, so the input shows no error before the first confirmation attempt.
     */
    private boolean otpValid = true;
    private boolean operazionSuccessful;
    /**
     * Holds text already resolved through resourceProvider or taken from an exception message, not
     * a resource number.
     */
    private String operationMessageResId;
    private String errorMessageResId;
    private LabelResolver resourceProvider;
    private boolean causaleVuota;
    /**
     * Blocks a second conferma request while one is pending; it is cleared before the call and
     * restored in both the success and error branches.
     */
    private boolean confermaEnabled;
    private boolean suspended;
    /**
     * Set true once an operation outcome arrives; handleWrongOtpError sets it false so the OTP
     * input stays in place for another attempt.
     */
    private boolean recievedResponse;
    private boolean popupVisibility;

    @Bindable
    public String getOtpErrorText() {
        return otpErrorText;
    }

    /**
     * A null value means no error; otpValid reads this field back to decide validity, so the two
     * must stay in step.
     */
    public void setOtpErrorText(String otpErrorText) {
        this.otpErrorText = otpErrorText;
        notifyPropertyChanged(BR.otpErrorText);
    }

    private String otpErrorText;


    /**
     * Shared model that supplies the manager, the OTP launcher and the message texts, and carries
     * the transaction from launchOtpApp to conferma.
     */
    private OperazioniVelociItemModel model;


    /**
     * confermaEnabled starts true so the first confirmation can go through; causaleVuota starts
     * false so no empty-description warning shows.
     */
    public OperazioniVelociItemViewModel(OperazioniVelociItemModel model, LabelResolver resourceProvider) {
        this.model = model;
        this.resourceProvider = resourceProvider;
        this.confermaEnabled = true;
        this.causaleVuota = false;
    }

    public void setView(OperazioniVelociRecyclerViewAdapter.ItemView view) {
        this.view = view;
    }

    @Bindable
    public String getErrorMessageResId() {
        return errorMessageResId;
    }

    @Bindable
    public OperazioneVeloce getItem() {
        return item;
    }

    @Bindable
    public String getOperationMessageResId() {
        return operationMessageResId;
    }

    @Bindable
    public String getOtpCode() {
        return otpCode;
    }

    @Bindable
    public boolean isCausaleVuota() {
        return causaleVuota;
    }

    @Bindable
    public boolean isDeletemode() {
        return deletemode;
    }

    @Bindable
    public boolean isEditmode() {
        return editmode;
    }

    @Bindable
    public boolean isGiroconto() {
        return giroconto;
    }

    @Bindable
    public boolean isOperazionSuccessful() {
        return operazionSuccessful;
    }

    @Bindable
    public boolean isOtpValid() {
        return otpValid;
    }

    @Bindable
    public boolean isPopupVisibility() {
        return popupVisibility;
    }

    @Bindable
    public boolean isRecievedResponse() {
        return recievedResponse;
    }

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    @Bindable
    public boolean isSuspended() {
        return suspended;
    }

    /**
     * Requires item to be set. The popup shows only when the flag is false and the type key is one
     * of the two transfer keys, compared ignoring case; for example key "bonifico_sepa" with flag
     * false gives true, and any key with flag true gives false.
     */
    public void setAppIdentitelAndRightCategory(boolean limitedadvancedFunctionality) {

        boolean isBonifico =
                item.getType().getKey().equalsIgnoreCase("BONIFICO_SEPA") || item.getType().getKey().equalsIgnoreCase("BONIFICO_ISTANTANEO");

        this.popupVisibility = !limitedadvancedFunctionality && isBonifico;
        notifyPropertyChanged(BR.popupVisibility);
    }

    public void setCausaleVuota(boolean causaleVuota) {
        this.causaleVuota = causaleVuota;
        notifyPropertyChanged(BR.causaleVuota);

    }

    public void setDeletemode(boolean deletemode) {
        this.deletemode = deletemode;
        notifyPropertyChanged(BR.deletemode);

    }

    public void setEditmode(boolean editmode) {
        this.editmode = editmode;
        notifyPropertyChanged(BR.editmode);

    }

    public void setErrorMessageResId(String errorMessageResId) {
        this.errorMessageResId = errorMessageResId;
        notifyPropertyChanged(BR.errorMessageResId);
    }

    public void setGiroconto(boolean giroconto) {
        this.giroconto = giroconto;
        notifyPropertyChanged(BR.giroconto);
    }

    public void setItem(OperazioneVeloce item) {
        this.item = item;
        notifyPropertyChanged(BR.item);
    }

    public void setOperationMessageResId(String operationMessageResId) {
        this.operationMessageResId = operationMessageResId;
        notifyPropertyChanged(BR.operationMessageResId);
    }

    public void setOperazionSuccessful(boolean operazionSuccessful) {
        this.operazionSuccessful = operazionSuccessful;
        notifyPropertyChanged(BR.operazionSuccessful);
    }

    /**
     * Every change to the code, including clearing it after a result, also clears the error state
     * through resetError.
     */
    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
        notifyPropertyChanged(BR.otpCode);
        resetError();
    }


    public void setOtpValid(boolean otpValid) {
        this.otpValid = otpValid;
        notifyPropertyChanged(BR.otpValid);
    }

    public void setRecievedResponse(boolean recievedResponse) {
        this.recievedResponse = recievedResponse;
        notifyPropertyChanged(BR.recievedResponse);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(BR.selected);
    }

    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
        notifyPropertyChanged(BR.suspended);
    }

    /**
     * Always true, so the edit button shows on every row.
     */
    public boolean visibilityEditButton() {
        return true;
    }

    /**
     * Sends the new description for this item. On success with a response and an attached view, it
     * copies the returned description into the item, re-sets the item so the binding refreshes,
     * closes the edit face and shows the confirm popup in normal mode. A null response or detached
     * view only hides progress. Any failure shows the popup in error mode.
     */
    public void editOperazioneVeloce(String causale) {
        showProgress();
        OperazioniVelociEditRequest editRequest = new OperazioniVelociEditRequest();
        editRequest.setDescrizione(causale);

        model.operazioniVelociManager.editOperazioneVeloceCausale(item.getId(), editRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(editResponse -> {
                    hideProgress();
                    if (editResponse != null && view != null) {
                        item.setDescriptionLabel(editResponse.getDescrizione());
                        OperazioniVelociItemViewModel.this.setItem(item);
                        closeEditViewOnly();
                        showConfirmPopup(false);
                    }
                }, throwable -> {
                    hideProgress();
                      /*qui faccio partire il popup piccolo in modalità errore*/
                    showConfirmPopup(true);
                });
    }

    /**
     * Clears the empty-description flag and the holder's message, for example once the user starts
     * typing again.
     */
    public void controllaCausale() {
        setCausaleVuota(false);
        ((OperazioniVelociRecyclerViewAdapter.ItemViewHolder) this.view).hideMessage();
    }

    /**
     * Re-enables list scrolling, asks the manager to verify this item, and hands the returned
     * transaction to launchOtpApp; errors go to ConfirmPopupErrorHandler.
     */
    public void generaOtp() {

        ((OperazioniVelociRecyclerViewAdapter.ItemViewHolder) this.view).listener.setEnabledScroll(true);
        model.operazioniVelociManager.doVerifica(item.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(transazione -> launchOtpApp(transazione),
                        new ConfirmPopupErrorHandler(this));
    }


    public void launchOtpApp(TransazioneOperazioneVeloce transazione) {
        // Kept on the shared model so conferma can submit this transaction later.
        model.transazione = transazione;
        final String  URI = transazione.getAutenticazioneOtp().getUriVasco();
        AuthFlowLauncher otpLauncher = model.otpLauncher;
        boolean installed;
        // When the check passes, the transaction's OTP URI is opened with ACTION_VIEW if both
        // activity and URI exist; otherwise the launcher's own launchIntent is started from its
        // context.
        if (AuthFlowLauncher.isAppInstalledVia(otpLauncher.context, otpLauncher.activity)) {
            Activity activity = otpLauncher.activity;
            if (activity != null && URI != null) {
                activity.getPackageManager().getLaunchIntentForPackage("com.scrignosa");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK lets the intent start the other app in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(URI));
                otpLauncher.activity.startActivity(intent);
            } else {
                otpLauncher.context.startActivity(otpLauncher.launchIntent);
            }
            installed = true;
        } else {
            installed = false;
        }
        // When the check fails, the model's generic error message is shown in a dialog, but only
        // if a row view is attached.
        if (!installed) {
            if (this.view != null) {
                ValidationException exception = new ValidationException(this.model.genericErrorMessage);
                OperazioniVelociRecyclerViewAdapter.ItemViewHolder holder =
                        (OperazioniVelociRecyclerViewAdapter.ItemViewHolder) this.view;
                holder.binding.getRoot().getContext().getString(R.string.error_call_generic);
                DialogUtils.showErrorDialog(exception.message, holder.itemView.getContext());
            }
        }
    }


    /**
     * True when the OTP package has a launch intent, asking the activity's package manager when an
     * activity exists and the context's otherwise.
     */
    public boolean isOtpGenerationAvailable() {
        AuthFlowLauncher otpLauncher = model.otpLauncher;
        Activity activity = otpLauncher.activity;
        return activity != null ? activity.getPackageManager().getLaunchIntentForPackage("com.scrignosa") != null
                : otpLauncher.context.getPackageManager().getLaunchIntentForPackage("com.scrignosa") != null;
    }

    /**
     * Flips the card to its delete face (argument true; the edit face uses false) and locks list
     * scrolling while the face is open.
     */
    public void openDeleteView() {
        if (this.view != null)
            ((OperazioniVelociRecyclerViewAdapter.ItemViewHolder) this.view).flipOutItem(true);
        ((OperazioniVelociRecyclerViewAdapter.ItemViewHolder) this.view).listener.setEnabledScroll(false);
        this.setDeletemode(true);

    }

    /**
     * Flips the card back from the delete face, leaves delete mode and lets the holder restore
     * scrolling.
     */
    public void closeDeleteView() {
        if (this.view != null)
            ((OperazioniVelociRecyclerViewAdapter.ItemViewHolder) this.view).flipInItem(true);
        this.setDeletemode(false);
        ((OperazioniVelociRecyclerViewAdapter.ItemViewHolder) this.view).enableScroll();
    }

    public void openEditView() {
        if (this.view != null)
            ((OperazioniVelociRecyclerViewAdapter.ItemViewHolder) this.view).flipOutItem(false);
        ((OperazioniVelociRecyclerViewAdapter.ItemViewHolder) this.view).listener.setEnabledScroll(false);
        this.setEditmode(true);

    }

    /**
     * Closes the edit face without saving and also clears the empty-description flag and message;
     * editOperazioneVeloce calls it after a successful save.
     */
    public void closeEditViewOnly() {
        if (this.view != null)
            ((OperazioniVelociRecyclerViewAdapter.ItemViewHolder) this.view).flipInItem(false);
        this.setEditmode(false);
        this.setCausaleVuota(false);
        ((OperazioniVelociRecyclerViewAdapter.ItemViewHolder) this.view).enableScroll();
        ((OperazioniVelociRecyclerViewAdapter.ItemViewHolder) this.view).hideMessage();
    }


    /**
     * Spaces are stripped only for the emptiness test: input "   " becomes "", so the hint
     * animates, the empty flag is set and no request is sent. Any other text is sent unchanged,
     * spaces included. Scrolling is re-enabled in both cases.
     */
    public void closeEditViewWithEdit() {
        if (this.view != null) {
            if (((OperazioniVelociRecyclerViewAdapter.ItemViewHolder) this.view).getSearchText().replace(" ", "").equals("")) {
                ((OperazioniVelociRecyclerViewAdapter.ItemViewHolder) this.view).animateHint(true);
                this.setCausaleVuota(true);
            } else {
                this.editOperazioneVeloce(((OperazioniVelociRecyclerViewAdapter.ItemViewHolder) this.view).getSearchText());
                this.setCausaleVuota(false);
            }
        }
        ((OperazioniVelociRecyclerViewAdapter.ItemViewHolder) this.view).enableScroll();
    }

    /**
     * The row leaves the holder's dataset and the adapter at its current adapter position before
     * the server answers; onRemoveResult or handleError then deal with the outcome.
     */
    public void removeOperazioneVeloce() {
        showProgress();
            if (this.view != null) {
              OperazioniVelociRecyclerViewAdapter.ItemViewHolder holder =
                      (OperazioniVelociRecyclerViewAdapter.ItemViewHolder) this.view;
              int adapterPosition = holder.getAdapterPosition();
              holder.dataset.remove(adapterPosition);
              holder.adapter.notifyItemRemoved(adapterPosition);
            }
        model.operazioniVelociManager.removeOperazione(item.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(new ResponseReceivedAction(this))
                .subscribe(result -> onRemoveResult(result),
                        throwable -> {
                            hideProgress();
                            handleError(throwable, true);
                        });
    }

    /**
     * Non-ValidationException errors are wrapped using their message. A wrong-code error keeps the
     * OTP input open. A duplicate returns early as a success. Any other error marks the response
     * received and, when removeItem is true, posts AdapterRefreshRunnable to the main looper. All
     * but the duplicate then set the negative message and ask the host activity to show the error.
     */
    private void handleError(Throwable throwable, boolean removeItem) {
        ValidationException exception = null;
        if (throwable instanceof ValidationException) {
            exception = (ValidationException) throwable;
        } else {
            exception = new ValidationException(throwable.getMessage());
        }

        if (wrongOtpError(exception))
            handleWrongOtpError();
        else {
            // "DUB 001": the operation had already been submitted, so it is reported as successful
            boolean isDuplicateTransaction = "DUB 001".equalsIgnoreCase(exception.code);
            // Clears the typed code for both the duplicate and the other errors, which also resets
            // the error state.
            setOtpCode("");
            if (isDuplicateTransaction) {
                setOperazionSuccessful(true);
                setRecievedResponse(true);
                setOperationMessageResId(exception.message);
                return;
            } else {
                setRecievedResponse(true);
                if (removeItem)
                    new Handler(Looper.getMainLooper()).post(new AdapterRefreshRunnable(
                            (OperazioniVelociRecyclerViewAdapter.ItemViewHolder) this.view, exception));
            }
        }
        // Reached by the wrong-code and generic paths only, since the duplicate path has already
        // returned.
        setErrorMessageResId(resourceProvider.getStringResource(R.string.operazioni_veloci_risultato_negativo));
        ((OperazioniVelociActivity) ((OperazioniVelociRecyclerViewAdapter.ItemViewHolder) this.view).getContext())
                .showError(throwable);
    }

    /**
     * Response stays false so the OTP input remains visible, with the invalid-code text and the
     * invalid flag set.
     */
    private void handleWrongOtpError() {
        setRecievedResponse(false);
        setOtpErrorText(model.invalidOtpMessage);
        setOtpValid(false);

    }

    /**
     * Classification is delegated to RiepilogoDispositivaFragment.checkWrongCode on the exception
     * code.
     */
    private boolean wrongOtpError(ValidationException exception) {
        return RiepilogoDispositivaFragment.checkWrongCode(exception.code);
    }

    /**
     * A true result with an attached view removes this row's view model from the dataset and
     * refreshes the whole adapter. A false result or detached view posts AdapterRefreshRunnable
     * with the generic error text.
     */
    public void onRemoveResult(Boolean result) {
        hideProgress();

        if (result) {
            if (this.view != null) {
                OperazioniVelociRecyclerViewAdapter.ItemViewHolder holder =
                        (OperazioniVelociRecyclerViewAdapter.ItemViewHolder) this.view;
                holder.dataset.remove(holder.itemViewModel);
                holder.adapter.notifyDataSetChanged();
                return;
            }
        }
        ValidationException exception = new ValidationException(resourceProvider.getStringResource(R.string.error_call_generic));
        new Handler(Looper.getMainLooper()).post(new AdapterRefreshRunnable(
                (OperazioniVelociRecyclerViewAdapter.ItemViewHolder) this.view, exception));
    }


    /**
     * The giroconto test here is case-sensitive, unlike the transfer check in
     * setAppIdentitelAndRightCategory. A giroconto proceeds even with an invalid code: with code
     * "123" the error text is set and the flag turns false, yet the request is still sent.
     */
    public void conferma() {
        this.hideTooltip();
        boolean isGiroconto = item.getType().getKey().equals("GIROCONTO");
        if (confermaEnabled) {
            ((OperazioniVelociRecyclerViewAdapter.ItemViewHolder) this.view).listener.setEnabledScroll(true);
            boolean valid = otpValid();
            setOtpValid(valid);

            if (!valid && !isGiroconto) {
                return;
            }

            confermaEnabled = false;
            showProgress();
            // Submits the transaction stored by launchOtpApp together with the current code and
            // the giroconto flag.
            model.operazioniVelociManager.doOperazione(model.transazione, item.getId(), otpCode, isGiroconto)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        hideProgress();
                        setOtpCode("");
                        setRecievedResponse(true);
                        // Message choice: giroconto first, then a type name exactly "Bonifico",
                        // then the generic positive text.
                        int msgToShow = 0;
                        if (isGiroconto)
                            msgToShow = R.string.operazione_inviata_opveloci_giroconto;
                        else if ("Bonifico".equals(this.getTypeNameSafe()))
                            msgToShow = R.string.operazioni_veloci_risultato_positivo_bonifico;
                        else
                            msgToShow = R.string.operazioni_veloci_risultato_positivo;
                        setOperationMessageResId(resourceProvider.getStringResource(msgToShow));
                        // The success flag takes the returned value, so a false result still
                        // records the message but not a success.
                        setOperazionSuccessful(result);
                        confermaEnabled = true;
                    }, throwable -> {
                        hideProgress();
                        handleError(throwable, false);
                        confermaEnabled = true;
                    });
        } else {
            // A repeat tap while a request is pending is only logged; nothing is sent.
            Logger.debug("DOUBLE TRANSACTION REQUEST detected", this);
        }
    }


    /**
     * A null or empty code gives the empty-code message, fewer than 6 characters gives the
     * invalid-code message, and anything else gives null. For example, "12345" fails and "123456"
     * passes; longer codes pass too. Validity is then read back from the stored error text being
     * null.
     */
    private boolean otpValid() {

        String errorMessageResId = (otpCode == null || otpCode.isEmpty()) ?
                model.emptyOtpMessage :
                otpCode.length() < 6 ?
                        model.invalidOtpMessage :
                        null;

        setOtpErrorText(errorMessageResId);

        boolean valid = getOtpErrorText() == null;

        return valid;
    }

    /**
     * Error mode switches the holder to the compact layout and animates the hint with true; normal
     * mode uses false for both.
     */
    public void showConfirmPopup(boolean error) {
        ((OperazioniVelociRecyclerViewAdapter.ItemViewHolder) this.view).setCompactLayout(error);
        if (!error) {
            ((OperazioniVelociRecyclerViewAdapter.ItemViewHolder) this.view).animateHint(false);
        } else {
            ((OperazioniVelociRecyclerViewAdapter.ItemViewHolder) this.view).animateHint(true);
        }

    }

    /**
     * Finishes the host activity reached through the holder's context, closing the whole screen.
     */
    public void closeOpVeloci() {
        ((Activity) (((OperazioniVelociRecyclerViewAdapter.ItemViewHolder) view).context)).finish();
    }


    /**
     * Hides any open tooltip, then builds a new one only when the container has no children.
     * Gravity follows the anchor's position: with screen height 2000 and anchor y 1500, 1500 >
     * 1000 gives TOP, and anchor y 400 gives BOTTOM.
     */
    public void gestisciTooltip() {
        OperazioniVelociRecyclerViewAdapter.ItemViewHolder holder =
                (OperazioniVelociRecyclerViewAdapter.ItemViewHolder) this.view;
        holder.binding.tooltipLayout.hideTooltips();
        if (holder.binding.tooltipLayout.getChildCount() == 0) {
            // "window" is the value of Context.WINDOW_SERVICE.
            Display defaultDisplay = ((WindowManager) holder.getContext().getSystemService("window")).getDefaultDisplay();
            Point point = new Point();
            defaultDisplay.getSize(point);
            int screenHeight = point.y;
            int[] location = {0, 0};
            holder.binding.tooltipAnchor.getLocationOnScreen(location);
            // show the tooltip above the anchor when it sits in the lower half of the screen
            int gravity = location[1] > screenHeight / 2 ? Gravity.TOP : Gravity.BOTTOM;
            View tooltipView = LayoutInflater.from(holder.getContext()).inflate(R.layout.tooltip_op_veloci_giroconto, null, false);
            tooltipView.setOnClickListener(new ToolTipClickListener(holder));
            TextView descrizione = (TextView) tooltipView.findViewById(R.id.descrizioneOperation);
            ArrayList<String> parts = new ArrayList<>();
            parts.add(holder.binding.getRoot().getContext().getString(R.string.testo_info_opveloci_giroconto1));
            parts.add(holder.binding.getRoot().getContext().getString(R.string.testo_info_opveloci_giroconto2));
            parts.add(holder.binding.getRoot().getContext().getString(R.string.testo_info_opveloci_giroconto3));
            parts.add(holder.binding.getRoot().getContext().getString(R.string.testo_info_opveloci_giroconto4));
            NumberFormat numberFormat = TextSpanFormatter.amountFormat;
            // The joined text and the span offsets below use the same part lengths, so the ranges
            // line up with each part.
            StringBuilder builder = new StringBuilder();
            for (String part : parts) {
                builder.append(part);
            }
            if (parts.size() > 1) {
                // each part of the text gets its own typeface
                SpannableString text = new SpannableString(builder.toString());
                // start is the running offset: parts of lengths 10 and 20 give spans [0,10) and
                // [10,30).
                int start = 0;
                for (int index = 0; index < parts.size(); index++) {
                    String part = parts.get(index);
                    // Matches StringBuilder.append, which writes "null" for a null string, so
                    // offsets stay aligned.
                    if (part == null) {
                        part = "null";
                    }
                    if (index == 0) {
                        text.setSpan(new CustomTypefaceSpan("", AndroidApplication.getHeaderTypeface()), start,
                                part.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (index == 1) {
                        text.setSpan(new CustomTypefaceSpan("", AndroidApplication.getTextTypeface()), start,
                                part.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (index == 2) {
                        text.setSpan(new CustomTypefaceSpan("", AndroidApplication.getAccentTypeface()), start,
                                part.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (index == 3) {
                        text.setSpan(new CustomTypefaceSpan("", AndroidApplication.getHeaderTypeface()), start,
                                part.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    start = part.length() + start;
                }
                descrizione.setText(text, TextView.BufferType.SPANNABLE);
            }
            // The tooltip points at the row's anchor, uses the gravity chosen above and animates
            // in.
            ToolTipContainer.ToolTipBuilder tooltipBuilder = new ToolTipContainer.ToolTipBuilder(holder.getContext());
            tooltipBuilder.anchor = holder.binding.tooltipAnchor;
            tooltipBuilder.gravity = gravity;
            tooltipBuilder.pointerSize = ContextCompat.getColor(holder.getContext(), R.color.pale_grey);
            tooltipBuilder.size = 15;
            tooltipBuilder.target = tooltipView;
            tooltipBuilder.animated = true;
            ToolTipContainer toolTip = tooltipBuilder.build();
            holder.binding.tooltipLayout.setVisibility(View.VISIBLE);
            // The dismiss listener receives the holder so it can act on the row when the tooltip
            // closes.
            holder.binding.tooltipLayout.setOnDismissListener(new ToolTipDismissListener(holder));
            holder.binding.tooltipLayout.addTooltip(toolTip);
        }
    }

    /**
     * Returns null when the item, its type or a non-empty type name (per Utils.isNotEmpty) is
     * missing, so callers can compare with a constant first.
     */
    public String getTypeNameSafe() {
        String result = null;
        if (getItem() != null && getItem().getType() != null && Utils.isNotEmpty(getItem().getType().getName())) {
            result = getItem().getType().getName();
        }
        return result;
    }

    private void hideProgress() {
        ((OperazioniVelociRecyclerViewAdapter.ItemViewHolder) this.view).hideProgress2();
    }

    /**
     * Returns the OTP input to its neutral state: flag valid and no error text.
     */
    private void resetError() {
        setOtpValid(true);
        setOtpErrorText(null);
    }

    public OperazioniVelociRecyclerViewAdapter.ItemView getView() {
        return view;
    }

    /**
     * Clears the error on touch and always returns false.
     */
    public boolean touchedOtpInput() {
        resetError();
        return false;
    }

    private void showProgress() {
        ((OperazioniVelociRecyclerViewAdapter.ItemViewHolder) this.view).showProgress2();
    }


    /**
     * Clears the code, which also resets the error, then asks an attached holder to reset its
     * operation state.
     */
    public void dismiss() {
        this.setOtpCode("");
        if (this.view != null)
            ((OperazioniVelociRecyclerViewAdapter.ItemViewHolder) this.view).resetOperationState();
    }
    public void hideTooltip() {
        ((OperazioniVelociRecyclerViewAdapter.ItemViewHolder) this.view).binding.tooltipLayout.hideTooltips();
    }
}
