/*
 * Feeds a RecyclerView with one flat list of rows: account or card movements plus optional fixed
 * rows (header, function panel, message, footer). Each row is an ItemWrapper in mData. Its
 * viewType picks the holder in onCreateViewHolder and the binding path in onBindViewHolder.
 * mValues keeps the raw movements in row order, so a click can hand back the model object. The
 * view setters insert their fixed row at once, setValues appends wrapped movements, clear drops
 * only the movement rows, and binding the last row fires the bottom-reached callback with null.
 */
package it.bps.scrigno.features.controllare;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import it.bps.scrigno.entities.Movimento;
import it.bps.scrigno.entities.MovimentoBase;
import it.bps.scrigno.entities.MovimentoCarta;
import it.bps.scrigno.entities.enumeration.SelectorLevel2ItemType;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.core.util.ResultCallback;
import app.core.util.TextSpanFormatter;

/**
 * T is the movement type held in mValues and passed to the click listener. Every row holder shares
 * BaseViewHolder, so one adapter serves all row kinds.
 */
public class ControllareRecyclerAdapter<T extends MovimentoBase> extends RecyclerView.Adapter<ControllareRecyclerAdapter<T>.BaseViewHolder>
{
    /**
     * Holds the raw movements. It is set by the first non-empty setValues call and grown by later
     * ones. Index i matches the i-th movement row after the leading fixed rows.
     */
    private List<T> mValues;
    private OnItemClickListener<T> mOnItemClickListener;
    private ResultCallback callbackBottomReached;
    /**
     * Read on every function-row bind to choose the labels and visibility from the chosen item's
     * type.
     */
    public ControllareViewModel mControllareViewModel;
    /**
     * Holds every adapter row, fixed and movement alike. Its size is the item count and its order
     * is the display order.
     */
    private List<ItemWrapper> mData;
    /**
     * Zero means unset. The first bind of a last movement row replaces it with the interspace
     * dimension.
     */
    private float mLastItemMarginBottom = 0;

    /**
     * State codes written into ItemWrapper.state. NON_CONSOLIDATO comes only from account
     * movements, SOSPESO and PREAUTORIZZATO only from card movements, and CONSOLIDATO from both.
     */
    private static final int NON_CONSOLIDATO = 1;
    private static final int CONSOLIDATO = 2;
    private static final int SOSPESO = 3;
    private static final int PREAUTORIZZATO = 4;

    private static final int TYPE_FUNCTION = 101;
    private static final int TYPE_HEADER = 100;
    private static final int TYPE_FOOTER = 103;
    private static final int TYPE_MESSAGE = 104;

    /**
     * Views the caller supplies for the fixed rows. Whether each one is null also tells the insert
     * helpers and calculateDataSetPosition which leading rows exist.
     */
    private View mFunctionView;
    private View mHeaderView;
    private View mFooterView;
    private View mMessageView;

