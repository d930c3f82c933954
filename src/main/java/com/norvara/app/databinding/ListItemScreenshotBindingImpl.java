/*
 * Binds a screenshot URL to a row with a linear layout holding one image view. setModel stores the
 * URL and sets dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings, run after a rebind
 * request, takes and clears both bits under the object lock before updating the image. The image
 * is given its corner radius of 15 only on a full invalidation, while any pass with either bit set
 * loads the URL into it.
 */
package com.norvara.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvara.app.BR;
import com.norvara.app.components.ExtensionsKt;

import java.net.URL;

public class ListItemScreenshotBindingImpl extends ListItemScreenshotBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;

    public ListItemScreenshotBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: the tagged root layout in slot 0 and the image view in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemScreenshotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial flags with 0x2, so the first pass both rounds the
        // image and loads the URL.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of ORing drops a pending 0x1, but 0x2 still matches the 0x3
                // mask, so the URL is loaded regardless.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            // Other ids return false. A value that is not a URL fails the cast.
            setModel((URL) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable URL Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass tracks no local fields, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the swap is done under the lock, a setModel racing with this pass keeps its
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        URL Model = this.mModel;

        if ((dirtyFlags & 0x2L) != 0) {
                // For example, flags of 0x1 after setModel give 0x1 & 0x2 = 0, so the radius is
                // skipped and only the image is reloaded.
                ExtensionsKt.cornerRadius(this.mboundView1, 15);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null URL is passed on to loadImage unchanged.
            ExtensionsKt.loadImage(this.mboundView1, Model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
