/*
 * Binding for the API 21 layout variant of the game list item; it adds no behaviour and passes its
 * arguments straight to ListItemGameBindingImpl.
 */
package com.norvara.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

// layout-v21/list_item_game binds the same views as layout/list_item_game
public class ListItemGameBindingV21Impl extends ListItemGameBindingImpl {

    public ListItemGameBindingV21Impl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
