/*
 * Loading contract that sets a loading flag and shows or hides a progress dialog, each dialog call
 * returning a boolean.
 */
package app.jalvelix.presenter.shared;

public interface LoadingView {
    void setLoadingData(boolean loading);

    boolean showProgressDialog();

    boolean hideProgressDialog();
}
