/*
 * Adds controls for the rapporto selection panel, its tooltip and nested scrolling to the
 * investment label view.
 */
package app.jalvelix.presenter;

public interface RapportoSelectionView extends InvestmentLabelView {

    void disabledNestedScrollView(boolean enabled);

    void tooltip();

    void closeRapportoSelection();

    void toggleRapportoSelection();
}
