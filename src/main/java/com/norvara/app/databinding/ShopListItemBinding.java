/*
 * Abstract data binding for the shop list item; the bound ShopListItem sits in a bindable field,
 * and each concrete subclass implements setModel to apply it to the layout's views.
 */
package com.norvara.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norvara.app.models.ShopListItem;

public abstract class ShopListItemBinding extends ViewDataBinding {
    @Nullable
    @Bindable
    protected ShopListItem mModel;
    protected ShopListItemBinding(Object bindingComponent, @NonNull View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount
        );
    }

    /**
     * Returns null until a ShopListItem has been stored in mModel.
     */
    @Nullable
    public ShopListItem getModel() {
        return mModel;
    }
    public abstract void setModel(@Nullable ShopListItem Model);
}
