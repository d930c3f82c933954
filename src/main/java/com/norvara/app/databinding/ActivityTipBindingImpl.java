/*
 * Keeps the tip screen's views in step with a TipViewModel whose fields are LiveData values.
 * setModel or a LiveData change sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits, re-reads only the affected LiveData, re-registers observers
 * for them and writes the values to the views. An included right-arrow button binding is
 * invalidated, given the lifecycle owner and flushed together with this one. The kind description
 * decides which drawable svgText shows and whether svgText and the button are visible.
 */
package com.norvara.app.databinding;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.norvara.app.BR;
import com.norvara.app.R;
import com.norvara.app.components.ExtensionsKt;
import com.norvara.app.screens.TipViewModel;

/**
 * Bit map of mDirtyFlags: 0x1 included button changed, 0x2 image, 0x4 description, 0x8 gameTitle,
 * 0x10 title, 0x20 publisherName, 0x40 kindDescription, 0x80 priceLabel, 0x100 model replaced,
 * 0x200 full invalidation. Bits 0x400 to 0x8000 exist only in the local copy during
 * executeBindings and record which branch each kind-description comparison took.
 */
public class ActivityTipBindingImpl extends ActivityTipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Ten binding slots: indexes 0 to 7 are tagged views in the layout, 8 is the included
        // button binding and 9 is the links RecyclerView found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The shared_right_arrow_button include sits inside the view at index 5, and its binding
        // is stored at index 8.
        sIncludes.setIncludes(
                5, new String[]{"shared_right_arrow_button"},
                new int[]{8}, new int[]{R.layout.shared_right_arrow_button});
        sViewsWithIds = new android.util.SparseIntArray();
        // The links view has an id but no binding tag, so it is located by id and placed in slot
        // 9.
        sViewsWithIds.put(R.id.activity_tip_links, 9);
    }

    // views
    private final ScrollView mboundView0;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final LinearLayout mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x200 before
     * any binding pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the ten-slot array that the private
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of locally observed fields, matching localFieldId 0 to 7 handled in
        // onFieldChange.
        super(bindingComponent, root, 8
                , (com.norvara.app.databinding.SharedRightArrowButtonBinding) bindings[8]
                , (android.widget.ImageView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (android.widget.ImageView) bindings[1]
        );
        // Clearing each tag removes the marker mapBindings used to find the view, so the view is
        // not matched again.
        this.activityTipImage.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.svgText.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the views are filled even before any model is set;
        // with a null model every text and image receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x200 is part of every section mask, so this one bit forces
            // every value to be re-read and the one-time cornerRadius call to run.
            mDirtyFlags = 0x200L;
        }
        // The included button keeps its own dirty state, so it must be invalidated separately to
        // be redrawn as well.
        activityTipGoToGame.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // flushes it in the same pass.
        if (activityTipGoToGame.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((TipViewModel) variable);
        } else {
            // Any variable id other than model is refused with false, so the caller learns the
            // layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable TipViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // 0x100 appears in every LiveData section mask, so a new model re-reads all seven
            // LiveData fields and moves each observer from the old model's LiveData to the new
            // one.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.model);
        // Only schedules the rebind; the views change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData registrations deliver updates only with a lifecycle owner, so the include gets
        // the same owner as this binding.
        this.activityTipGoToGame.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the id given to updateLiveDataRegistration in executeBindings (1 to 7), or 0
     * for the included button binding; returning true tells the base class to request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeActivityTipGoToGame((com.norvara.app.databinding.SharedRightArrowButtonBinding) object, fieldId);
            case 1:
                return onChangeModelImage((androidx.lifecycle.LiveData<android.graphics.drawable.BitmapDrawable>) object, fieldId);
            case 2:
                return onChangeModelDescription((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeModelGameTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4:
                return onChangeModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5:
                return onChangeModelPublisherName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6:
                return onChangeModelKindDescription((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7:
                return onChangeModelPriceLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeActivityTipGoToGame(com.norvara.app.databinding.SharedRightArrowButtonBinding ActivityTipGoToGame, int fieldId) {
        // fieldId 0 means the whole observed object changed; any other field id is ignored and no
        // rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelImage(androidx.lifecycle.LiveData<android.graphics.drawable.BitmapDrawable> ModelImage, int fieldId) {
        // A new image value sets bit 0x2, which on the next pass re-reads the image and updates
        // activityTipImage only.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelDescription(androidx.lifecycle.LiveData<java.lang.String> ModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelGameTitle(androidx.lifecycle.LiveData<java.lang.String> ModelGameTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelTitle(androidx.lifecycle.LiveData<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelPublisherName(androidx.lifecycle.LiveData<java.lang.String> ModelPublisherName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelKindDescription(androidx.lifecycle.LiveData<java.lang.String> ModelKindDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelPriceLabel(androidx.lifecycle.LiveData<java.lang.String> ModelPriceLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change arriving while views are being
        // written sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local; if it is null every LiveData local stays null,
        // which drops the observers and passes null to every bound view.
        com.norvara.app.screens.TipViewModel Model = mModel;
        LiveData<BitmapDrawable> modelImage = null;
        BitmapDrawable modelImageGetValue = null;
        LiveData<String> modelDescription = null;
        String modelDescriptionGetValue = null;
        LiveData<String> modelGameTitle = null;
        String modelGameTitleGetValue = null;
        LiveData<String> modelTitle = null;
        String modelTitleGetValue = null;
        LiveData<String> modelPublisherName = null;
        String modelPublisherNameGetValue = null;
        LiveData<String> modelKindDescription = null;
        String modelKindDescriptionGetValue = null;
        boolean modelKindDescriptionIsOtherForSvgText = false;
        boolean modelKindDescriptionIsOtherForRoot = false;
        boolean modelKindDescriptionIsWalkthroughs = false;
        int svgTextVisibility = 0;
        int goToGameVisibility = 0;
        Drawable svgTextDrawable = null;
        LiveData<String> modelPriceLabel = null;
        String modelPriceLabelGetValue = null;

        // 0x3fe covers every bit except 0x1, so a change reported only by the included button
        // skips all reads here and just flushes that binding at the end.
        if ((dirtyFlags & 0x3feL) != 0) {
            // Each section mask is its field's bit plus 0x100 and 0x200; for example 0x302
            // re-reads the image when the image LiveData fires, the model is replaced or
            // everything is invalidated.
            if ((dirtyFlags & 0x302L) != 0) {
                if (Model != null) {
                    // read Model.image
                    modelImage = Model.getImage();
                }
                // Passing null drops the previous registration under id 1; passing a LiveData
                // observes it, replacing whatever was held under that id before.
                updateLiveDataRegistration(1, modelImage);

                if (modelImage != null) {
                    // read Model.image.getValue()
                    modelImageGetValue = modelImage.getValue();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                if (Model != null) {
                    // read Model.description
                    modelDescription = Model.getDescription();
                }
                updateLiveDataRegistration(2, modelDescription);

                if (modelDescription != null) {
                    // read Model.description.getValue()
                    modelDescriptionGetValue = modelDescription.getValue();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                if (Model != null) {
                    // read Model.gameTitle
                    modelGameTitle = Model.getGameTitle();
                }
                updateLiveDataRegistration(3, modelGameTitle);

                if (modelGameTitle != null) {
                    // read Model.gameTitle.getValue()
                    modelGameTitleGetValue = modelGameTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                if (Model != null) {
                    // read Model.title
                    modelTitle = Model.getTitle();
                }
                updateLiveDataRegistration(4, modelTitle);

                if (modelTitle != null) {
                    // read Model.title.getValue()
                    modelTitleGetValue = modelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                if (Model != null) {
                    // read Model.publisherName
                    modelPublisherName = Model.getPublisherName();
                }
                updateLiveDataRegistration(5, modelPublisherName);

                if (modelPublisherName != null) {
                    // read Model.publisherName.getValue()
                    modelPublisherNameGetValue = modelPublisherName.getValue();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                if (Model != null) {
                    // read Model.kindDescription
                    modelKindDescription = Model.getKindDescription();
                }
                updateLiveDataRegistration(6, modelKindDescription);

                if (modelKindDescription != null) {
                    // read Model.kindDescription.getValue()
                    modelKindDescriptionGetValue = modelKindDescription.getValue();
                }

                // A null kind description leaves all three comparisons false, so svgText and the
                // button stay visible and svgText shows the tips_plus_cheats_text drawable.
                if (modelKindDescriptionGetValue != null) {
                    // compare with the "other" string from the svgText resources
                    modelKindDescriptionIsOtherForSvgText = modelKindDescriptionGetValue.equals(svgText.getResources().getString(R.string.other));
                    // compare with the "other" string from the root resources
                    modelKindDescriptionIsOtherForRoot = modelKindDescriptionGetValue.equals(getRoot().getResources().getString(R.string.other));
                    // compare with the "walkthroughs" string
                    modelKindDescriptionIsWalkthroughs = modelKindDescriptionGetValue.equals(svgText.getResources().getString(R.string.walkthroughs));
                }
                // The inner 0x340 test always holds inside this section; each of these lines only
                // tags the local flags with the branch taken.
                if ((dirtyFlags & 0x340L) != 0) {
                    dirtyFlags |= modelKindDescriptionIsOtherForSvgText ? 0x2000L : 0x1000L;
                }
                if ((dirtyFlags & 0x340L) != 0) {
                    dirtyFlags |= modelKindDescriptionIsOtherForRoot ? 0x800L : 0x400L;
                }
                if ((dirtyFlags & 0x340L) != 0) {
                    dirtyFlags |= modelKindDescriptionIsWalkthroughs ? 0x8000L : 0x4000L;
                }
                // Example: if the kind description equals the other string, svgText and the button
                // root are both GONE; if it equals the walkthroughs string, both stay VISIBLE and
                // svgText shows walkthrough_text.
                svgTextVisibility = modelKindDescriptionIsOtherForSvgText ? View.GONE : View.VISIBLE;
                goToGameVisibility = modelKindDescriptionIsOtherForRoot ? View.GONE : View.VISIBLE;
                svgTextDrawable = modelKindDescriptionIsWalkthroughs
                        ? AppCompatResources.getDrawable(svgText.getContext(), R.drawable.walkthrough_text)
                        : AppCompatResources.getDrawable(svgText.getContext(), R.drawable.tips_plus_cheats_text);
            }
            if ((dirtyFlags & 0x380L) != 0) {
                if (Model != null) {
                    // read Model.priceLabel
                    modelPriceLabel = Model.getPriceLabel();
                }
                updateLiveDataRegistration(7, modelPriceLabel);

                if (modelPriceLabel != null) {
                    // read Model.priceLabel.getValue()
                    modelPriceLabelGetValue = modelPriceLabel.getValue();
                }
            }
        }
        // Views are written only when their bits are set, so an unrelated LiveData change leaves
        // the other views untouched.
        if ((dirtyFlags & 0x380L) != 0) {
            activityTipGoToGame.setText(modelPriceLabelGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // Visibility is set on the include's root view, so the whole included button layout is
            // shown or hidden at once.
            activityTipGoToGame.getRoot().setVisibility(goToGameVisibility);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.svgText, svgTextDrawable);
            this.svgText.setVisibility(svgTextVisibility);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.activityTipImage, modelImageGetValue);
        }
        // 0x200 comes only from invalidateAll, so cornerRadius with 15 runs on the first pass and
        // after later invalidations, not when the model changes.
        if ((dirtyFlags & 0x200L) != 0) {
            ExtensionsKt.cornerRadius(this.activityTipImage, 15);
        }
        // mboundView3 shows the game title, mboundView4 the publisher name, mboundView6 the title
        // and mboundView7 the description.
        if ((dirtyFlags & 0x308L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelGameTitleGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelPublisherNameGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelTitleGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, modelDescriptionGetValue);
        }
        // Runs the included button binding's pending work now, so its price text updates in the
        // same pass as this binding's views.
        executeBindingsOn(activityTipGoToGame);
    }
}
