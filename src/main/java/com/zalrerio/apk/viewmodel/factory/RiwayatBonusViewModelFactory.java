/*
 * Supplies a ViewModelProvider with a RiwayatBonusViewModel. It is built from the activity,
 * headers, bonus history body and a MemberViewModel kept by this factory.
 */
package com.zalrerio.apk.viewmodel.factory;

import android.app.Activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zalrerio.apk.model.riwayat_bonus.RiwayatBonusBody;
import com.zalrerio.apk.viewmodel.MemberViewModel;
import com.zalrerio.apk.viewmodel.RiwayatBonusViewModel;

import java.util.Map;

public class RiwayatBonusViewModelFactory implements ViewModelProvider.Factory {
    private Map<String, String> headers;
    private Activity activity;
    private RiwayatBonusBody body;
    private MemberViewModel memberViewModel;

    public RiwayatBonusViewModelFactory(Activity activity, Map<String, String> headers, RiwayatBonusBody body, MemberViewModel memberViewModel) {
        this.activity = activity;
        this.body = body;
        this.headers = headers;
        this.memberViewModel = memberViewModel;
    }

    /**
     * The MemberViewModel reference is passed as is, so both view models share one instance.
     * Creation happens only when the provider's store lacks an instance for the key.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new RiwayatBonusViewModel(activity, headers, body, memberViewModel);
    }
}
