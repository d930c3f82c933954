/*
 * Declares the binding type for the tip list row, exposing four views as public fields and a Tip
 * variable held in mModel. The concrete binding locates the views and hands them to the
 * constructor, then implements setModel. The inflate overloads build the list_item_tip layout and
 * cast the result to this type, and bind wraps a view already inflated from that layout. Overloads
 * without a component use DataBindingUtil's default one.
 */
package com.norvara.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvara.app.R;
import com.norvara.app.models.Tip;

public abstract class ListItemTipBinding extends ViewDataBinding {
    public final ConstraintLayout labelBottomBar;
    @NonNull
    public final TextView listItemTipDelimiter;
    @NonNull
    public final TextView listItemTipKind;
    @NonNull
    public final TextView listItemTipTitle;

    @Nullable
    @Bindable
    protected Tip mModel;
    /**
     * The subclass has already looked up the views; this constructor only stores them in the
     * public fields.
     */
    protected ListItemTipBinding(Object bindingComponent, @NonNull View root, int localFieldCount
        , ConstraintLayout labelBottomBar, TextView listItemTipDelimiter, TextView listItemTipKind, TextView listItemTipTitle) {
        super(bindingComponent, root, localFieldCount
        );
        this.labelBottomBar = labelBottomBar;
        this.listItemTipDelimiter = listItemTipDelimiter;
        this.listItemTipKind = listItemTipKind;
        this.listItemTipTitle = listItemTipTitle;
    }

    @Nullable
    public Tip getModel() {
        return mModel;
    }
    /**
     * Implementations store the tip, mark it dirty and request a rebind. Direct writes to mModel
     * do none of that.
     */
    public abstract void setModel(@Nullable Tip Model);

    @NonNull
    public static ListItemTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the inflated row is added to root or only uses its layout
        // parameters.
        return (ListItemTipBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_tip, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and no attach, the row is returned detached, and its root layout
        // parameters are not applied.
        return (ListItemTipBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_tip, null, false, bindingComponent);
    }
    public static ListItemTipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemTipBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ListItemTipBinding)bind(bindingComponent, view, R.layout.list_item_tip);
    }
}
