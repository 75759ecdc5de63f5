/*
 * Handles the booking step where the user either ticks a checkbox to go without partners or builds
 * a list of partners. The partners live in Et.mEtBooking.bookingData.partners, a list shared with
 * the rest of the booking. Next is enabled when the checkbox is ticked or that list is not empty,
 * and checkMustEnableNextBtn works this out again after each change. Add and edit taps go to the
 * booking activity's showAddPartnerFragment. The public add, delete and update methods then apply
 * the result to the adapter or the shared list.
 */
package net.cyritro.libuniversiaet.ui.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.libuniversiacore.custombuttons.CustomButtonSecondaryIcon
import net.cyritro.libuniversiaet.Et
import net.cyritro.libuniversiaet.base.EtBaseFragment
import net.cyritro.libuniversiaet.databinding.EtBookingFifthStepFragmentBinding
import net.cyritro.libuniversiaet.models.EtPartner
import net.cyritro.libuniversiaet.ui.activities.adapter.EtPartnerAdapter
import net.cyritro.libuniversiaet.ui.views.customFields.EtFormCheckBoxItem
import net.cyritro.libuniversiaet.utils.EtFormCheckboxItemClickListener

class EtBookingFifthStepFragment : EtBaseFragment() {

    private lateinit var mBinding: EtBookingFifthStepFragmentBinding
    private lateinit var etPartnerAdapter: EtPartnerAdapter
    private lateinit var mEtCheckboxPartners: EtFormCheckBoxItem
    private lateinit var mEtRvPartners: RecyclerView
    private lateinit var mEtBtnAddPartner: CustomButtonSecondaryIcon

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = EtBookingFifthStepFragmentBinding.inflate(inflater).let {
        mBinding = it
        // initViews has to run first, because setUpViews and setUpClicks read the lateinit fields
        // it assigns.
        initViews()
        setUpViews()
        setUpClicks()
        mBinding.root
    }

    private fun initViews() {
        mEtCheckboxPartners = mBinding.etCheckboxPartners
        mEtRvPartners = mBinding.rvPartners
        mEtBtnAddPartner = mBinding.btnAddPartner
    }

    private fun setUpViews() {
        setUpCheckboxItem()
        setUpRecyclerView()
    }

    private fun setUpClicks() {
        mEtBtnAddPartner.setOnCustomClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(view: View) {
                // Passing null opens the add-partner screen for a new partner, while a tap on an
                // adapter row passes the existing partner.
                getEtBookingActivity()?.showAddPartnerFragment(null)
            }
        })
    }

    private fun setUpRecyclerView() {
        val activity = getEtBookingActivity()
        mEtRvPartners.layoutManager = LinearLayoutManager(activity?.applicationContext)
        // Tapping a partner opens it for editing
        etPartnerAdapter = EtPartnerAdapter(context) { partner ->
            getEtBookingActivity()?.showAddPartnerFragment(partner)
        }
        mEtRvPartners.adapter = etPartnerAdapter
    }

    private fun setUpCheckboxItem() {
        mEtCheckboxPartners.setEtFormCheckboxListener(object : EtFormCheckboxItemClickListener {
            override fun onCheckboxItemChecked(isChecked: Boolean) {
                if (isChecked) {
                    hideAddPartnersButton()
                } else {
                    showAddPartnersButton()
                }
                checkMustEnableNextBtn()
            }
        })
    }

    private fun hideAddPartnersButton() {
        // A ticked checkbox meets the Next rule on its own, so Next is enabled straight away.
        getEtBookingActivity()?.enableOrDisableNextButton(true)
        mEtBtnAddPartner.visibility = View.GONE
        mEtRvPartners.visibility = View.GONE
        // Ticking the box throws away any partners already entered in the shared booking data, and
        // unticking it does not bring them back.
        Et.mEtBooking.bookingData.partners.clear()
        clearPartnersList()
    }

    private fun showAddPartnersButton() {
        // Next is disabled at once, then checkMustEnableNextBtn in the listener enables it again
        // if the shared list still holds partners.
        getEtBookingActivity()?.enableOrDisableNextButton(false)
        mEtBtnAddPartner.visibility = View.VISIBLE
        mEtRvPartners.visibility = View.VISIBLE
    }

    private fun clearPartnersList() {
        etPartnerAdapter.clearPartners()
        checkMustEnableNextBtn()
    }

    fun checkMustEnableNextBtn() {
        // For example, unticked with two partners gives true, ticked with none gives true, and
        // unticked with an empty list gives false.
        val enable = (mEtCheckboxPartners.mCbFormCheckboxItem.isChecked) || Et.mEtBooking.bookingData.partners.isNotEmpty()
        getEtBookingActivity()?.enableOrDisableNextButton(enable)
    }

    fun addPartnerToList(etPartner: EtPartner?) {
        // A null partner adds nothing, but the Next state is still worked out again.
        etPartner?.let {
            etPartnerAdapter.addPartner(etPartner)
        }
        checkMustEnableNextBtn()
    }

    fun deletePartnerFromList(etPartner: EtPartner) {
        etPartnerAdapter.deletePartner(etPartner)
        checkMustEnableNextBtn()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updatePartnerInList(etPartnerToUpdate: EtPartner) {
        // Finds the partner by id, and the safe call lets null entries in the list just fail to
        // match.
        val index = Et.mEtBooking.bookingData.partners.indexOfFirst { it?.id == etPartnerToUpdate.id }
        // If the id is not found, nothing changes, and the Next state stays as it was because the
        // number of partners is the same.
        if (index != -1) {
            Et.mEtBooking.bookingData.partners[index] = etPartnerToUpdate
            // The new partner goes straight into the shared list, and the adapter is told to
            // redraw every row.
            etPartnerAdapter.notifyDataSetChanged()
        }
    }

    companion object {
        fun newInstance() = EtBookingFifthStepFragment()
    }
}
