/*
 * Binds a single TextView, which is also the row's root, to the Spanned link of a nullable
 * Tip.Link. setModel sets bit 0x1 and invalidateAll sets bit 0x2, and each requests a rebind.
 * executeBindings copies and clears the bits and, if either is set, reads getHtmlLink and sets the
 * result as the view's text. No step is tied to the refresh bit alone.
 */
package com.norvara.app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvara.app.BR;
import com.norvara.app.models.Tip;

public class ListItemLinkBindingImpl extends ListItemLinkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView mboundView0;

    public ListItemLinkBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one bound view exists, and it is the root itself at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListItemLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (TextView) bindings[0];
        // Clears the tag mapBindings used, so the root carries only the binding stored by
        // setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The refresh bit alone is enough, because executeBindings tests the mask 0x3.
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
            // Any other id returns false. A non-null value that is not a Tip.Link fails the cast.
            setModel((Tip.Link) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable Tip.Link Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps a pending refresh bit set alongside the model bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setModel during this pass schedules its
            // own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Tip.Link Model = this.mModel;
        Spanned modelHtmlLink = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model, the link stays null and null is set as the text.
            if (Model != null) {
                // read Model.htmlLink
                modelHtmlLink = Model.getHtmlLink();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView0, modelHtmlLink);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
