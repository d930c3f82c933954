/*
 * Keeps the game screen's views in step with a GameViewModel. Each LiveData the model exposes gets
 * its own observer slot and its own dirty bit in mDirtyFlags. A change only marks its bit, and
 * executeBindings later reads the marked values and writes them to the views. Bits 0x1 to 0x200
 * track single LiveData fields and the two included buttons, 0x400 means the model object was
 * replaced, and 0x800 means a full refresh. Every writer of mDirtyFlags holds the object lock, and
 * executeBindings drains the flags under that same lock. The included button bindings are
 * invalidated, given the lifecycle owner and executed together with this one.
 */
package com.norvara.app.databinding;

import android.graphics.drawable.BitmapDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.norvara.app.BR;
import com.norvara.app.R;
import com.norvara.app.screens.GameViewModel;

public class ActivityGameBindingImpl extends ActivityGameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Describes the two included shared_right_arrow_button layouts. Both sit inside the view
        // at binding slot 5 and take slots 8 and 9 of the 12-slot bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(5, 
            new String[] {"shared_right_arrow_button", "shared_right_arrow_button"},
            new int[] {8, 9},
            new int[] {R.layout.shared_right_arrow_button, R.layout.shared_right_arrow_button});
        // These views carry only an id and no binding expression; they map to slots 10 and 11 so
        // mapBindings can find the RecyclerViews in the same walk.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_game_offers, 10);
        sViewsWithIds.put(R.id.activity_game_screenshots, 11);
    }
    /**
     * Views reached only through their binding slot: 0 is the root ScrollView, 2 the image, 3 the
     * title, 4 the publisher name, 5 the container of both buttons and 7 the store description.
     */
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final TextView mboundView7;
    /**
     * Starts with every bit set. The constructor's invalidateAll then assigns exactly 0x800.
     */
    private long mDirtyFlags = -1L;

    public ActivityGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills a 12-entry array by tag, id and include
        // slot; the private constructor then casts each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observed local fields, which are ids 0 to 9 in onFieldChange. Slot 9
        // becomes the buy button and slot 8 the share button, so the second include listed in
        // sIncludes is the buy button.
        super(bindingComponent, root, 10
            , (SharedRightArrowButtonBinding) bindings[9]
            , (SharedRightArrowButtonBinding) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (RecyclerView) bindings[10]
            , (RecyclerView) bindings[11]
            );
        // Clears the tags that mapBindings used to find bound views, so the views carry no
        // leftover tag. Only the root view keeps a tag, set by setRootTag so the binding can be
        // found from the view.
        this.activityGameNote.setTag(null);
        this.activityGameNumberOfOffers.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Schedules the first bind; the constructor itself writes nothing to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending field bits are dropped. 0x800
                // alone is part of every LiveData mask and also runs the one-time setup in
                // executeBindings.
                mDirtyFlags = 0x800L;
        }
        // The included buttons keep their own dirty state, so they have to be invalidated
        // separately.
        activityGameButtonShare.invalidateAll();
        activityGameButtonBuy.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either included button has some. The own flags
        // are read under the lock, while the includes are asked outside it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (activityGameButtonShare.hasPendingBindings()) {
            return true;
        }
        if (activityGameButtonBuy.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.model is handled here. Any other id returns false, which tells the caller the
        // variable was not set.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((GameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable GameViewModel Model) {
        // Bit 0x400 makes the next executeBindings call every LiveData getter on the new model and
        // move each observer registration to it. Setting the same model again still marks the bit
        // and rebinds.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded to both included buttons so their bindings observe with the same owner as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        activityGameButtonShare.setLifecycleOwner(lifecycleOwner);
        activityGameButtonBuy.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used when the source was registered. Ids 1 and 4 are the share
        // and buy button bindings, and the others are model LiveData registered in
        // executeBindings. Returning true makes the framework request a rebind; an unknown id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelImage((LiveData<BitmapDrawable>) object, fieldId);
            case 1 :
                return onChangeActivityGameButtonShare((SharedRightArrowButtonBinding) object, fieldId);
            case 2 :
                return onChangeModelButtonLabel((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeModelStoreDescription((LiveData<String>) object, fieldId);
            case 4 :
                return onChangeActivityGameButtonBuy((SharedRightArrowButtonBinding) object, fieldId);
            case 5 :
                return onChangeModelTitle((LiveData<String>) object, fieldId);
            case 6 :
                return onChangeModelPublisherName((LiveData<String>) object, fieldId);
            case 7 :
                return onChangeModelNote((LiveData<String>) object, fieldId);
            case 8 :
                return onChangeModelNoteVisibility((LiveData<Integer>) object, fieldId);
            case 9 :
                return onChangeModelNumberOfOffersLabel((LiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks its bit only when the whole object changed (BR._all); any other field id
     * returns false. For example, an image update sets 0x1, and 0x1 & 0xc01 is non-zero, so the
     * next pass re-reads and redraws only the image.
     */
    private boolean onChangeModelImage(LiveData<BitmapDrawable> ModelImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles a change reported by the included share button. Returning true makes the outer
     * binding rebind, and that pass runs the button's pending work through executeBindingsOn.
     */
    private boolean onChangeActivityGameButtonShare(SharedRightArrowButtonBinding ActivityGameButtonShare, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelButtonLabel(LiveData<String> ModelButtonLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStoreDescription(LiveData<String> ModelStoreDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityGameButtonBuy(SharedRightArrowButtonBinding ActivityGameButtonBuy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(LiveData<String> ModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPublisherName(LiveData<String> ModelPublisherName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNote(LiveData<String> ModelNote, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Visibility has its own bit, separate from the note text. A change to it sets 0x100, which
     * only the 0xd00 blocks test, so the note text is not rewritten.
     */
    private boolean onChangeModelNoteVisibility(LiveData<Integer> ModelNoteVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNumberOfOffersLabel(LiveData<String> ModelNumberOfOffersLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being written sets a fresh bit for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, so with no model each view receives null text or a null
        // drawable.
        androidx.lifecycle.LiveData<java.lang.String> modelNote = null;
        java.lang.String modelNoteGetValue = null;
        android.graphics.drawable.BitmapDrawable modelImageGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> modelPublisherName = null;
        androidx.lifecycle.LiveData<java.lang.String> modelNumberOfOffersLabel = null;
        androidx.lifecycle.LiveData<java.lang.Integer> modelNoteVisibility = null;
        java.lang.Integer modelNoteVisibilityGetValue = null;
        java.lang.String modelPublisherNameGetValue = null;
        int modelNoteVisibilityUnboxGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.String> modelButtonLabel = null;
        java.lang.String modelStoreDescriptionGetValue = null;
        androidx.lifecycle.LiveData<android.graphics.drawable.BitmapDrawable> modelImage1 = null;
        java.lang.String modelNumberOfOffersLabelGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> modelTitle = null;
        java.lang.String modelButtonLabelGetValue = null;
        java.lang.String modelTitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> modelStoreDescription = null;
        GameViewModel model = mModel;

        // 0xfed covers every bit except 0x2 and 0x10, the button bits. A change that comes only
        // from an included button therefore skips all model reads.
        if ((dirtyFlags & 0xfedL) != 0) {


            // Each block runs when its own bit, the new-model bit 0x400 or the full-refresh bit
            // 0x800 is set; for the image the mask is 0x1 plus 0xc00, which gives 0xc01.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (model != null) {
                        // read Model.image
                        modelImage1 = model.getImage();
                    }
                    // Called even when modelImage1 is null. It moves slot 0's observer to the
                    // current LiveData, or drops it, so a replaced model stops feeding old values
                    // into the view.
                    updateLiveDataRegistration(0, modelImage1);


                    if (modelImage1 != null) {
                        // read Model.image.getValue()
                        modelImageGetValue = modelImage1.getValue();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (model != null) {
                        // read Model.buttonLabel
                        modelButtonLabel = model.getButtonLabel();
                    }
                    updateLiveDataRegistration(2, modelButtonLabel);


                    if (modelButtonLabel != null) {
                        // read Model.buttonLabel.getValue()
                        modelButtonLabelGetValue = modelButtonLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (model != null) {
                        // read Model.storeDescription
                        modelStoreDescription = model.getStoreDescription();
                    }
                    updateLiveDataRegistration(3, modelStoreDescription);


                    if (modelStoreDescription != null) {
                        // read Model.storeDescription.getValue()
                        modelStoreDescriptionGetValue = modelStoreDescription.getValue();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (model != null) {
                        // read Model.title
                        modelTitle = model.getTitle();
                    }
                    updateLiveDataRegistration(5, modelTitle);


                    if (modelTitle != null) {
                        // read Model.title.getValue()
                        modelTitleGetValue = modelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (model != null) {
                        // read Model.publisherName
                        modelPublisherName = model.getPublisherName();
                    }
                    updateLiveDataRegistration(6, modelPublisherName);


                    if (modelPublisherName != null) {
                        // read Model.publisherName.getValue()
                        modelPublisherNameGetValue = modelPublisherName.getValue();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (model != null) {
                        // read Model.note
                        modelNote = model.getNote();
                    }
                    updateLiveDataRegistration(7, modelNote);


                    if (modelNote != null) {
                        // read Model.note.getValue()
                        modelNoteGetValue = modelNote.getValue();
                    }
            }
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (model != null) {
                        // read Model.noteVisibility
                        modelNoteVisibility = model.getNoteVisibility();
                    }
                    updateLiveDataRegistration(8, modelNoteVisibility);


                    // safeUnbox turns a null Integer into 0. A null comes from a missing model,
                    // LiveData or value, and 0 equals View.VISIBLE, so in that case the note is
                    // shown.
                    if (modelNoteVisibility != null) {
                        // read Model.noteVisibility.getValue()
                        modelNoteVisibilityGetValue = modelNoteVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(Model.noteVisibility.getValue())
                    modelNoteVisibilityUnboxGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelNoteVisibilityGetValue);
            }
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (model != null) {
                        // read Model.numberOfOffersLabel
                        modelNumberOfOffersLabel = model.getNumberOfOffersLabel();
                    }
                    updateLiveDataRegistration(9, modelNumberOfOffersLabel);


                    if (modelNumberOfOffersLabel != null) {
                        // read Model.numberOfOffersLabel.getValue()
                        modelNumberOfOffersLabelGetValue = modelNumberOfOffersLabel.getValue();
                    }
            }
        }
        // Each view is written only when its block's bits are set, because the values of skipped
        // blocks are still null and writing them would blank views that did not change.
        if ((dirtyFlags & 0xc04L) != 0) {
            this.activityGameButtonBuy.setText(modelButtonLabelGetValue);
        }
        // Runs once per invalidateAll, for example right after construction: it sets the share
        // label from resources and a corner radius of 15 on the image. setModel alone does not
        // repeat this.
        if ((dirtyFlags & 0x800L) != 0) {
            this.activityGameButtonShare.setText(getRoot().getResources().getString(R.string.share));
            com.norvara.app.components.ExtensionsKt.cornerRadius(this.mboundView2, 15);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityGameNote, modelNoteGetValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            this.activityGameNote.setVisibility(modelNoteVisibilityUnboxGetValue);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityGameNumberOfOffers, modelNumberOfOffersLabelGetValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, modelImageGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelTitleGetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelPublisherNameGetValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, modelStoreDescriptionGetValue);
        }
        // The included buttons run their pending bindings last, so the buy label passed to them
        // above takes effect in this same pass.
        executeBindingsOn(activityGameButtonShare);
        executeBindingsOn(activityGameButtonBuy);
    }
}
