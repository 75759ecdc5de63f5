/*
 * Shows the details of one qualification passed in the fragment arguments. In onViewCreated,
 * dependencies are injected first, and then the "qualification" parcelable is copied into the view
 * model's selectedQualification. setupBinding then fills the header and text views from that value
 * and tints the labels with the view model's primary color. The toolbar gets a back button and the
 * module title, and each resume calls isHome(false) on the view model.
 */
package org.dratalia.mobile.samov.ui.qualification

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.altevel.core.ui.ToolbarBaseFragment
import com.altevel.core.util.TimeUtils
import org.dratalia.mobile.samov.R
import org.dratalia.mobile.samov.databinding.FragmentQualificationBinding
import org.dratalia.mobile.samov.ui.Injectors
import org.dratalia.mobile.samov.ui.home.HomeSamovViewModel

class QualificationFragment : ToolbarBaseFragment<Any, FragmentQualificationBinding>(R.layout.fragment_qualification) {

    /**
     * The viewModels delegate is lazy, so the factory lambda reads viewModelFactory only on first
     * access. That first access happens in getArgunments, after Injectors.inject has run.
     */
    internal val homeViewModel by viewModels<HomeSamovViewModel> { viewModelFactory }

    private fun createEvent() {
        val initTime =
            (homeViewModel.selectedQualification.value?.timeRevision ?: 0L).let { time ->
                homeViewModel.selectedQualification.value?.revisionHour?.let { hour ->
                    if (hour.isNotEmpty())
                        time + TimeUtils.getTimestampHours(hour)
                    else time
            } ?: time
        }

        Intent(Intent.ACTION_INSERT)
            .setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, initTime)
            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, initTime)

            .putExtra(CalendarContract.Events.TITLE, homeViewModel.selectedQualification.value?.course)
            .putExtra(CalendarContract.Events.DESCRIPTION, "${homeViewModel.selectedQualification.value?.course}-${homeViewModel.selectedQualification.value?.revisionPlace}")
            .putExtra(CalendarContract.Events.EVENT_LOCATION, homeViewModel.selectedQualification.value?.revisionPlace)
            .also { intent -> startActivity(intent) }
    }

    private fun getArgunments() {
        // With no arguments bundle, selectedQualification keeps whatever value it already had.
        arguments?.let { bundle ->
            homeViewModel.selectedQualification.value = bundle.getParcelable("qualification")
        }
    }

    private fun setupBinding() {
        binding.apply {
            // If no qualification is set, the text views keep their layout values, but the labels
            // below are still tinted.
            homeViewModel.selectedQualification.value?.let { qualification ->
                qhcHeader.run {
                    setQualification(qualification)
                }

                // The revision block and its separator are shown only for provisional
                // qualifications, so both toggle on the same flag.
                llQualificationRevisionContainer.visibility =
                    if (qualification.provisional) View.VISIBLE else View.GONE
                tvQualificationRevisionValue.text = qualification.revisionDateHour
                tvQualificationRevisionPlace.text = qualification.revisionPlace
                llSeparator.visibility = if (qualification.provisional) View.VISIBLE else View.GONE
                tvQualificationValue.text = qualification.qualificationWithMark
                tvQualificationDateValue.text = qualification.qualificationDate
                tvCreditsValue.text = qualification.creditsCourseType
                tvYearValue.text = qualification.academicYear
                tvConvocationValue.text = qualification.convocatoryDetail
            }
            // Color.parseColor throws IllegalArgumentException if primaryColor is not a parseable
            // color string.
            val color = Color.parseColor(homeViewModel.primaryColor)
            tvQualificationRevisionLabel.setTextColor(color)
            tvQualificationLabel.setTextColor(color)
            tvQualificationDateLabel.setTextColor(color)
            tvCreditsLabel.setTextColor(color)
            tvYearLabel.setTextColor(color)
            tvConvocationLabel.setTextColor(color)
        }
    }

    private fun setupObservers() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentQualificationBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including when the fragment is shown again from the back
        // stack.
        homeViewModel.isHome(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Injection must precede getArgunments, because that call is the first access to
        // homeViewModel.
        Injectors.inject(this)

        // The order matters: arguments must populate selectedQualification before setupBinding
        // reads it.
        getArgunments()
        setupBinding()
        setupObservers()

        showBackButton(true)
        setToolbarTitle(getString(R.string.samov_module_name))
    }
}