    /**
     * Binds the function row. Card and prepaid card types show the totals box with the card detail
     * label. Debit cards get the card label with availability and the box hidden. Every other type
     * gets the account label with availability shown.
     */
    public void bindFunctionItem(FunctionViewHolder holder) {

        // Types are compared by their description strings, so two types with the same description
        // are treated alike.
        if(mControllareViewModel.getItemScelto().getTipo().getDescription().equals(SelectorLevel2ItemType.CARTA.getDescription()) ||
                mControllareViewModel.getItemScelto().getTipo().getDescription().equals(SelectorLevel2ItemType.CARTA_PREPAGATA.getDescription()))
        {
            holder.boxSospesi.setVisibility(View.VISIBLE);
            holder.dettaglioButton.setText(R.string.saldo_dettagliocarta_btn);
            holder.dettaglioButton.setVisibility(View.VISIBLE);
            holder.disponibilitaButton.setVisibility(View.GONE);
            // The holder's existing layout params object is changed in place. Both exit paths
            // clear the padding and set the height to wrap content.
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            holder.itemView.setPadding(0,0,0,0);

            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            return;
        }


        // These are the account defaults; the checks below override them for card types.
        holder.dettaglioButton.setText(R.string.saldo_dettaglioconto_btn);
        holder.disponibilitaButton.setVisibility(View.VISIBLE);
        holder.boxSospesi.setVisibility(View.GONE);
        if (mControllareViewModel.getItemScelto().getTipo().getDescription().equals(SelectorLevel2ItemType.CARTA.getDescription()))
        {
            holder.dettaglioButton.setText(R.string.saldo_dettagliocarta_btn);
            holder.disponibilitaButton.setVisibility(View.GONE);
            holder.boxSospesi.setVisibility(View.VISIBLE);
        }
        else if (mControllareViewModel.getItemScelto().getTipo().getDescription().equals(SelectorLevel2ItemType.CARTA_DEBITO.getDescription()))
        {
            holder.dettaglioButton.setText(R.string.saldo_dettagliocarta_btn);
            holder.disponibilitaButton.setVisibility(View.GONE);
            holder.boxSospesi.setVisibility(View.GONE);
        }




        if (mControllareViewModel.getItemScelto().getTipo().getDescription().equals(SelectorLevel2ItemType.CARTA_PREPAGATA.getDescription()))
        {
            holder.dettaglioButton.setText(R.string.saldo_dettagliocarta_btn);
            holder.disponibilitaButton.setVisibility(View.GONE);
        }
        else if (!mControllareViewModel.getItemScelto().getTipo().getDescription().equals(SelectorLevel2ItemType.CARTA_DEBITO.getDescription()))
        {
            holder.dettaglioButton.setText(R.string.saldo_dettaglioconto_btn);
            holder.disponibilitaButton.setVisibility(View.VISIBLE);
        }
        // Every type that reaches this line ends with the totals box hidden, whatever the earlier
        // branches set.
        holder.boxSospesi.setVisibility(View.GONE);

        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        holder.itemView.setPadding(0,0,0,0);

        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

    }


    public class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class HeaderViewHolder extends BaseViewHolder {
        public HeaderViewHolder(View headerView) {
            super(headerView);
        }
    }

    public class FooterViewHolder extends BaseViewHolder {
        public FooterViewHolder(View footerView) {
            super(footerView);
        }
    }

    /**
     * Holder for the function row. It wraps the shared mFunctionView and binds that view's
     * children by id.
     */
    public class FunctionViewHolder extends BaseViewHolder {
        // SPESE CARTA
        @BindView(R.id.box_totali_carta)
        public ViewGroup boxSospesi;
        @BindView(R.id.dettaglio_btn)
        public Button dettaglioButton;
        @BindView(R.id.disponibilita_btn)
        public Button disponibilitaButton;
        @BindView(R.id.tot_spesi)
        public TextView totSospesi;

        @BindView(R.id.tot_preautorizzati)
        public TextView totPreautorizzati;


        public FunctionViewHolder(View functionView) {
            super(functionView);
            ButterKnife.bind(this,functionView);
        }
    }

    public class MessageViewHolder extends BaseViewHolder {
        public MessageViewHolder(View functionView) {
            super(functionView);
        }
    }

    /**
     * Holder for one movement row. Its view is inflated fresh from controllare_list_item for each
     * holder created.
     */
    public class ValueViewHolder extends BaseViewHolder {

        @BindView(R.id.header_box)
        public View header;
        @BindView(R.id.body_box)
        public View container;
        @BindView(R.id.tipologia_movimento)
        public TextView txtTipologiaMovimento;
        @BindView(R.id.importo_movimento)
        public TextView txtImportoMovimento;
        @BindView(R.id.data_movimento)
        public TextView txtDataMovimento;

        public ValueViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One row of mData. Fixed rows use only viewType. Movement rows also carry the fields that
     * createWrappedValue copies from the model.
     */
    public class ItemWrapper {
        public boolean isAccount = true;
        public int state = -1; //1 not consolidato, 2 consolidato, 3 sospeso, 4 preautorizzato
        public String description;
        public Date date;
        public BigDecimal amount;
        public int position;
        public int viewType;
    }

    /**
     * mData starts empty, and mValues stays null until setValues receives a non-empty list.
     */
    public ControllareRecyclerAdapter(ControllareViewModel controllareViewModel) {

        this.mControllareViewModel = controllareViewModel;
        mData = new ArrayList<>();
    }

