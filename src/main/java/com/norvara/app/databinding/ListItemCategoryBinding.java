/*
 * Abstract binding type for the category list item layout: it holds the Category model and offers
 * static factories that inflate list_item_category or bind an already inflated view. The
 * non-deprecated factories pass DataBindingUtil's default component to the deprecated overloads,
 * which do the work through ViewDataBinding.
 */
package com.norvara.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvara.app.R;
import com.norvara.app.models.Category;

public abstract class ListItemCategoryBinding extends ViewDataBinding {
  /**
   * Bindable, so setModel can report changes under BR.model; the subclass writes it and getModel
   * reads it back.
   */
  @Bindable
  protected Category mModel;

  protected ListItemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable Category model);

  public Category getModel() {
    return mModel;
  }

  /**
   * With attachToRoot false the parent supplies only layout parameters and the caller adds the
   * view itself.
   */
  public static ListItemCategoryBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  public static ListItemCategoryBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ListItemCategoryBinding>inflateInternal(inflater, R.layout.list_item_category, root, attachToRoot, component);
  }

  public static ListItemCategoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  public static ListItemCategoryBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<ListItemCategoryBinding>inflateInternal(inflater, R.layout.list_item_category, null, false, component);
  }

  public static ListItemCategoryBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ListItemCategoryBinding bind(View view, Object component) {
    // Looks up the binding for an existing view of this layout; the cast assumes the view was
    // inflated from list_item_category.
    return (ListItemCategoryBinding)bind(component, view, R.layout.list_item_category);
  }
}
