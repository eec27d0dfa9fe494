package com.zalrerio.apk.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Shared part of the hand-written bindings, which stand in for what the data binding compiler
 * would generate (the layouts are plain, with no data block and no expressions). A change of any
 * observed view model marks the binding dirty; the rebind then runs bindValues, which re-reads
 * every value.
 */
public abstract class BaseBinding extends ViewDataBinding {

    private boolean dirty;

    /**
     * localFieldCount: how many view models the binding observes (one updateRegistration slot each).
     */
    protected BaseBinding(@Nullable Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Puts the current view model values into the views.
     */
    protected abstract void bindValues();

    /**
     * Variables are set through the typed setters only.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        bindValues();
    }
}
