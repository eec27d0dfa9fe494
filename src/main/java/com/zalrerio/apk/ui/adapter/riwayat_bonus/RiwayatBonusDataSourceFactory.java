package com.zalrerio.apk.ui.adapter.riwayat_bonus;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.zalrerio.apk.model.riwayat_bonus.Bonus;
import com.zalrerio.apk.model.riwayat_bonus.RiwayatBonusBody;
import com.zalrerio.apk.viewmodel.MemberViewModel;
import com.zalrerio.apk.viewmodel.RiwayatBonusViewModel;

import java.util.Map;

/**
 * Builds a new RiwayatBonusDataSource on every invalidation and keeps the latest one, so refresh
 * and a new body reach the source in use.
 */
public class RiwayatBonusDataSourceFactory extends DataSource.Factory<Integer, Bonus> {

    private MutableLiveData<PageKeyedDataSource<Integer, Bonus>> bonusLiveData = new MutableLiveData<>();
    private RiwayatBonusDataSource riwayatBonusDataSource;
    private Activity activity;
    private Map<String, String> headers;
    private RiwayatBonusViewModel viewModel;
    private RiwayatBonusBody body;
    private MemberViewModel memberViewModel;

    public RiwayatBonusDataSourceFactory(Activity activity, Map<String, String> headers, RiwayatBonusViewModel viewModel, RiwayatBonusBody body, MemberViewModel memberViewModel) {
        this.activity = activity;
        this.headers = headers;
        this.viewModel = viewModel;
        this.body = body;
        this.memberViewModel = memberViewModel;
    }

    /**
     * Keeps the new body for the sources to come, resets the empty state and reloads from page 1.
     */
    public void setBody(RiwayatBonusBody body) {
        this.body = body;
        viewModel.setEmpty(false);
        refresh();
    }

    @NonNull
    @Override
    public DataSource<Integer, Bonus> create() {
        riwayatBonusDataSource = new RiwayatBonusDataSource(viewModel, activity, headers, body, memberViewModel);
        // Uses postValue because the paging library may call create() off the main thread.
        bonusLiveData.postValue(riwayatBonusDataSource);
        return riwayatBonusDataSource;
    }

    public void refresh() {
        // Read into a local, so the null check and invalidate() use the same instance.
        RiwayatBonusDataSource riwayatBonusDataSource = this.riwayatBonusDataSource;
        if (riwayatBonusDataSource != null)
            riwayatBonusDataSource.invalidate();
    }

    public MutableLiveData<PageKeyedDataSource<Integer, Bonus>> getBonusLiveData() {
        return bonusLiveData;
    }
}
