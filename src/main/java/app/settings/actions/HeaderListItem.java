/*
 * Header row for a settings list; view type 0 sets it apart from RapportoListItem, which uses 1.
 */
package app.settings.actions;

import androidx.annotation.NonNull;

public class HeaderListItem extends ListItem {

    @NonNull
    public String header;

    public HeaderListItem(@NonNull String header) {
        this.header = header;
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
