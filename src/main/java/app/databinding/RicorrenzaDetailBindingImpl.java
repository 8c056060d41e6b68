/*
 * Binds a detail screen with an included title bar, an amount, three dates, a description, a card
 * number, a characteristic label and a delete button. Values come from one observed view model and
 * from the record that getRicaricaCartaRicorrente returns. The dates and the amount are formatted
 * through Utils before they are written. Setters and property notifications set bits in
 * mDirtyFlags, and executeBindings takes and clears them, refreshing only the affected views. The
 * back arrow and the delete button both call onItemClick, which picks the action by listener id.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.listeners.PositionClickListener;
import it.bps.scrigno.entities.ricarichericorrenti.RicaricaCartaRicorrente;
import it.bps.scrigno.features.ricarichericorrenti.dettaglio.RicorrenzaDetailViewModel;
import it.bps.scrigno.helpers.ui.binding.Bindings;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.BR;
import it.popso.SCRIGNOapp.R;

import java.math.BigDecimal;
import java.util.Date;

public class RicorrenzaDetailBindingImpl extends RicorrenzaDetailBinding implements PositionClickListener.ItemClickHandler  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // The title-bar layout is included directly in the root view (index 0) and stored at slot
        // 14 of the fifteen-slot bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"partial_title_with_back"}, new int[]{14}, new int[]{R.layout.partial_title_with_back});
    }
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final Button deleteButton;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView captionView;
    @NonNull
    public final TextView caratteristicaView;
    @NonNull
    public final TextView descriptionCaption;
    @NonNull
    public final TextView amountView;
    @Nullable
    public final TitleWithBackBinding includedTitle;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView firstRunView;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * Input bits: 0x1 view model, 0x2 title, 0x4 record, 0x8 characteristic label, 0x10 full
     * rebind. 0x20 and 0x40 are only noted on the local copy in executeBindings.
     */
    public long mDirtyFlags = -1L;

    public RicorrenzaDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, null));
    }
    private RicorrenzaDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four mapped views are handed to the superclass, which owns those fields; their tags are
        // cleared below with the rest.
        super(bindingComponent, root, 1
            , (TextView) bindings[11]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[1]
            );
        this.includedTitle = (TitleWithBackBinding) bindings[14];
        setContainedBinding(this.includedTitle);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.deleteButton = (Button) bindings[13];
        this.deleteButton.setTag(null);
        this.dateView = (TextView) bindings[3];
        this.dateView.setTag(null);
        this.captionView = (TextView) bindings[4];
        this.captionView.setTag(null);
        this.caratteristicaView = (TextView) bindings[5];
        this.caratteristicaView.setTag(null);
        this.descriptionCaption = (TextView) bindings[6];
        this.descriptionCaption.setTag(null);
        this.amountView = (TextView) bindings[2];
        this.amountView.setTag(null);
        this.descriptionView = (TextView) bindings[7];
        this.descriptionView.setTag(null);
        this.labelView = (TextView) bindings[8];
        this.labelView.setTag(null);
        this.firstRunView = (TextView) bindings[9];
        this.firstRunView.setTag(null);
        this.ricorrenzaTitle.setTag(null);
        this.ricorrenzaLayout.setTag(null);
        this.importoText.setTag(null);
        this.frequenzaText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 2);
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending included title keeps the whole screen reported as pending.
        if (includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings, so a full rebind rewrites
                // every view.
                mDirtyFlags = 0x10L;
        }
        includedTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        if (fieldId == BR.ricaricaCartaRicorrente) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        if (fieldId == BR.caratteristicaLabel) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((RicorrenzaDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RicorrenzaDetailViewModel ViewModel) {
        // Moves the property observer to the new view model so that its notifications reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RicorrenzaDetailViewModel viewModel = this.mViewModel;
        int prossimaEsecuzioneOrientation = 0;
        String dateText;
        String title;
        String numeroCarta;
        String caratteristicaLabel;
        String prossimaEsecuzioneText;
        String importoText;
        String descrizione;
        String primaEsecuzioneText;

        if ((dirtyFlags & 0x1fL) != 0) {
            // The record's fields are reread when the record changes (0x4), the view model changes
            // (0x1) or a full rebind runs (0x10).
            if ((dirtyFlags & 0x15L) != 0) {
                RicaricaCartaRicorrente ricaricaCartaRicorrente;
                if (viewModel != null) {
                    ricaricaCartaRicorrente = viewModel.getRicaricaCartaRicorrente();
                } else {
                    ricaricaCartaRicorrente = null;
                }
                Date date;
                Date prossimaEsecuzione;
                BigDecimal importo;
                Date primaEsecuzione;
                // A null view model or a null record leaves every field null. The formatting calls
                // below still run on those nulls.
                if (ricaricaCartaRicorrente != null) {
                    date = ricaricaCartaRicorrente.getDate();
                    prossimaEsecuzione = ricaricaCartaRicorrente.getProssimaEsecuzione();
                    importo = ricaricaCartaRicorrente.getImporto();
                    descrizione = ricaricaCartaRicorrente.getDescrizione();
                    primaEsecuzione = ricaricaCartaRicorrente.getPrimaEsecuzione();
                    numeroCarta = ricaricaCartaRicorrente.getNumeroCarta();
                } else {
                    numeroCarta = null;
                    date = null;
                    prossimaEsecuzione = null;
                    importo = null;
                    descrizione = null;
                    primaEsecuzione = null;
                }
                // The three dates and the amount are turned into display text here; descrizione
                // and numeroCarta are shown as returned.
                dateText = Utils.formatDate(date);
                prossimaEsecuzioneText = Utils.formatDate(prossimaEsecuzione);
                importoText = Utils.formatAmount(importo);
                primaEsecuzioneText = Utils.formatDate(primaEsecuzione);
            } else {
                numeroCarta = null;
                dateText = null;
                prossimaEsecuzioneText = null;
                importoText = null;
                descrizione = null;
                primaEsecuzioneText = null;
            }
            // Orientation depends only on the view model and the root context. Mask 0x11 therefore
            // skips it when only the title, the record or the characteristic label changes.
            long orientationFlags = dirtyFlags & 0x11L;
            if (orientationFlags != 0) {
                Boolean dataProssimaEsecuzioneSuUnaRiga;
                if (viewModel != null) {
                    dataProssimaEsecuzioneSuUnaRiga = viewModel.isDataProssimaEsecuzioneSuUnaRiga(getRoot().getContext());
                } else {
                    dataProssimaEsecuzioneSuUnaRiga = null;
                }
                boolean suUnaRiga = false;
                // A null answer, including the null-view-model case, counts as false.
                if (dataProssimaEsecuzioneSuUnaRiga != null) {
                    suUnaRiga = dataProssimaEsecuzioneSuUnaRiga.booleanValue();
                }
                if (orientationFlags != 0) {
                    // Example: a true answer notes 0x40 and gives HORIZONTAL; false or null notes
                    // 0x20 and gives VERTICAL.
                    dirtyFlags |= suUnaRiga ? 0x40L : 0x20L;
                }
                // the next execution date goes on one line beside its label, otherwise below it
                prossimaEsecuzioneOrientation = suUnaRiga ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL;
            }
            // The title uses mask 0x13 and the characteristic label 0x19: each has its own bit
            // plus view model change and full rebind. A null view model yields null.
            title = (dirtyFlags & 0x13L) != 0 && viewModel != null ? viewModel.getTitle() : null;
            caratteristicaLabel = (dirtyFlags & 0x19L) != 0 && viewModel != null ? viewModel.getCaratteristicaLabel() : null;
        } else {
            importoText = null;
            dateText = null;
            primaEsecuzioneText = null;
            prossimaEsecuzioneText = null;
            title = null;
            descrizione = null;
            numeroCarta = null;
            caratteristicaLabel = null;
            prossimaEsecuzioneOrientation = 0;
        }
        // Setup done only on a full rebind: both click listeners and the bold or light font face
        // for the button and each text view.
        if ((dirtyFlags & 0x10L) != 0) {
            this.includedTitle.setBackClickListener(mCallback1);
            this.deleteButton.setOnClickListener(mCallback2);
            Bindings.bindFont(this.deleteButton, "Montserrat-Bold");
            Bindings.bindFont(this.amountView, "Montserrat-Bold");
            Bindings.bindFont(this.dateView, "Montserrat-Light");
            Bindings.bindFont(this.captionView, "Montserrat-Light");
            Bindings.bindFont(this.caratteristicaView, "Montserrat-Bold");
            Bindings.bindFont(this.descriptionCaption, "Montserrat-Light");
            Bindings.bindFont(this.descriptionView, "Montserrat-Bold");
            Bindings.bindFont(this.labelView, "Montserrat-Light");
            Bindings.bindFont(this.firstRunView, "Montserrat-Bold");
            Bindings.bindFont(this.ricorrenzaTitle, "Montserrat-Light");
            Bindings.bindFont(this.importoText, "Montserrat-Bold");
            Bindings.bindFont(this.frequenzaText, "Montserrat-Bold");
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Only stores the value in the included binding; its title view is written by
            // executeBindingsOn at the end.
            this.includedTitle.setTitle(title);
        }
        // All six record-derived texts share mask 0x15, so any record change rewrites all of them
        // together.
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.amountView, importoText);
            TextViewBindingAdapter.setText(this.dateView, dateText);
            TextViewBindingAdapter.setText(this.descriptionView, descrizione);
            TextViewBindingAdapter.setText(this.firstRunView, primaEsecuzioneText);
            TextViewBindingAdapter.setText(this.importoText, prossimaEsecuzioneText);
            TextViewBindingAdapter.setText(this.frequenzaText, numeroCarta);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.caratteristicaView, caratteristicaLabel);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Skipped unless the view model changed or a full rebind is under way.
            this.ricorrenzaLayout.setOrientation(prossimaEsecuzioneOrientation);
        }
        // Placed last so that the included title sees the title and back listener set in this same
        // pass.
        executeBindingsOn(includedTitle);
    }
    // callback impls
    @Override
    public final void onItemClick(int position, View view) {

        // Taps do nothing until a view model is set. Id 1 goes back and id 2 asks the view model
        // to delete.
        if (position == 1) {
            RicorrenzaDetailViewModel viewModel = this.mViewModel;

            if (viewModel != null) {


                viewModel.back();
            }
        }
        else if (position == 2) {
            RicorrenzaDetailViewModel viewModel = this.mViewModel;

            if (viewModel != null) {


                viewModel.deleteRicorrenza();
            }
        }
    }
}
