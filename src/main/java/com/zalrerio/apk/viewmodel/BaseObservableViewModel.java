/*
 * Gives a ViewModel the data-binding Observable contract: callbacks added and removed through the
 * two overrides live in one PropertyChangeRegistry, and notifyPropertyChanged passes a field id to
 * each of them with this ViewModel as the sender.
 */
package com.zalrerio.apk.viewmodel;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.ViewModel;

/**
 * A ViewModel that bindings observe: notifyPropertyChanged(id) reaches every registered callback.
 */
public class BaseObservableViewModel extends ViewModel implements Observable {

    private final PropertyChangeRegistry callbacks = new PropertyChangeRegistry();

    @Bindable
    private boolean loading;

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }

    public void notifyPropertyChanged(int fieldId) {
        callbacks.notifyCallbacks(this, fieldId, null);
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * The flag is stored before notifying, so a callback that reads isLoading() during the
     * notification sees the new value.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(79);
    }
}
