/*
 * Feeds a RecyclerView with one data-bound row per DisposizioneLabelViewModel: onCreateViewHolder
 * inflates item_disposizione_detail_label through data binding, and onBindViewHolder hands the
 * item at the row's position to that row's binding. The list given to the constructor is kept as
 * the dataset and is later emptied and refilled in place by setDataset.
 */
package it.bps.scrigno.features.controllare.obtemex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import it.popso.SCRIGNOapp.R;

import java.util.List;

import androidx.databinding.DataBindingUtil;

import app.databinding.AbstractDisposizioneLabelBinding;

public class ObteMexAdapter
    extends RecyclerView.Adapter<ObteMexAdapter.DettaglioViewHolder> {

  private final Context mContext;
  /**
   * Not final because it is the caller's list itself, which setDataset mutates.
   */
  private       List<DisposizioneLabelViewModel>   mDataset;

  public ObteMexAdapter(final Context exContext,
      final List<DisposizioneLabelViewModel> exListDisposizioneLabel) {
    this.mContext = exContext;
    this.mDataset = exListDisposizioneLabel;
  }

  @Override
  public DettaglioViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
    AbstractDisposizioneLabelBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                                                                       R.layout.item_disposizione_detail_label,
                                                                       viewGroup, false);
    return new DettaglioViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(DettaglioViewHolder dettaglioViewHolder, int i) {
    DisposizioneLabelViewModel item = mDataset.get(i);
    dettaglioViewHolder.binding.setViewModel(item);
  }

  @Override
  public int getItemCount() {
    // A null list shows zero rows.
    return mDataset == null ? 0 : mDataset.size();
  }


  /**
   * Replaces the contents in two notified steps instead of one full change: with 3 old rows and 5
   * new ones it reports 3 removals starting at 0, then 5 insertions starting at 0. The held list
   * is changed in place, so the list passed to the constructor changes too.
   */
  public void setDataset(final List<DisposizioneLabelViewModel> exDataset) {
    int startIndex = mDataset.size();
    mDataset.clear();
    notifyItemRangeRemoved(0, startIndex);
    mDataset.addAll(exDataset);
    notifyItemRangeInserted(0, exDataset.size());
  }

  /**
   * Holds the binding so onBindViewHolder can set a new view model on a recycled row.
   */
  public static class DettaglioViewHolder extends RecyclerView.ViewHolder {

    public AbstractDisposizioneLabelBinding binding;

    public DettaglioViewHolder(final AbstractDisposizioneLabelBinding exBinding) {
      super(exBinding.getRoot());
      this.binding = exBinding;
    }
  }
}
