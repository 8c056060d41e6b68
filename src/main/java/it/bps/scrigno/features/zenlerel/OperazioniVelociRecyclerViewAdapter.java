/*
 * Shows a list of quick-operation cards. Each card is inflated through data binding and tied to
 * one OperazioniVelociItemViewModel. Every holder gets the live list, a snapshot copy of it, this
 * adapter, the sizing values and the scroll listener. Binding gives each item view model a
 * reference to its holder through setView. The holder owns the card's flip animations, section
 * visibility and hint animations, and it shows or hides progress through its context, which must
 * be an OperazioniVelociActivity. onPageSelected sets the selected flag on every item, true only
 * at the given position.
 */
package it.bps.scrigno.features.zenlerel;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import it.bps.scrigno.helpers.application.AndroidApplication;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.databinding.OperazioniVelociItemBinding;
import app.zenlerel.listeners.CardFlipInRunnable;
import app.zenlerel.listeners.CardFlipOutRunnable;
import app.zenlerel.listeners.EditorActionListener;
import app.zenlerel.listeners.ScrollEnabler;
import app.auth.dialog.OtpMarker;

/**
 * {@link RecyclerView.Adapter} that displays the {@link OperazioniVelociItemViewModel} cards.
 */
public class OperazioniVelociRecyclerViewAdapter extends RecyclerView.Adapter<OperazioniVelociRecyclerViewAdapter.ItemViewHolder>
        implements OtpMarker {
    /**
     * Copy of the list taken once in the constructor. Later changes to the caller's list do not
     * reach it.
     */
    private final List<OperazioniVelociItemViewModel> mOriginalDataset;
    private final int itemMargin;
    private final int itemWidth;
    /**
     * The very list the caller passed in, not a copy. Each holder's dataset field refers to this
     * same object.
     */
    private List<OperazioniVelociItemViewModel> mDataset;
    private ScrollEnabler mListener;
    /**
     * Passed on to every item view model each time it is bound.
     */
    private boolean appInstalledOrNot;

    public OperazioniVelociRecyclerViewAdapter(List<OperazioniVelociItemViewModel> items, int width, int margin, ScrollEnabler listener, boolean appInstalledOrNot) {
        mDataset = items;
        mOriginalDataset = new ArrayList<>(mDataset);
        itemWidth = width;
        itemMargin = margin;
        mListener = listener;
        this.appInstalledOrNot = appInstalledOrNot;
    }

    @Override
    @NotNull
    public ItemViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // viewType is not read here, so every card uses the same layout. attachToParent is false
        // because RecyclerView adds the view itself.
        return new ItemViewHolder(
                (OperazioniVelociItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.operazioni_veloci_item, parent, false), mDataset, mOriginalDataset, this,
                itemMargin, itemWidth, parent.getContext(), mListener);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        // Runs on every bind, so a reused holder is pointed at the new item's view model before
        // any listener is attached.
        OperazioniVelociItemViewModel vm = mDataset.get(position);
        holder.itemViewModel = vm;
        vm.setView(holder);

        String type = vm.getItem().getType().getKey();
        // The type key must match the literal exactly, case included. Any other key, such as a
        // lowercase variant, gives false.
        vm.setGiroconto("GIROCONTO".equals(type));
        // Suspended is simply the inverse of the item's active flag.
        vm.setSuspended(!vm.getItem().isOperazioneVeloceAttiva());
        holder.binding.setViewModel(holder.itemViewModel);
        // Applies the binding right away instead of on the next frame, so the views already show
        // this item when the code below runs.
        holder.binding.executePendingBindings();

        // Called after the bindings have been applied, on every bind, with the same flag given to
        // the constructor.
        vm.setAppIdentitelAndRightCategory(appInstalledOrNot);

        // A new listener each time replaces the one left from the item this holder showed before.
        holder.binding.amountInput.setOnEditorActionListener(new EditorActionListener(holder, vm));
    }

    public OperazioniVelociItemViewModel getItemAtPosition(int position) {
        return mDataset.get(position);
    }

    @Override
    public int getItemCount() {
        // Only this method tolerates a null list. getItemAtPosition, getItemViewType and
        // onPageSelected would throw on it.
        return mDataset != null? mDataset.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the item's hash code, so RecyclerView reuses a holder only between
        // items with equal hash codes. In practice most cards get their own holder.
        return mDataset.get(position).hashCode();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements ItemView {
        public final OperazioniVelociItemBinding binding;
        public OperazioniVelociItemViewModel itemViewModel;
        public List<OperazioniVelociItemViewModel> dataset;
        public final List<OperazioniVelociItemViewModel> originalDataset;
        public ScrollEnabler listener;
        public Context context;
        public RecyclerView.Adapter adapter;

        public ItemViewHolder(OperazioniVelociItemBinding binding, final List<OperazioniVelociItemViewModel> dataset,
                       final List<OperazioniVelociItemViewModel> originalDataset,
                       final RecyclerView.Adapter adapter,
                       int margin, int width,
                       Context context,
                       ScrollEnabler listener) {
            super(binding.getRoot());

            this.originalDataset = originalDataset;
            // Fixed width from the constructor, full parent height, and the same margin on both
            // sides. For example, width 300 and margin 16 make each card take 300 + 2×16 = 332
            // pixels across.
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(width, RecyclerView.LayoutParams.MATCH_PARENT);
            params.setMarginEnd(margin);
            params.setMarginStart(margin);
            itemView.setLayoutParams(params);

            this.dataset = dataset;
            this.adapter = adapter;
            this.binding = binding;
            this.context = context;
            this.listener = listener;

        }

        /**
         * Shows progress, then shrinks the card to 80% while turning it to -90°, edge-on. When
         * that finishes, CardFlipInRunnable takes over with the same flag and view.
         */
        public void flipOutItem(boolean infoCliente) {
            this.showProgress2();

            final View view = binding.getRoot();
            // Camera distance is scaled by screen density so the perspective looks alike on all
            // screens; at density 2.0 it is 16000. This reads the application singleton, which
            // must already be set.
            float scale = ((AndroidApplication) AndroidApplication.instance).getResources().getDisplayMetrics().density;
            view.setCameraDistance(8000 * scale);
            view.animate()
                    .withLayer()
                    .rotationY(-90f)
                    .setDuration(300)
                    .scaleY(0.8f)
                    .scaleX(0.8f)
                    .withEndAction(new CardFlipInRunnable(this, infoCliente, view))
                    .start();
        }

        /**
         * The mirror of flipOutItem. It also hides the message view, turns to +90° instead of
         * -90°, and ends in CardFlipOutRunnable.
         */
        public void flipInItem(boolean infoCliente) {
            this.showProgress2();
            this.hideMessage();

            final View view = binding.getRoot();
            final float scale = ((AndroidApplication) AndroidApplication.instance).getResources().getDisplayMetrics().density;
            view.setCameraDistance(8000 * scale);
            view.animate()
                    .withLayer()
                    .rotationY(90f)
                    .setDuration(300)
                    .scaleY(0.8f)
                    .scaleX(0.8f)
                    .withEndAction(new CardFlipOutRunnable(this, infoCliente, view))
                    .start();
        }

        public void enableScroll() {
            this.listener.setEnabledScroll(true);
        }

        public String getSearchText() {
            // Raw text of the amount field, spaces included.
            return this.binding.amountInput.getText().toString();
        }


        public Context getContext() {
            return itemView.getContext();
        }

        /**
         * Casts the context, so it throws ClassCastException if the card is not hosted by
         * OperazioniVelociActivity. The same holds for showProgress2.
         */
        public void hideProgress2() {
            ((OperazioniVelociActivity) getContext()).hideProgress();
        }


        public void hideMessage() {
            binding.messageView.setVisibility(View.GONE);
        }

        /**
         * Clears the response flag, message, success flag and OTP code, with an empty string for
         * the text fields.
         */
        public final void resetOperationState() {
            itemViewModel.setRecievedResponse(false);
            itemViewModel.setOperationMessageResId("");
            itemViewModel.setOperazionSuccessful(false);
            itemViewModel.setOtpCode("");
        }

        public final void showDetailsState(boolean showAlternate) {

            // Reads the item at the holder's current adapter position, so call it only while the
            // holder is bound. Without a position the index is -1 and get throws.
            OperazioniVelociItemViewModel itemVm = dataset.get(getAdapterPosition());
            boolean isItemGiroconto = itemVm.getItem().getType().getKey()
                    .equals("GIROCONTO");

            // The alternate state shows only the alternate header and content and hides every
            // other section.
            if (showAlternate) {
                binding.nonGirocontoHeader.setVisibility(View.GONE);
                binding.mainDetails.setVisibility(View.GONE);
                binding.extraDetails.setVisibility(View.GONE);
                binding.nonGirocontoDetails.setVisibility(View.GONE);
                binding.alternateHeader.setVisibility(View.VISIBLE);
                binding.alternateContent.setVisibility(View.VISIBLE);
                binding.secondaryDetails.setVisibility(View.GONE);
                binding.footerSection.setVisibility(View.GONE);
            } else {
                // account transfers keep these sections hidden
                if (!isItemGiroconto) {
                    binding.nonGirocontoHeader.setVisibility(View.VISIBLE);
                    binding.nonGirocontoDetails.setVisibility(View.VISIBLE);
                }
                // extraDetails and footerSection are left as they were; only the alternate branch
                // hides them.
                binding.mainDetails.setVisibility(View.VISIBLE);

                binding.alternateHeader.setVisibility(View.GONE);
                binding.alternateContent.setVisibility(View.GONE);

                binding.secondaryDetails.setVisibility(View.VISIBLE);
                binding.messageView.setVisibility(View.GONE);
            }
            // Visibility changes alter the card's size, so a new layout pass is asked for.
            binding.getRoot().requestLayout();
        }

        /**
         * true gives the compact form: detail sections and description hidden, amount field shown.
         * false restores the sections and shows up to three description lines. extraDetails and
         * nonGirocontoDetails end up hidden either way.
         */
        public void setCompactLayout(boolean grailResultType) {
            if (grailResultType) {
                binding.nonGirocontoHeader.setVisibility(View.GONE);
                binding.mainDetails.setVisibility(View.GONE);
                binding.extraDetails.setVisibility(View.GONE);
                binding.nonGirocontoDetails.setVisibility(View.GONE);
                binding.descriptionText.setVisibility(View.GONE);

                binding.descriptionText.setMaxLines(1);

                binding.amountInput.setVisibility(View.VISIBLE);
                binding.secondaryDetails.setVisibility(View.GONE);
            } else {
                binding.nonGirocontoHeader.setVisibility(View.VISIBLE);
                binding.mainDetails.setVisibility(View.VISIBLE);
                binding.extraDetails.setVisibility(View.GONE);
                binding.nonGirocontoDetails.setVisibility(View.GONE);
                binding.descriptionText.setVisibility(View.VISIBLE);

                binding.descriptionText.setMaxLines(3);

                binding.amountInput.setVisibility(View.GONE);
                binding.secondaryDetails.setVisibility(View.VISIBLE);
                binding.messageView.setVisibility(View.GONE);
            }
        }



        /**
         * The set first fades from 0.9 to 1.0 over 1000 ms. A fade-out to 0 starts at 3000 ms and
         * ends at 4000 ms. When it ends, all three hint views are hidden.
         */
        public void animateHint(boolean timeout) {
            Animation fadeIn = new AlphaAnimation(0.9f, 1.0f);
            fadeIn.setInterpolator(new DecelerateInterpolator());
            fadeIn.setDuration(1000);

            Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
            fadeOut.setInterpolator(new AccelerateInterpolator());
            fadeOut.setStartOffset(3000);
            fadeOut.setDuration(1000);


            // false lets each fade keep its own interpolator instead of sharing the set's.
            final AnimationSet animationSet = new AnimationSet(false);
            animationSet.addAnimation(fadeIn);
            animationSet.addAnimation(fadeOut);

            animationSet.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animationSet) {}
                public void onAnimationRepeat(Animation a) {}
                public void onAnimationEnd(Animation animation) {
                    binding.delayedHint.setVisibility(View.GONE);
                    binding.textHint.setVisibility(View.GONE);
                    binding.extraHint.setVisibility(View.GONE);
                }
            });

            if (!timeout) {
                // The Handler is bound to the calling thread's looper, so the delayed hint appears
                // 900 ms later on that thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.delayedHint.setVisibility(View.VISIBLE);
                        binding.delayedHint.setAnimation(animationSet);
                    }
                }, 900);
            } else {
                // Text that is empty or only spaces shows the message view, which does not
                // animate. Otherwise the text hint fades in and out.
                if(getSearchText().replace(" ", "").equals("")){
                    binding.messageView.setVisibility(View.VISIBLE);
                } else {
                    binding.textHint.setVisibility(View.VISIBLE);
                    binding.textHint.setAnimation(animationSet);
                }
            }

        }


        public void showProgress2() {
            ((OperazioniVelociActivity) getContext()).showProgress();
        }
    }

    /**
     * Marker type with no members, implemented by ItemViewHolder.
     */
    public interface ItemView {}

    /**
     * Receives paging scroll callbacks and does nothing with them.
     */
    public void onPageScrolled(int positionOffsetPixels, float positionOffset, int page) {
    }

    /**
     * Writes the selected flag on every item. A position outside the list leaves all items
     * unselected.
     */
    public void onPageSelected(int position) {
        for(int i= 0; i<mDataset.size(); i++) {
            mDataset.get(i).setSelected(i == position);
        }
    }
}
