/*
 * Abstract data binding for the offer list item; it keeps the current Offer in a bindable field,
 * and a concrete subclass implements setModel to apply it to the views.
 */
package com.norvara.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norvara.app.models.Offer;

public abstract class ListItemOfferBinding extends ViewDataBinding {
    @Nullable
    @Bindable
    protected Offer mModel;
    protected ListItemOfferBinding(Object bindingComponent, @NonNull View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount
        );
    }

    /**
     * Returns null until an Offer has been stored in mModel.
     */
    @Nullable
    public Offer getModel() {
        return mModel;
    }
    public abstract void setModel(@Nullable Offer Model);
}
