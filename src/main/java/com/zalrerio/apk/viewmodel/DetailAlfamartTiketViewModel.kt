/*
 * Holds the payment code text, starting empty, and the selected payment method for a detail
 * screen.
 */
package com.zalrerio.apk.viewmodel

import androidx.lifecycle.MutableLiveData

import com.zalrerio.apk.model.metode_pembayaran.MetodeItem

class DetailAlfamartTiketViewModel : BaseObservableViewModel() {

    val kodeBayar = MutableLiveData<String>("")

    val data = MutableLiveData<MetodeItem>()
}
