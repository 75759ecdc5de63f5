package net.cyritro.dynsymposium.ui.fragments.events.interfaces;

import java.util.List;

/**
 * What the events screen hands to its list: the search text and the chosen filters.
 */
public interface SymISearchListener {

    void onSearch(String search);

    void onChangeCategoriesSelected(List<String> selectedCategories);

    void onChangeTypesSelected(List<String> selectedTypes);
}