    /**
     * Copies the display fields from a movement. Example: a card movement that is not
     * contabilizzato but is sospeso gets state 3 (SOSPESO); one that is neither gets state 4. A
     * model of neither subtype keeps state -1, isAccount true and a null date, amount and
     * description.
     */
    private ControllareRecyclerAdapter.ItemWrapper createWrappedValue(T item) {
        ControllareRecyclerAdapter.ItemWrapper wrappedValue = new ControllareRecyclerAdapter.ItemWrapper();
        // Only the three movement type codes get a movement holder. Any other code yields a blank
        // plain View and no binding.
        wrappedValue.viewType = item.getType();
        if(item instanceof Movimento){
            wrappedValue.isAccount = true;
            Movimento conto = (Movimento) item;
            wrappedValue.date = conto.getDataContabile();
            wrappedValue.amount = item.getImporto();
            wrappedValue.description = conto.getCausaleDescrizione();
            wrappedValue.state = item.isContabilizzato() ?  CONSOLIDATO : NON_CONSOLIDATO;
        }
        else if(item instanceof MovimentoCarta)
        {
            wrappedValue.isAccount = false;
            MovimentoCarta carta = (MovimentoCarta) item;
            wrappedValue.date = carta.getDataOperazione();
            wrappedValue.amount = item.getImporto();
            wrappedValue.description = item.getCausale();
            wrappedValue.state = carta.isContabilizzato() ?  CONSOLIDATO : carta.isSospeso() ?  SOSPESO : PREAUTORIZZATO;
        }
        return wrappedValue;
    }

    /**
     * Appends after the current last entry. With three entries the footer lands at index 3.
     */
    private void createWrappedFooter() {
        ControllareRecyclerAdapter.ItemWrapper wrappedValue = new ControllareRecyclerAdapter.ItemWrapper();
        wrappedValue.viewType = TYPE_FOOTER;
        mData.add(wrappedValue);
        notifyItemInserted(mData.size()-1);
    }

    /**
     * Inserts the function row right after the header if a header is set, otherwise at the top.
     * Each call adds another row.
     */
    private void createWrappedFunction() {
        ControllareRecyclerAdapter.ItemWrapper wrappedValue = new ControllareRecyclerAdapter.ItemWrapper();
        wrappedValue.viewType = TYPE_FUNCTION;
        int position = (mHeaderView != null) ? 1 : 0;
        mData.add(position, wrappedValue);
        notifyItemInserted(position);
    }

    /**
     * The header always goes to index 0, pushing every existing row down by one.
     */
    private void createWrappedHeader() {
        ControllareRecyclerAdapter.ItemWrapper wrappedValue = new ControllareRecyclerAdapter.ItemWrapper();
        wrappedValue.viewType = TYPE_HEADER;
        mData.add(0, wrappedValue);
        notifyItemInserted(0);
    }

    /**
     * Places the message after whichever of header and function exist. Example: with both set, it
     * lands at index 2.
     */
    private void createWrappedMessage() {
        ControllareRecyclerAdapter.ItemWrapper wrappedValue = new ControllareRecyclerAdapter.ItemWrapper();
        wrappedValue.viewType = TYPE_MESSAGE;
        int position = (mHeaderView != null) ? 1 : 0;
        position += (mFunctionView != null) ? 1 : 0;
        mData.add(position, wrappedValue);
        notifyItemInserted(position);
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).viewType;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ControllareRecyclerAdapter.ItemWrapper item = getItem(position);
        // Saves the bind-time position so that bindItem's click handler can map the row back to
        // its model.
        item.position = position;

        switch (item.viewType) {

            case TYPE_FUNCTION: {
                bindFunctionItem((FunctionViewHolder) holder);
                break;
            }
            // movement item types
            case MovimentoBase.TYPE_MOVIMENTO: case MovimentoBase.TYPE_MOVIMENTO_CARTA: case MovimentoBase.TYPE_MOVIMENTO_CARTA_PREPAGATA:
            {
                bindItem((ValueViewHolder) holder, item,position);
                break;
            }
        }

