/*
 * Binds the item_accout layout, whose ConstraintLayout root holds a phone image, a remove image
 * and a phone text view. inflate builds the layout and bind fills the holder. bind looks up
 * iv_phone, iv_remove and tv_phone in that order and throws a NullPointerException naming the
 * first missing ID. Unlike the other fields, clAccount is not found by lookup; it is the root
 * itself.
 */
package com.brarovik.gjss.yyh.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.utils.ImageFilterView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.viewbinding.ViewBindings;
import android.widget.TextView;

import com.brarovik.gjss.yyh.R;

public final class ItemAccoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind takes it from the root by a cast instead of
   * an ID lookup.
   */
  @NonNull
  public final ConstraintLayout clAccount;

  @NonNull
  public final ImageFilterView ivPhone;

  @NonNull
  public final ImageFilterView ivRemove;

  @NonNull
  public final TextView tvPhone;

  private ItemAccoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAccount, @NonNull ImageFilterView ivPhone,
      @NonNull ImageFilterView ivRemove, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.clAccount = clAccount;
    this.ivPhone = ivPhone;
    this.ivRemove = ivRemove;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root layout parameters suited to that
    // container, while false leaves attaching to the optional addView below. attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_accout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-ID error. id is still unset at this point, which
      // is harmless because no break can happen before it is assigned.
      ConstraintLayout clAccount = (ConstraintLayout) rootView;

      id = R.id.iv_phone;
      ImageFilterView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageFilterView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      return new ItemAccoutBinding((ConstraintLayout) rootView, clAccount, ivPhone, ivRemove,
          tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
