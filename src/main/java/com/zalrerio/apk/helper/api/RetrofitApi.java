/*
 * Declares the app's HTTP endpoints for Retrofit. Each method only builds an unexecuted Call,
 * which the caller then runs with execute or enqueue. The Call's type argument names the model
 * class the reply body is converted into. Because each method receives its address through @Url,
 * the base URL given to Retrofit is only used to resolve relative paths. Four endpoints come in
 * GET and POST overloads that share one response class, and the compiler chooses between them by
 * whether a body argument is passed.
 */
package com.zalrerio.apk.helper.api;

import com.zalrerio.apk.model.bantuan.BantuanResponse;
import com.zalrerio.apk.model.berita.BeritaBody;
import com.zalrerio.apk.model.berita.BeritaResponse;
import com.zalrerio.apk.model.daftar_tiket.DaftarTiketModel;
import com.zalrerio.apk.model.data_member.DataMemberBody;
import com.zalrerio.apk.model.data_member.DataMemberModel;
import com.zalrerio.apk.model.group_produk.ModelGroupProduk;
import com.zalrerio.apk.model.harga_produk.HargaProdukBody;
import com.zalrerio.apk.model.harga_produk.HargaProdukResponse;
import com.zalrerio.apk.model.kolektif.KolektifBody;
import com.zalrerio.apk.model.kolektif.KolektifResponse;
import com.zalrerio.apk.model.list_pengirim.ListPengirimResponse;
import com.zalrerio.apk.model.log_pelanggan.LogPelangganBody;
import com.zalrerio.apk.model.log_pelanggan.LogPelangganResponse;
import com.zalrerio.apk.model.menu.MenuModel;
import com.zalrerio.apk.model.metode_pembayaran.MetodeResponse;
import com.zalrerio.apk.model.mutasi.MutasiBody;
import com.zalrerio.apk.model.mutasi.MutasiResponse;
import com.zalrerio.apk.model.notification.NotificationResponse;
import com.zalrerio.apk.model.pelanggan.PelangganResponse;
import com.zalrerio.apk.model.pelanggan.body.PelangganBody;
import com.zalrerio.apk.model.produk.ModelProduk;
import com.zalrerio.apk.model.produk.ProdukBody;
import com.zalrerio.apk.model.produk_prepaid.ProdukPrepaidBody;
import com.zalrerio.apk.model.produk_prepaid.ProdukPrepaidResponse;
import com.zalrerio.apk.model.provider.ProviderBody;
import com.zalrerio.apk.model.provider.ProviderResponse;
import com.zalrerio.apk.model.referrer.ReferrerBody;
import com.zalrerio.apk.model.referrer.ReferrerResponse;
import com.zalrerio.apk.model.request_saldo.RequestSaldoModel;
import com.zalrerio.apk.model.riwayat_bonus.RiwayatBonusBody;
import com.zalrerio.apk.model.riwayat_bonus.RiwayatBonusModel;
import com.zalrerio.apk.model.semua_transaksi.SemuaTransaksiBody;
import com.zalrerio.apk.model.semua_transaksi.SemuaTransaksiResponse;
import com.zalrerio.apk.model.struk.StrukBody;
import com.zalrerio.apk.model.topup.TopUpBody;
import com.zalrerio.apk.model.topup.TopUpResponse;
import com.zalrerio.apk.model.topup.va_response.VirtualAccountResponse;
import com.zalrerio.apk.model.transaksi.TransaksiResponse;
import com.zalrerio.apk.model.transaksi.body.TransaksiBody;
import com.zalrerio.apk.model.transaksi_pending.TransaksiPendingResponse;
import com.zalrerio.apk.model.ubah_markup.UbahMarkupBody;
import com.zalrerio.apk.model.ubah_markup.UbahMarkupResponse;
import com.zalrerio.apk.model.update_firebase.FirebaseBody;
import com.zalrerio.apk.model.update_firebase.FirebaseResponse;
import com.zalrerio.apk.model.url_prefix.UrlPrefixModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Every call takes its full URL first (the current prefix plus the path), then the headers from
 * HeadersUtil. A call with a body is a POST, the others are GETs.
 */
public interface RetrofitApi {

    /**
     * The header map normally comes from HeadersUtil.getHeaders(), which leaves out missing
     * values. A null value in this map would make Retrofit throw.
     */
    @POST
    Call<PelangganResponse> getPelanggan(@Url String url, @HeaderMap Map<String, String> headers, @Body PelangganBody body);

    @POST
    Call<TransaksiResponse> transaksi(@Url String url, @HeaderMap Map<String, String> headers, @Body TransaksiBody body);

    @POST
    Call<UbahMarkupResponse> ubahMarkup(@Url String url, @HeaderMap Map<String, String> headers, @Body UbahMarkupBody body);

    /**
     * The page number is added to the query string, so page 2 gives page=2, while the filter
     * travels in the JSON body. The GET overload below has neither.
     */
    @POST
    Call<DataMemberModel> getDataMember(@Url String url, @HeaderMap Map<String, String> headers, @Query("page") int page, @Body DataMemberBody body);

    @GET
    Call<DataMemberModel> getDataMember(@Url String url, @HeaderMap Map<String, String> headers);

