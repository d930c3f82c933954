/*
 * Abstract data binding for the grid game list item; it holds the current Game in a bindable
 * field, and a concrete subclass implements setModel to push it into the views.
 */
package com.norvara.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norvara.app.models.Game;

public abstract class ListItemGridGameBinding extends ViewDataBinding {
    @Nullable
    @Bindable
    protected Game mModel;
    protected ListItemGridGameBinding(Object bindingComponent, @NonNull View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount
        );
    }

    /**
     * Returns null until a Game has been stored in mModel.
     */
    @Nullable
    public Game getModel() {
        return mModel;
    }
    public abstract void setModel(@Nullable Game Model);
}
