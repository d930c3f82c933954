/*
 * Declares the binding type for the shared right-arrow button layout, whose only variable is a
 * String held in mText. setText is abstract, so the concrete binding decides how the text reaches
 * the view and schedules its rebind. The static inflate overloads build the
 * shared_right_arrow_button layout and cast the result to this type. bind wraps a view already
 * inflated from that layout, and overloads without a component fall back to DataBindingUtil's
 * default one.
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

public abstract class SharedRightArrowButtonBinding extends ViewDataBinding {
    @Nullable
    @Bindable
    protected String mText;
    protected SharedRightArrowButtonBinding(Object bindingComponent, @NonNull View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount
        );
    }

    @Nullable
    public String getText() {
        return mText;
    }
    /**
     * Implementations must schedule a rebind, or the new text never reaches the layout.
     */
    public abstract void setText(@Nullable String Text);

    @NonNull
    public static SharedRightArrowButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SharedRightArrowButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the button is returned
        // unattached.
        return (SharedRightArrowButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.shared_right_arrow_button, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SharedRightArrowButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SharedRightArrowButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing no parent means the layout's root layout parameters are dropped and the view is
        // returned detached.
        return (SharedRightArrowButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.shared_right_arrow_button, null, false, bindingComponent);
    }
    public static SharedRightArrowButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SharedRightArrowButtonBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The result is cast to this type, so the view must have been inflated from
        // shared_right_arrow_button.
        return (SharedRightArrowButtonBinding)bind(bindingComponent, view, R.layout.shared_right_arrow_button);
    }
}
