/*
 * Binds one deposit-account list row to a ContoDepositoItemViewModel: a header with the account
 * number, a detail button and five included key/value summary rows. setVariable stores the view
 * model and subscribes to its change events. onFieldChange turns those events into bits in
 * dirtyFlags. executeBindings later reads only the view-model properties whose bits are set and
 * pushes them into the views and the five included bindings. The constructor ends with
 * invalidateAll, so the first pass sets the click listeners and the font, and clicks come back
 * through onItemClick, which forwards them to the current view model by listener id.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import it.popso.SCRIGNOapp.R;
import it.popso.SCRIGNOapp.BR;

public class ContoDepositoItemBindingImpl extends ContoDepositoItemBinding implements app.ui.listeners.PositionClickListener.ItemClickHandler {

    /**
     * Describes the layout's includes: the root at index 0 holds five item_riepilogo layouts,
     * whose bindings land in slots 4 to 8 of the nine-slot bindings array.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"item_riepilogo", "item_riepilogo", "item_riepilogo", "item_riepilogo", "item_riepilogo"}, new int[]{4, 5, 6, 7, 8}, new int[]{R.layout.item_riepilogo, R.layout.item_riepilogo, R.layout.item_riepilogo, R.layout.item_riepilogo, R.layout.item_riepilogo});
    }

    @NonNull
    public final android.widget.FrameLayout titleContainer;
    @Nullable
    public final KeyValueItemBinding riepilogoItem0;
    @Nullable
    public final KeyValueItemBinding riepilogoItem1;
    @Nullable
    public final KeyValueItemBinding riepilogoItem2;
    @Nullable
    public final KeyValueItemBinding riepilogoItem3;
    @Nullable
    public final KeyValueItemBinding riepilogoItem4;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView numeroContoText;
    @NonNull
    public final android.widget.Button detailButton;
    @Nullable
    public final android.view.View.OnClickListener headerClickListener;
    @Nullable
    public final android.view.View.OnClickListener buttonClickListener;
    /**
     * Bit 0x1 means the view model was set or wholly changed, 0x2 that labelViewModels changed,
     * 0x4 that showButton changed and 0x8 a full invalidation. It starts at all ones until the
     * constructor's invalidateAll sets it to 8.
     */
    public long dirtyFlags = -1L;

    public ContoDepositoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 1);
        // Slot numbers must match sIncludes and the layout: 0 is the root, 1 to 3 are the header
        // container, account text and button, and 4 to 8 are the included summary rows.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.riepilogoItem0 = (KeyValueItemBinding) bindings[4];
        setContainedBinding(this.riepilogoItem0);
        this.riepilogoItem1 = (KeyValueItemBinding) bindings[5];
        setContainedBinding(this.riepilogoItem1);
        this.riepilogoItem2 = (KeyValueItemBinding) bindings[6];
        setContainedBinding(this.riepilogoItem2);
        this.riepilogoItem3 = (KeyValueItemBinding) bindings[7];
        setContainedBinding(this.riepilogoItem3);
        this.riepilogoItem4 = (KeyValueItemBinding) bindings[8];
        setContainedBinding(this.riepilogoItem4);
        this.titleContainer = (android.widget.FrameLayout) bindings[1];
        this.titleContainer.setTag(null);
        this.numeroContoText = (android.widget.TextView) bindings[2];
        this.numeroContoText.setTag(null);
        this.detailButton = (android.widget.Button) bindings[3];
        this.detailButton.setTag(null);
        setRootTag(root);
        // listeners
        this.headerClickListener = new app.ui.listeners.PositionClickListener(this, 2);
        this.buttonClickListener = new app.ui.listeners.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: 8 alone matches every mask in executeBindings (0x8, 0x9,
            // 0xb, 0xd), so every view is rebound.
            dirtyFlags = 8;
        }
        // The included rows keep their own dirty state, so each is invalidated separately.
        riepilogoItem0.invalidateAll();
        riepilogoItem1.invalidateAll();
        riepilogoItem2.invalidateAll();
        riepilogoItem3.invalidateAll();
        riepilogoItem4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked first; otherwise the binding still counts as pending if any
        // included row has unbound changes.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (riepilogoItem0.hasPendingBindings()) {
            return true;
        }
        if (riepilogoItem1.hasPendingBindings()) {
            return true;
        }
        if (riepilogoItem2.hasPendingBindings()) {
            return true;
        }
        if (riepilogoItem3.hasPendingBindings()) {
            return true;
        }
        if (riepilogoItem4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 119: binding variable id of the view model
        if (BR.viewModel == variableId) {
            it.bps.scrigno.features.jalvelix.contodideposito.ContoDepositoItemViewModel contoDepositoItemViewModel = (it.bps.scrigno.features.jalvelix.contodideposito.ContoDepositoItemViewModel) variable;
            // Registers the view model under local field id 0, so its property events arrive in
            // onFieldChange with localFieldId 0.
            updateRegistration(0, contoDepositoItemViewModel);
            this.contodepositoItemViewModel = contoDepositoItemViewModel;
            synchronized (this) {
                // 0x1 is part of every mask except 0x8, so a new view model reruns every branch
                // that reads it.
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered; any other id returns false, which means no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                it.bps.scrigno.features.jalvelix.contodideposito.ContoDepositoItemViewModel contoDepositoItemViewModel = (it.bps.scrigno.features.jalvelix.contodideposito.ContoDepositoItemViewModel) object;
                return onChangeContoDepositoItemViewModel(fieldId);
        }
        return false;
    }

    /**
     * Maps a property id to its dirty bit and returns true so a rebind is scheduled. Any other
     * property, such as showHeader or conto, returns false, so those two refresh only when the
     * whole object is reported (BR._all) or the view model is replaced.
     */
    public final boolean onChangeContoDepositoItemViewModel(int fieldId) {
        // 0: whole object changed
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        // 57: labelViewModels
        else if (fieldId == BR.labelViewModels) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        // 97: showButton
        else if (fieldId == BR.showButton) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that lands during this pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean contoDepositoItemViewModelShowButton = false;
        it.bps.scrigno.entities.jalvelix.contodeposito.ContoDiDeposito contoDepositoItemViewModelConto = null;
        java.util.List<it.bps.scrigno.features.ricarichericorrenti.riepilogo.KeyValueItemViewModel> contoDepositoItemViewModelLabelViewModels = null;
        it.bps.scrigno.features.ricarichericorrenti.riepilogo.KeyValueItemViewModel contoDepositoItemViewModelLabelViewModels0 = null;
        it.bps.scrigno.features.ricarichericorrenti.riepilogo.KeyValueItemViewModel contoDepositoItemViewModelLabelViewModels1 = null;
        String contoDepositoItemViewModelContoNumeroContoDeposito = null;
        it.bps.scrigno.features.ricarichericorrenti.riepilogo.KeyValueItemViewModel contoDepositoItemViewModelLabelViewModels2 = null;
        it.bps.scrigno.features.ricarichericorrenti.riepilogo.KeyValueItemViewModel contoDepositoItemViewModelLabelViewModels3 = null;
        it.bps.scrigno.features.ricarichericorrenti.riepilogo.KeyValueItemViewModel contoDepositoItemViewModelLabelViewModels4 = null;
        it.bps.scrigno.features.jalvelix.contodideposito.ContoDepositoItemViewModel contoDepositoItemViewModel = this.contodepositoItemViewModel;
        boolean contoDepositoItemViewModelShowHeader = false;
        android.graphics.drawable.Drawable TitleContainerAndroidDrawableItemDepositoTitoliBgRcontoDepositoItemViewModelShowHeaderItemDepositoTitoliBgSquare = null;

        // 0xf covers all four change bits. The header, button and label branches below each test
        // their own mask, so, for example, a showButton-only change (0x4) calls only isShowButton.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                if (contoDepositoItemViewModel != null) {
                    // read contoDepositoItemViewModel.showHeader
                    contoDepositoItemViewModelShowHeader = contoDepositoItemViewModel.isShowHeader();
                    // read contoDepositoItemViewModel.conto
                    contoDepositoItemViewModelConto = contoDepositoItemViewModel.getConto();
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(contoDepositoItemViewModelShowHeader) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read contoDepositoItemViewModel.showHeader ? item_deposito_titoli_bg : item_deposito_titoli_bg_square
                    TitleContainerAndroidDrawableItemDepositoTitoliBgRcontoDepositoItemViewModelShowHeaderItemDepositoTitoliBgSquare = contoDepositoItemViewModelShowHeader ? AppCompatResources.getDrawable(rootLayout.getContext(), R.drawable.item_deposito_titoli_bg) : AppCompatResources.getDrawable(rootLayout.getContext(), R.drawable.item_deposito_titoli_bg_square);
                    // With no view model or no conto, the text stays null, and the setText below
                    // then clears the account number.
                    if (contoDepositoItemViewModelConto != null) {
                        // read contoDepositoItemViewModel.conto.numeroContoDeposito
                        contoDepositoItemViewModelContoNumeroContoDeposito = contoDepositoItemViewModelConto.getNumeroContoDeposito();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (contoDepositoItemViewModel != null) {
                    // read contoDepositoItemViewModel.showButton
                    contoDepositoItemViewModelShowButton = contoDepositoItemViewModel.isShowButton();
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (contoDepositoItemViewModel != null) {
                    // read contoDepositoItemViewModel.labelViewModels
                    contoDepositoItemViewModelLabelViewModels = contoDepositoItemViewModel.getLabelViewModels();
                }
                // getFromList gives null for positions past the list's end, so a list of three
                // leaves rows 3 and 4 with a null view model. A null list leaves all five null.
                if (contoDepositoItemViewModelLabelViewModels != null) {
                    contoDepositoItemViewModelLabelViewModels0 = getFromList(contoDepositoItemViewModelLabelViewModels, 0);
                    contoDepositoItemViewModelLabelViewModels1 = getFromList(contoDepositoItemViewModelLabelViewModels, 1);
                    contoDepositoItemViewModelLabelViewModels2 = getFromList(contoDepositoItemViewModelLabelViewModels, 2);
                    contoDepositoItemViewModelLabelViewModels3 = getFromList(contoDepositoItemViewModelLabelViewModels, 3);
                    contoDepositoItemViewModelLabelViewModels4 = getFromList(contoDepositoItemViewModelLabelViewModels, 4);
                }
            }
        }
        // Example: a labelViewModels event sets 0x2, which matches only 0xb here, so just the five
        // included rows receive new view models.
        if ((dirtyFlags & 0xbL) != 0) {
            this.riepilogoItem0.setViewModel(contoDepositoItemViewModelLabelViewModels0);
            this.riepilogoItem1.setViewModel(contoDepositoItemViewModelLabelViewModels1);
            this.riepilogoItem2.setViewModel(contoDepositoItemViewModelLabelViewModels2);
            this.riepilogoItem3.setViewModel(contoDepositoItemViewModelLabelViewModels3);
            this.riepilogoItem4.setViewModel(contoDepositoItemViewModelLabelViewModels4);
        }
        // Runs only on full invalidation (0x8), because the listeners and the font never depend on
        // the view model.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(buttonClickListener);
            this.detailButton.setOnClickListener(headerClickListener);
            it.bps.scrigno.helpers.ui.binding.Bindings.bindFont(this.detailButton, "Montserrat-Bold");
        }
        // Mask 0xd: the view model was replaced, showButton changed, or everything was
        // invalidated.
        if ((dirtyFlags & 0xdL) != 0) {
            this.detailButton.setVisibility(it.bps.scrigno.helpers.ui.binding.Bindings.booleanToVisibility(contoDepositoItemViewModelShowButton));
        }
        // Background, header visibility and account number all depend on showHeader or conto, so
        // they share mask 0x9.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, TitleContainerAndroidDrawableItemDepositoTitoliBgRcontoDepositoItemViewModelShowHeaderItemDepositoTitoliBgSquare);
            this.titleContainer.setVisibility(it.bps.scrigno.helpers.ui.binding.Bindings.booleanToVisibility(contoDepositoItemViewModelShowHeader));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numeroContoText, contoDepositoItemViewModelContoNumeroContoDeposito);
        }
        // Runs each included row's own pending bindings after its view model was set above, so the
        // rows update in this same pass.
        executeBindingsOn(riepilogoItem0);
        executeBindingsOn(riepilogoItem1);
        executeBindingsOn(riepilogoItem2);
        executeBindingsOn(riepilogoItem3);
        executeBindingsOn(riepilogoItem4);
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // contoDepositoItemViewModel != null
        boolean contoDepositoItemViewModelJavaLangObjectNull = false;
        // contoDepositoItemViewModel
        it.bps.scrigno.features.jalvelix.contodideposito.ContoDepositoItemViewModel contoDepositoItemViewModel = this.contodepositoItemViewModel;


       // Id 2 (detailButton) calls goToDetailIfButtonEnabled and id 1 (rootLayout) calls
       // goToDetailIfHeaderEnabled. The view model is read at click time, so the current one
       // receives the click.
       switch(sourceId) {
               case 2:
               {
                       // contoDepositoItemViewModel != null
                       contoDepositoItemViewModelJavaLangObjectNull = (contoDepositoItemViewModel) != (null);
                       // A click before any view model is set, or after it is set to null, does
                       // nothing.
                       if (contoDepositoItemViewModelJavaLangObjectNull) {


                               contoDepositoItemViewModel.goToDetailIfButtonEnabled();
                       }
               break;
           }

               case 1:
               {

                       contoDepositoItemViewModelJavaLangObjectNull = (contoDepositoItemViewModel) != (null);
                       if (contoDepositoItemViewModelJavaLangObjectNull) {


                               contoDepositoItemViewModel.goToDetailIfHeaderEnabled();
                       }

               break;
           }
       }
    }
}
