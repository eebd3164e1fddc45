/*
 * Gives the dialog_login_visitor_select layout's one constraint layout, two image filter views,
 * two linear layouts and one text view typed fields. The inflate overloads inflate that layout and
 * hand the tree to bind. bind finds the six children by ID in a fixed order, starting with
 * cl_account, and throws a NullPointerException naming the first one it cannot find. Otherwise it
 * returns a holder whose getRoot is the layout's top LinearLayout.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarovik.gjss.yyh.R;

public final class DialogLoginVisitorSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAccount;

  @NonNull
  public final ImageFilterView ivAgree;

  @NonNull
  public final ImageFilterView ivLogo;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final TextView tvAgree;

  private DialogLoginVisitorSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAccount, @NonNull ImageFilterView ivAgree,
      @NonNull ImageFilterView ivLogo, @NonNull LinearLayout llAgree, @NonNull LinearLayout llLogin,
      @NonNull TextView tvAgree) {
    this.rootView = rootView;
    this.clAccount = clAccount;
    this.ivAgree = ivAgree;
    this.ivLogo = ivLogo;
    this.llAgree = llAgree;
    this.llLogin = llLogin;
    this.tvAgree = tvAgree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginVisitorSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginVisitorSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and false defers attaching to the addView call
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_login_visitor_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginVisitorSelectBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out of this block with id still set to that view's ID,
    // which leads to the single throw below; only a complete set reaches the constructor call.
    missingId: {
      id = R.id.cl_account;
      ConstraintLayout clAccount = ViewBindings.findChildViewById(rootView, id);
      if (clAccount == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      ImageFilterView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageFilterView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_agree;
      LinearLayout llAgree = ViewBindings.findChildViewById(rootView, id);
      if (llAgree == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's top element is not a LinearLayout, and
      // that happens only after all six lookups have succeeded.
      return new DialogLoginVisitorSelectBinding((LinearLayout) rootView, clAccount, ivAgree,
          ivLogo, llAgree, llLogin, tvAgree);
    }
    // This turns the numeric ID into its resource name, so the error names, for example, tv_agree
    // instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