        // Fires every time the last row is bound, including rebinds after notifyDataSetChanged. So
        // the callback can run more than once for the same end of the list.
        if (position == mData.size() - 1 && callbackBottomReached != null) {
            callbackBottomReached.onResult(null);
        }
    }

    /**
     * Turns an adapter position into an index into mValues by subtracting one for each leading
     * fixed row present. Example: with header and function set, position 5 gives index 3. The
     * footer is not counted, so this holds only while no footer row sits before the movement rows.
     */
    private int calculateDataSetPosition(int position) {
        if (mHeaderView != null) {
            position--;
        }
        if (mFunctionView != null) {
            position--;
        }
        if (mMessageView != null) {
            position--;
        }
        return position;
    }

    public void clear() {
        // Walks backwards so that removing an entry does not shift the indices still to be
        // visited.
        for (int i = mData.size() - 1; i >= 0; i--) {
            int type = mData.get(i).viewType;
            if (type != TYPE_HEADER && type != TYPE_FUNCTION && type != TYPE_MESSAGE && type != TYPE_FOOTER) {
                mData.remove(i);
            }
        }
        // Resetting mValues lets the next non-empty setValues keep its own list as the new backing
        // list instead of appending to the old one.
        mValues = null;
        // An empty list adds nothing here; the call only triggers another refresh.
        setValues(new ArrayList<>());
        notifyDataSetChanged();
    }

    public ResultCallback getCallbackBottomReached() {
        return callbackBottomReached;
    }

