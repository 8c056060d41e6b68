/*
 * Loader that hands back a view model built elsewhere instead of loading anything. Starting
 * delivers the held instance, and resetting tells it the view was destroyed and drops it.
 */
package it.bps.scrigno.helpers.features;

import android.content.Context;

import androidx.loader.content.Loader;

public class ViewModelLoader<T extends ViewDestroyListener> extends Loader<T> {
    private T viewModel;

    public ViewModelLoader(Context context, T viewModel) {
        super(context);
        this.viewModel = viewModel;
    }

    @Override
    public void onForceLoad() {
        deliverResult(this.viewModel);
    }

    @Override
    public void onReset() {
        this.viewModel.onViewDestroyed();
        // After a reset the field is null, so a later start goes through forceLoad to onForceLoad
        // and delivers null.
        this.viewModel = null;
    }

    @Override
    public void onStartLoading() {
        T viewModel = this.viewModel;
        if (viewModel != null) {
            deliverResult(viewModel);
        } else {
            forceLoad();
        }
    }
}
