/*
 * Abstract binding type for the detailed list item layout: it exposes the included right-arrow
 * button binding and the item image, and holds the ListItem model. Static factories inflate
 * list_item_detailed_item or bind an existing view. The plain overloads pass DataBindingUtil's
 * default component to the deprecated ones, which do the work through ViewDataBinding.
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

import com.norvara.app.R;
import com.norvara.app.models.ListItem;

public abstract class ListItemDetailedItemBinding extends ViewDataBinding {
  /**
   * Bindable model field, written by setModel in the subclass and read back by getModel.
   */
  @Bindable
  protected ListItem mModel;

  @NonNull
  public final SharedRightArrowButtonBinding listItemDetailedItemButton;

  @NonNull
  public final ImageView listItemDetailedItemImage;

  /**
   * The button binding and image come from the slot array the subclass builds with mapBindings.
   */
  protected ListItemDetailedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SharedRightArrowButtonBinding listItemDetailedItemButton, ImageView listItemDetailedItemImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listItemDetailedItemButton = listItemDetailedItemButton;
    // Marks the include as contained by this binding, so the include's rebind requests are routed
    // through this one and run in its pass.
    setContainedBinding(this.listItemDetailedItemButton);
    this.listItemDetailedItemImage = listItemDetailedItemImage;
  }

  public abstract void setModel(@Nullable ListItem model);

  public ListItem getModel() {
    return mModel;
  }

  public static ListItemDetailedItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  public static ListItemDetailedItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The layout id ties inflation to this binding type; inflateInternal returns the binding
    // created for that layout.
    return ViewDataBinding.<ListItemDetailedItemBinding>inflateInternal(inflater, R.layout.list_item_detailed_item, root, attachToRoot, component);
  }

  public static ListItemDetailedItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  public static ListItemDetailedItemBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ListItemDetailedItemBinding>inflateInternal(inflater, R.layout.list_item_detailed_item, null, false, component);
  }

  public static ListItemDetailedItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ListItemDetailedItemBinding bind(View view, Object component) {
    return (ListItemDetailedItemBinding)bind(component, view, R.layout.list_item_detailed_item);
  }

}