    public ControllareRecyclerAdapter.ItemWrapper getItem(int position) {
        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            // movement item types
            case MovimentoBase.TYPE_MOVIMENTO: case MovimentoBase.TYPE_MOVIMENTO_CARTA: case MovimentoBase.TYPE_MOVIMENTO_CARTA_PREPAGATA: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.controllare_list_item, parent, false);
                return new ValueViewHolder(view);
            }
            case TYPE_FUNCTION: {
                return new FunctionViewHolder(mFunctionView);
            }
            case TYPE_HEADER:{
                return new HeaderViewHolder(mHeaderView);
            }
            case TYPE_FOOTER:{
                return new FooterViewHolder(mFooterView);
            }
            case TYPE_MESSAGE:{
                return new MessageViewHolder(mMessageView);
            }
            default: {
                View view = new View(parent.getContext());
                return new BaseViewHolder(view);
            }
        }
    }


    /**
     * Styles and fills one movement row and attaches the click handler. It also sets the bottom
     * margin: the last row gets mLastItemMarginBottom and every other row gets the interspace
     * dimension.
     */
    private void bindItem(ValueViewHolder holder, ControllareRecyclerAdapter.ItemWrapper item, int position) {

        Drawable background = null;
        Drawable content = null;
        int textColor = 0;

        // Account rows: consolidated uses black text and the consolidated shapes; non-consolidated
        // uses white text and the non-consolidated shapes. Card rows: sospeso pairs a
        // non-consolidated header with a consolidated body, preautorizzato uses the
        // non-consolidated pair, and consolidated uses the consolidated pair.
        if(item.isAccount){
            if(item.state == CONSOLIDATO){
                textColor = holder.itemView.getContext().getResources().getColor(R.color.text_black);
                background =  holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_header_box_disposizione_consolidata_controllare);
                content =  holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_box_disposizione_consolidata_controllare);
            } else if(item.state == NON_CONSOLIDATO){
                textColor = holder.itemView.getContext().getResources().getColor(R.color.white);
                background =  holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_header_box_disposizione_non_consolidata_controllare);
                content = holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_box_disposizione_non_consolidata_controllare);
            }
        } else {
            if(item.state == SOSPESO){
                textColor = holder.itemView.getContext().getResources().getColor(R.color.white);
                background =  holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_header_box_disposizione_non_consolidata_controllare);
                content =  holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_box_disposizione_consolidata_controllare);
            } else if(item.state == PREAUTORIZZATO){
                textColor = holder.itemView.getContext().getResources().getColor(R.color.white);
                background =  holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_header_box_disposizione_non_consolidata_controllare);
                content = holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_box_disposizione_non_consolidata_controllare);
            } else if(item.state == CONSOLIDATO){
                textColor = holder.itemView.getContext().getResources().getColor(R.color.text_black);
                background =  holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_header_box_disposizione_consolidata_controllare);
                content =  holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_box_disposizione_consolidata_controllare);
            }
        }

        // items in an unknown state keep their current styling
        if (background != null) {
            holder.header.setBackground(background);
            holder.container.setBackground(content);
            holder.txtTipologiaMovimento.setTextColor(textColor);
        }


        holder.txtTipologiaMovimento.setText(item.description);
        holder.txtDataMovimento.setText(Utils.formatDate(item.date));
        holder.txtImportoMovimento.setText(holder.itemView.getResources().getString(R.string.pagare_valoreprefix, TextSpanFormatter.formatSigned(item.amount)));
        // Zero counts as positive, so an amount of 0 is shown in the positive color.
        if (item.amount.compareTo(BigDecimal.ZERO)>=0)
            holder.txtImportoMovimento.setTextColor(holder.itemView.getResources().getColor(R.color.progress_positive));
        else
            holder.txtImportoMovimento.setTextColor(holder.itemView.getResources().getColor(R.color.progress_negative));

        holder.txtDataMovimento.setTextColor(holder.itemView.getResources().getColor(R.color.text_grey));


        // The handler is attached only if a listener is registered at bind time. A listener set
        // later takes effect on the next bind.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int dataSetPosition = calculateDataSetPosition(item.position);
                T modelItem = mValues.get(dataSetPosition);
                mOnItemClickListener.onItemClickListener(modelItem, dataSetPosition);
            });
        }

        float last_marginBottom = (position == (mData.size()-1)) ? mLastItemMarginBottom : 0f;
        ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams)holder.itemView.getLayoutParams();
        if(position == (mData.size()-1) ){

            // Example: if the margin was never set, the first last-row bind stores the interspace
            // dimension into mLastItemMarginBottom and later binds reuse it. An explicit 0 from
            // setLastItemMarginBottom is replaced the same way.
            if(Float.compare(mLastItemMarginBottom, 0) == 0){
                mLastItemMarginBottom = holder.itemView.getResources().getDimension(R.dimen.interspace_vertical_elements);
                last_marginBottom = mLastItemMarginBottom;
            }

            lp.bottomMargin = (int)last_marginBottom;

        }else{
            lp.bottomMargin = (int)holder.itemView.getResources().getDimension(R.dimen.interspace_vertical_elements);

        }

    }



    public void setCallbackBottomReached(ResultCallback callbackBottomReached) {
        this.callbackBottomReached = callbackBottomReached;
    }

    /**
     * Each view setter stores its view and inserts the row at once, so a second call adds a
     * duplicate row that holds the same view. The footer goes after the rows present now, so
     * movements added later land after it.
     */
    public void setFooterView(View footerView) {
        mFooterView = footerView;
        createWrappedFooter();
    }

    public void setFunctionView(View functionView) {
        mFunctionView = functionView;
        createWrappedFunction();
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        createWrappedHeader();
    }

    /**
     * Triggers a full rebind so that the last row picks up the new margin.
     */
    public void setLastItemMarginBottom(float marginBottom) {
        mLastItemMarginBottom = marginBottom;
        notifyDataSetChanged();
    }

    public void setMessageView(View messageView) {
        mMessageView = messageView;
        createWrappedMessage();
    }

    public void setOnItemClickListener(ControllareRecyclerAdapter.OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Wraps each movement and appends it to the end of mData, after any rows already there. The
     * first non-empty list is kept by reference as mValues. Later batches go through addAll on
     * that list, so it must accept additions.
     */
    public void setValues(List<T> values) {

        if (values != null && !values.isEmpty()) {
            for (T v : values) {
                ControllareRecyclerAdapter.ItemWrapper wrappedValue = createWrappedValue(v);
                mData.add(wrappedValue);
            }

            if (mValues == null) {
                mValues = values;
            } else {
                mValues.addAll(values);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Receives the model movement and its index in mValues, not the adapter position.
     */
    @FunctionalInterface
    public interface OnItemClickListener<T extends MovimentoBase> {
        void onItemClickListener(T item, int position);
    }
}
