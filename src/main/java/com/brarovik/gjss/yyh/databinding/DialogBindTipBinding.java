/*
 * Binds the dialog_bind_tip layout, a LinearLayout root with two ImageFilterView children
 * (iv_cancel, iv_ok), a LinearLayout ll_agree and a TextView tv_tip. inflate loads the layout and
 * calls bind, which looks the four IDs up in that order and constructs the binding only when every
 * one is present. The first absent ID aborts the lookups with a NullPointerException carrying its
 * resource name.
 */
package com.brarovik.gjss.yyh.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.utils.ImageFilterView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.viewbinding.ViewBindings;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarovik.gjss.yyh.R;

public final class DialogBindTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageFilterView ivCancel;

  @NonNull
  public final ImageFilterView ivOk;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final TextView tvTip;

  private DialogBindTipBinding(@NonNull LinearLayout rootView, @NonNull ImageFilterView ivCancel,
      @NonNull ImageFilterView ivOk, @NonNull LinearLayout llAgree, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivOk = ivOk;
    this.llAgree = llAgree;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the dialog tree with no parent, so it is neither attached nor given a container's
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by the addView below rather than by the inflater; with attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_bind_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before every lookup, so when, say, iv_ok is absent after iv_cancel was found,
    // the message names iv_ok.
    missingId: {
      id = R.id.iv_cancel;
      ImageFilterView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_ok;
      ImageFilterView ivOk = ViewBindings.findChildViewById(rootView, id);
      if (ivOk == null) {
        break missingId;
      }

      id = R.id.ll_agree;
      LinearLayout llAgree = ViewBindings.findChildViewById(rootView, id);
      if (llAgree == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Casting the root requires dialog_bind_tip's top-level view to be a LinearLayout.
      return new DialogBindTipBinding((LinearLayout) rootView, ivCancel, ivOk, llAgree, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
