/*
 * Shows a flat list of accounts for choosing the preferred one, and each row binds itself into the
 * holder. A tap goes through ItemClickListener, which asks the shared view model to save the
 * choice. On success SelectionCallback calls selectItem, which moves the preferred flag and stores
 * the new position back in the model.
 */
package it.bps.scrigno.features.impostazioni;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;

public class DefaultAccountAdapter extends RecyclerView.Adapter<ImpostazioniItemViewHolder>
{
    final DefaultAccountViewModel mModel;

    /**
     * setData keeps the caller's list as it is, or uses an empty list for null.
     */
    List<DefaultRapportoItemViewModel> mData = new ArrayList<>();

    public DefaultAccountAdapter(DefaultAccountViewModel model)
    {
        mModel = model;
    }

    final void selectItem(int position)
    {
        // Example: last selected 2, tapped 5: row 5 becomes preferred, row 2 is cleared, both are
        // redrawn and 5 is stored. With the last position at -1 nothing is cleared.
        mData.get(position).getModel().setPreferito(true);
        this.notifyItemChanged(position);
        /* eventuale deselezione dell'originario elemento selezionato */
        if (mModel.getLastItemSelectedPosition() != -1 && mModel.getLastItemSelectedPosition() != position)
        {
            DefaultRapportoItemViewModel objAppoggio = mData.get(mModel.getLastItemSelectedPosition());
            if (objAppoggio != null)
            {
                objAppoggio.getModel().setPreferito(false);
                this.notifyItemChanged(mModel.getLastItemSelectedPosition());
            }
        }
        mModel.setLastItemSelectedPosition(position);
    }

    @Override
    public int getItemCount()
    {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(ImpostazioniItemViewHolder holder, int position)
    {
        mData.get(position).bind(holder, position);
    }

    @NonNull
    @Override
    public ImpostazioniItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_default_account, parent, false);

        ImpostazioniItemViewHolder holder = new ImpostazioniItemViewHolder(view);
        // The listener is attached once per holder and reads the holder's position when clicked,
        // not at creation.
        holder.itemView.setOnClickListener(new ItemClickListener(this, holder));
        return holder;
    }

    public void setData(List<DefaultRapportoItemViewModel> accounts)
    {
        mData = accounts != null ? accounts : new ArrayList<>();
        this.notifyDataSetChanged();
    }
}
