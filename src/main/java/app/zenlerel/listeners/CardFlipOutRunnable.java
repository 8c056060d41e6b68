/*
 * Flips an OperazioniVeloci card in from the other side. The holder's content is switched first,
 * then the view starts at -90 degrees of rotation and turns back to flat at scale 1 over 300 ms.
 */
package app.zenlerel.listeners;

import android.view.View;

import it.bps.scrigno.features.zenlerel.OperazioniVelociRecyclerViewAdapter;
import it.bps.scrigno.helpers.application.AndroidApplication;

/**
 * Card-flip Runnable - animates the card in from the opposite side.
 */
public final class CardFlipOutRunnable implements Runnable {

    public final OperazioniVelociRecyclerViewAdapter.ItemViewHolder holder;
    public final boolean showFront;
    public final View view;

    public CardFlipOutRunnable(OperazioniVelociRecyclerViewAdapter.ItemViewHolder holder, boolean showFront, View view) {
        this.holder = holder;
        this.showFront = showFront;
        this.view = view;
    }

    @Override
    public final void run() {
        if (showFront) {
            holder.showDetailsState(false);
        } else {
            // In the compact branch the overlay is hidden before the layout leaves compact mode.
            holder.binding.overlayView.setVisibility(View.GONE);
            holder.setCompactLayout(false);
        }
        view.setCameraDistance(8000.0f * 
                ((AndroidApplication) AndroidApplication.instance).getResources()
                .getDisplayMetrics().density);
        // This is -90 degrees, the opposite edge from CardFlipInRunnable's 90, so the card appears
        // from the other side.
        view.setRotationY(-90.0f);
        view.animate()
                .withLayer()
                .rotationY(0.0f)
                .setDuration(300L)
                .scaleX(1.0f)
                .scaleY(1.0f)
                .start();
        holder.hideProgress2();
    }
}
