/*
 * Wraps one mutable list of FiltroItemModel entries, initially empty.
 */
package app.filtro.model

class FilterList {
    var items: MutableList<FiltroItemModel> = mutableListOf()
}
