/*
 * Shows accounts and cards grouped under section headers so the user can pick a preferred one.
 * Items are ListItem objects whose view type picks the layout: 0 for a header, 1 for an account
 * row. A tap on an active row goes through PositionClickListener, which asks the shared view model
 * to save the choice. When the save succeeds, PositionSelectionCallback calls selectItem, which
 * moves the preferred flag between rows and records the position in the model. Rows whose state is
 * ESTINTA, SCADUTA or BLOCCATA are greyed and lose their click listener.
 */
package it.bps.scrigno.features.impostazioni;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import it.bps.scrigno.entities.enumeration.SelectorLevel2ItemType;
import it.bps.scrigno.entities.enumeration.StatoRapporto;
import it.bps.scrigno.entities.enumeration.TipologiaRapporto;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.settings.actions.HeaderListItem;
import app.settings.actions.ListItem;
import app.settings.actions.RapportoListItem;

public class DefaultAccountSectionedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    final DefaultAccountViewModel mModel;

    /**
     * Starts empty so the count and lookups work before setData. Every index passed to selectItem
     * must point at a RapportoListItem, or the cast fails.
     */
    @NonNull
    List<ListItem> items = Collections.emptyList();

    /**
     * - associazione di un click listener differente a seconda dell'effettivo contenuto
     *      es. `conti e carte` |> `conto 1` |> `conto 2`
     *
     *      `conti e carte` -> niente listener
     *      `conto 1` -> wrapper selectItem
     *      `conto 2` -> wrapper selectItem
     *
     * - selectItem legge last position da model al momento del click
     */

    final void selectItem(int position)
    {
        ((RapportoListItem) items.get(position)).rapporto.setPreferito(true);
        // Example: last selected 3, tapped 1: row 1 is set preferred, row 3 is cleared, both are
        // redrawn and 1 becomes the last position. A last position of -1, or one equal to the
        // tapped row, skips the clear.
        notifyItemChanged(position);
        /* eventuale deselezione di un eventuale elemento preferito */
        if (mModel.getLastItemSelectedPosition() != -1 && mModel.getLastItemSelectedPosition() != position)
        {
            RapportoListItem objAppoggio = (RapportoListItem) items.get(mModel.getLastItemSelectedPosition());
            if (objAppoggio != null)
            {
                objAppoggio.rapporto.setPreferito(false);
                notifyItemChanged(mModel.getLastItemSelectedPosition());
            }
        }
        mModel.setLastItemSelectedPosition(position);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        // View types other than 0 and 1 throw, matching onCreateViewHolder.
        switch (getItemViewType(position))
        {
            case 0:
            {
                HeaderListItem item = (HeaderListItem) items.get(position);
                TextView textView = ((DefaultAccountSectionedAdapter.HeaderViewHolder) holder).mainText;
                // A header whose code equals the CONTO code, ignoring case, gets the accounts
                // title; any other header gets the cards title.
                textView.setText(textView.getContext().getString(
                        item.header.equalsIgnoreCase(SelectorLevel2ItemType.CONTO.getCode())
                                ? R.string.impostazioni_title_rapporti
                                : R.string.impostazioni_title_carte));
                break;
            }
            case 1:
            {
                RapportoListItem rapportoItem = (RapportoListItem) items.get(position);

                DefaultAccountSectionedAdapter.RowViewHolder rowViewHolder = (DefaultAccountSectionedAdapter.RowViewHolder) holder;

                // Rows are marked not recyclable, so the RecyclerView does not reuse this holder
                // for another position while the flag stays set.
                rowViewHolder.setIsRecyclable(false);

                // The bound position is stored on the holder for the click listeners to read.
                rowViewHolder.position = position;

                // The item's position field is passed here as a colour resource id for the row
                // background.
                rowViewHolder.container.setBackgroundColor(ContextCompat.getColor(rowViewHolder.container.getContext(), rapportoItem.position));
                // This listener is replaced below in both branches: by none for greyed rows, or by
                // a PositionClickListener in setRowDefault.
                rowViewHolder.itemView.setOnClickListener(new RowClickListener(this, rowViewHolder));

                rowViewHolder.secondaryText.setText(rapportoItem.rapporto.getLabel());
                // The checkbox's selected state mirrors the preferred flag.
                if (rapportoItem.rapporto.isPreferito())
                {
                    rowViewHolder.selectIcon.setSelected(true);
                }
                else
                {
                    rowViewHolder.selectIcon.setSelected(false);
                }

                // The current text colour is captured so setRowDefault can put it back.
                ColorStateList defaultColor = rowViewHolder.secondaryText.getTextColors();

                // When the state is non-null the first clause is always true, so a row is greyed
                // exactly when its state is ESTINTA, SCADUTA or BLOCCATA. A null state goes to the
                // default branch.
                if (!((rapportoItem.rapporto.getStato() == null && !rapportoItem.rapporto.getTipologiaRapporto().equals(TipologiaRapporto.CARTA_CONTO) )) && rapportoItem.rapporto.getStato() != null && (rapportoItem.rapporto.getStato().equals(StatoRapporto.ESTINTA) || rapportoItem.rapporto.getStato().equals(StatoRapporto.SCADUTA) || rapportoItem.rapporto.getStato().equals(StatoRapporto.BLOCCATA)))
                {
                    // With its click listener removed, a greyed row cannot become preferred
                    // through this list.
                    rowViewHolder.secondaryText.setTextColor(Color.LTGRAY);
                    rowViewHolder.selectIcon.setImageResource(R.drawable.cerchio_conto_preferito);
                    rowViewHolder.itemView.setOnClickListener(null);
                }
                else
                {
                    setRowDefault(rowViewHolder.itemView, rowViewHolder.secondaryText, rowViewHolder.selectIcon, defaultColor, rowViewHolder.position);
                }
                break;
            }
            default:
            {
                throw new IllegalStateException("unsupported item type");
            }
        }
    }

    public DefaultAccountSectionedAdapter(DefaultAccountViewModel model)
    {
        mModel = model;
    }

    @Override
    public int getItemCount()
    {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        // Each item supplies its own view type.
        return items.get(position).getViewType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType)
        {
            case 0:
            {
                View view = inflater.inflate(R.layout.item_default_account_header, parent, false);
                return new DefaultAccountSectionedAdapter.HeaderViewHolder(view);
            }
            case 1:
            {
                View view = inflater.inflate(R.layout.item_default_account, parent, false);
                return new DefaultAccountSectionedAdapter.RowViewHolder(view);
            }
            default:
            {
                throw new IllegalStateException("unsupported item type");
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder)
    {
        // Headers are not recyclable while on screen and become recyclable again when detached.
        if (holder instanceof HeaderViewHolder)
        {
            holder.setIsRecyclable(false);
        }
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder)
    {
        if (holder instanceof HeaderViewHolder)
        {
            holder.setIsRecyclable(true);
        }
        super.onViewDetachedFromWindow(holder);
    }

    public void setData(List<ListItem> data)
    {
        // A null list becomes an empty one; otherwise the caller's list is kept as it is, and the
        // whole list is redrawn.
        items = data != null ? data : new ArrayList<>();
        this.notifyDataSetChanged();
    }

    public void setRowDefault(View row, TextView item, ImageView selectIcon, ColorStateList defaultColor, int position)
    {
        item.setTextColor(defaultColor);
        selectIcon.setImageResource(R.drawable.selector_checkbox_green);
        // This listener keeps the position fixed at bind time, unlike RowClickListener, which
        // reads the holder field at click time.
        row.setOnClickListener(new PositionClickListener(this, position));
    }

    //region - classi interne HeaderViewHolder/RowViewHolder
    public static class HeaderViewHolder extends RecyclerView.ViewHolder
    {
        public TextView mainText;

        public HeaderViewHolder(View itemView)
        {
            super(itemView);

            mainText = itemView.findViewById(R.id.main_text);
        }
    }

    public static class RowViewHolder extends RecyclerView.ViewHolder
    {
        public LinearLayout container;
        public TextView secondaryText;
        public ImageView selectIcon;
        /**
         * Written in onBindViewHolder and read by RowClickListener and its callback.
         */
        public int position;

        public RowViewHolder(View itemView)
        {
            super(itemView);

            container = itemView.findViewById(R.id.row_italian_container);
            secondaryText = itemView.findViewById(R.id.secondary_text);
            selectIcon = itemView.findViewById(R.id.selectImage);
        }
    }
    //endregion
}
