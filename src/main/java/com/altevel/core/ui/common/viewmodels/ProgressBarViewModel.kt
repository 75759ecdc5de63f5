/*
 * Injectable ViewModel with a LiveData flag for progress visibility, which holds no value until
 * one is posted.
 */
package com.altevel.core.ui.common.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject

class ProgressBarViewModel @Inject constructor() : ViewModel() {
    val progressVisibility = MutableLiveData<Boolean>()

}
