/*
 * Declares the binding type for the screenshot list row, whose single variable is a URL held in
 * mModel. setModel is left to the concrete binding, which turns the URL into an image. The inflate
 * overloads build the view tree from the list_item_screenshot layout and cast the result to this
 * type. bind wraps a view that was already inflated from that layout. Overloads without a
 * component pass DataBindingUtil's default one.
 */
package com.norvara.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvara.app.R;

import java.net.URL;

public abstract class ListItemScreenshotBinding extends ViewDataBinding {
    @Nullable
    @Bindable
    protected URL mModel;
    protected ListItemScreenshotBinding(Object bindingComponent, @NonNull View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount
        );
    }

    @Nullable
    public URL getModel() {
        return mModel;
    }
    /**
     * Implementations must also request a rebind, or the new URL never reaches the image.
     */
    public abstract void setModel(@Nullable URL Model);

    @NonNull
    public static ListItemScreenshotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemScreenshotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, the new view takes its layout parameters from root but is not
        // added to it.
        return (ListItemScreenshotBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_screenshot, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemScreenshotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemScreenshotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Without a parent, the layout's root layout parameters are not applied.
        return (ListItemScreenshotBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_screenshot, null, false, bindingComponent);
    }
    public static ListItemScreenshotBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemScreenshotBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ListItemScreenshotBinding)bind(bindingComponent, view, R.layout.list_item_screenshot);
    }
}
