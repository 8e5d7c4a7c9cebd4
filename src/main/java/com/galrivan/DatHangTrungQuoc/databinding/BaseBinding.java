/*
 * Gives each binding a dirty flag. setViewModel stores the model and calls invalidateAll, which
 * marks the binding dirty and asks for a rebind. executeBindings then clears the flag, and
 * subclasses call super before writing their views.
 */
package com.galrivan.DatHangTrungQuoc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.galrivan.DatHangTrungQuoc.model.ProductModel;

/** What the hand-written bindings share: no observed fields, and viewModel as the one variable. */
abstract class BaseBinding extends ViewDataBinding {
    protected ProductModel viewModel;
    private boolean dirty;

    BaseBinding(DataBindingComponent component, View root) {
        // 0 observable fields, matching onFieldChange, which never reacts.
        super(component, root, 0);
        // Tags the root with this binding so DataBindingUtil can find it again from the view.
        setRootTag(root);
    }

    public void setViewModel(ProductModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }
}
