/*
 * Holds typed references to the game screen's views and to the GameViewModel bound to them. Its
 * static factories either inflate R.layout.activity_game or bind a view that was already inflated.
 * Each overload ends in ViewDataBinding.inflateInternal or bind, using DataBindingUtil's default
 * component unless one is passed in. The concrete subclass that comes back implements setModel and
 * does the actual view updates.
 */
package com.norvara.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvara.app.R;
import com.norvara.app.screens.GameViewModel;

public abstract class ActivityGameBinding extends ViewDataBinding {
    @NonNull
    public final SharedRightArrowButtonBinding activityGameButtonBuy;
    @NonNull
    public final SharedRightArrowButtonBinding activityGameButtonShare;
    @NonNull
    public final TextView activityGameNote;
    @NonNull
    public final TextView activityGameNumberOfOffers;
    @NonNull
    public final RecyclerView activityGameOffers;
    @NonNull
    public final RecyclerView activityGameScreenshots;
    @Bindable
    protected GameViewModel mModel;

    /**
     * The two button fields are bindings of an included layout, so setContainedBinding ties each
     * one to this binding as its container; a rebind request from a button is then handled through
     * the outer binding. The plain views are only stored.
     */
    protected ActivityGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  SharedRightArrowButtonBinding activityGameButtonBuy,
                                  SharedRightArrowButtonBinding activityGameButtonShare,
                                  TextView activityGameNote,
                                  TextView activityGameNumberOfOffers, RecyclerView activityGameOffers,
                                  RecyclerView activityGameScreenshots) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityGameButtonBuy = activityGameButtonBuy;
        setContainedBinding(this.activityGameButtonBuy);
        this.activityGameButtonShare = activityGameButtonShare;
        setContainedBinding(this.activityGameButtonShare);
        this.activityGameNote = activityGameNote;
        this.activityGameNumberOfOffers = activityGameNumberOfOffers;
        this.activityGameOffers = activityGameOffers;
        this.activityGameScreenshots = activityGameScreenshots;
    }

    /**
     * Implemented by the concrete binding, which stores the model and schedules a rebind. A null
     * model is accepted, and every bound view then receives null.
     */
    public abstract void setModel(@Nullable GameViewModel model);

    /**
     * Returns whatever setModel last stored, which is null before the first call.
     */
    @Nullable
    public GameViewModel getModel() {
        return mModel;
    }

    /**
     * Preferred entry point. attachToRoot has the same meaning as in LayoutInflater: when it is
     * true, the inflated tree is added to root.
     */
    @NonNull
    public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both the three-argument and four-argument inflation paths end here with the
        // activity_game layout id.
        return ViewDataBinding.<ActivityGameBinding>inflateInternal(inflater, R.layout.activity_game, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach the result, so the caller places the root
        // view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityGameBinding>inflateInternal(inflater, R.layout.activity_game, null, false, component);
    }

    @NonNull
    public static ActivityGameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGameBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_game, because bind picks the
        // binding class by that layout id.
        return (ActivityGameBinding)bind(component, view, R.layout.activity_game);
    }
}
