/*
 * Abstract data binding for the news list item; the bound News lives in a bindable field, and each
 * concrete subclass implements setModel to apply it to the layout.
 */
package com.norvara.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norvara.app.models.News;

public abstract class ListItemNewsBinding extends ViewDataBinding {
    @Nullable
    @Bindable
    protected News mModel;
    protected ListItemNewsBinding(Object bindingComponent, @NonNull View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount
        );
    }

    /**
     * Returns null until a News item has been stored in mModel.
     */
    @Nullable
    public News getModel() {
        return mModel;
    }
    public abstract void setModel(@Nullable News Model);
}
