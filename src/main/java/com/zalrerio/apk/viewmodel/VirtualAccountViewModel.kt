/*
 * Holds the detail-row count and expanded flag for a virtual-account screen.
 */
package com.zalrerio.apk.viewmodel

import androidx.lifecycle.MutableLiveData

class VirtualAccountViewModel : BaseObservableViewModel() {

    val rincianSize = MutableLiveData<Int>(0)
    val moreExpand = MutableLiveData<Boolean>(false)
}
