/*
 * Drives the ticket top-up screen by loading the list of payment methods and submitting either a
 * regular or a virtual-account top-up to the "/tiket" path under the app's URL prefix. Each submit
 * first posts a loading Resource to its own LiveData, then a success or error Resource when the
 * response arrives. The screen observes these states through the read-only getters. Every request
 * is built with the headers HeadersUtil gives for the passed Activity.
 */
package com.zalrerio.apk.viewmodel

import android.app.Activity
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.zalrerio.apk.application.MainApplication
import com.zalrerio.apk.helper.HeadersUtil
import com.zalrerio.apk.helper.api.RetrofitApiSingleton
import com.zalrerio.apk.model.metode_pembayaran.MetodeResponse
import com.zalrerio.apk.model.topup.Result
import com.zalrerio.apk.model.topup.TopUpBody
import com.zalrerio.apk.model.topup.TopUpResponse
import com.zalrerio.apk.model.topup.va_response.VirtualAccountResponse
import com.zalrerio.apk.network.NetworkBoundResource
import com.zalrerio.apk.network.RequestObservableAPI
import com.zalrerio.apk.others.Resource

import retrofit2.Call

class TopupViewModel : BaseObservableViewModel() {

    /**
     * The amount as typed, possibly formatted like "Rp10.000". postTiket parses this value, so it
     * must stay non-null.
     */
    val nominal = MutableLiveData<String>("0")
    val valid = MutableLiveData<Boolean>(false)

    /**
     * Backing state for postTiket. It moves from loading to success or error, and stays at loading
     * when the response carries error code 109.
     */
    val _tiketLiveData = MutableLiveData<Resource<Result>>()

    /**
     * Read-only view of the regular top-up state for observers.
     */
    val tiketLiveData: LiveData<Resource<Result>> get() = _tiketLiveData

    /**
     * Backing state for postVaTiket, holding the virtual-account variant of Result.
     */
    val _tiketVaLiveData = MutableLiveData<Resource<com.zalrerio.apk.model.topup.va_response.Result>>()

    val tiketVaLiveData: LiveData<Resource<com.zalrerio.apk.model.topup.va_response.Result>> get() = _tiketVaLiveData

    /**
     * Overload with refresh off, so a fetch is wanted only when no data is held yet.
     */
    fun getDaftarTiket(activity: Activity): LiveData<MetodeResponse> {
        return getDaftarTiket(false, activity)
    }

    fun getDaftarTiket(refresh: Boolean, activity: Activity): LiveData<MetodeResponse> {
        return object : NetworkBoundResource<MetodeResponse>(
            MetodeResponse::class.java,
            this
        ) {
            /**
             * Asks for a network call when nothing is held yet or when the caller forced a
             * refresh.
             */
            override fun shouldFetch(data: MetodeResponse?): Boolean {
                return data == null || refresh
            }

            /**
             * Requests the method list from the ticket path, passing "metode" as the last
             * argument.
             */
            override fun createCall(): Call<MetodeResponse> {
                return RetrofitApiSingleton.getInstance().api.getMetode(
                        MainApplication.getUrlPrefix(activity) + "/tiket",
                        HeadersUtil.getInstance(activity).headers,
                        "metode"
                    )
            }

            override fun onFetchFailed() {
                Log.i("NETWORK", "onFetchFailed: GAGAL")
            }
        }.asLiveData
    }

    /**
     * Submits a top-up for the amount in nominal. The outcome arrives asynchronously on
     * tiketLiveData, not as a return value.
     */
    fun postTiket(pin: String, metode: String, activity: Activity) {
        _tiketLiveData.postValue(Resource.loading())
        val body = TopUpBody()
        // Strips the currency prefix and the thousand dots before parsing. For example, "Rp10.000"
        // becomes "10000" and then 10000.0, and the default "0" gives 0.0. Text that does not
        // reduce to a number makes toFloat throw.
        body.jumlah = nominal.value!!.trim()
            .replace("Rp", "").replace(".", "").toFloat()
        body.pin = pin
        body.jenis = metode
        object : RequestObservableAPI<TopUpResponse>(
            activity,
            TopUpResponse::class.java,
            true
        ) {
            override fun onResult(result: TopUpResponse) {
                // The status check ignores case, so both "OK" and "ok" count as success.
                if (result.status?.lowercase() == "ok") {
                    val gson = Gson()
                    // The account details are stored as JSON under the key "rekening" before
                    // success is posted.
                    MainApplication.putToCache(
                        "rekening",
                        gson.toJson(result.result?.rekening)
                    )
                    // Throws if a successful response has no result.
                    _tiketLiveData.postValue(Resource.success(result.result!!))
                } else if (result.errorCode != 109) {
                    // Error code 109 posts nothing, leaving the state at loading. Any other
                    // failure forwards the server's description and code.
                    _tiketLiveData.postValue(
                        Resource.error(
                            result.description,
                            result.errorCode
                        )
                    )
                }
            }

            override fun createCall(): Call<TopUpResponse> {
                return RetrofitApiSingleton.getInstance().api.topUp(
                        MainApplication.getUrlPrefix(activity) + "/tiket",
                        HeadersUtil.getInstance(activity).headers,
                        body
                    )
            }
        }.setRetryTime(-1)
    }

    /**
     * Follows the same flow as postTiket, but takes the amount as an already parsed Float. This
     * parameter shadows the nominal field. Results are reported to tiketVaLiveData.
     */
    fun postVaTiket(pin: String, metode: String, activity: Activity, nominal: Float) {
        _tiketVaLiveData.postValue(Resource.loading())
        val body = TopUpBody().apply {
            jumlah = nominal
            this.pin = pin
            jenis = metode
        }

        object : RequestObservableAPI<VirtualAccountResponse>(
            activity,
            VirtualAccountResponse::class.java,
            true
        ) {
            override fun onResult(result: VirtualAccountResponse) {
                if (result.status?.lowercase() == "ok") {
                    // Unlike postTiket, this path posts the result even if it is null, and caches
                    // nothing.
                    _tiketVaLiveData.postValue(Resource.success(result.result))
                } else if (result.errorCode != 109) {
                    // As in postTiket, error code 109 leaves the loading state in place.
                    _tiketVaLiveData.postValue(Resource.error(result.description, result.errorCode))
                }
            }

            override fun createCall(): Call<VirtualAccountResponse> {
                return RetrofitApiSingleton.getInstance().api.topUpVa(
                        MainApplication.getUrlPrefix(activity) + "/tiket",
                        HeadersUtil.getInstance(activity).headers,
                        body
                    )
            }
        }.setRetryTime(0)
    }
}
