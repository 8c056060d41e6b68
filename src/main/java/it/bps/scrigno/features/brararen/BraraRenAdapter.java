/*
 * Lists archive documents in a RecyclerView, one row per DocumentoArchivio with a title and an
 * issue date, shown in bold while unread. Pages are appended with addDocumenti, which re-sorts the
 * whole list, and a row tap passes its document to the ResultCallback set with setCallback.
 */
package it.bps.scrigno.features.brararen;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import it.bps.scrigno.entities.DocumentoArchivio;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.util.ResultCallback;

public class BraraRenAdapter extends RecyclerView.Adapter<BraraRenAdapter.DocumentoViewHolder> {
    /**
     * Caches the row's date and title views, found once in onCreateViewHolder, so binding needs no
     * lookups.
     */
    public static class DocumentoViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public BPSTextView dateView;
        public BPSTextView titleView;

        public DocumentoViewHolder(View itemView, BPSTextView dateView, BPSTextView title) {
            super(itemView);
            this.itemView = itemView;
            this.dateView = dateView;
            titleView = title;
        }
    }

    private List<DocumentoArchivio> mData = new ArrayList<>();
    private ResultCallback callback;

    @NonNull
    @Override
    public DocumentoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflatedView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_archivio_documenti_list, viewGroup, false);

        BPSTextView dataEmissioneDocumento = inflatedView.findViewById(R.id.data_emissione_documento);
        BPSTextView titoloDocumento = inflatedView.findViewById(R.id.titolo_documento);

        return new DocumentoViewHolder(inflatedView, dataEmissioneDocumento, titoloDocumento);
    }

    @Override
    public void onBindViewHolder(@NonNull DocumentoViewHolder viewHolder, int i) {
        DocumentoArchivio item = mData.get(i);
        // Without a branch code the title is "titolo - conto"; with one, and all three parts
        // non-null, it is "titolo - filiale-conto", so "Estratto", "123" and "456" give "Estratto
        // - 123-456"; otherwise the title stays as onViewRecycled left it.
        if(!Utils.isNotEmpty(item.getCodiceFiliale())){
            viewHolder.titleView.setText(item.getTitolo() + " - " + item.getNumeroConto() );
        }else if (item.getTitolo()!= null && item.getCodiceFiliale() != null && item.getNumeroConto() != null){
            viewHolder.titleView.setText(item.getTitolo() + " - " + item.getCodiceFiliale() + "-" + item.getNumeroConto());
        }
        // The date is set only when formatDate yields a non-empty string; otherwise the cleared
        // text remains.
        if (Utils.isNotEmpty(Utils.formatDate(item.getDataEmissione()))) {
            viewHolder.dateView.setText(Utils.formatDate(item.getDataEmissione()));
        }
        viewHolder.titleView.setTypeface(null, !item.isLetto() ? Typeface.BOLD : Typeface.NORMAL);
        viewHolder.itemView.setOnClickListener(view -> onDocumentoClick(item, view));

    }

    private void onDocumentoClick(DocumentoArchivio item, View view) {
        if (callback != null)
            callback.onResult(item);
    }

    @Override
    public void onViewRecycled(@NonNull DocumentoViewHolder holder) {
        super.onViewRecycled(holder);
        // Clears both texts and the listener so a recycled holder shows nothing stale when a later
        // bind skips a field.
        holder.dateView.setText("");
        holder.titleView.setText("");
        holder.itemView.setOnClickListener(null);
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * A null page is ignored; otherwise the page is appended and the whole list is sorted by
     * DocumentoArchivio's natural order before a full refresh.
     */
    public void addDocumenti(List<DocumentoArchivio> documenti) {
        if(documenti!=null) {
            mData.addAll(documenti);
            Collections.sort(mData);
            notifyDataSetChanged();
        }
    }

    /**
     * Keeps the given list itself rather than a copy, so later adds and clear change the caller's
     * list; it does not notify the adapter.
     */
    public void setDocumenti(List<DocumentoArchivio> documenti) {
        mData = documenti != null ? documenti : new ArrayList<>();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }
}
