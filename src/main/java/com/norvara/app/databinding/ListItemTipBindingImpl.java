/*
 * Binds a Tip to a row made of a frame, an image and three text views. setModel or setVariable
 * stores the tip and sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings clears the
 * bits under the object lock, then writes the tip's title, its kind's short description and its
 * thumbnail into the views. The frame's corner radius is reapplied only when bit 0x2 is set. The
 * bottom bar and the delimiter are found by id alone and receive no data here.
 */
package com.norvara.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvara.app.BR;
import com.norvara.app.R;
import com.norvara.app.components.ExtensionsKt;
import com.norvara.app.models.Tip;

import java.net.URL;

public class ListItemTipBindingImpl extends ListItemTipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found only by id take the slots after the four tagged ones (0 to 3). The bottom
        // bar gets 4 and the delimiter 5, giving the six-slot array requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.labelBottomBar, 4);
        sViewsWithIds.put(R.id.list_item_tip_delimiter, 5);
    }
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;

    public ListItemTipBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are needed: four tagged views plus the two id-only entries from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order matters. Slots 4 and 5 are the id-only views and slots 2 and 3 the tagged
        // text views, while the frame and image in 0 and 1 stay private to this class.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.listItemTipKind.setTag(null);
        this.listItemTipTitle.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // invalidateAll turns the all-ones initial flags into 0x2, so the first pass sets the
        // texts, the image and the corner radius.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting drops a pending 0x1, but 0x2 passes the 0x3 check, so the tip is
                // still read.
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
            // Only the model id is accepted. A non-Tip value throws at the cast, and unknown ids
            // return false.
            setModel((Tip) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable Tip Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields, this always returns false. Changes inside a Tip show only after
        // setModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock means a setter that runs during this pass re-marks the
            // binding for the next one.
            mDirtyFlags = 0;
        }
        Tip Model = this.mModel;
        String modelKindShortDescription = null;
        Tip.Kind modelKind = null;
        String modelTitle = null;
        URL modelThumbURL = null;

        // For example, flags of 0x1 after setModel pass this test and the next one, but 0x1 & 0x2
        // is zero, so the radius block is skipped.
        if ((dirtyFlags & 0x3L) != 0) {


            if (Model != null) {
                // read Model.kind
                modelKind = Model.getKind();
                // read Model.title
                modelTitle = Model.getTitle();
                // read Model.thumbURL
                modelThumbURL = Model.getThumbURL();
            }


            // A tip with a null kind still shows its title and thumbnail, and the description text
            // is set to null.
            if (modelKind != null) {
                // read Model.kind.shortDescription
                modelKindShortDescription = modelKind.getShortDescription();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The title goes into listItemTipKind and the kind's short description into
            // listItemTipTitle.
            TextViewBindingAdapter.setText(this.listItemTipKind, modelTitle);
            TextViewBindingAdapter.setText(this.listItemTipTitle, modelKindShortDescription);
            ExtensionsKt.loadImage(this.mboundView1, modelThumbURL);
        }
        if ((dirtyFlags & 0x2L) != 0) {

                // The radius of 10 is independent of the tip, so it is applied only on a full
                // invalidation.
                ExtensionsKt.cornerRadius(this.mboundView0, 10);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
