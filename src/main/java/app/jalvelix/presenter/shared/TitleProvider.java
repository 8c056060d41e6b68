/*
 * Supplies a screen title without arguments; ContoDepositoDetailPresenter resolves it from a
 * string resource.
 */
package app.jalvelix.presenter.shared;

public interface TitleProvider {
    String getTitle();
}
