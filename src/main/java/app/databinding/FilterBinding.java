/*
 * Binds a FilterViewModel to a date-range filter screen: an included title bar with a back action,
 * two date fields with clear buttons, their error rows, and an OK button. The view model is
 * observed through local field 0, and onChangeFilter maps each property it reports to one bit of
 * mDirtyFlags. setFilter and invalidateAll also set bits. executeBindings snapshots and clears the
 * bits, reads only the properties whose masks they hit, and writes only the affected views. Six
 * PositionClickListener instances carry ids that onItemClick dispatches to view model actions.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.PositionClickListener;

import it.bps.scrigno.features.jalvelix.common.TimeSpanFilter;
import it.bps.scrigno.features.jalvelix.depositotitoli.filter.FilterViewModel;
import it.bps.scrigno.helpers.ui.binding.Bindings;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import java.util.Date;
import it.popso.SCRIGNOapp.BR;

public class FilterBinding extends FilterBaseBinding implements PositionClickListener.ItemClickHandler {
    /**
     * Describes the layout's include. The view in slot 1 hosts partial_title_with_back, and that
     * layout's binding lands in slot 12 of the 14-slot array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag. The filter list goes to slot 13, and this
     * class binds nothing to it.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView endDateErrorText;
    /**
     * Created once in the constructor with ids 1 to 6. Each one reaches mFilter only when clicked.
     */
    @Nullable
    public final View.OnClickListener backListener, chooseEndDateListener, chooseStartDateListener,
            clearEndDateListener, clearStartDateListener, okListener;
    /**
     * Binding of the included title bar. It receives the title and the back listener, and its own
     * bindings run at the end of every pass.
     */
    @Nullable
    public final TitleWithBackBinding titleBar;
    @NonNull
    public final ImageView clearStartDateButton;
    @NonNull
    public final Button okButton;
    @NonNull
    public final ImageView clearEndDateButton;
    @NonNull
    public final TextView startDateErrorText;
    @NonNull
    public final LinearLayout endDateErrorContainer;
    @NonNull
    public final LinearLayout startDateErrorContainer;
    @NonNull
    public final TextView startDateLabel;
    @NonNull
    public final ScrollView scrollRoot;
    /**
     * Bit layout: 1 is a new view model or BR._all, 2 startDateValid, 4 selectedTimeSpanFilter, 8
     * selectionConfirmed, 16 startDateErrorMessage, 32 endDateValid, 64 endDateErrorMessage, and
     * 128 a full refresh. Bits from 256 upward are set only inside executeBindings, for its own
     * branches. The constructor's invalidateAll replaces the initial value with 128.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(
                1,
                new String[]{"partial_title_with_back"},
                new int[]{12},
                new int[]{R.layout.partial_title_with_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView_filters, 13);
    }

    public FilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns 14 entries, indexed as in the casts of the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for observing the view model. Slots 13, 7 and 3
        // go to the base binding: the recycler view and two text views.
        super(bindingComponent, root, 1, (RecyclerView) bindings[13], (TextView) bindings[7], (TextView) bindings[3]);

        scrollRoot = (ScrollView) bindings[0];
        scrollRoot.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.endDateErrorText = (TextView) bindings[10];
        this.endDateErrorText.setTag(null);
        this.titleBar = (TitleWithBackBinding) bindings[12];
        // Makes this binding the container of the title bar's binding, so rebind requests from the
        // title bar are routed through this one.
        setContainedBinding(this.titleBar);
        this.okButton = (Button) bindings[11];
        this.okButton.setTag(null);
        this.startDateLabel = (TextView) bindings[2];
        this.startDateLabel.setTag(null);
        this.clearStartDateButton = (ImageView) bindings[4];
        this.clearStartDateButton.setTag(null);
        this.startDateErrorContainer = (LinearLayout) bindings[5];
        this.startDateErrorContainer.setTag(null);
        this.startDateErrorText = (TextView) bindings[6];
        this.startDateErrorText.setTag(null);
        this.clearEndDateButton = (ImageView) bindings[8];
        this.clearEndDateButton.setTag(null);
        this.endDateErrorContainer = (LinearLayout) bindings[9];
        this.endDateErrorContainer.setTag(null);
        this.firstView.setTag(null);
        this.secondView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // These ids are the case labels in onItemClick: 1 back, 2 choose start, 3 clear start, 4
        // choose end, 5 clear end, 6 ok.
        this.clearEndDateListener = new PositionClickListener(this, 5);
        this.clearStartDateListener = new PositionClickListener(this, 3);
        this.backListener = new PositionClickListener(this, 1);
        this.okListener = new PositionClickListener(this, 6);
        this.chooseEndDateListener = new PositionClickListener(this, 4);
        this.chooseStartDateListener = new PositionClickListener(this, 2);
        // Schedules the first pass with only the full-refresh bit set, and every mask below
        // includes that bit.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String periodFilterTitle = null;
        boolean isEndDateValid = false;
        String endDateErrorMessage = null;
        Drawable firstViewBackground = null;
        Drawable secondViewBackground = null;
        String amountTextStartDate = null;
        boolean startDateErrorContainerVisible = false;
        String startDateErrorMessage = null;
        String amountTextEndDate = null;
        boolean endDateErrorContainerVisible = false;
        Date filterEndDate = null;
        boolean isFilterEndDateNull = false;
        boolean isStartDateValid = false;
        Date filterStartDate = null;
        boolean isFilterStartDateNull = false;
        TimeSpanFilter selectedTimeSpanFilter = null;
        boolean isEndDateErrorMessageNull = false;
        int clearStartDateButtonVisibility = 0;
        int clearEndDateButtonVisibilityOne = 0;
        boolean isSelectionConfirmed = false;
        // Snapshot and reset happen under the lock. A change reported while the pass runs sets a
        // new bit and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FilterViewModel filter = this.mFilter;
        // 255 covers bits 1 through 128, so this block runs for any change. The later write blocks
        // use the extra bits added here.
        if ((dirtyFlags & 255L) != 0L) {
            // 145 is 1 + 16 + 128: the start error text is re-read on a new view model, on its own
            // change or on a full refresh. Each mask below follows this pattern: the view model
            // bit, the full-refresh bit, and the bits of the properties it depends on.
            if ((dirtyFlags & 145L) != 0L) {
                if (filter != null) {
                    // read filter.getStartDateErrorMessage()
                    startDateErrorMessage = filter.getStartDateErrorMessage();
                }
            }
            // 161 adds endDateValid. The result picks the normal or the error background for
            // firstView, which shows the end date.
            if ((dirtyFlags & 161L) != 0L) {
                if (filter != null) {
                    // read filter.isEndDateValid()
                    isEndDateValid = filter.isEndDateValid();
                }
                if ((dirtyFlags & 161L) != 0L) {
                    if (isEndDateValid) {
                        dirtyFlags |= 131072L;
                    } else {
                        dirtyFlags |= 65536L;
                    }
                }
                if (isEndDateValid) {
                    firstViewBackground = AppCompatResources.getDrawable(
                            firstView.getContext(), R.drawable.layout_edittext_selector);
                } else {
                    firstViewBackground = AppCompatResources.getDrawable(
                            firstView.getContext(), R.drawable.layout_edittext_selector_error);
                }
            }
            // 131 adds startDateValid and styles secondView, which shows the start date, in the
            // same way.
            if ((dirtyFlags & 131L) != 0L) {
                if (filter != null) {
                    // read filter.isStartDateValid()
                    isStartDateValid = filter.isStartDateValid();
                }
                if ((dirtyFlags & 131L) != 0L) {
                    if (isStartDateValid) {
                        dirtyFlags |= 32768L;
                    } else {
                        dirtyFlags |= 16384L;
                    }
                }
                if (isStartDateValid) {
                    secondViewBackground = AppCompatResources.getDrawable(
                            secondView.getContext(), R.drawable.layout_edittext_selector);
                } else {
                    secondViewBackground = AppCompatResources.getDrawable(
                            secondView.getContext(), R.drawable.layout_edittext_selector_error);
                }
            }
            // 133 adds selectedTimeSpanFilter. A null view model or time span leaves both dates
            // null, and a null date hides its clear button. For example, a span with only a start
            // date shows the start clear button and hides the end one.
            if ((dirtyFlags & 133L) != 0L) {
                if (filter != null) {
                    // read filter.getSelectedTimeSpanFilter()
                    selectedTimeSpanFilter = filter.getSelectedTimeSpanFilter();
                }
                if (selectedTimeSpanFilter != null) {
                    // read selectedTimeSpanFilter.getStartDate()
                    filterStartDate = selectedTimeSpanFilter.getStartDate();
                    // read selectedTimeSpanFilter.getEndDate()
                    filterEndDate = selectedTimeSpanFilter.getEndDate();
                }
                if (filterStartDate == null) {
                    isFilterStartDateNull = true;
                } else {
                    isFilterStartDateNull = false;
                }
                // formatDate is called even when no date is chosen, in which case it receives
                // null.
                amountTextStartDate = Utils.formatDate(filterStartDate);
                if (filterEndDate == null) {
                    isFilterEndDateNull = true;
                } else {
                    isFilterEndDateNull = false;
                }
                amountTextEndDate = Utils.formatDate(filterEndDate);
                if ((dirtyFlags & 133L) != 0L) {
                    if (isFilterStartDateNull) {
                        dirtyFlags |= 524288L;
                    } else {
                        dirtyFlags |= 262144L;
                    }
                }
                if ((dirtyFlags & 133L) != 0L) {
                    if (isFilterEndDateNull) {
                        dirtyFlags |= 2048L;
                    } else {
                        dirtyFlags |= 1024L;
                    }
                }
                clearStartDateButtonVisibility = isFilterStartDateNull ? View.GONE : View.VISIBLE;
                clearEndDateButtonVisibilityOne = isFilterEndDateNull ? View.GONE : View.VISIBLE;
            }
            // 129 holds only the view model and full-refresh bits, because the title has no change
            // bit of its own.
            if ((dirtyFlags & 129L) != 0L) {
                if (filter != null) {
                    // read filter.getTitle()
                    periodFilterTitle = filter.getTitle();
                }
            }
            if ((dirtyFlags & 193L) != 0L) {
                if (filter != null) {
                    // read filter.getEndDateErrorMessage()
                    endDateErrorMessage = filter.getEndDateErrorMessage();
                }
            }
            // 217 is the union of the two container masks below, so isSelectionConfirmed is read
            // whenever either error row may change.
            if ((dirtyFlags & 217L) != 0L) {
                if (filter != null) {
                    // read filter.isSelectionConfirmed()
                    isSelectionConfirmed = filter.isSelectionConfirmed();
                }
                // When the selection is confirmed, bit 512 tells a later block to read the end
                // error message. Otherwise that read is skipped and the row ends up hidden.
                if ((dirtyFlags & 201L) != 0L) {
                    if (isSelectionConfirmed) {
                        dirtyFlags |= 512L;
                    } else {
                        dirtyFlags |= 256L;
                    }
                }
                if ((dirtyFlags & 153L) != 0L) {
                    if (isSelectionConfirmed) {
                        dirtyFlags |= 8192L;
                    } else {
                        dirtyFlags |= 4096L;
                    }
                }
            }
        }
        // Example: only startDateErrorMessage changes, so the flags are 16. Masks 145, 217 and 153
        // match, so the message and isSelectionConfirmed are read. If the selection is confirmed,
        // bit 8192 is set and this block makes the row visible when the message is non-null. If it
        // is not confirmed, the row is hidden.
        if ((dirtyFlags & 8192L) != 0L) {
            if (filter != null) {
                // read filter.getStartDateErrorMessage()
                startDateErrorMessage = filter.getStartDateErrorMessage();
            }
            startDateErrorContainerVisible = startDateErrorMessage != null;
        }
        // Reached only after a confirmed selection. The row is visible only when a message exists.
        if ((dirtyFlags & 512L) != 0L) {
            if (filter != null) {
                // read filter.getEndDateErrorMessage()
                endDateErrorMessage = filter.getEndDateErrorMessage();
            }
            isEndDateErrorMessageNull = (endDateErrorMessage == null);
            endDateErrorContainerVisible = !isEndDateErrorMessageNull;
        }
        // Hides the end error row whenever the selection is not confirmed, whatever the message
        // says.
        if ((dirtyFlags & 201L) != 0L) {
            endDateErrorContainerVisible = isSelectionConfirmed ? endDateErrorContainerVisible : false;
        }
        if ((dirtyFlags & 153L) != 0L) {
            startDateErrorContainerVisible = isSelectionConfirmed ? startDateErrorContainerVisible : false;
        }
        if ((dirtyFlags & 193L) != 0L) {
            // The text is set even while its row is hidden, so it is already in place when the row
            // shows.
            TextViewBindingAdapter.setText(this.endDateErrorText, endDateErrorMessage);
        }
        // Listeners and fonts are applied only on a full refresh. The listeners read this.mFilter
        // at click time, so a new view model does not require reattaching them.
        if ((dirtyFlags & 128L) != 0L) {
            Bindings.bindFont(this.endDateErrorText, "Montserrat-Light");
            this.titleBar.setBackClickListener(this.backListener);
            this.okButton.setOnClickListener(this.okListener);
            Bindings.bindFont(this.okButton, "Montserrat-Bold");
            Bindings.bindFont(this.startDateLabel, "Montserrat-Bold");
            this.clearStartDateButton.setOnClickListener(this.clearStartDateListener);
            Bindings.bindFont(this.startDateErrorText, "Montserrat-Light");
            this.clearEndDateButton.setOnClickListener(this.clearEndDateListener);
            this.firstView.setOnClickListener(this.chooseEndDateListener);
            this.secondView.setOnClickListener(this.chooseStartDateListener);
        }
        // The title goes to the included binding, which applies it when executeBindingsOn runs at
        // the end of the pass.
        if ((dirtyFlags & 129L) != 0L) {
            this.titleBar.setTitle(periodFilterTitle);
        }
        // firstView gets the end date and secondView the start date, matching their click
        // listeners and backgrounds.
        if ((dirtyFlags & 133L) != 0L) {
            this.clearStartDateButton.setVisibility(clearStartDateButtonVisibility);
            this.clearEndDateButton.setVisibility(clearEndDateButtonVisibilityOne);
            TextViewBindingAdapter.setText(this.firstView, amountTextEndDate);
            TextViewBindingAdapter.setText(this.secondView, amountTextStartDate);
        }
        if ((dirtyFlags & 153L) != 0L) {
            this.startDateErrorContainer.setVisibility(Bindings.booleanToVisibility(startDateErrorContainerVisible));
        }
        if ((dirtyFlags & 145L) != 0L) {
            TextViewBindingAdapter.setText(this.startDateErrorText, startDateErrorMessage);
        }
        if ((dirtyFlags & 201L) != 0L) {
            this.endDateErrorContainer.setVisibility(Bindings.booleanToVisibility(endDateErrorContainerVisible));
        }
        // A background is swapped only when its validity bit, the view model bit or the
        // full-refresh bit is dirty.
        if ((dirtyFlags & 161L) != 0L) {
            ViewBindingAdapter.setBackground(this.firstView, firstViewBackground);
        }
        if ((dirtyFlags & 131L) != 0L) {
            ViewBindingAdapter.setBackground(this.secondView, secondViewBackground);
        }
        // Runs the title bar's pending bindings after its title and back listener have been set
        // above.
        executeBindingsOn(this.titleBar);
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // The ids match the listeners created in the constructor, and an unknown id does nothing.
        switch (sourceId) {
            case 1: {
                // Every case reads mFilter at click time. With no view model, the click is
                // ignored.
                FilterViewModel filter = this.mFilter;
                boolean viewModelNotNull = (filter != null);
                if (viewModelNotNull) {
                    // read FilterViewModel.back()
                    filter.back();
                }
                break;
            }
            case 2: {
                FilterViewModel filter = this.mFilter;
                boolean viewModelNotNull = (filter != null);
                if (viewModelNotNull) {
                    // read FilterViewModel.chooseStartDate()
                    filter.chooseStartDate();
                }
                break;
            }
            case 3: {
                FilterViewModel filter = this.mFilter;
                boolean viewModelNotNull = (filter != null);
                if (viewModelNotNull) {
                    // read FilterViewModel.clearStartDate()
                    filter.clearStartDate();
                }
                break;
            }
            case 4: {
                FilterViewModel filter = this.mFilter;
                boolean viewModelNotNull = (filter != null);
                if (viewModelNotNull) {
                    // read FilterViewModel.chooseEndDate()
                    filter.chooseEndDate();
                }
                break;
            }
            case 5: {
                FilterViewModel filter = this.mFilter;
                boolean viewModelNotNull = (filter != null);
                if (viewModelNotNull) {
                    // read FilterViewModel.clearEndDate()
                    filter.clearEndDate();
                }
                break;
            }
            case 6: {
                FilterViewModel filter = this.mFilter;
                boolean viewModelNotNull = (filter != null);
                if (viewModelNotNull) {
                    // read FilterViewModel.ok()
                    filter.ok();
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending while this binding has dirty bits or while the included title bar
        // has pending work.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with the full-refresh bit and also invalidates the title bar,
            // whose pass runs from executeBindings.
            this.mDirtyFlags = 128L;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model registered by setFilter. A true result schedules a rebind.
        switch (localFieldId) {
            case 0: {
                FilterViewModel filter = (FilterViewModel) object;
                return onChangeFilter(fieldId);
            }
        }
        return false;
    }

    // Maps a changed property id of the view model to its dirty flag
    public final boolean onChangeFilter(int fieldId) {
        // BR._all means any property may have changed, so it maps to bit 1, which every mask in
        // the read block includes.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        // startDateValid
        if (fieldId == BR.startDateValid) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        // selectedTimeSpanFilter
        if (fieldId == BR.selectedTimeSpanFilter) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        // selectionConfirmed
        if (fieldId == BR.selectionConfirmed) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        // startDateErrorMessage
        if (fieldId == BR.startDateErrorMessage) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        // endDateValid
        if (fieldId == BR.endDateValid) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        // endDateErrorMessage
        if (fieldId == BR.endDateErrorMessage) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        }
        // Properties this layout does not use return false, so they do not trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The layout variable is named viewModel but is stored through setFilter. Any other id
        // returns false.
        if (BR.viewModel == variableId) {
            setFilter((FilterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFilter(@Nullable FilterViewModel Filter) {
        // Moves observation in slot 0 from the previous view model to the new one. A null argument
        // just stops observing.
        updateRegistration(0, Filter);
        this.mFilter = Filter;
        synchronized (this) {
            // Bit 1 makes the next pass re-read every property of the new view model.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }
}
