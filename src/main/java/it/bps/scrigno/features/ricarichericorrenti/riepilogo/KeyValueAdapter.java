/*
 * Feeds a RecyclerView with key/value rows. An optional header row can come first and an optional
 * footer row last; each of these is any object that reports its own layout. The view type of every
 * position is a layout resource id, so onCreateViewHolder inflates whatever getItemViewType
 * returned, and onBindViewHolder binds the matching object through a single binding variable.
 * Binding maps an adapter position back to a dataset index, stripes row backgrounds and marks the
 * last row. The previously bound row's stripe and figure flag are kept as state between bind
 * calls.
 */
package it.bps.scrigno.features.ricarichericorrenti.riepilogo;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.KeyValueItemBinding;

import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;

import mirarix.summary.ValueVisibilityRunnable;

public class KeyValueAdapter extends RecyclerView.Adapter<KeyValueAdapter.KeyValueViewHolder> {

    /**
     * Stored as given, so setDataset needs it to be mutable; the no-argument constructor uses an
     * empty ArrayList. If the three-argument constructor receives null, getItemCount counts only
     * the header and footer rows.
     */
    private final List<KeyValueItemViewModel> mDataset;

    /**
     * Stripe and figure flag of the row bound most recently, in bind order rather than position
     * order; a figure row copies this stripe when the row bound just before it was also a figure.
     */
    private boolean prevColorBackground;
    private boolean prevIsFigure;

    /**
     * Null means no footer row; a present footer adds one to getItemCount, and the same holds for
     * the header below.
     */
    private final ViewModelWithLayoutResourceId riepilogoFooterViewModel;
    private ViewModelWithLayoutResourceId riepilogoHeaderViewModel;
    public KeyValueAdapter() {
        this.riepilogoFooterViewModel = null;
        this.riepilogoHeaderViewModel = null;
        this.mDataset = new ArrayList<>();
    }

    public KeyValueAdapter(List<KeyValueItemViewModel> myDataset, ViewModelWithLayoutResourceId riepilogoHeaderViewModel, ViewModelWithLayoutResourceId riepilogoFooterViewModel) {
        this.mDataset = myDataset;
        this.riepilogoHeaderViewModel = riepilogoHeaderViewModel;
        this.riepilogoFooterViewModel = riepilogoFooterViewModel;
    }

    private int getExtraItemsCount() {
        int count = 0;
        if (hasFooter())
            count ++;
        if (hasHeader())
            count ++;
        return count;
    }

    private boolean hasFooter() {
        return riepilogoFooterViewModel != null;
    }

    private boolean hasHeader() {
        return riepilogoHeaderViewModel != null;
    }

    private boolean isFirstPosition(int position) {
        return position == 0;
    }

    /**
     * Measured against the full count including header and footer, so when a footer exists no data
     * row is ever at the last position.
     */
    private boolean isLastPosition(int position) {
        return (position == getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        int extraItemsCount = getExtraItemsCount();
        if (mDataset != null)
            return extraItemsCount + mDataset.size();
        return extraItemsCount;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is tested first: with only a footer and no data the count is 1, position 0 is
        // both first and last, and it becomes the footer.
        if (isLastPosition(position) && hasFooter()) {
            return riepilogoFooterViewModel.getLayoutResourceId();
        } else if (isFirstPosition(position) && hasHeader()) {
            return riepilogoHeaderViewModel.getLayoutResourceId();
        } else {
            int defaultLayoutResourceId = R.layout.item_riepilogo;
            return defaultLayoutResourceId;
        }
    }

    @Override
    public KeyValueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is the layout id chosen by getItemViewType, inflated through data binding
        // without attaching to the parent, as RecyclerView requires.
        return new KeyValueViewHolder(DataBindingUtil.inflate(inflater, viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(KeyValueViewHolder holder, int position) {
        Object newItem;
        if (isLastPosition(position) && hasFooter()) {
            newItem = riepilogoFooterViewModel;
        } else if(isFirstPosition(position) && hasHeader()) {
            newItem = riepilogoHeaderViewModel;
        } else {
            // Shift past the header: with a header, a footer and three items the count is 5,
            // position 0 is the header, position 4 the footer, and position 2 reads
            // mDataset.get(1).
            int index = position;
            if (hasHeader())
                index -= 1;

            newItem = mDataset.get(index);
            KeyValueItemViewModel keyValueItemViewModel = (KeyValueItemViewModel) newItem;

            // Stripes follow adapter position parity, header included: position 1 gets a coloured
            // background and position 2 does not, unless position 2 is a figure bound right after
            // a figure, in which case it keeps the previous stripe so consecutive figures share
            // one.
            if (keyValueItemViewModel.isFigure()) {
                if (prevIsFigure) {
                    keyValueItemViewModel.setColorBackground(prevColorBackground);
                } else {
                    keyValueItemViewModel.setColorBackground((position%2) != 0);
                }
            } else {
                keyValueItemViewModel.setColorBackground((position%2) != 0);
            }

            // Rows with a custom divider are always flagged last; the others only when they sit at
            // the final adapter position, which can happen only when there is no footer.
            if (keyValueItemViewModel.isCustomDivider()) {
                keyValueItemViewModel.setLast(true);
            } else {
                keyValueItemViewModel.setLast(isLastPosition(position));
            }
            // Saved for the next bind; RecyclerView binds as the user scrolls, so the next row
            // bound may not be the one below this one.
            prevColorBackground = keyValueItemViewModel.isColorBackground();
            prevIsFigure = keyValueItemViewModel.isFigure();
        }

        // 119 is the generated binding variable id of the bound item
        holder.binding.setVariable(119, newItem);
        // Applies the binding at once, so the row is measured with its new content rather than
        // with the content the recycled holder had before.
        holder.binding.executePendingBindings();
        // Only key/value rows have a valueText; the runnable is posted to that view with this
        // holder, so it runs later on the view's thread, after the current binding and layout
        // work.
        if (holder.binding instanceof KeyValueItemBinding) {
            ((KeyValueItemBinding) holder.binding).valueText.post(new ValueVisibilityRunnable(holder));
        }
    }

    /**
     * Counts before clearing so the removal covers every old row, header and footer included; the
     * insert then covers the new full count. For example, a header, a footer, 3 old items and 2
     * new ones remove 5 positions and insert 4. items must not be null.
     */
    public void setDataset(List<KeyValueItemViewModel> items) {
        int formerDataSetSize = getItemCount();
        mDataset.clear();
        notifyItemRangeRemoved(0, formerDataSetSize);
        mDataset.addAll(items);
        notifyItemRangeInserted(0, getItemCount());
    }

    /**
     * binding is typed as ViewDataBinding because one holder class serves the item, header and
     * footer layouts alike.
     */
    public static class KeyValueViewHolder extends RecyclerView.ViewHolder {
        public ViewDataBinding binding;

        public KeyValueViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
