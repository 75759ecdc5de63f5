/*
 * Displays the user's degrees with their qualifications as expandable groups, and keeps a
 * right-side filter drawer and a row of removable chips in step with filter and sort LiveData held
 * in HomeSamovViewModel. onViewCreated wires the listeners, registers the observers and then
 * requests the qualifications. A response is flattened by setUpData into groups and a year
 * checkbox list, then rendered by loadData. Each UI control writes to a view-model value, and an
 * observer on that value writes the state back to the controls, so the view model is the single
 * source of the filter state. Any active filter is reapplied whenever fresh data arrives.
 */
package org.dratalia.mobile.samov.ui.home

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ScrollView

import androidx.core.view.GravityCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.altevel.core.data.Status
import com.altevel.core.data.module.ModuleConfiguration
import com.altevel.core.data.preferences.SigmaModulePreferences
import com.altevel.core.ui.ToolbarBaseFragment

import org.dratalia.mobile.samov.R
import org.dratalia.mobile.samov.data.models.CheckboxItem
import org.dratalia.mobile.samov.data.models.Degree
import org.dratalia.mobile.samov.data.models.DegreeExpandableGroup
import org.dratalia.mobile.samov.databinding.FragmentSamovHomeBinding
import org.dratalia.mobile.samov.ui.Injectors
import org.dratalia.mobile.samov.ui.adapters.CheckboxListAdapter
import org.dratalia.mobile.samov.ui.adapters.DegreeListAdapter

class HomeSamovFragment: ToolbarBaseFragment<CheckboxListAdapter, FragmentSamovHomeBinding>(R.layout.fragment_samov_home) {
    /**
     * Both values are derived from the view model's primaryColor in setupBinding. onCheckedChange,
     * the chips and both adapters read them. csl is lateinit, and the listeners that use it are
     * only attached after it has been assigned.
     */
    lateinit var csl: ColorStateList
    var intColor: Int = 0

    /**
     * The view model is created lazily on first access, so viewModelFactory is only read once
     * setupBinding runs, which is after Injectors.inject.
     */
    internal val homeViewModel by viewModels<HomeSamovViewModel> { viewModelFactory }

    /**
     * Checking a box stores its condition. Unchecking clears the value only if this box's
     * condition is still the stored one. For example, with FINAL stored, checking Provisional
     * stores PROVISIONAL, and the filterCondition observer then unchecks Final. Final's false
     * callback sees PROVISIONAL, not FINAL, so the new choice is kept rather than reset to NONE.
     */
    private fun setConditionOnCheckedChangedListener(cb: CheckBox, condition: FilterConditionEnum) {
        cb.setOnCheckedChangeListener { buttonView, isChecked ->
            run {
                val filterValue = homeViewModel.filterCondition
                if (isChecked) {
                    filterValue.value = condition
                } else {
                    if (filterValue.value == condition) {
                        filterValue.value = FilterConditionEnum.NONE
                    }
                }
                onCheckedChange(buttonView, isChecked)
            }
        }
    }

