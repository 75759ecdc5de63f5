/*
 * Holds the home screen's qualification groups and derives a filtered, sorted copy from them. A
 * new Event posted to the private trigger is switch-mapped into a repository request, exposed as
 * getQualificationRequest. The caller stores the loaded groups in data and calls filterData. The
 * five filter and order LiveData are observed forever from init, so any change to them re-runs
 * filterData, which rewrites dataFiltered and isFiltered.
 */
package org.dratalia.mobile.samov.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.altevel.core.data.Resource
import com.altevel.core.util.Event
import com.altevel.core.util.OpenForTesting
import java.text.Normalizer
import javax.inject.Inject
import org.dratalia.mobile.samov.data.models.CheckboxItem
import org.dratalia.mobile.samov.data.models.DegreeExpandableGroup
import org.dratalia.mobile.samov.data.models.Qualification
import org.dratalia.mobile.samov.data.models.QualificationResponse
import org.dratalia.mobile.samov.data.preferences.SamovPreferences
import org.dratalia.mobile.samov.data.repository.qualifications.SamovRepository
import org.dratalia.mobile.samov.di.SamovScope

@OpenForTesting
@SamovScope
class HomeSamovViewModel @Inject constructor(
    private val samovPreferences: SamovPreferences,
    private val repositoryRequest: SamovRepository
) : ViewModel() {
    val preferences: SamovPreferences
        get() = samovPreferences


    /**
     * Guard for getQualifications: the first call clears it, so later calls do nothing until it is
     * set back to true.
     */
    var callGetQualification: Boolean = true

    /**
     * Unfiltered groups. filterData reads them but never changes them.
     */
    var data: List<DegreeExpandableGroup>? = null

    var dataFiltered = MutableLiveData<List<DegreeExpandableGroup>>()

    var isFiltered = MutableLiveData(false)

    var selectedQualification = MutableLiveData<Qualification>()

    private val getQualifications = MutableLiveData<Event<Unit>>()

    val filterCondition = MutableLiveData(FilterConditionEnum.NONE)
    val filterStatus = MutableLiveData(FilterStatusEnum.NONE)
    // Initialised with an explicit null so the observer below fires once on registration
    val filterYear = MutableLiveData<CheckboxItem>(null)
    val orderType = MutableLiveData(OrderTypeEnum.CRONOLOGICALLY)
    val orderDirection = MutableLiveData(OrderDirectionEnum.DOWNWARD)

    /**
     * Each Event posted to getQualifications starts a fresh repository call, and observers switch
     * to that call's result.
     */
    var getQualificationRequest: LiveData<Resource<QualificationResponse>> = getQualifications.switchMap {
        repositoryRequest.getQualifications()
    }

    var primaryColor = samovPreferences.getPrimaryColor()

    /**
     * observeForever ties these observers to the ViewModel's whole life. Each LiveData holds a
     * value, so filterData already runs five times during construction.
     */
    init {
        filterYear.observeForever {
            filterData()
        }
        filterStatus.observeForever {
            filterData()
        }
        filterCondition.observeForever {
            filterData()
        }
        orderType.observeForever {
            filterData()
        }
        orderDirection.observeForever {
            filterData()
        }
    }

    /**
     * Rebuilds every group with only its matching qualifications. An inactive filter passes all
     * items, and a group stays in the list even when its list ends up empty.
     */
    fun filterData() {
        val newData = mutableListOf<DegreeExpandableGroup>()
        this.data?.forEach { plan ->
            var qualifications = plan.qualifications
            if (filterCondition.value != FilterConditionEnum.NONE) {
                qualifications = qualifications.filter {
                    it.provisional == filterCondition.value?.value
                }.toMutableList()
            }
            if (filterStatus.value != FilterStatusEnum.NONE) {
                qualifications = qualifications.filter {
                    it.approved == filterStatus.value?.value
                }.toMutableList()
            }
            // A year item with id 0 applies no year filter.
            if (this.filterYear.value != null && this.filterYear.value?.id != 0) {
                qualifications = qualifications.filter {
                    it.academicYearNum == this.filterYear.value?.value?.toInt()
                }.toMutableList()
            }
            newData.add(
                DegreeExpandableGroup(
                    plan.planDescription,
                    plan.centerDescription,
                    plan.studyDescription,
                    plan.exceededCredits,
                    plan.totalCredits,
                    this.orderData(qualifications)
                )
            )
            // This runs inside the loop, so isFiltered keeps its old value when data is null or
            // empty.
            this.isFiltered.value = this.filterCondition.value != FilterConditionEnum.NONE
                    || this.filterStatus.value != FilterStatusEnum.NONE
                    || (this.filterYear.value != null && this.filterYear.value?.id != 0)
                    || this.orderType.value == OrderTypeEnum.ALPHABETICALLY
                    || this.orderDirection.value == OrderDirectionEnum.UPWARD
        }
        // A null data still publishes an empty list.
        dataFiltered.value = newData
    }

    fun getQualifications() {
        if (this.callGetQualification) {
            this.callGetQualification = false
            getQualifications.value = Event(Unit)
        }
    }

    /**
     * Always posts, without the one-shot guard, so a swipe refresh repeats the request.
     */
    fun getQualificationsSwipe() {
        getQualifications.value = Event(Unit)
    }

    fun isHome(isHome: Boolean) {
        preferences.setCurrentFragmentisHome(isHome)
    }

    /**
     * Returns a new sorted list. The sorts are stable, so items with equal keys keep their input
     * order.
     */
    fun orderData(qualification: List<Qualification>): List<Qualification> {
        return if (this.orderDirection.value == OrderDirectionEnum.UPWARD) {
            if (this.orderType.value == OrderTypeEnum.ALPHABETICALLY) {
                // Sorts on the NFD form, which splits an accented letter into its base letter plus
                // a combining mark. So "Álgebra" sorts beside "Algebra" instead of after "Z".
                qualification.sortedBy { course ->
                    Normalizer.normalize(course.course, Normalizer.Form.NFD)
                }
            } else {
                qualification.sortedBy { course ->
                    course.time
                }
            }
        } else {
            // Any direction other than UPWARD sorts in descending order.
            if (this.orderType.value == OrderTypeEnum.ALPHABETICALLY) {
                qualification.sortedByDescending { course ->
                    Normalizer.normalize(course.course, Normalizer.Form.NFD)
                }
            } else {
                qualification.sortedByDescending { course ->
                    course.time
                }
            }
        }
    }
}
