/*
 * Fills a category list row from a Category: an image loaded from its icon URL and a text view
 * with its title. setModel and invalidateAll set bits in mDirtyFlags and request a rebind;
 * executeBindings takes the bits, reads the model's getters and writes the views. Nothing is
 * observed, so later changes inside the same Category show only after setModel or invalidateAll is
 * called again.
 */
package com.norvara.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvara.app.BR;
import com.norvara.app.components.ExtensionsKt;
import com.norvara.app.models.Category;

public class ListItemCategoryBindingImpl extends ListItemCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Both null: the layout has no includes and every bound view is found by its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    /**
     * Bits: 0x1 model replaced, 0x2 full invalidation; the all-ones start value is replaced by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ListItemCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ListItemCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone still re-reads the model, because the read mask 0x3 includes it, and it
            // also triggers the one-time cornerRadius call.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((Category) variable);
        } else {
            // Unknown variable ids return false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable Category Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered for observation, so no change notification can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.net.URL modelIconURL = null;
        com.norvara.app.models.Category Model = mModel;
        java.lang.String modelTitle = null;

        // With a null model both locals stay null, and loadImage and setText receive null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (Model != null) {
                    // read Model.iconURL
                    modelIconURL = Model.getIconURL();
                    // read Model.title
                    modelTitle = Model.getTitle();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on full invalidation, such as the first pass after construction, not when
            // a new Category is set.
            ExtensionsKt.cornerRadius(this.mboundView1, 15);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views update on either bit; for example setModel sets 0x1, and 0x1 & 0x3 is
            // non-zero.
            ExtensionsKt.loadImage(this.mboundView1, modelIconURL);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelTitle);
        }
    }
}
