/*
 * Holds the chosen FiltroItemModel entries in four separate mutable lists, one per filter group,
 * each starting empty.
 */
package app.filtro.model

class FilterGroups {
    var selectedCausali: MutableList<FiltroItemModel> = mutableListOf()
    var selectedTypes: MutableList<FiltroItemModel> = mutableListOf()
    var selectedStates: MutableList<FiltroItemModel> = mutableListOf()
    var selectedAmounts: MutableList<FiltroItemModel> = mutableListOf()
}
