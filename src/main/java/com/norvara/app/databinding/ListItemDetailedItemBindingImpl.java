/*
 * Fills a detailed list row from a ListItem: a thumbnail image, a title, a description and the
 * price label shown on an included right-arrow button. setModel and invalidateAll mark bits in
 * mDirtyFlags and request a rebind; executeBindings reads the plain getters once per pass, writes
 * all four values, then flushes the included button binding. The include is invalidated, checked
 * for pending work and given the lifecycle owner together with this binding. Later changes inside
 * the same ListItem are not observed and show only after setModel or invalidateAll.
 */
package com.norvara.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norvara.app.BR;
import com.norvara.app.R;
import com.norvara.app.components.ExtensionsKt;
import com.norvara.app.models.ListItem;

public class ListItemDetailedItemBindingImpl extends ListItemDetailedItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Six slots: 0 to 4 are tagged views and 5 holds the included button binding, whose
        // include sits inside the ConstraintLayout at index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
                1, new String[]{"shared_right_arrow_button"},
                new int[]{5}, new int[]{R.layout.shared_right_arrow_button});
        // No view is looked up by id alone.
        sViewsWithIds = null;
    }

    // views
    private final LinearLayout mboundView0;
    private final ConstraintLayout mboundView1;
    private final TextView mboundView3;
    private final TextView mboundView4;
    /**
     * Bits: 0x1 included button changed, 0x2 model replaced, 0x4 full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ListItemDetailedItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ListItemDetailedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, localFieldId 0, which is the included button binding.
        super(bindingComponent, root, 1
                , (com.norvara.app.databinding.SharedRightArrowButtonBinding) bindings[5]
                , (android.widget.ImageView) bindings[2]
        );
        this.listItemDetailedItemImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4, which lies inside the read mask 0x6, so the pass reads the model and
            // also runs cornerRadius.
            mDirtyFlags = 0x4L;
        }
        // The include keeps its own flags and must be invalidated separately.
        listItemDetailedItemButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include's pending work counts here, because executeBindings flushes it.
        if (listItemDetailedItemButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((ListItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable ListItem Model) {
        this.mModel = Model;
        synchronized (this) {
            // 0x2 re-reads and rewrites all four values but does not repeat the cornerRadius call.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same lifecycle owner as this binding.
        this.listItemDetailedItemButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeListItemDetailedItemButton((com.norvara.app.databinding.SharedRightArrowButtonBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeListItemDetailedItemButton(com.norvara.app.databinding.SharedRightArrowButtonBinding ListItemDetailedItemButton, int fieldId) {
        // fieldId 0 means the whole include changed; bit 0x1 alone reads no model values and only
        // leads to flushing the include.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.net.URL modelThumbURL = null;
        com.norvara.app.models.ListItem Model = mModel;
        java.lang.String modelTitle = null;
        java.lang.String modelPriceLabel = null;
        java.lang.String modelDescription = null;

        // Bit 0x1 lies outside 0x6, so a change reported only by the include skips these reads.
        // With a null model every local stays null and the views and button text receive null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (Model != null) {
                    // read Model.thumbURL
                    modelThumbURL = Model.getThumbURL();
                    // read Model.title
                    modelTitle = Model.getTitle();
                    // read Model.priceLabel
                    modelPriceLabel = Model.getPriceLabel();
                    // read Model.description
                    modelDescription = Model.getDescription();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The price label goes to the included button's text, not to a view of this layout.
            this.listItemDetailedItemButton.setText(modelPriceLabel);
            ExtensionsKt.loadImage(this.listItemDetailedItemImage, modelThumbURL);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelDescription);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on full invalidation, such as the first pass after construction.
            ExtensionsKt.cornerRadius(this.listItemDetailedItemImage, 15);
        }
        // Flushes the include's pending work in this pass, so its new text appears together with
        // the rest of the row.
        executeBindingsOn(listItemDetailedItemButton);
    }
}