    @POST
    Call<FirebaseResponse> updateFirebase(@Url String url, @HeaderMap Map<String, String> headers, @Body FirebaseBody body);

    @GET
    Call<DaftarTiketModel> getListTiket(@Url String url, @HeaderMap Map<String, String> headers, @Query("metode") String metode, @Query("aktif") boolean aktif);

    @GET
    Call<ProviderResponse> getProvider(@Url String url, @HeaderMap Map<String, String> headers);

    /**
     * Differs from the GET overload above only by the body argument, so passing a ProviderBody
     * selects the POST request.
     */
    @POST
    Call<ProviderResponse> getProvider(@Url String url, @HeaderMap Map<String, String> headers, @Body ProviderBody body);

    @GET
    Call<ModelGroupProduk> requestProduk(@Url String url, @HeaderMap Map<String, String> headers);

    /**
     * tipe narrows the group list through the query string instead of a body.
     */
    @GET
    Call<ModelGroupProduk> requestProdukKolektif(@Url String url, @HeaderMap Map<String, String> headers, @Query("tipe") String tipe);

    @POST
    Call<ModelProduk> getProduk(@Url String url, @HeaderMap Map<String, String> headers, @Body ProdukBody body, @Query("page") int page);

    @POST
    Call<ProdukPrepaidResponse> getProdukPrepaid(@Url String url, @HeaderMap Map<String, String> headers, @Body ProdukPrepaidBody body);

    @GET
    Call<ListPengirimResponse> getListPengirim(@Url String url, @HeaderMap Map<String, String> headers);

    @GET
    Call<BeritaResponse> getBerita(@Url String url, @HeaderMap Map<String, String> headers);

    @POST
    Call<BeritaResponse> getBerita(@Url String url, @HeaderMap Map<String, String> headers, @Body BeritaBody body);

    @GET
    Call<RequestSaldoModel> requestSaldo(@Url String url, @HeaderMap Map<String, String> headers);

    @GET
    Call<MenuModel> requestMenu(@Url String url, @HeaderMap Map<String, String> headers);

    @GET
    Call<NotificationResponse> getNotifikasi(@Url String url, @HeaderMap Map<String, String> headers);

    @POST
    Call<ReferrerResponse> getReferrer(@Url String url, @HeaderMap Map<String, String> headers, @Body ReferrerBody body);

    /**
     * Replies are parsed into the same TransaksiResponse as transaksi, so one model class handles
     * both.
     */
    @POST
    Call<TransaksiResponse> struk(@Url String url, @HeaderMap Map<String, String> headers, @Body StrukBody body);

    @GET
    Call<RiwayatBonusModel> getRiwayatBonus(@Url String url, @HeaderMap Map<String, String> headers);

    @POST
    Call<RiwayatBonusModel> getRiwayatBonus(@Url String url, @HeaderMap Map<String, String> headers, @Body RiwayatBonusBody body);

    /**
     * Takes no header map, so no Authorization or cached device headers are sent and the call does
     * not depend on any cached value. Only app is added to the query.
     */
    @GET
    Call<UrlPrefixModel> getUrlPrefix(@Url String url, @Query("app") String app);

    /**
     * Sends nothing beyond the URL itself: no headers, query or body.
     */
    @GET
    Call<BantuanResponse> getBantuan(@Url String url);

    @GET
    Call<MetodeResponse> getMetode(@Url String url, @HeaderMap Map<String, String> headers, @Query("tipe") String tipe);

    @POST
    Call<TopUpResponse> topUp(@Url String url, @HeaderMap Map<String, String> headers, @Body TopUpBody body);

    /**
     * Takes the same TopUpBody as topUp but parses the reply as VirtualAccountResponse. The caller
     * picks the method by which reply shape it needs.
     */
    @POST
    Call<VirtualAccountResponse> topUpVa(@Url String url, @HeaderMap Map<String, String> headers, @Body TopUpBody body);

    /**
     * As in getProduk, the page goes in the query string next to the body; the page and total_page
     * fields in the reply report where it sits.
     */
    @POST
    Call<HargaProdukResponse> getHargaProduk(@Url String url, @HeaderMap Map<String, String> headers, @Body HargaProdukBody body, @Query("page") int page);

    @POST
    Call<KolektifResponse> getKolektif(@Url String url, @HeaderMap Map<String, String> headers, @Body KolektifBody body);

    /**
     * Has no page query, so LogPelangganBody carries the page inside the JSON instead.
     */
    @POST
    Call<LogPelangganResponse> getLogPelanggan(@Url String url, @HeaderMap Map<String, String> headers, @Body LogPelangganBody body);

    @POST
    Call<MutasiResponse> getMutasi(@Url String url, @HeaderMap Map<String, String> headers, @Body MutasiBody body);

    @POST
    Call<SemuaTransaksiResponse> getSemuaTransaksi(@Url String url, @HeaderMap Map<String, String> headers, @Body SemuaTransaksiBody body);

    /**
     * The only paged GET here: the page travels in the query string, and there is no body.
     */
    @GET
    Call<TransaksiPendingResponse> getTransaksiPending(@Url String url, @HeaderMap Map<String, String> headers, @Query("page") int page);

}
