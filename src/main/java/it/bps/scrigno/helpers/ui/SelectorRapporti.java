/*
 * Shows a slide-up panel listing items of five supported types by label and hands the tapped item
 * to the fragment that opened it. Each newInstance factory wraps the items with their labels in
 * WrappedItem. It stores that list and the current selection in the arguments and makes the
 * calling fragment the target. onViewCreated reads both back, binds an Adapter that bolds the row
 * matching the selection, and wires the click and scroll listeners. onResume slides the panel in;
 * a row tap, a tap on the transparent strip or back slides it out, then removes the fragment and
 * pops the back stack.
 */
package it.bps.scrigno.helpers.ui;

import androidx.fragment.app.FragmentTransaction;
import android.animation.Animator;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.entities.CartaBlocco;
import it.bps.scrigno.entities.RapportoAddebito;
import it.bps.scrigno.entities.symerix.Rapporto;
import it.bps.scrigno.features.giroconto.model.RapportoAccreditoModel;
import it.bps.scrigno.features.giroconto.model.RapportoAddebitoModel;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SelectorRapporti extends BaseDialogFragment {
    /**
     * Keys under which every factory stores the wrapped list and the selection; onViewCreated
     * reads the same two keys back.
     */
    public static final String KEY_BUNDLE_LISTA_RAPPORTI = "it.bps.scrigno.features.bonifico.KEY_BUNDLE_LISTA_RAPPORTI";
    public static final String KEY_BUNDLE_RAPPORTO_SCELTO = "it.bps.scrigno.features.bonifico.KEY_BUNDLE_RAPPORTO_SCELTO";
    /**
     * Pairs an item with the text shown for it, so rows can be drawn from the label alone while
     * the click listener still returns the original object.
     */
    public static class WrappedItem implements Parcelable {
        public Object item;
        public String label;
        public WrappedItem(){};
        public WrappedItem(Object i, String title) {
            item = i;
            label = title;
        }
        /**
         * Reads in the same order writeToParcel writes: label, then kind, then the item. Kind 1 is
         * read as Serializable, kind 2 as Parcelable with this class's loader, and any other kind
         * gives a null item. For example, a CartaBlocco written with kind 2 is read back through
         * readParcelable.
         */
        public static final Parcelable.Creator<WrappedItem> CREATOR = new Parcelable.Creator<WrappedItem>() {
            public WrappedItem createFromParcel(Parcel in) {
                String label = in.readString();
                int kind = in.readInt();
                return new WrappedItem(kind == 1 ? in.readSerializable()
                        : kind == 2 ? in.readParcelable(WrappedItem.class.getClassLoader()) : null, label);
            }
            public WrappedItem[] newArray(int size) {
                return new WrappedItem[size];
            }
        };
        public int describeContents() {
            return 0;
        }
        public void writeToParcel(Parcel dest, int flags) {
            // The label is always written first, then how the item is written (1 serializable,
            // 2 parcelable, 0 none) for CREATOR to read it back. Items of any other type, or null
            // items, write only the label and 0.
            dest.writeString(label);
            if (item instanceof RapportoAddebito) {
                dest.writeInt(1);
                dest.writeSerializable((RapportoAddebito) item);
            } else if (item instanceof Rapporto) {
                dest.writeInt(1);
                dest.writeSerializable((Rapporto) item);
            } else if (item instanceof CartaBlocco) {
                dest.writeInt(2);
                dest.writeParcelable((CartaBlocco) item, 0);
            } else if (item instanceof RapportoAddebitoModel) {
                dest.writeInt(2);
                dest.writeParcelable((RapportoAddebitoModel) item, 0);
            } else if (item instanceof RapportoAccreditoModel) {
                dest.writeInt(2);
                dest.writeParcelable((RapportoAccreditoModel) item, 0);
            } else {
                dest.writeInt(0);
            }
            return;
        }
    }

    /**
     * Implemented by the target fragment; it receives the unwrapped item of the tapped row, not
     * the WrappedItem.
     */
    public interface OnRapportoSelectedListener {
        void onRapportoSelected(Object rapporto);
    }

    /**
     * Set in onViewCreated by casting the target fragment; the row click listener calls it.
     */
    private OnRapportoSelectedListener caller;

    /**
     * Bound by ButterKnife in onCreateView, so these views are null before that call.
     */
    @BindView(R.id.selector_rapporti_root_container) public FrameLayout selectorRootContainer;
    @BindView(R.id.lista_rapporti) public ListView listaRapporti;
    /**
     * Tapping this strip closes the panel; the scroll listener hides it once the last row is fully
     * reached.
     */
    @BindView(R.id.view_bottom_trasparent) public View view_bottom_trasparent;
    @BindView(R.id.selected_label) public BPSTextView selectedLbl;
    /**
     * Root view kept so animatedDismiss can put a LayoutTransition on it and remove the panel
     * container from it.
     */
    private View mFragmentView;

    /**
     * Wraps each card with its getLabel text and stores the selection as Parcelable. Throws if the
     * opener does not implement OnRapportoSelectedListener, so the cast in onViewCreated cannot
     * fail for instances built here. Request code 0 is passed with the target.
     */
    public static SelectorRapporti newInstance(ArrayList<CartaBlocco> cartaBlocchi,
                                               CartaBlocco selected, BaseDialogFragment instanciatorFragment)
        throws Exception {

        SelectorRapporti selectorRapporti = new SelectorRapporti();
        Bundle args = new Bundle();

        ArrayList<WrappedItem> wrappedItems = new ArrayList<>();
        for (CartaBlocco rap : cartaBlocchi) {
            wrappedItems.add(new WrappedItem(rap, rap.getLabel()));
        }

        args.putSerializable(KEY_BUNDLE_LISTA_RAPPORTI, wrappedItems);
        args.putParcelable(KEY_BUNDLE_RAPPORTO_SCELTO, selected);
        selectorRapporti.setArguments(args);

        if (!(instanciatorFragment instanceof OnRapportoSelectedListener)) {
            throw new Exception("Instanciator fragment MUST implement onRapportoSelectedListener.onRapportoSelected() ! ");
        }
        selectorRapporti.setTargetFragment(instanciatorFragment, 0);

        return selectorRapporti;

    }

    /**
     * Same as the card factory, except the selection is stored with putSerializable, which
     * onViewCreated looks up first.
     */
    public static SelectorRapporti newInstance(ArrayList<RapportoAddebito> rapporti, RapportoAddebito selected,
                                               BaseDialogFragment instanciatorFragment) throws Exception {
        SelectorRapporti selectorRapporti = new SelectorRapporti();
        Bundle args = new Bundle();

        ArrayList<WrappedItem> wrappedItems = new ArrayList<>();
        for (RapportoAddebito rap : rapporti) {
            wrappedItems.add(new WrappedItem(rap, rap.getLabel()));
        }

        args.putSerializable(KEY_BUNDLE_LISTA_RAPPORTI, wrappedItems);
        args.putSerializable(KEY_BUNDLE_RAPPORTO_SCELTO, selected);
        selectorRapporti.setArguments(args);

        if (!(instanciatorFragment instanceof OnRapportoSelectedListener)) {
            throw new Exception("Instanciator fragment MUST implement onRapportoSelectedListener.onRapportoSelected() ! ");
        }
        selectorRapporti.setTargetFragment(instanciatorFragment, 0);

        return selectorRapporti;

    }

    /**
     * Same flow for Rapporto items; the selection is stored with putSerializable and the listener
     * check throws before the target is set.
     */
    public static SelectorRapporti newInstance(ArrayList<Rapporto> rapporti, Rapporto selected,
                                               BaseDialogFragment instanciatorFragment) throws Exception {
        SelectorRapporti selectorRapporti = new SelectorRapporti();
        Bundle args = new Bundle();

        ArrayList<WrappedItem> wrappedItems = new ArrayList<>();
        for (Rapporto rap : rapporti) {
            wrappedItems.add(new WrappedItem(rap, rap.getLabel()));
        }

        args.putSerializable(KEY_BUNDLE_LISTA_RAPPORTI, wrappedItems);
        args.putSerializable(KEY_BUNDLE_RAPPORTO_SCELTO, selected);
        selectorRapporti.setArguments(args);

        if (!(instanciatorFragment instanceof OnRapportoSelectedListener)) {
            throw new Exception("Instanciator fragment MUST implement onRapportoSelectedListener.onRapportoSelected() ! ");
        }
        selectorRapporti.setTargetFragment(instanciatorFragment, 0);

        return selectorRapporti;
    }

    /**
     * Accepts any Fragment and does no listener check. The target must still implement
     * OnRapportoSelectedListener, because onViewCreated casts it. The selection is stored as
     * Parcelable.
     */
    @NotNull
    public static SelectorRapporti newInstanceAccredito(@NotNull List<RapportoAccreditoModel> rapporti,
                                                        RapportoAccreditoModel selected,
                                                        @NotNull Fragment instanciatorFragment) {
        SelectorRapporti selectorRapporti = new SelectorRapporti();
        Bundle args = new Bundle();

        ArrayList<WrappedItem> wrappedItems = new ArrayList<>();

        for (RapportoAccreditoModel rapportoAccreditoModel : rapporti) {
            wrappedItems.add(new WrappedItem(rapportoAccreditoModel, rapportoAccreditoModel.getLabel()));
        }

        args.putSerializable(KEY_BUNDLE_LISTA_RAPPORTI, wrappedItems);
        args.putParcelable(KEY_BUNDLE_RAPPORTO_SCELTO, selected);
        selectorRapporti.setArguments(args);
        selectorRapporti.setTargetFragment(instanciatorFragment, 0);

        return selectorRapporti;
    }

    /**
     * Mirror of newInstanceAccredito for RapportoAddebitoModel items; the same requirement on the
     * target applies.
     */
    @NotNull
    public static SelectorRapporti newInstanceAddebito(@NotNull List<RapportoAddebitoModel> rapporti,
                                                       RapportoAddebitoModel selected,
                                                       @NotNull Fragment instanciatorFragment) {
        SelectorRapporti selectorRapporti = new SelectorRapporti();
        Bundle args = new Bundle();

        ArrayList<WrappedItem> wrappedItems = new ArrayList<>();

        for (RapportoAddebitoModel rapportoAddebitoModel : rapporti) {
            wrappedItems.add(new WrappedItem(rapportoAddebitoModel, rapportoAddebitoModel.getLabel()));
        }

        args.putSerializable(KEY_BUNDLE_LISTA_RAPPORTI, wrappedItems);
        args.putParcelable(KEY_BUNDLE_RAPPORTO_SCELTO, selected);
        selectorRapporti.setArguments(args);
        selectorRapporti.setTargetFragment(instanciatorFragment, 0);

        return selectorRapporti;
    }

    /**
     * Starts the slide-out; removal happens when that animation ends.
     */
    @OnClick(R.id.view_bottom_trasparent)
    public void dismissOnClick() {
        animatedHidePanel();
    }

    @Override
    public String getTagText() {
        return getDefaultTag();
    }

    /**
     * Returns true so the back press is consumed here, and the panel slides out instead of being
     * dropped at once.
     */
    @Override
    public boolean onBackPressed() {
        animatedHidePanel();
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        mFragmentView = inflater.inflate(R.layout.selector_rapporti_new, container, false);
        ButterKnife.bind(this, mFragmentView);

        return mFragmentView;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Factories store the selection either as Serializable or as Parcelable, so the
        // Serializable lookup is tried first and the Parcelable one is used when it yields null. A
        // null selection leaves the header label unchanged and no row bold.
        final ArrayList<WrappedItem> rapporti = (ArrayList<WrappedItem>) getArguments().getSerializable(KEY_BUNDLE_LISTA_RAPPORTI);
        Object rapportoScelto;
        if (getArguments().getSerializable(KEY_BUNDLE_RAPPORTO_SCELTO) != null) {
            rapportoScelto = getArguments().getSerializable(KEY_BUNDLE_RAPPORTO_SCELTO);
        } else {
            rapportoScelto = getArguments().getParcelable(KEY_BUNDLE_RAPPORTO_SCELTO);
        }
        caller = (OnRapportoSelectedListener) getTargetFragment();

        // Uses the target fragment's activity as context, so the target must still be attached
        // when this view is created.
        listaRapporti.setAdapter(new Adapter(getTargetFragment().getActivity(),
                R.layout.selector_rapporti_row, rapporti, rapportoScelto));

        // Handles the same five types as writeToParcel; a selection of any other type leaves the
        // header text as the layout defines it.
        if (rapportoScelto instanceof RapportoAddebito) {
            selectedLbl.setText(((RapportoAddebito) rapportoScelto).getLabel());
        } else if (rapportoScelto instanceof Rapporto) {
            selectedLbl.setText(((Rapporto) rapportoScelto).getLabel());
        } else if (rapportoScelto instanceof CartaBlocco) {
            selectedLbl.setText(((CartaBlocco) rapportoScelto).getLabel());
        } else if (rapportoScelto instanceof RapportoAddebitoModel) {
            selectedLbl.setText(((RapportoAddebitoModel) rapportoScelto).getLabel());
        } else if (rapportoScelto instanceof RapportoAccreditoModel) {
            selectedLbl.setText(((RapportoAccreditoModel) rapportoScelto).getLabel());
        }

        listaRapporti.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Dynatrace instrumentation brackets the click; the finally block makes sure EXIT
                // runs even if the listener or the transaction throws.
                Callback.onItemClick_ENTER(view, i);
                try {
                    // The listener is told before the panel starts hiding. This fragment is then
                    // removed straight away with a state-loss-tolerant commit, and the hide
                    // animation's end listener commits another removal.
                    caller.onRapportoSelected(rapporti.get(i).item);
                    animatedHidePanel();

                    FragmentManager manager = getFragmentManager();
                    final FragmentTransaction transaction = manager.beginTransaction();
                    transaction.remove(SelectorRapporti.this);
                    transaction.commitAllowingStateLoss();
                } finally {
                    Callback.onItemClick_EXIT();
                }
            }
        });

        listaRapporti.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // The strip shows while rows remain below the visible ones. Example: first 3,
                // visible 5, total 8 gives 3+5 == 8, so it is GONE; with a total of 10 it stays
                // VISIBLE.
                view_bottom_trasparent.setVisibility(
                        ((firstVisibleItem + visibleItemCount) == totalItemCount) ? View.GONE :
                                View.VISIBLE
                );
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the slide-in replays whenever the fragment comes back to the
        // foreground.
        animatedShowPanel();
    }

    @Override
    public void willShow(boolean isTransparent) {

    }

    // cambia il TranslationY da 100% a 0%
    private void animatedShowPanel() {
        // The panel starts shifted down by its own measured height and moves to 0. For a height of
        // 600 px, translationY goes from 600 to 0. If the container is not measured yet, the
        // height is 0 and no motion is seen.
        float animateTo = selectorRootContainer.getMeasuredHeight();
        ObjectAnimator objectAnimatorToBottom = ObjectAnimator.ofFloat(selectorRootContainer, "translationY", animateTo, 0);
        objectAnimatorToBottom.setDuration(getResources()
                .getInteger(R.integer.bottom_dialog_animation_duration));
        objectAnimatorToBottom.start();
    }

    // cambia il TranslationY da 0% a 100% e quando la animazione finisce, effettua un dismiss
    private void animatedHidePanel() {
        // Reverse of the show animation, from 0 to the panel's height, so the panel leaves through
        // the bottom edge.
        float animateTo = selectorRootContainer.getMeasuredHeight();
        ObjectAnimator objectAnimatorToBottom = ObjectAnimator.ofFloat(selectorRootContainer, "translationY", 0, animateTo);
        objectAnimatorToBottom.setDuration(getResources()
                .getInteger(R.integer.bottom_dialog_animation_duration));
        objectAnimatorToBottom.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // animatedDismiss runs first, so its fade is set up and the container is removed
                // before this removal transaction is committed.
                animatedDismiss();

                FragmentManager manager = getFragmentManager();
                final FragmentTransaction transaction = manager.beginTransaction();
                transaction.remove(SelectorRapporti.this);
                transaction.commitAllowingStateLoss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        objectAnimatorToBottom.start();
    }

    private void animatedDismiss() {
        // Putting a LayoutTransition on the root makes the removal of selectorRootContainer fade
        // out over fade_dialog_duration instead of vanishing at once.
        LayoutTransition transition = new LayoutTransition();
        transition.setDuration(getResources()
                .getInteger(R.integer.fade_dialog_duration));
        transition.addTransitionListener(new LayoutTransition.TransitionListener() {
            @Override
            public void startTransition(LayoutTransition transition, ViewGroup containerView,
                                        View view, int transitionType) {

            }

            @Override
            public void endTransition(LayoutTransition transition, ViewGroup containerView,
                                      View view, int transitionType) {
                // Only the DISAPPEARING phase of the removed container pops the back stack; other
                // transition types end without effect.
                if (LayoutTransition.DISAPPEARING == transitionType) {
                    getFragmentManager().popBackStackImmediate();
                }
            }
        });

        ((ViewGroup) mFragmentView).setLayoutTransition(transition);
        ((ViewGroup) mFragmentView).removeView(selectorRootContainer);

    }

    /**
     * Draws each WrappedItem label in a row of uniform height and bolds the row whose label equals
     * the selection's label.
     */
    public class Adapter extends ArrayAdapter<WrappedItem> {
        public Context context;
        public ArrayList<WrappedItem> list;
        public Object selected;
        /**
         * Zero means "not measured yet"; the first getView call computes the height once and every
         * later row reuses it.
         */
        public int rowHeight = 0;

        /**
         * Count and items come from the list kept here, which is the same list passed to the
         * ArrayAdapter constructor.
         */
        public int getCount() {
            return list.size();
        }

        @Nullable
        public WrappedItem getItem(int pos) {
            return list.get(pos);
        }

        @NonNull
        public View getView(int position, @Nullable View convertView,
                            @NonNull ViewGroup parent) {

            View rowView = convertView;
            BPSTextView label;
            WrappedItem item;

            // A new row is inflated without a parent, and its label view is cached in a ViewHolder
            // tag. Recycled rows get the label back from that tag instead of calling findViewById
            // again.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                rowView = inflater.inflate(R.layout.selector_rapporti_row, null);

                label = rowView.findViewById(R.id.rapporto_lbl);

                item = getItem(position);
                String labelStr = item.label;

                ViewHolder holder = new ViewHolder();
                holder.textView = label;
                rowView.setTag(holder);

            } else {
                ViewHolder holder = (ViewHolder) convertView.getTag();
                label = holder.textView;
            }
            if (rowHeight == 0) { // calcolo altezza riga per uniformare le altezze con label come "A\nA"
                label.setText("A\nA");
                // measure(0, 0) passes UNSPECIFIED specs for both sides, so the result is the
                // natural height of the two-line sample text.
                label.measure(0, 0);
                rowHeight = label.getMeasuredHeight();
            }
            label.setText(getItem(position).label);

            label.setHeight(rowHeight);
            // Matching is by label text, not by object identity, so every row whose label equals
            // the selection's label turns bold. For a null selection every instanceof test fails
            // and all rows stay normal.
            if (((selected instanceof RapportoAddebito)
                    && list.get(position).label.equals(((RapportoAddebito) selected).getLabel()))
                    || ((selected instanceof Rapporto)
                    && list.get(position).label.equals(((Rapporto) selected).getLabel()))
                    || ((selected instanceof CartaBlocco)
                    && list.get(position).label.equals(((CartaBlocco) selected).getLabel()))
                    || ((selected instanceof RapportoAddebitoModel)
                    && list.get(position).label.equals(((RapportoAddebitoModel) selected).getLabel()))
                    || ((selected instanceof RapportoAccreditoModel)
                    && list.get(position).label.equals(((RapportoAccreditoModel) selected).getLabel()))) {
                label.setTypeface(Typeface.create(label.getTypeface(), Typeface.BOLD));
            } else {
                // The normal style must be set explicitly, because a recycled row may still carry
                // the bold face from the position it showed before.
                label.setTypeface(Typeface.create(label.getTypeface(), Typeface.NORMAL));
            }

            return rowView;
        }

        /**
         * The context is kept to obtain the LayoutInflater in getView; selected is the object read
         * from the arguments in onViewCreated.
         */
        public Adapter(@NonNull Context context, int resource, ArrayList<WrappedItem> list, Object selected) {
            super(context, resource, list);
            this.context = context;
            this.list = list;
            this.selected = selected;
        }

        /**
         * Holds the row's label view, stored as the row's tag when the row is first inflated.
         */
        public class ViewHolder {
            public BPSTextView textView;
        }

    }

}
