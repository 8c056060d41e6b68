/*
 * Keeps a card top-up form in step with its view model. setViewModel and onChangeViewModel turn
 * property changes into bits in mDirtyFlags and ask for a rebind; executeBindings later calls only
 * the getters those bits name and writes only the views they touch. Four text fields are two-way:
 * executeBindings writes view model text into them, and the inverse binding listeners send each
 * edit back through a setter. Every click goes through a PositionClickListener to onItemClick,
 * which picks a view model action by the fixed position given in the constructor. All flag updates
 * in this class happen under a lock on the instance, and executeBindings takes a copy of the flags
 * and clears them before it reads anything, so a change that arrives during a pass sets a bit for
 * the next pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.PositionClickListener;
import it.bps.scrigno.entities.solsavan.DettaglioRapportoRicarica;
import it.bps.scrigno.entities.solsavan.RicaricaCarta;
import it.bps.scrigno.features.solsavan.SolsaVanFragment;
import it.bps.scrigno.features.solsavan.SolsaVanModel;
import it.bps.scrigno.features.solsavan.SolsaVanViewModel;
import it.bps.scrigno.features.solsavan.TaglioItemViewModel;
import it.bps.scrigno.helpers.ui.BPSDispositiveEditText;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.Selector;
import it.bps.scrigno.helpers.ui.SelectorRapportiCarte;
import it.bps.scrigno.helpers.ui.binding.Bindings;
import it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.widget.SospensioneServiziWidget;
import it.popso.SCRIGNOapp.BR;
import it.popso.SCRIGNOapp.R;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Binds the ricarica carte layout to a SolsaVanViewModel, and every click listener routes
 * into onItemClick with a fixed position id. In mDirtyFlags, bits 0 to 29 mark single view model
 * properties and bit 1 also marks a replaced view model. Bit 30 (0x40000000L) marks a full rebind.
 * Bits 31 to 63 are set only inside executeBindings, to record which side of a condition was taken
 * so that a second-stage value is looked up only when that side needs it.
 */
public class SolsaVanBindingImpl extends SolsaVanBinding implements PositionClickListener.ItemClickHandler {

    /**
     * Maps layout ids to slots 39 to 44 of the bindings array, so mapBindings can place views that
     * have no binding expression and so carry no binding tag. Those six views are handed to the
     * superclass constructor and never written by executeBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_rap, 39);
        sViewsWithIds.put(R.id.frame_button, 40);
        sViewsWithIds.put(R.id.recyclerView_tagli, 41);
        sViewsWithIds.put(R.id.img_scelta_rapporti, 42);
        sViewsWithIds.put(R.id.tooltip_container, 43);
        sViewsWithIds.put(R.id.sospensioneServizi, 44);
    }

    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final LinearLayout containerDetails;
    /**
     * rangeLabel, minLabel and maxLabel show the allowed amount range, and at most one of them is
     * visible. rangeLabel shows when both bounds exist, minLabel when only the minimum exists,
     * maxLabel when only the maximum exists, and none shows when both are null.
     */
    @NonNull
    public final TextView rangeLabel;
    @NonNull
    public final TextView minLabel;
    @NonNull
    public final TextView maxLabel;
    @NonNull
    public final LinearLayout taglioErrorContainer;
    @NonNull
    public final TextView altroTaglioLabel;
    @NonNull
    public final LinearLayout altroTaglioContainer;
    /**
     * Two-way field for the whole-units part of the other amount: executeBindings sets its text
     * from getAltroTaglioInteger and altroTaglioIntegerListener writes each edit back through
     * setAltroTaglioInteger.
     */
    @NonNull
    public final EditText altroTaglioInput;
    @NonNull
    public final LinearLayout rapportoErrorContainer;
    @NonNull
    public final LinearLayout ricorrenzeContainer;
    @NonNull
    public final TextView altroTaglioErrorText;
    @NonNull
    public final RelativeLayout ricorrenzeContainerRelative;
    @NonNull
    public final ImageView rapportoChooseImage;
    @NonNull
    public final LinearLayout selectedRicorrenzaContainer;
    @NonNull
    public final LinearLayout rubricaContainer;
    /**
     * Shows getDataPrimaEsecuzione formatted by Utils.formatDate, inside dateErrorContainer.
     */
    @NonNull
    public final BPSTextView dateErrorText;
    @NonNull
    public final LinearLayout dateErrorContainer;
    @NonNull
    public final TextView rapportoErrorText;
    @NonNull
    public final TextView rapportoLabel;
    @NonNull
    public final LinearLayout descrizioneErrorContainer;
    @NonNull
    public final TextView descrizioneLabel;
    /**
     * Click position 6, which calls confirmTransaction on the view model.
     */
    @NonNull
    public final Button confirmButton2;
    /**
     * Click position 7, which calls cancelTransaction.
     */
    @NonNull
    public final Button resetButton;
    /**
     * Click position 8, which calls goToRicorrenzeList; visible only while
     * isRicariceRicorrentiAvailable is true.
     */
    @NonNull
    public final Button ricorrenzaButton;
    @NonNull
    public final View separatorView;
    @NonNull
    public final LinearLayout numeroCartaContainer;
    @NonNull
    public final LinearLayout cardNumberErrorContainer;
    @NonNull
    public final TextView cardNumberErrorText;
    /**
     * Text comes from getCardSelectedFromRubricaLabel; the label is visible only while
     * isCardSelectedFromRubrica is true.
     */
    @NonNull
    public final TextView cardSelectedLabel;
    /**
     * Position 1, set on imageView. It runs the three-way choice in onItemClick that matches the
     * drawable the ImageView shows.
     */
    @Nullable
    public final View.OnClickListener mCallback26;
    /**
     * Position 5, set on rubricaContainer; calls chooseDate.
     */
    @Nullable
    public final View.OnClickListener mCallback32;
    /**
     * Position 4, set on rapportoChooseImage; calls explainCaratteristicaRicarica.
     */
    @Nullable
    public final View.OnClickListener mCallback30;
    /**
     * Position 6, set on confirmButton2; calls confirmTransaction.
     */
    @Nullable
    public final View.OnClickListener mCallback33;
    /**
     * Position 2, set on confirmButton; calls cardSelectionConfirmed.
     */
    @Nullable
    public final View.OnClickListener mCallback27;
    /**
     * Position 3, set on cancelButton; calls altroTaglioConfirmed.
     */
    @Nullable
    public final View.OnClickListener mCallback28;
    /**
     * Position 7, set on resetButton; calls cancelTransaction.
     */
    @Nullable
    public final View.OnClickListener mCallback34;
    /**
     * Position 8, set on ricorrenzaButton; calls goToRicorrenzeList.
     */
    @Nullable
    public final View.OnClickListener mCallback35;

