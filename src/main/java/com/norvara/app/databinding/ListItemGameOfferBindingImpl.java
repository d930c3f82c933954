/*
 * Binds a list row to a nullable Offer: icon, title, formatted text and price label, each in its
 * own view. setModel records bit 0x1 and invalidateAll records bit 0x2; each asks for a rebind.
 * executeBindings takes and clears the bits, reads the four getters when either bit is set, and
 * writes all four views. No step here depends on bit 0x2 alone, so a refresh and a model change do
 * the same work.
 */
package com.norvara.app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvara.app.BR;
import com.norvara.app.components.ExtensionsKt;
import com.norvara.app.models.Offer;

import java.net.URL;

public class ListItemGameOfferBindingImpl extends ListItemGameOfferBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    public ListItemGameOfferBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are indexed from the root LinearLayout at 0 to the price-label text at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemGameOfferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the tag mapBindings matched on, now that the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root so it can be retrieved from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The refresh bit is enough to trigger a full write, because executeBindings only
                // tests the mask 0x3.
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
            // Only BR.model is recognised. The return value tells the caller whether the id
            // belonged to this layout.
            setModel((Offer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable Offer Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR preserves a pending refresh bit, so 0x2 becomes 0x3 rather than 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field; in this binding only setModel and invalidateAll set dirty
        // bits.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Offer Model = this.mModel;
        URL modelIconURL = null;
        String modelTitle = null;
        Spanned modelFormattedText = null;
        String modelPriceLabel = null;

        // For example, right after construction the flags are 0x2, and 0x2 & 0x3 = 2. With no
        // model set yet, every view receives null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (Model != null) {
                // read Model.iconURL
                modelIconURL = Model.getIconURL();
                // read Model.title
                modelTitle = Model.getTitle();
                // read Model.formattedText
                modelFormattedText = Model.getFormattedText();
                // read Model.priceLabel
                modelPriceLabel = Model.getPriceLabel();
            }
        }
        // This repeats the same mask test on the same local copy, so it always agrees with the
        // test above.
        if ((dirtyFlags & 0x3L) != 0) {

            ExtensionsKt.loadImage(this.mboundView1, modelIconURL);
            TextViewBindingAdapter.setText(this.mboundView2, modelTitle);
            TextViewBindingAdapter.setText(this.mboundView3, modelFormattedText);
            TextViewBindingAdapter.setText(this.mboundView4, modelPriceLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
