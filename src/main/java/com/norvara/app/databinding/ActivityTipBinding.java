/*
 * Holds typed references to the tip screen's views and to the TipViewModel bound to them. Its
 * static factories inflate R.layout.activity_tip or bind a view that already exists. Every
 * overload ends in ViewDataBinding.inflateInternal or bind, using DataBindingUtil's default
 * component unless one is passed in. The concrete subclass that comes back implements setModel and
 * does the updates.
 */
package com.norvara.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvara.app.R;
import com.norvara.app.screens.TipViewModel;

public abstract class ActivityTipBinding extends ViewDataBinding {
    @NonNull
    public final SharedRightArrowButtonBinding activityTipGoToGame;
    @NonNull
    public final ImageView activityTipImage;
    @NonNull
    public final RecyclerView activityTipLinks;
    @NonNull
    public final ImageView svgText;
    @Bindable
    protected TipViewModel mModel;

    /**
     * Only the go-to-game button is an included binding, so it alone is registered as contained.
     * The two ImageViews and the RecyclerView are stored as plain views.
     */
    protected ActivityTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 SharedRightArrowButtonBinding activityTipGoToGame, ImageView activityTipImage,
                                 RecyclerView activityTipLinks, ImageView svgText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityTipGoToGame = activityTipGoToGame;
        setContainedBinding(this.activityTipGoToGame);
        this.activityTipImage = activityTipImage;
        this.activityTipLinks = activityTipLinks;
        this.svgText = svgText;
    }

    /**
     * Implemented by the concrete binding. getModel returns whatever was last set, which may be
     * null.
     */
    public abstract void setModel(@Nullable com.norvara.app.screens.TipViewModel model);

    @Nullable
    public com.norvara.app.screens.TipViewModel getModel() {
        return mModel;
    }

    /**
     * attachToRoot has the same meaning as in LayoutInflater: when it is true, the inflated tree
     * is added to root.
     */
    @NonNull
    public static ActivityTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTipBinding>inflateInternal(inflater, R.layout.activity_tip, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach the result, so the caller must place the
        // root view.
        return ViewDataBinding.<ActivityTipBinding>inflateInternal(inflater, R.layout.activity_tip, null, false, component);
    }

    @NonNull
    public static ActivityTipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTipBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_tip, because that layout id
        // selects the binding class.
        return (ActivityTipBinding)bind(component, view, R.layout.activity_tip);
    }
}