    /**
     * Same guarded toggle as the overload above, applied to filterStatus so that Passed and
     * NoPassed behave as mutually exclusive.
     */
    private fun setConditionOnCheckedChangedListener(cb: CheckBox, condition: FilterStatusEnum) {
        cb.setOnCheckedChangeListener { buttonView, isChecked ->
            run {
                val filterValue = homeViewModel.filterStatus
                if (isChecked) {
                    filterValue.value = condition
                } else {
                    if (filterValue.value == condition) {
                        filterValue.value = FilterStatusEnum.NONE
                    }
                }
                onCheckedChange(buttonView, isChecked)
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val fragmentBinding = FragmentSamovHomeBinding.inflate(inflater, container, false)
        // The inflated binding is stored in the base-class field that every other method reads.
        binding = fragmentBinding

        return fragmentBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Clears a pull-to-refresh spinner that may still be showing when the user returns to this
        // screen.
        binding.strDegreeList.isRefreshing = false
        homeViewModel.isHome(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before setupBinding, which first touches homeViewModel and passes appExecutors
        // to the year adapter.
        Injectors.inject(this)

        hideError()
        setupBinding()
        setupObservers()
        homeViewModel.getQualifications()

        showBackButton(false)
        // The toolbar filter action toggles the end drawer. Before opening it, the filter scroll
        // view is forced back to the top so the drawer always opens at its first option.
        showFilterToolbar(getString(R.string.samov_module_name)) {
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) binding.drawerLayout.closeDrawer(GravityCompat.END)
            else {
                binding.navFilterView.scrollViewFilter.fullScroll(ScrollView.FOCUS_UP)
                binding.navFilterView.scrollViewFilter.scrollTo(0, 0)
                binding.navFilterView.scrollViewFilter.smoothScrollTo(0, 0)
                binding.drawerLayout.openDrawer(GravityCompat.END)
            }
        }
    }

    private fun setupBinding() {
        // primaryColor must be a string that Color.parseColor accepts, or it throws here before
        // any listener is attached.
        intColor = Color.parseColor(homeViewModel.primaryColor)
        csl = ColorStateList.valueOf(intColor)

        binding.navFilterView.cbFinal.also {
            setConditionOnCheckedChangedListener(it, FilterConditionEnum.FINAL)
        }
        binding.navFilterView.cbProvisional.also {
            setConditionOnCheckedChangedListener(it, FilterConditionEnum.PROVISIONAL)
        }

        binding.navFilterView.cbPassed.also {
            setConditionOnCheckedChangedListener(it, FilterStatusEnum.PASSED)
        }
        binding.navFilterView.cbNoPassed.also {
            setConditionOnCheckedChangedListener(it, FilterStatusEnum.NOTPASSED)
        }

        // The chosen sort type goes to the view model, and both buttons are recoloured so the
        // selected one takes the primary colour and the other takes the neutral one.
        binding.navFilterView.rgOrderType.setOnCheckedChangeListener { _, checkedId ->
            run {
                if (checkedId == R.id.rb_alphabetically) {
                    homeViewModel.orderType.value = OrderTypeEnum.ALPHABETICALLY
                    onCheckedChange(binding.navFilterView.rbAlphabetically, true)
                    onCheckedChange(binding.navFilterView.rbCronologically, false)
                } else if (checkedId == R.id.rb_cronologically) {
                    homeViewModel.orderType.value = OrderTypeEnum.CRONOLOGICALLY
                    onCheckedChange(binding.navFilterView.rbCronologically, true)
                    onCheckedChange(binding.navFilterView.rbAlphabetically, false)
                }
            }
        }

        binding.navFilterView.rgOrderDirection.setOnCheckedChangeListener { _, checkedId ->
            run {
                if (checkedId == R.id.rb_upward) {
                    homeViewModel.orderDirection.value = OrderDirectionEnum.UPWARD
                    onCheckedChange(binding.navFilterView.rbUpward, true)
                    onCheckedChange(binding.navFilterView.rbDownward, false)

                } else if (checkedId == R.id.rb_downward) {
                    homeViewModel.orderDirection.value = OrderDirectionEnum.DOWNWARD
                    onCheckedChange(binding.navFilterView.rbDownward, true)
                    onCheckedChange(binding.navFilterView.rbUpward, false)
                }
            }
        }

        // Closing a chip restores that setting's neutral value. For sorting, the neutral values
        // are CRONOLOGICALLY and DOWNWARD, which are also the values for which the isFiltered
        // observer hides those chips.
        binding.chipCondition.configureChip({
            homeViewModel.filterCondition.value = FilterConditionEnum.NONE
        }, intColor)
        binding.chipStatus.configureChip({
            homeViewModel.filterStatus.value = FilterStatusEnum.NONE
        }, intColor)
        binding.chipYear.configureChip({
            (binding.navFilterView.checkboxList.adapter as CheckboxListAdapter).let { chkAdapter ->
                homeViewModel.filterYear.value?.id?.also { yearId ->
                    homeViewModel.filterYear.value = null
                    // The stored year's id is used as a list index. This works because setUpData
                    // numbers the items 0 for "all years" and 1..n in list order.
                    chkAdapter.currentList[yearId].isChecked = false
                    chkAdapter.notifyDataSetChanged()
                }
            }
        }, intColor)
        binding.chipAlphabetically.configureChip({
            homeViewModel.orderType.value = OrderTypeEnum.CRONOLOGICALLY
        }, intColor)
        binding.chipDownward.configureChip({
            homeViewModel.orderDirection.value = OrderDirectionEnum.DOWNWARD
        }, intColor)

        context?.let {
            // Checking a year stores it. Unchecking clears the stored year only when it is the
            // same item, which mirrors the guard used by the condition checkboxes.
            val adapter = CheckboxListAdapter(appExecutors, intColor, csl, it) { inputData ->
                if (inputData.isChecked) {
                    homeViewModel.filterYear.value = inputData
                } else if (homeViewModel.filterYear.value?.id == inputData.id) {
                    homeViewModel.filterYear.value = null
                }
            }
            this.adapter = adapter
            binding.navFilterView.checkboxList.adapter = adapter
            binding.navFilterView.checkboxList.isNestedScrollingEnabled = false
        }

        // A swipe calls the swipe-specific load, so the request observer leaves the refresh
        // spinner in charge instead of the full-screen loader.
        binding.strDegreeList.setOnRefreshListener {
            homeViewModel.getQualificationsSwipe()
        }
    }

    private fun setupObservers() {
        homeViewModel.getQualificationRequest.observe(viewLifecycleOwner) {
            // During a swipe refresh, the spinner stays on only while the status is LOADING.
            // Otherwise the base-class loader is toggled.
            if (binding.strDegreeList.isRefreshing) {
                binding.strDegreeList.isRefreshing = it.status == Status.LOADING
            } else {
                showLoading(it.status == Status.LOADING)
            }

            // A SUCCESS with neither data nor message falls through every branch and changes
            // nothing on screen.
            if (it.status == Status.ERROR_INVALID_CERTIFICATE) {
                showCertificateError(intColor, homeViewModel.preferences as SigmaModulePreferences<ModuleConfiguration>)
            } else if (it.status != Status.LOADING &&
                    (it.status != Status.SUCCESS || (it.data != null || it.message != null))
            ) {
                // This condition holds for any non-null data, whatever the status.
                if (it.status == Status.SUCCESS && it.data != null || it.data != null) {
                    // Only error == 0 with at least one result is rendered. An empty result list
                    // shows the error view with the server's msgError, or the generic text when
                    // that is null.
                    if (it.data?.error == 0 && it.data?.results?.isEmpty() == false) {
                        it.data?.results?.also { res ->
                            hideError()
                            setUpData(res)
                        }
                    } else {
                        showError({
                            hideError()
                            // The flag is set before the request is repeated, so the retry buttons
                            // re-fetch through the same path as the initial load.
                            homeViewModel.callGetQualification = true
                            homeViewModel.getQualifications()
                        }, it.data?.msgError ?: getString(R.string.error_samov_generico))
                    }
                } else if (it.status != Status.LOADING) {
                    showError({
                        hideError()
                        homeViewModel.callGetQualification = true
                        homeViewModel.getQualifications()
                    }, getString(R.string.error_samov_generico))
                }
            }
        }
        // Filtered results are rendered with isFiltering = true, so homeViewModel.data keeps the
        // unfiltered list.
        homeViewModel.dataFiltered.observe(viewLifecycleOwner) { if (it != null) loadData(it, true) }
        // Each chip shows text only when its value differs from the neutral default, and is hidden
        // otherwise. When nothing is filtered, the whole chip row is removed from layout.
        homeViewModel.isFiltered.observe(viewLifecycleOwner) { filtered ->
            filterStatus(filtered)
            binding.run {
                if (filtered) {
                    chipsContainer.visibility = View.VISIBLE

                    if (homeViewModel.filterCondition.value != FilterConditionEnum.NONE)
                        chipCondition.setText(homeViewModel.filterCondition.value?.text)
                    else chipCondition.hideChip()

                    if (homeViewModel.filterStatus.value != FilterStatusEnum.NONE)
                        chipStatus.setText(homeViewModel.filterStatus.value?.text)
                    else chipStatus.hideChip()

                    if (homeViewModel.filterYear.value != null) {
                        // The chip shows the year item's label, or an empty string if that label
                        // is null.
                        chipYear.setText(homeViewModel.filterYear.value?.value  ?: "")
                    }
                    else chipYear.hideChip()

                    if (homeViewModel.orderType.value != OrderTypeEnum.CRONOLOGICALLY)
                        chipAlphabetically.setText(R.string.samov_ordenar_nombre)
                    else chipAlphabetically.hideChip()

                    // The chip named Downward is labelled with samov_ascendente and appears when
                    // the direction is anything other than DOWNWARD.
                    if (homeViewModel.orderDirection.value != OrderDirectionEnum.DOWNWARD)
                        chipDownward.setText(R.string.samov_ascendente)
                    else chipDownward.hideChip()

                } else chipsContainer.visibility = View.GONE
            }
        }
        // Pushes the stored sort type back into the radio group. This keeps the drawer consistent
        // when a chip close changes the value from code.
        homeViewModel.orderType.observe(viewLifecycleOwner) { ote ->
            run {
                val rb =
                    if (ote == OrderTypeEnum.ALPHABETICALLY) R.id.rb_alphabetically else R.id.rb_cronologically
                binding.navFilterView.rgOrderType.check(rb)
            }
        }
        homeViewModel.orderDirection.observe(viewLifecycleOwner) { ode ->
            run {
                val rb =
                    if (ode == OrderDirectionEnum.UPWARD) R.id.rb_upward else R.id.rb_downward
                binding.navFilterView.rgOrderDirection.check(rb)
            }
        }
        // Both boxes are set from the single stored value, so at most one stays checked, and NONE
        // clears both.
        homeViewModel.filterCondition.observe(viewLifecycleOwner) { fce ->
            run {
                binding.navFilterView.cbFinal.isChecked = (fce == FilterConditionEnum.FINAL)
                binding.navFilterView.cbProvisional.isChecked = (fce == FilterConditionEnum.PROVISIONAL)
            }
        }
        homeViewModel.filterStatus.observe(viewLifecycleOwner) { fse ->
            run {
                binding.navFilterView.cbPassed.isChecked = (fse == FilterStatusEnum.PASSED)
                binding.navFilterView.cbNoPassed.isChecked = (fse == FilterStatusEnum.NOTPASSED)
            }
        }
    }

    /**
     * Rebuilds the degree adapter on every call. Tapping a qualification navigates to its detail
     * screen with the item packed under QUALIFICATION_ARG.
     */
    private fun loadData(result: List<DegreeExpandableGroup>, isFiltering: Boolean, years: List<CheckboxItem>? = null){
        val adapter = DegreeListAdapter(result, Color.parseColor(homeViewModel.primaryColor)) { qualification ->
            val toQualification = Bundle().apply {
                putParcelable(QUALIFICATION_ARG, qualification)
            }
            findNavController().navigate(R.id.action_HomeSamovFragment_to_QualificationFragment, toQualification)
        }
        // Every group starts expanded, so all qualifications are visible without tapping.
        adapter.expandAllGroups()
        binding.degreeList.adapter = adapter

        years?.also {
            // Re-checks the previously selected year by using its id as a position in the new
            // list, so the drawer keeps the selection after a reload.
            homeViewModel.filterYear.value?.also { (id) ->  it[id].isChecked = true  }
            this.adapter.submitList(it)
        }

        // Only unfiltered loads overwrite homeViewModel.data, which filterData later works from.
        if (!isFiltering) homeViewModel.data = result
    }

    /**
     * A checked control takes the primary colour for both tint and text. An unchecked one takes
     * the samovValue colour, or the primary colour when no context is attached.
     */
    private fun onCheckedChange(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            buttonView.buttonTintList = csl
            buttonView.setTextColor(intColor)
        } else {
            val color = context?.resources?.getColor(R.color.samovValue) ?: intColor
            buttonView.buttonTintList = ColorStateList.valueOf(color)
            buttonView.setTextColor(color)
        }
    }

    private fun setUpData(data: List<Degree>) {
        val validYears = mutableListOf<CheckboxItem>()

        // Each degree becomes an expandable group whose qualifications are sorted by
        // homeViewModel.orderData. The same pass collects the distinct academic years.
        val withBreak = data.map { degree ->
            // Collect each distinct academic year once
            degree.qualifications
                .forEach { q ->
                    validYears.filter { (_, itemYear) -> itemYear == q.academicYearNum.toString() }.also {
                        // A linear search deduplicates years. The id given here is temporary,
                        // because the list is renumbered after sorting.
                        if (it.isEmpty()) validYears.add(CheckboxItem(validYears.size, q.academicYearNum.toString()))
                    }
                }

            DegreeExpandableGroup(
                degree.planDescription,
                degree.centerDescription,
                degree.studyDescription,
                degree.exceededCredits,
                degree.totalCredits,
                homeViewModel.orderData(degree.qualifications)
            )
        }

        // Years are sorted as strings, numbered from 1, and then preceded by an "all years" item
        // with id 0. For example, qualification years 2021, 2019, 2021 collect into "2021" and
        // "2019", sort to 2019 with id 1 and 2021 with id 2, and become the list [all(0), 2019(1),
        // 2021(2)].
        val years = validYears.sortedBy { it.value }.toMutableList().also {
            it.forEachIndexed { index, item -> item.id = index + 1 }
            val allYears = CheckboxItem(0, getString(R.string.todos_a_academicos))
            it.add(0, allYears)
        }

        loadData(withBreak, false, years)

        // After the full list is stored, an active filter is reapplied so the screen does not fall
        // back to unfiltered data.
        if (homeViewModel.isFiltered.value == true) homeViewModel.filterData()

    }

    companion object {
        /**
         * The key under which the selected qualification is passed as a Parcelable in the
         * navigation bundle.
         */
        const val QUALIFICATION_ARG = "qualification"
    }
}
