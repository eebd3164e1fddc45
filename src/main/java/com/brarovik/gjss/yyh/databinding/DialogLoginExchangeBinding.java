/*
 * Binds the dialog_login_exchange layout, exposing eleven child views as public final fields: a
 * ConstraintLayout cl_account, four ImageFilterViews (iv_last, iv_logo, iv_more, iv_phone), two
 * LinearLayouts (ll_agree, ll_login), a RecyclerView rv_account and three TextViews (tv_other,
 * tv_phone, tv_time). inflate loads the layout and hands its LinearLayout root to bind, which
 * resolves the eleven IDs in that order and constructs the binding only after every one is found.
 * The first ID with no view ends the search and is named in a NullPointerException.
 */
package com.brarovik.gjss.yyh.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.utils.ImageFilterView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.viewbinding.ViewBindings;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarovik.gjss.yyh.R;

public final class DialogLoginExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAccount;

  @NonNull
  public final ImageFilterView ivLast;

  @NonNull
  public final ImageFilterView ivLogo;

  @NonNull
  public final ImageFilterView ivMore;

  @NonNull
  public final ImageFilterView ivPhone;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final LinearLayout llLogin;

  /**
   * rv_account is exposed as the RecyclerView itself; this class sets no adapter or layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView rvAccount;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which passes the cast root and all eleven found
   * views.
   */
  private DialogLoginExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAccount, @NonNull ImageFilterView ivLast,
      @NonNull ImageFilterView ivLogo, @NonNull ImageFilterView ivMore,
      @NonNull ImageFilterView ivPhone, @NonNull LinearLayout llAgree,
      @NonNull LinearLayout llLogin, @NonNull RecyclerView rvAccount, @NonNull TextView tvOther,
      @NonNull TextView tvPhone, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clAccount = clAccount;
    this.ivLast = ivLast;
    this.ivLogo = ivLogo;
    this.ivMore = ivMore;
    this.ivPhone = ivPhone;
    this.llAgree = llAgree;
    this.llLogin = llLogin;
    this.rvAccount = rvAccount;
    this.tvOther = tvOther;
    this.tvPhone = tvPhone;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument inflate with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attachment; a requested attach is done by addView below,
    // and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.dialog_login_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginExchangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a failure reports the exact view; e.g. if rv_account is
    // absent after the seven before it are found, tv_other, tv_phone and tv_time are never
    // searched and the message names rv_account.
    missingId: {
      id = R.id.cl_account;
      ConstraintLayout clAccount = ViewBindings.findChildViewById(rootView, id);
      if (clAccount == null) {
        break missingId;
      }

      id = R.id.iv_last;
      ImageFilterView ivLast = ViewBindings.findChildViewById(rootView, id);
      if (ivLast == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageFilterView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageFilterView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageFilterView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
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

      id = R.id.rv_account;
      RecyclerView rvAccount = ViewBindings.findChildViewById(rootView, id);
      if (rvAccount == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's root is a LinearLayout.
      return new DialogLoginExchangeBinding((LinearLayout) rootView, clAccount, ivLast, ivLogo,
          ivMore, ivPhone, llAgree, llLogin, rvAccount, tvOther, tvPhone, tvTime);
    }
    // getResourceName maps the int ID back to a name of the form package:id/entry, such as one
    // ending in rv_account, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