    /**
     * Collects the views of the inflated layout into a 45-slot array indexed by binding slot. It
     * finds them through the tags placed in the layout plus the id table above, then hands the
     * array to the private constructor.
     */
    public SolsaVanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 45, null, sViewsWithIds));
    }

    /**
     * Fills the superclass fields and the view fields of this class from fixed slots, clears the
     * binding tags, creates the eight position click listeners and schedules a first full bind.
     * The 2 passed to super is the number of observed slots: slot 0 for the selected taglio and
     * slot 1 for the view model.
     */
    private SolsaVanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (Button) bindings[10]
            , (BPSDispositiveEditText) bindings[19]
            , (Button) bindings[20]
            , (LinearLayout) bindings[39]
            , (BPSDispositiveEditText) bindings[5]
            , (BPSDispositiveEditText) bindings[31]
            , (LinearLayout) bindings[40]
            , (ImageView) bindings[42]
            , (RecyclerView) bindings[41]
            , (ImageView) bindings[6]
            , (SelectorRapportiCarte) bindings[1]
            , (Selector) bindings[24]
            , (SospensioneServiziWidget) bindings[44]
            , (ToolTipLayout) bindings[43]
            , (BPSTextView) bindings[34]
            );
        // Each layout tag was needed only to find its view during mapBindings, so it is cleared
        // once the view is held in a field.
        this.confirmButton.setTag(null);
        this.amountInput.setTag(null);
        this.cancelButton.setTag(null);
        this.cardNumberInput.setTag(null);
        this.pinInput.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.containerDetails = (LinearLayout) bindings[11];
        this.containerDetails.setTag(null);
        this.rangeLabel = (TextView) bindings[12];
        this.rangeLabel.setTag(null);
        this.minLabel = (TextView) bindings[13];
        this.minLabel.setTag(null);
        this.maxLabel = (TextView) bindings[14];
        this.maxLabel.setTag(null);
        this.taglioErrorContainer = (LinearLayout) bindings[15];
        this.taglioErrorContainer.setTag(null);
        this.altroTaglioLabel = (TextView) bindings[16];
        this.altroTaglioLabel.setTag(null);
        this.altroTaglioContainer = (LinearLayout) bindings[17];
        this.altroTaglioContainer.setTag(null);
        this.altroTaglioInput = (EditText) bindings[18];
        this.altroTaglioInput.setTag(null);
        this.rapportoErrorContainer = (LinearLayout) bindings[2];
        this.rapportoErrorContainer.setTag(null);
        this.ricorrenzeContainer = (LinearLayout) bindings[21];
        this.ricorrenzeContainer.setTag(null);
        this.altroTaglioErrorText = (TextView) bindings[22];
        this.altroTaglioErrorText.setTag(null);
        this.ricorrenzeContainerRelative = (RelativeLayout) bindings[23];
        this.ricorrenzeContainerRelative.setTag(null);
        this.rapportoChooseImage = (ImageView) bindings[25];
        this.rapportoChooseImage.setTag(null);
        this.selectedRicorrenzaContainer = (LinearLayout) bindings[26];
        this.selectedRicorrenzaContainer.setTag(null);
        this.rubricaContainer = (LinearLayout) bindings[27];
        this.rubricaContainer.setTag(null);
        this.dateErrorText = (BPSTextView) bindings[28];
        this.dateErrorText.setTag(null);
        this.dateErrorContainer = (LinearLayout) bindings[29];
        this.dateErrorContainer.setTag(null);
        this.rapportoErrorText = (TextView) bindings[3];
        this.rapportoErrorText.setTag(null);
        this.rapportoLabel = (TextView) bindings[30];
        this.rapportoLabel.setTag(null);
        this.descrizioneErrorContainer = (LinearLayout) bindings[32];
        this.descrizioneErrorContainer.setTag(null);
        this.descrizioneLabel = (TextView) bindings[33];
        this.descrizioneLabel.setTag(null);
        this.confirmButton2 = (Button) bindings[35];
        this.confirmButton2.setTag(null);
        this.resetButton = (Button) bindings[36];
        this.resetButton.setTag(null);
        this.ricorrenzaButton = (Button) bindings[37];
        this.ricorrenzaButton.setTag(null);
        this.separatorView = (View) bindings[38];
        this.separatorView.setTag(null);
        this.numeroCartaContainer = (LinearLayout) bindings[4];
        this.numeroCartaContainer.setTag(null);
        this.cardNumberErrorContainer = (LinearLayout) bindings[7];
        this.cardNumberErrorContainer.setTag(null);
        this.cardNumberErrorText = (TextView) bindings[8];
        this.cardNumberErrorText.setTag(null);
        this.cardSelectedLabel = (TextView) bindings[9];
        this.cardSelectedLabel.setTag(null);
        this.imageView.setTag(null);
        this.cardSelector.setTag(null);
        this.selector.setTag(null);
        this.infoText.setTag(null);
        // Links the root view to this binding so that the data binding library can find the
        // binding again from the view.
        setRootTag(root);
        // listeners
        mCallback26 = new PositionClickListener(this, 1);
        mCallback32 = new PositionClickListener(this, 5);
        mCallback30 = new PositionClickListener(this, 4);
        mCallback33 = new PositionClickListener(this, 6);
        mCallback27 = new PositionClickListener(this, 2);
        mCallback28 = new PositionClickListener(this, 3);
        mCallback34 = new PositionClickListener(this, 7);
        mCallback35 = new PositionClickListener(this, 8);
        // This first full rebind is required. Listeners, fonts and text watchers are attached only
        // on a pass with bit 30 set, so without it no click would reach onItemClick and no edit
        // would reach the view model.
        invalidateAll();
    }

    /**
     * Runs in two stages. First, for each dirty property it calls the getter and records, as a
     * high branch bit, which side of a condition holds. Second, it calls the getters that only one
     * side needs. Finally, it writes each view whose mask matches. Every value falls back to null,
     * false or 0 when the view model is null or its bits are clean.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes a copy of both flag words and clears them under the lock. A property change that
        // lands during the pass then sets a bit in the now empty field and triggers another pass
        // rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            mDirtyFlags_1 = 0L;
        }
        // Read once into a local, so the whole pass works against one object even if setViewModel
        // runs meanwhile.
        SolsaVanViewModel viewModel = this.mViewModel;
        BigDecimal minRicaricaValue;
        BigDecimal maxRicaricaValue;
        boolean hasMinRicaricaValue;
        boolean hasMaxRicaricaValue;
        String minMaxText;
        List<DettaglioRapportoRicarica.Ricorrenza> ricorrenze;
        boolean hasRicorrenze;
        DettaglioRapportoRicarica.Ricorrenza selectedRicorrenza;
        boolean hasSelectedRicorrenza;
        RicaricaCarta stateToRestore;
        boolean stateToRestoreMissing;
        boolean dataPrimaEsecuzioneMissing;
        boolean ricaricheRicorrentiAvailable;
        boolean showAltroTaglioForm;
        boolean showTaglioNonSelezionatoError;
        boolean proseguito;
        boolean cardSelectedFromRubrica;
        boolean notCardSelectedFromRubrica;
        boolean showDescrizioneMissingError;
        String descrizione;
        String altroTaglioInvalidErrorText;
        String dataPrimaEsecuzioneText;
        String altroTaglioInteger;
        boolean rapportoInvalid;
        String rapportoInvalidErrorText;
        String cardNumberInvalidErrorText;
        int tagliColumnNumber;
        int tagliSize;
        String altroTaglioDecimal;
        String numeroDiCartaLabel;
        String cardSelectedFromRubricaLabel;
        boolean cardNumberInvalid;
        boolean cardTypeConto;
        boolean altroTaglioInvalid;
        boolean notProseguito;
        String maxText;
        String minText;
        // Bits 0 to 30 cover every property, the view model itself and the full rebind. If none is
        // set, all values keep their defaults and nothing below writes to a view.
        if ((dirtyFlags & 0x7fffffffL) != 0L) {
            // Mask 0x40001002 is bit 30 (full rebind), bit 1 (view model replaced or fully
            // changed) and 0x1000 (cardSelectedFromRubricaLabel). Every mask in this method
            // follows that pattern of bit 30, bit 1 and the property's own bits.
            cardSelectedFromRubricaLabel = (dirtyFlags & 0x40001002L) != 0L && viewModel != null ? viewModel.getCardSelectedFromRubricaLabel() : null;
            // Min and max are fetched together when either 0x2000 (min) or 0x4000 (max) changes,
            // because the range text and the choice of visible label both need the two values.
            long minMaxDirty = dirtyFlags & 0x40006002L;
            if (minMaxDirty != 0L) {
                if (viewModel != null) {
                    minRicaricaValue = viewModel.getMinRicaricaValue();
                    maxRicaricaValue = viewModel.getMaxRicaricaValue();
                } else {
                    minRicaricaValue = null;
                    maxRicaricaValue = null;
                }
                // Both values are formatted even when null. The null checks that follow decide
                // which label becomes visible, so a formatted null never shows on its own.
                String minFormatted = Utils.formatAmount(minRicaricaValue);
                if (minRicaricaValue != null) {
                    hasMinRicaricaValue = true;
                } else {
                    hasMinRicaricaValue = false;
                }
                String maxFormatted = Utils.formatAmount(maxRicaricaValue);
                if (maxRicaricaValue != null) {
                    hasMaxRicaricaValue = true;
                } else {
                    hasMaxRicaricaValue = false;
                }
                if (minMaxDirty != 0L) {
                    long flagsWithMin;
                    long extraFlag;
                    // Records which bounds exist as branch bits: showMinOnly below checks the
                    // min-present bit before it looks at the max value, and showMaxOnly checks the
                    // max-present bit before it looks at the min value.
                    if (hasMinRicaricaValue) {
                        flagsWithMin = dirtyFlags | 0x1000000000L;
                        extraFlag = 1152921504606846976L;
                    } else {
                        flagsWithMin = dirtyFlags | 0x800000000L;
                        extraFlag = 576460752303423488L;
                    }
                    dirtyFlags = flagsWithMin | extraFlag;
                }
                if ((dirtyFlags & 0x40006002L) != 0L) {
                    if (hasMaxRicaricaValue) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                // The narrower mask 0x40002002 matches the one that guards setText on minLabel, so
                // a max-only change leaves the text of minLabel as it was.
                if ((dirtyFlags & 0x40002002L) != 0L) {
                    minText = minLabel.getResources().getString(R.string.solsavan_label_min, minFormatted);
                } else {
                    minText = null;
                }
                if ((dirtyFlags & 0x40004002L) != 0L) {
                    maxText = maxLabel.getResources().getString(R.string.solsavan_label_max, maxFormatted);
                } else {
                    maxText = null;
                }
                // Example: with min 10 and max 500, this string holds both formatted amounts, and
                // further down only rangeLabel is made visible.
                minMaxText = rangeLabel.getResources().getString(R.string.solsavan_label_min_max, minFormatted, maxFormatted);
            } else {
                minRicaricaValue = null;
                minText = null;
                maxText = null;
                minMaxText = null;
                maxRicaricaValue = null;
                hasMinRicaricaValue = false;
                hasMaxRicaricaValue = false;
            }
            // hasRicorrenze becomes a branch bit so that isEmpty is later called only on a
            // non-null list.
            long ricorrenzeDirty = dirtyFlags & 0x40400002L;
            if (ricorrenzeDirty != 0L) {
                if (viewModel != null) {
                    ricorrenze = viewModel.getRicorrenze();
                } else {
                    ricorrenze = null;
                }
                if (ricorrenze != null) {
                    hasRicorrenze = true;
                } else {
                    hasRicorrenze = false;
                }
                if (ricorrenzeDirty != 0L) {
                    dirtyFlags |= hasRicorrenze ? 274877906944L : 137438953472L;
                }
            } else {
                ricorrenze = null;
                hasRicorrenze = false;
            }
            // hasSelectedRicorrenza becomes a branch bit so that isNonRicorrente is later called
            // only on a non-null ricorrenza.
            long selectedRicorrenzaDirty = dirtyFlags & 0x40800002L;
            if (selectedRicorrenzaDirty != 0L) {
                if (viewModel != null) {
                    selectedRicorrenza = viewModel.getSelectedRicorrenza();
                } else {
                    selectedRicorrenza = null;
                }
                if (selectedRicorrenza != null) {
                    hasSelectedRicorrenza = true;
                } else {
                    hasSelectedRicorrenza = false;
                }
                if (selectedRicorrenzaDirty != 0L) {
                    dirtyFlags |= hasSelectedRicorrenza ? 4611686018427387904L : 2305843009213693952L;
                }
            } else {
                selectedRicorrenza = null;
                hasSelectedRicorrenza = false;
            }
            // Mask 0x40080003 also holds bit 0, so a change reported by the selected taglio in
            // slot 0 re-evaluates this flag and the ALTRO key test that depends on it.
            long altroTaglioInvalidDirty = dirtyFlags & 0x40080003L;
            if (altroTaglioInvalidDirty != 0L) {
                if (viewModel != null) {
                    altroTaglioInvalid = viewModel.isAltroTaglioInvalid();
                } else {
                    altroTaglioInvalid = false;
                }
                if (altroTaglioInvalidDirty != 0L) {
                    // The true branch bit is what later lets the selected taglio be fetched,
                    // registered on slot 0 and checked for the ALTRO key.
                    dirtyFlags |= altroTaglioInvalid ? 4398046511104L : 2199023255552L;
                }
            } else {
                altroTaglioInvalid = false;
            }
            // Column count and list size decide the background of altroTaglioContainer; a null
            // list counts as size 0 and a null view model as 0 columns.
            if ((dirtyFlags & 0x40020002L) != 0L) {
                List<TaglioItemViewModel> tagli;
                if (viewModel != null) {
                    tagliColumnNumber = viewModel.getTagliColumnNumber();
                    tagli = viewModel.getTagli();
                } else {
                    tagliColumnNumber = 0;
                    tagli = null;
                }
                if (tagli != null) {
                    tagliSize = tagli.size();
                } else {
                    tagliSize = 0;
                }
            } else {
                tagliColumnNumber = 0;
                tagliSize = 0;
            }
            // Mask 0x400000c2 joins cardSelectedFromRubrica (0x40) with stateToRestore (0x80),
            // because the maximum length of the card number depends on both values together.
            long stateToRestoreDirty = dirtyFlags & 0x400000c2L;
            if (stateToRestoreDirty != 0L) {
                if (viewModel != null) {
                    stateToRestore = viewModel.getStateToRestore();
                } else {
                    stateToRestore = null;
                }
                if (stateToRestore == null) {
                    stateToRestoreMissing = true;
                } else {
                    stateToRestoreMissing = false;
                }
                if (stateToRestoreDirty != 0L) {
                    // The missing-state branch bit is kept because both the enabled state and the
                    // maximum length of cardNumberInput depend on whether a state to restore
                    // exists.
                    dirtyFlags |= stateToRestoreMissing ? 17592186044416L : 8796093022208L;
                }
            } else {
                stateToRestore = null;
                stateToRestoreMissing = false;
            }
            cardNumberInvalid = (dirtyFlags & 0x40000202L) != 0L && viewModel != null ? viewModel.isCardNumberInvalid() : false;
            if ((dirtyFlags & 0x40200002L) != 0L && viewModel != null) {
                altroTaglioInvalidErrorText = viewModel.getAltroTaglioInvalidErrorText();
            } else {
                altroTaglioInvalidErrorText = null;
            }
            // This mask holds both the date (0x1000000) and its error flag (0x2000000), because
            // the date error can show only when the date is missing.
            long dataPrimaEsecuzioneDirty = dirtyFlags & 0x43000002L;
            if (dataPrimaEsecuzioneDirty != 0L) {
                Date dataPrimaEsecuzione;
                if (viewModel != null) {
                    dataPrimaEsecuzione = viewModel.getDataPrimaEsecuzione();
                } else {
                    dataPrimaEsecuzione = null;
                }
                if (dataPrimaEsecuzione == null) {
                    dataPrimaEsecuzioneMissing = true;
                } else {
                    dataPrimaEsecuzioneMissing = false;
                }
                if (dataPrimaEsecuzioneDirty != 0L) {
                    dirtyFlags |= dataPrimaEsecuzioneMissing ? 17179869184L : 8589934592L;
                }
                // The formatted text uses only the date's own bit, matching the mask on setText
                // for dateErrorText, so an error-flag-only change does not reformat.
                if ((dirtyFlags & 0x41000002L) != 0L) {
                    dataPrimaEsecuzioneText = Utils.formatDate(dataPrimaEsecuzione);
                } else {
                    dataPrimaEsecuzioneText = null;
                }
            } else {
                dataPrimaEsecuzioneText = null;
                dataPrimaEsecuzioneMissing = false;
            }
            // Mask 0x60000002 is bit 29; the value drives only the visibility of ricorrenzaButton.
            ricaricheRicorrentiAvailable = (dirtyFlags & 0x60000002L) != 0L && viewModel != null ? viewModel.isRicariceRicorrentiAvailable() : false;
            if ((dirtyFlags & 0x40040002L) != 0L && viewModel != null) {
                altroTaglioInteger = viewModel.getAltroTaglioInteger();
            } else {
                altroTaglioInteger = null;
            }
            if ((dirtyFlags & 0x40000012L) != 0L && viewModel != null) {
                rapportoInvalid = viewModel.isRapportoInvalid();
            } else {
                rapportoInvalid = false;
            }
            showAltroTaglioForm = (dirtyFlags & 0x40010002L) != 0L && viewModel != null ? viewModel.isShowAltroTaglioForm() : false;
            if ((dirtyFlags & 0x40000022L) != 0L && viewModel != null) {
                rapportoInvalidErrorText = viewModel.getRapportoInvalidErrorText();
            } else {
                rapportoInvalidErrorText = null;
            }
            if ((dirtyFlags & 0x40000802L) != 0L && viewModel != null) {
                cardNumberInvalidErrorText = viewModel.getCardNumberInvalidErrorText();
            } else {
                cardNumberInvalidErrorText = null;
            }
            altroTaglioDecimal = (dirtyFlags & 0x40100002L) != 0L && viewModel != null ? viewModel.getAltroTaglioDecimal() : null;
            showTaglioNonSelezionatoError = (dirtyFlags & 0x40008002L) != 0L && viewModel != null ? viewModel.isShowTaglioNonSelezionatoError() : false;
            // proseguito is read when proseguito, unSoloRapporto, cardSelectedFromRubrica,
            // stateToRestore or ripeti changed (mask 0x400004ce). The card selector state, the
            // ImageView drawable and the card number field all branch on it.
            if ((dirtyFlags & 0x400004ceL) != 0L) {
                if (viewModel != null) {
                    proseguito = viewModel.isProseguito();
                } else {
                    proseguito = false;
                }
                // Branch bits for proseguito. The true side later loads ripeti and builds the
                // drawable for the proseguito state. The false side later checks
                // cardSelectedFromRubrica and stateToRestore for the other drawable.
                if ((dirtyFlags & 0x400004c6L) != 0L) {
                    if (proseguito) {
                        dirtyFlags |= 0x40000000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000000L;
                    }
                }
                // notProseguito is recorded too. Its false side is the only case in which
                // isUnSoloRapporto is read.
                long notProseguitoDirty = dirtyFlags & 0x4000000eL;
                if (notProseguitoDirty != 0L) {
                    notProseguito = !proseguito;
                    if (notProseguitoDirty != 0L) {
                        if (notProseguito) {
                            dirtyFlags |= 0x400000000000L;
                        } else {
                            dirtyFlags |= 0x200000000000L;
                        }
                    }
                } else {
                    notProseguito = false;
                }
            } else {
                proseguito = false;
                notProseguito = false;
            }
            // Mask 0x400000c6 leaves out ripeti and unSoloRapporto. On those changes this read is
            // skipped, and the later blocks read the value again when a drawable needs it.
            if ((dirtyFlags & 0x400000c6L) != 0L) {
                if (viewModel != null) {
                    cardSelectedFromRubrica = viewModel.isCardSelectedFromRubrica();
                } else {
                    cardSelectedFromRubrica = false;
                }
                if ((dirtyFlags & 0x20000000000000L) != 0L) {
                    if (cardSelectedFromRubrica) {
                        dirtyFlags |= 0x10000000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000000L;
                    }
                }
                // The true branch bit of this negation later makes notProseguito be recomputed
                // and, where the card field may be enabled, stateToRestore be fetched again.
                notCardSelectedFromRubrica = !cardSelectedFromRubrica;
                if ((dirtyFlags & 0x400000c6L) != 0L) {
                    if (notCardSelectedFromRubrica) {
                        dirtyFlags |= 0x10000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }
            } else {
                cardSelectedFromRubrica = false;
                notCardSelectedFromRubrica = false;
            }
            showDescrizioneMissingError = (dirtyFlags & 0x48000002L) != 0L && viewModel != null ? viewModel.isShowDescrizioneMissingError() : false;
            numeroDiCartaLabel = (dirtyFlags & 0x40000102L) != 0L && viewModel != null ? viewModel.getNumeroDiCartaLabel() : null;
            // infoText shows only when getCardType equals CONTO; a null type or a null view model
            // counts as false.
            if ((dirtyFlags & 0x50000002L) != 0L) {
                SolsaVanModel.CardType cardType;
                if (viewModel != null) {
                    cardType = viewModel.getCardType();
                } else {
                    cardType = null;
                }
                if (cardType != null) {
                    cardTypeConto = cardType.equals(SolsaVanModel.CardType.CONTO);
                } else {
                    cardTypeConto = false;
                }
            } else {
                cardTypeConto = false;
            }
            if ((dirtyFlags & 0x44000002L) != 0L && viewModel != null) {
                descrizione = viewModel.getDescrizione();
            } else {
                descrizione = null;
            }
        } else {
            cardNumberInvalid = false;
            minRicaricaValue = null;
            minText = null;
            maxText = null;
            altroTaglioInvalid = false;
            descrizione = null;
            minMaxText = null;
            altroTaglioDecimal = null;
            numeroDiCartaLabel = null;
            ricorrenze = null;
            maxRicaricaValue = null;
            hasRicorrenze = false;
            hasMinRicaricaValue = false;
            selectedRicorrenza = null;
            hasMaxRicaricaValue = false;
            hasSelectedRicorrenza = false;
            cardTypeConto = false;
            cardSelectedFromRubricaLabel = null;
            rapportoInvalid = false;
            stateToRestore = null;
            stateToRestoreMissing = false;
            tagliColumnNumber = 0;
            ricaricheRicorrentiAvailable = false;
            tagliSize = 0;
            dataPrimaEsecuzioneMissing = false;
            showAltroTaglioForm = false;
            showTaglioNonSelezionatoError = false;
            proseguito = false;
            cardSelectedFromRubrica = false;
            notCardSelectedFromRubrica = false;
            notProseguito = false;
            showDescrizioneMissingError = false;
            altroTaglioInvalidErrorText = null;
            dataPrimaEsecuzioneText = null;
            altroTaglioInteger = null;
            rapportoInvalidErrorText = null;
            cardNumberInvalidErrorText = null;
        }
        // Example: min 10 and max null give true, so only minLabel is shown. Min null makes this
        // false at once, because the min-present bit was never set.
        boolean showMinOnly = (dirtyFlags & 0x1000000000L) != 0L && maxRicaricaValue == null;
        // True only for a non-null, non-empty list. The hasRicorrenze gate further down forces
        // false when the list is null.
        boolean showRicorrenze = (dirtyFlags & 0x4000000000L) != 0L ? !(ricorrenze != null ? ricorrenze.isEmpty() : false) : false;
        // When the not-from-rubrica branch was taken, notProseguito is recomputed from proseguito
        // in case the earlier block, which has a narrower mask, skipped it.
        if ((dirtyFlags & 0x10000000000L) != 0L) {
            notProseguito = !proseguito;
            if ((dirtyFlags & 0x4000000eL) != 0L) {
                if (notProseguito) {
                    dirtyFlags |= 0x400000000000L;
                } else {
                    dirtyFlags |= 0x200000000000L;
                }
            }
        }
        // True only when the maximum exists and the minimum is null. Example: min null and max 500
        // leave only maxLabel visible.
        boolean showMaxOnly = (dirtyFlags & 0x100000000L) != 0L && minRicaricaValue == null;
        // True only when a ricorrenza is selected and its isNonRicorrente returns false.
        boolean showSelectedRicorrenza = (dirtyFlags & 0x4000000000000000L) != 0L
                ? !(selectedRicorrenza != null ? selectedRicorrenza.isNonRicorrente() : false) : false;
        // Both bounds must exist. Example: min 10 and max 500 give true; either bound null gives
        // false.
        boolean showMinMax = (dirtyFlags & 0x40006002L) != 0L && hasMinRicaricaValue ? hasMaxRicaricaValue : false;
        boolean ripeti;
        boolean showRicorrenzaDateError;
        boolean altroTaglioErrorVisible;
        // Second stage. It runs only when a branch bit asks for ripeti (proseguito true), for the
        // selected taglio (altroTaglioInvalid true) or for the date error flag (date missing), or
        // when the not proseguito side needs cardSelectedFromRubrica.
        if ((dirtyFlags & 0x60040400000000L) != 0L) {
            long ripetiDirty = dirtyFlags & 0x40000000000000L;
            if (ripetiDirty != 0L) {
                if (viewModel != null) {
                    ripeti = viewModel.isRipeti();
                } else {
                    ripeti = false;
                }
                if (ripetiDirty != 0L) {
                    // The false side of ripeti makes cardSelectedFromRubrica be read again,
                    // because the proseguito drawable then depends on it alone.
                    dirtyFlags |= ripeti ? 72057594037927936L : 36028797018963968L;
                }
            } else {
                ripeti = false;
            }
            // isShowRicorrenzadateError is read only when the first execution date is missing,
            // since the gate below hides the error whenever a date exists.
            showRicorrenzaDateError = (dirtyFlags & 0x400000000L) != 0L && viewModel != null ? viewModel.isShowRicorrenzadateError() : false;
            // The taglio is fetched only when altroTaglioInvalid is true. Registering it on slot 0
            // makes its later whole-object changes raise bit 0 through
            // onChangeViewModelSelectedtaglio.
            if ((dirtyFlags & 0x40000000000L) != 0L) {
                TaglioItemViewModel selectedTaglio;
                if (viewModel != null) {
                    selectedTaglio = viewModel.getSelectedtaglio();
                } else {
                    selectedTaglio = null;
                }
                updateRegistration(0, selectedTaglio);
                DettaglioRapportoRicarica.Taglio taglio;
                if (selectedTaglio != null) {
                    taglio = selectedTaglio.getTaglio();
                } else {
                    taglio = null;
                }
                String key;
                if (taglio != null) {
                    key = taglio.getKey();
                } else {
                    key = null;
                }
                // Example: the key "ALTRO" gives true. Any other key, or a null selected taglio,
                // taglio or key, gives false.
                if (key != null) {
                    altroTaglioErrorVisible = key.equals("ALTRO");
                } else {
                    altroTaglioErrorVisible = false;
                }
            } else {
                altroTaglioErrorVisible = false;
            }
            // Reads cardSelectedFromRubrica again when proseguito is false, because the first read
            // is skipped when only ripeti changed. The branch bits set here decide whether
            // stateToRestore is checked for the drawable.
            long rubricaDirty = dirtyFlags & 0x20000000000000L;
            if (rubricaDirty != 0L) {
                if (viewModel != null) {
                    cardSelectedFromRubrica = viewModel.isCardSelectedFromRubrica();
                }
                if (rubricaDirty != 0L) {
                    if (cardSelectedFromRubrica) {
                        dirtyFlags |= 0x10000000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000000L;
                    }
                }
            }
        } else {
            altroTaglioErrorVisible = false;
            ripeti = false;
            showRicorrenzaDateError = false;
        }
        // Without a maximum, showMaxOnly cannot hold, and without a minimum, showMinOnly cannot
        // hold. When neither bound is dirty both are false, and the range labels are not written
        // in any case.
        if ((dirtyFlags & 0x40006002L) != 0L) {
            if (!hasMaxRicaricaValue) {
                showMaxOnly = false;
            }
            if (!hasMinRicaricaValue) {
                showMinOnly = false;
            }
        } else {
            showMaxOnly = false;
            showMinOnly = false;
        }
        // Keeps the date error hidden unless the date property is dirty and the date is actually
        // missing.
        if ((dirtyFlags & 0x43000002L) == 0L || !dataPrimaEsecuzioneMissing) {
            showRicorrenzaDateError = false;
        }
        if ((dirtyFlags & 0x40400002L) == 0L || !hasRicorrenze) {
            showRicorrenze = false;
        }
        // True only when the card did not come from the rubrica and proseguito is false. Its true
        // branch bit makes stateToRestore be fetched again just below.
        long cardNumberEnabledDirty = dirtyFlags & 0x400000c6L;
        boolean notFromRubricaNotProseguito;
        if (cardNumberEnabledDirty != 0L) {
            if (notCardSelectedFromRubrica) {
                notFromRubricaNotProseguito = notProseguito;
            } else {
                notFromRubricaNotProseguito = false;
            }
            if (cardNumberEnabledDirty != 0L) {
                dirtyFlags |= notFromRubricaNotProseguito ? 281474976710656L : 140737488355328L;
            }
        } else {
            notFromRubricaNotProseguito = false;
        }
        // The value stays true only when altroTaglioInvalid is also true, so the ALTRO key alone
        // never shows ricorrenzeContainer.
        if ((dirtyFlags & 0x40080003L) == 0L || !altroTaglioInvalid) {
            altroTaglioErrorVisible = false;
        }
        if ((dirtyFlags & 0x40800002L) == 0L || !hasSelectedRicorrenza) {
            showSelectedRicorrenza = false;
        }
        // A change to proseguito alone does not hit the stateToRestore mask 0x400000c2. So when
        // the enabled state of the card field depends on it, the state is fetched here.
        if ((dirtyFlags & 0x1000000000000L) != 0L) {
            if (viewModel != null) {
                stateToRestore = viewModel.getStateToRestore();
            }
            if (stateToRestore == null) {
                stateToRestoreMissing = true;
            } else {
                stateToRestoreMissing = false;
            }
            if ((dirtyFlags & 0x400000c2L) != 0L) {
                dirtyFlags |= stateToRestoreMissing ? 17592186044416L : 8796093022208L;
            }
        }
        // When ripeti is false, the proseguito drawable depends only on cardSelectedFromRubrica,
        // which may not have been read if only ripeti changed.
        if ((dirtyFlags & 0x80000000000000L) != 0L) {
            if (viewModel != null) {
                cardSelectedFromRubrica = viewModel.isCardSelectedFromRubrica();
            }
            if ((dirtyFlags & 0x20000000000000L) != 0L) {
                if (cardSelectedFromRubrica) {
                    dirtyFlags |= 0x10000000000000L;
                } else {
                    dirtyFlags |= 0x8000000000000L;
                }
            }
        }
        // Read only on the false side of notProseguito, so it counts only while proseguito is
        // true.
        boolean unSoloRapporto = (dirtyFlags & 0x200000000000L) != 0L && viewModel != null ? viewModel.isUnSoloRapporto() : false;
        // True while proseguito is false; otherwise it equals unSoloRapporto. Example: proseguito
        // true and unSoloRapporto false give false.
        boolean cardSelectorSelection = (dirtyFlags & 0x4000000eL) != 0L ? notProseguito ? true : unSoloRapporto : false;
        // cardNumberInput is enabled only when no card came from the rubrica, proseguito is false
        // and there is no state to restore; if any one of these fails, it is disabled.
        boolean cardNumberEnabled = (dirtyFlags & 0x400000c6L) != 0L && notFromRubricaNotProseguito ? stateToRestoreMissing : false;
        long proseguitoDrawableDirty = dirtyFlags & 0x40000000000000L;
        Drawable proseguitoDrawable;
        // Drawable for the proseguito state: the reset button when ripeti or
        // cardSelectedFromRubrica is true, the rubrica button otherwise.
        if (proseguitoDrawableDirty != 0L) {
            boolean showResetButton;
            if (ripeti) {
                showResetButton = true;
            } else {
                showResetButton = cardSelectedFromRubrica;
            }
            if (proseguitoDrawableDirty != 0L) {
                dirtyFlags |= showResetButton ? 1125899906842624L : 562949953421312L;
            }
            proseguitoDrawable = AppCompatResources.getDrawable(imageView.getContext(),
                    showResetButton ? R.drawable.selector_reset_button
                    : R.drawable.selector_rubrica_button);
        } else {
            proseguitoDrawable = null;
        }
        boolean resetRapporto;
        // resetRapporto starts true when the card did not come from the rubrica but a state to
        // restore exists. The drawable block below also sets it when the card did come from the
        // rubrica.
        if ((dirtyFlags & 0x8000000000000L) != 0L && (viewModel != null ? viewModel.getStateToRestore() : stateToRestore) != null) {
            resetRapporto = true;
        } else {
            resetRapporto = false;
        }
        // The card number takes at most 16 characters when no card came from the rubrica and there
        // is no state to restore, and 19 in every other case. Clearing notCardSelectedFromRubrica
        // when a state exists folds both tests into one. The default of 0 is never applied,
        // because setMaxLength uses the same mask.
        long maxLengthDirty = dirtyFlags & 0x400000c2L;
        int cardNumberMaxLength;
        if (maxLengthDirty != 0L) {
            if (!stateToRestoreMissing) {
                notCardSelectedFromRubrica = false;
            }
            if (maxLengthDirty != 0L) {
                dirtyFlags |= notCardSelectedFromRubrica ? 288230376151711744L : 144115188075855872L;
            }
            cardNumberMaxLength = notCardSelectedFromRubrica ? 16 : 19;
        } else {
            cardNumberMaxLength = 0;
        }
        long notProseguitoDrawableDirty = dirtyFlags & 0x20000000000000L;
        Drawable notProseguitoDrawable;
        // Drawable for the not proseguito state: the reset button when a card came from the
        // rubrica or a state to restore exists, the rubrica button otherwise. This is the same
        // choice onItemClick makes for position 1.
        if (notProseguitoDrawableDirty != 0L) {
            if (cardSelectedFromRubrica) {
                resetRapporto = true;
            }
            if (notProseguitoDrawableDirty != 0L && !resetRapporto) {
                dirtyFlags |= 0x8000000000000000L;
            }
            notProseguitoDrawable = AppCompatResources.getDrawable(imageView.getContext(),
                    resetRapporto ? R.drawable.selector_reset_button
                    : R.drawable.selector_rubrica_button);
        } else {
            notProseguitoDrawable = null;
        }
        // proseguito picks which of the two drawables the ImageView shows; each one was built only
        // when its own branch bit was set.
        long imageDrawableDirty = dirtyFlags & 0x400004c6L;
        Drawable imageDrawable = imageDrawableDirty != 0L ? !proseguito ? notProseguitoDrawable : proseguitoDrawable : null;
        // Full rebind only. Wires each click listener to its view, applies fixed fonts and error
        // styles, and attaches each inverse listener through a text watcher, so that every text
        // change calls it.
        if ((dirtyFlags & 0x40000000L) != 0L) {
            this.confirmButton.setOnClickListener(mCallback27);
            Bindings.bindFont(this.confirmButton, "Montserrat-Bold");
            // amountInput is two-way with altroTaglioDecimal. TextViewBindingAdapter.setText
            // leaves the field alone when the text is unchanged, which keeps a written-back value
            // from echoing into another change.
            TextViewBindingAdapter.setTextWatcher(this.amountInput, null, null, null, altroTaglioDecimalListener);
            this.cancelButton.setOnClickListener(mCallback28);
            TextViewBindingAdapter.setTextWatcher(this.cardNumberInput, null, null, null, numeroDiCartaListener);
            Bindings.bindEditTextError(this.pinInput, false, Bindings.ErrorStyle.DISPOSITIVE);
            // pinInput is two-way with getDescrizione and setDescrizione; its error style is fixed
            // to off here.
            TextViewBindingAdapter.setTextWatcher(this.pinInput, null, null, null, descrizioneListener);
            Bindings.bindFont(this.rangeLabel, "Montserrat-Light");
            Bindings.bindFont(this.minLabel, "Montserrat-Light");
            Bindings.bindFont(this.maxLabel, "Montserrat-Light");
            Bindings.bindFont(this.altroTaglioLabel, "Montserrat-Light");
            Bindings.bindFont(this.altroTaglioInput, "Montserrat-Light");
            TextViewBindingAdapter.setTextWatcher(this.altroTaglioInput, null, null, null, altroTaglioIntegerListener);
            Bindings.bindFont(this.altroTaglioErrorText, "Montserrat-Light");
            this.rapportoChooseImage.setOnClickListener(mCallback30);
            this.rubricaContainer.setOnClickListener(mCallback32);
            Bindings.bindFont(this.rapportoErrorText, "Montserrat-Light");
            Bindings.bindFont(this.rapportoLabel, "Montserrat-Light");
            Bindings.bindFont(this.descrizioneLabel, "Montserrat-Light");
            this.confirmButton2.setOnClickListener(mCallback33);
            Bindings.bindFont(this.confirmButton2, "Montserrat-Bold");
            this.resetButton.setOnClickListener(mCallback34);
            Bindings.bindFont(this.resetButton, "Montserrat-Bold");
            this.ricorrenzaButton.setOnClickListener(mCallback35);
            Bindings.bindFont(this.ricorrenzaButton, "Montserrat-Bold");
            Bindings.bindFont(this.cardNumberErrorText, "Montserrat-Light");
            Bindings.bindFont(this.cardSelectedLabel, "Montserrat-Bold");
            this.imageView.setOnClickListener(mCallback26);
            Selector.setErrore(this.selector, true);
        }
        // proseguito switches which parts show. The first confirm button, the separator and an
        // enabled ImageView belong to the not proseguito state, and containerDetails belongs to
        // the proseguito state.
        if ((dirtyFlags & 0x40000006L) != 0L) {
            this.confirmButton.setVisibility(Bindings.booleanToVisibility(notProseguito));
            this.containerDetails.setVisibility(Bindings.booleanToVisibility(proseguito));
            this.separatorView.setVisibility(Bindings.booleanToVisibility(notProseguito));
            this.imageView.setEnabled(notProseguito);
        }
        if ((dirtyFlags & 0x40100002L) != 0L) {
            TextViewBindingAdapter.setText(this.amountInput, altroTaglioDecimal);
        }
        // Both amount fields use the OTP error style. Bit 0 is not in this mask, so a change to
        // the selected taglio does not restyle them.
        if ((dirtyFlags & 0x40080002L) != 0L) {
            Bindings.ErrorStyle errorStyle = Bindings.ErrorStyle.OTP;
            Bindings.bindEditTextError(this.amountInput, altroTaglioInvalid, errorStyle);
            Bindings.bindEditTextError(this.altroTaglioInput, altroTaglioInvalid, errorStyle);
        }
        if ((dirtyFlags & 0x400000c6L) != 0L) {
            this.cardNumberInput.setEnabled(cardNumberEnabled);
        }
        if ((dirtyFlags & 0x400000c2L) != 0L) {
            TextViewBindingAdapter.setMaxLength(this.cardNumberInput, cardNumberMaxLength);
        }
        if ((dirtyFlags & 0x40000102L) != 0L) {
            TextViewBindingAdapter.setText(this.cardNumberInput, numeroDiCartaLabel);
        }
        // Marks the card number field with the DISPOSITIVE error style and shows its error
        // container from the same flag.
        if ((dirtyFlags & 0x40000202L) != 0L) {
            Bindings.bindEditTextError(this.cardNumberInput, cardNumberInvalid, Bindings.ErrorStyle.DISPOSITIVE);
            this.cardNumberErrorContainer.setVisibility(Bindings.booleanToVisibility(cardNumberInvalid));
        }
        if ((dirtyFlags & 0x44000002L) != 0L) {
            TextViewBindingAdapter.setText(this.pinInput, descrizione);
        }
        if ((dirtyFlags & 0x40006002L) != 0L) {
            TextViewBindingAdapter.setText(this.rangeLabel, minMaxText);
            this.rangeLabel.setVisibility(Bindings.booleanToVisibility(showMinMax));
            this.minLabel.setVisibility(Bindings.booleanToVisibility(showMinOnly));
            this.maxLabel.setVisibility(Bindings.booleanToVisibility(showMaxOnly));
        }
        if ((dirtyFlags & 0x40002002L) != 0L) {
            TextViewBindingAdapter.setText(this.minLabel, minText);
        }
        if ((dirtyFlags & 0x40004002L) != 0L) {
            TextViewBindingAdapter.setText(this.maxLabel, maxText);
        }
        if ((dirtyFlags & 0x40008002L) != 0L) {
            this.taglioErrorContainer.setVisibility(Bindings.booleanToVisibility(showTaglioNonSelezionatoError));
        }
        if ((dirtyFlags & 0x40010002L) != 0L) {
            this.altroTaglioContainer.setVisibility(Bindings.booleanToVisibility(showAltroTaglioForm));
        }
        // Gives SolsaVanFragment the column count and list size it uses to set the background of
        // the other-amount container.
        if ((dirtyFlags & 0x40020002L) != 0L) {
            SolsaVanFragment.setAltroTaglioContainerBackground(this.altroTaglioContainer, true, tagliColumnNumber, tagliSize);
        }
        if ((dirtyFlags & 0x40040002L) != 0L) {
            TextViewBindingAdapter.setText(this.altroTaglioInput, altroTaglioInteger);
        }
        // One flag drives both the rapporto error container and the error state of the card
        // selector.
        if ((dirtyFlags & 0x40000012L) != 0L) {
            this.rapportoErrorContainer.setVisibility(Bindings.booleanToVisibility(rapportoInvalid));
            Bindings.bindSelectorError(this.cardSelector, rapportoInvalid);
        }
        // Visible only when altroTaglioInvalid is true and the key of the selected taglio is
        // ALTRO. Bit 0 is in this mask, so a change to the selected taglio refreshes it.
        if ((dirtyFlags & 0x40080003L) != 0L) {
            this.ricorrenzeContainer.setVisibility(Bindings.booleanToVisibility(altroTaglioErrorVisible));
        }
        if ((dirtyFlags & 0x40200002L) != 0L) {
            TextViewBindingAdapter.setText(this.altroTaglioErrorText, altroTaglioInvalidErrorText);
        }
        if ((dirtyFlags & 0x40400002L) != 0L) {
            this.ricorrenzeContainerRelative.setVisibility(Bindings.booleanToVisibility(showRicorrenze));
        }
        if ((dirtyFlags & 0x40800002L) != 0L) {
            this.selectedRicorrenzaContainer.setVisibility(Bindings.booleanToVisibility(showSelectedRicorrenza));
        }
        if ((dirtyFlags & 0x41000002L) != 0L) {
            TextViewBindingAdapter.setText(this.dateErrorText, dataPrimaEsecuzioneText);
        }
        if ((dirtyFlags & 0x43000002L) != 0L) {
            this.dateErrorContainer.setVisibility(Bindings.booleanToVisibility(showRicorrenzaDateError));
        }
        if ((dirtyFlags & 0x40000022L) != 0L) {
            TextViewBindingAdapter.setText(this.rapportoErrorText, rapportoInvalidErrorText);
        }
        if ((dirtyFlags & 0x48000002L) != 0L) {
            this.descrizioneErrorContainer.setVisibility(Bindings.booleanToVisibility(showDescrizioneMissingError));
        }
        if ((dirtyFlags & 0x60000002L) != 0L) {
            this.ricorrenzaButton.setVisibility(Bindings.booleanToVisibility(ricaricheRicorrentiAvailable));
        }
        if ((dirtyFlags & 0x40000802L) != 0L) {
            TextViewBindingAdapter.setText(this.cardNumberErrorText, cardNumberInvalidErrorText);
        }
        if ((dirtyFlags & 0x40001002L) != 0L) {
            TextViewBindingAdapter.setText(this.cardSelectedLabel, cardSelectedFromRubricaLabel);
        }
        if ((dirtyFlags & 0x40000042L) != 0L) {
            this.cardSelectedLabel.setVisibility(Bindings.booleanToVisibility(cardSelectedFromRubrica));
        }
        if (imageDrawableDirty != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.imageView, imageDrawable);
        }
        // Passes cardSelectorSelection to the card selector through
        // Selector.setErroreWithSelection.
        if ((dirtyFlags & 0x4000000eL) != 0L) {
            Selector.setErroreWithSelection(this.cardSelector, cardSelectorSelection);
        }
        if ((dirtyFlags & 0x50000002L) != 0L) {
            this.infoText.setVisibility(Bindings.booleanToVisibility(cardTypeConto));
        }
    }

        /**
         * Accepts only BR.viewModel. Any other id returns false, telling the caller that this
         * layout has no such variable.
         */
        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            boolean variableSet = true;
            if (BR.viewModel == variableId) {
                setViewModel((SolsaVanViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
        }

        /**
         * updateRegistration moves observation slot 1 to the new object, so change events from the
         * old one stop arriving here. Bit 1 is in every property mask, so the next pass refreshes
         * every value read from the view model but does not repeat the one-time setup of listeners
         * and fonts.
         */
        @Override
        public void setViewModel(@Nullable SolsaVanViewModel ViewModel) {
            updateRegistration(1, ViewModel);
            this.mViewModel = ViewModel;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.viewModel);
            requestRebind();
        }

        /**
         * Overwrites rather than ORs, because bit 30 is in every mask and other bits would add
         * nothing. The next pass also reapplies fonts, watchers and click listeners.
         */
        @Override
        public void invalidateAll() {
            synchronized(this) {
                    mDirtyFlags = 0x40000000L;
                    mDirtyFlags_1 = 0L;
            }
            requestRebind();
        }

        /**
         * True while any bit of either flag word is set, meaning executeBindings still has work.
         */
        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
                if (mDirtyFlags_1 != 0) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Routes events by slot: 0 is the selected taglio registered in executeBindings, 1 is the
         * view model registered in setViewModel. A true return tells the framework to schedule a
         * rebind.
         */
        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            switch (localFieldId) {
                case 0 :
                    return onChangeViewModelSelectedtaglio(fieldId);
                case 1 :
                    return onChangeViewModel(fieldId);
            }
            return false;
        }

        /**
         * Only a whole-object notification counts. Single property events from the selected taglio
         * return false and change no flag.
         */
        public final boolean onChangeViewModelSelectedtaglio(int fieldId) {
            if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }

        // maps each changed view model property id to its dirty flag
        public final boolean onChangeViewModel(int fieldId) {
            // A whole-object notification sets the same bit as replacing the view model, so every
            // derived value is refreshed.
            if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            else if (fieldId == BR.proseguito) {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            else if (fieldId == BR.unSoloRapporto) {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            else if (fieldId == BR.rapportoInvalid) {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            else if (fieldId == BR.rapportoInvalidErrorText) {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            else if (fieldId == BR.cardSelectedFromRubrica) {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            else if (fieldId == BR.stateToRestore) {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            else if (fieldId == BR.numeroDiCartaLabel) {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            else if (fieldId == BR.cardNumberInvalid) {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            else if (fieldId == BR.ripeti) {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
            else if (fieldId == BR.cardNumberInvalidErrorText) {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
            else if (fieldId == BR.cardSelectedFromRubricaLabel) {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            else if (fieldId == BR.minRicaricaValue) {
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
            else if (fieldId == BR.maxRicaricaValue) {
                synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                }
                return true;
            }
            else if (fieldId == BR.showTaglioNonSelezionatoError) {
                synchronized(this) {
                        mDirtyFlags |= 0x8000L;
                }
                return true;
            }
            else if (fieldId == BR.showAltroTaglioForm) {
                synchronized(this) {
                        mDirtyFlags |= 0x10000L;
                }
                return true;
            }
            else if (fieldId == BR.tagliColumnNumber) {
                synchronized(this) {
                        mDirtyFlags |= 0x20000L;
                }
                return true;
            }
            else if (fieldId == BR.altroTaglioInteger) {
                synchronized(this) {
                        mDirtyFlags |= 0x40000L;
                }
                return true;
            }
            else if (fieldId == BR.altroTaglioInvalid) {
                synchronized(this) {
                        mDirtyFlags |= 0x80000L;
                }
                return true;
            }
            else if (fieldId == BR.altroTaglioDecimal) {
                synchronized(this) {
                        mDirtyFlags |= 0x100000L;
                }
                return true;
            }
            else if (fieldId == BR.selectedtaglio) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            else if (fieldId == BR.altroTaglioInvalidErrorText) {
                synchronized(this) {
                        mDirtyFlags |= 0x200000L;
                }
                return true;
            }
            else if (fieldId == BR.ricorrenze) {
                synchronized(this) {
                        mDirtyFlags |= 0x400000L;
                }
                return true;
            }
            else if (fieldId == BR.selectedRicorrenza) {
                synchronized(this) {
                        mDirtyFlags |= 0x800000L;
                }
                return true;
            }
            else if (fieldId == BR.dataPrimaEsecuzione) {
                synchronized(this) {
                        mDirtyFlags |= 0x1000000L;
                }
                return true;
            }
            else if (fieldId == BR.showRicorrenzadateError) {
                synchronized(this) {
                        mDirtyFlags |= 0x2000000L;
                }
                return true;
            }
            else if (fieldId == BR.descrizione) {
                synchronized(this) {
                        mDirtyFlags |= 0x4000000L;
                }
                return true;
            }
            else if (fieldId == BR.showDescrizioneMissingError) {
                synchronized(this) {
                        mDirtyFlags |= 0x8000000L;
                }
                return true;
            }
            else if (fieldId == BR.cardType) {
                synchronized(this) {
                        mDirtyFlags |= 0x10000000L;
                }
                return true;
            }
            else if (fieldId == BR.ricariceRicorrentiAvailable) {
                synchronized(this) {
                        mDirtyFlags |= 0x20000000L;
                }
                return true;
            }
            // Unknown ids return false, so no rebind is scheduled for them.
            return false;
        }

    /**
     * Each position fixed in the constructor calls one view model action. With no view model
     * bound, every click does nothing.
     */
    @Override
    public final void onItemClick(int position, View viewSender) {
        switch(position) {
            case 1: {
                SolsaVanViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    // The same three cases choose the ImageView drawable: while proseguito,
                    // disableCardSelected; with a card from the rubrica or a state to restore,
                    // clearSelectedCard; otherwise openRubrica.
                    if (viewModel.isProseguito()) {
                        viewModel.disableCardSelected();
                    }
                    else if (viewModel.isCardSelectedFromRubrica() || viewModel.getStateToRestore() != null) {
                        viewModel.clearSelectedCard();
                    }
                    else {
                        viewModel.openRubrica();
                    }
                }
                break;
            }
            case 2: {
                SolsaVanViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.cardSelectionConfirmed();
                }
                break;
            }
            case 3: {
                SolsaVanViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.altroTaglioConfirmed();
                }
                break;
            }
            case 4: {
                SolsaVanViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.explainCaratteristicaRicarica();
                }
                break;
            }
            case 5: {
                SolsaVanViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.chooseDate();
                }
                break;
            }
            case 6: {
                SolsaVanViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.confirmTransaction();
                }
                break;
            }
            case 7: {
                SolsaVanViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.cancelTransaction();
                }
                break;
            }
            case 8: {
                SolsaVanViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.goToRicorrenzeList();
                }
                break;
            }
            default:
                break;
        }
    }
    // inverse binding listeners pushing edited text back to the view model
    public InverseBindingListener altroTaglioIntegerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Called by the text watcher on each change. It reads the current text and hands it to
            // the setter, doing nothing while no view model is bound.
            String viewModelAltroTaglioInteger = TextViewBindingAdapter.getTextString(altroTaglioInput);
            SolsaVanViewModel viewModel = SolsaVanBindingImpl.this.mViewModel;
            if (viewModel != null) {
                viewModel.setAltroTaglioInteger(viewModelAltroTaglioInteger);
            }
        }
    };
    /**
     * Two-way link from amountInput to setAltroTaglioDecimal.
     */
    public InverseBindingListener altroTaglioDecimalListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String viewModelAltroTaglioDecimal = TextViewBindingAdapter.getTextString(amountInput);
            SolsaVanViewModel viewModel = SolsaVanBindingImpl.this.mViewModel;
            if (viewModel != null) {
                viewModel.setAltroTaglioDecimal(viewModelAltroTaglioDecimal);
            }
        }
    };
    /**
     * Two-way link from pinInput to setDescrizione.
     */
    public InverseBindingListener descrizioneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String viewModelDescrizione = TextViewBindingAdapter.getTextString(pinInput);
            SolsaVanViewModel viewModel = SolsaVanBindingImpl.this.mViewModel;
            if (viewModel != null) {
                viewModel.setDescrizione(viewModelDescrizione);
            }
        }
    };
    /**
     * Two-way link from cardNumberInput to setNumeroDiCartaLabel.
     */
    public InverseBindingListener numeroDiCartaListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String viewModelNumeroDiCartaLabel = TextViewBindingAdapter.getTextString(cardNumberInput);
            SolsaVanViewModel viewModel = SolsaVanBindingImpl.this.mViewModel;
            if (viewModel != null) {
                viewModel.setNumeroDiCartaLabel(viewModelNumeroDiCartaLabel);
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Cleared together with mDirtyFlags and checked by hasPendingBindings.
     */
    public long mDirtyFlags_1 = 0xffffffffffffffffL;
}
