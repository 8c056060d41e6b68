/*
 * Base of settings list rows; each subclass returns its own view type.
 */
package app.settings.actions;

public abstract class ListItem {

    public abstract int getViewType();
}
