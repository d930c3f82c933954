/*
 * Abstract data binding for the detailed tip list item; it keeps the current Tip in a bindable
 * field, and each concrete subclass implements setModel to apply it to the views.
 */
package com.norvara.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norvara.app.models.Tip;

public abstract class ListItemDetailedTipBinding extends ViewDataBinding {
    @Nullable
    @Bindable
    protected Tip mModel;
    protected ListItemDetailedTipBinding(Object bindingComponent, @NonNull View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount
        );
    }

    /**
     * Returns null until a Tip has been stored in mModel.
     */
    @Nullable
    public Tip getModel() {
        return mModel;
    }
    public abstract void setModel(@Nullable Tip Model);
}
