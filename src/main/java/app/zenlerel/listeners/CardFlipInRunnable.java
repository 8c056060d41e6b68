/*
 * Flips an OperazioniVeloci card back into view. The holder's content is switched while the view
 * is turned edge-on, then the view rotates from 90 degrees back to flat over 300 ms.
 */
package app.zenlerel.listeners;

import android.view.View;

import it.bps.scrigno.features.zenlerel.OperazioniVelociRecyclerViewAdapter;
import it.bps.scrigno.helpers.application.AndroidApplication;

/**
 * Card-flip-in Runnable - animates the card back in with rotation.
 */
public final class CardFlipInRunnable implements Runnable {

    public final OperazioniVelociRecyclerViewAdapter.ItemViewHolder holder;
    public final boolean showFront;
    public final View view;

    public CardFlipInRunnable(OperazioniVelociRecyclerViewAdapter.ItemViewHolder holder, boolean showFront, View view) {
        this.holder = holder;
        this.showFront = showFront;
        this.view = view;
    }

    @Override
    public final void run() {
        // showFront picks the content: either the details state or the compact layout is switched
        // on.
        if (showFront) {
            holder.showDetailsState(true);
        } else {
            holder.setCompactLayout(true);
        }
        view.setRotationY(90.0f);
        // Camera distance scales with screen density; at density 2.0 it is 16000.
        view.setCameraDistance(8000.0f * 
                ((AndroidApplication) AndroidApplication.instance).getResources()
                .getDisplayMetrics().density);
        view.animate()
                .withLayer()
                .rotationY(0.0f)
                .scaleX(1.0f)
                .scaleY(1.0f)
                .setDuration(300L)
                .start();
        // Runs right after start(), so the progress is hidden while the 300 ms animation is still
        // playing.
        holder.hideProgress2();
    }
}
