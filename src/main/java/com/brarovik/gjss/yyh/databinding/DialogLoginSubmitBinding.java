/*
 * Gives the dialog_login_submit layout's views typed fields, so callers can reach its two text
 * inputs, four image filter views, three linear layouts and two text views without their own
 * lookups. Both inflate overloads end in bind. bind looks up each of the eleven children by
 * resource ID in a fixed order and builds the holder of final fields only when all are found. The
 * first missing child stops the lookup and raises a NullPointerException naming that ID's
 * resource, so a layout edit that drops or renames one of these IDs fails at bind time instead of
 * at first use.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarovik.gjss.yyh.R;

public final class DialogLoginSubmitBinding implements ViewBinding {
  /**
   * This field is private and is read only through getRoot, which returns it typed as
   * LinearLayout. bind sets it by casting the view it is given, so the layout's top element must
   * be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final ImageFilterView ivAgree;

  @NonNull
  public final ImageFilterView ivHykb;

  @NonNull
  public final ImageFilterView ivLogo;

  @NonNull
  public final ImageFilterView ivTap;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llOtherLogin;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvGetCode;

  private DialogLoginSubmitBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etMobile, @NonNull ImageFilterView ivAgree, @NonNull ImageFilterView ivHykb,
      @NonNull ImageFilterView ivLogo, @NonNull ImageFilterView ivTap, @NonNull LinearLayout llAgree,
      @NonNull LinearLayout llLogin, @NonNull LinearLayout llOtherLogin,
      @NonNull TextView tvAgree, @NonNull TextView tvGetCode) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etMobile = etMobile;
    this.ivAgree = ivAgree;
    this.ivHykb = ivHykb;
    this.ivLogo = ivLogo;
    this.ivTap = ivTap;
    this.llAgree = llAgree;
    this.llLogin = llLogin;
    this.llOtherLogin = llOtherLogin;
    this.tvAgree = tvAgree;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the inflated tree detached, with no layout parameters taken
    // from a container, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters that match it, and
    // false stops it from attaching. Attaching is done separately below, so the same bind call
    // serves both cases. When attachToParent is true, the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_login_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginSubmitBinding bind(@NonNull View rootView) {
    // Each step sets this to an ID before the lookup, so after a break it still holds the ID of
    // the view that was not found, which the message below reports.
    int id;
    // The labeled block acts as a single failure exit: any null lookup breaks to the code after
    // it, while a full set of views returns from inside it.
    missingId: {
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      ImageFilterView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.iv_hykb;
      ImageFilterView ivHykb = ViewBindings.findChildViewById(rootView, id);
      if (ivHykb == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageFilterView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_tap;
      ImageFilterView ivTap = ViewBindings.findChildViewById(rootView, id);
      if (ivTap == null) {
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

      id = R.id.ll_other_login;
      LinearLayout llOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (llOtherLogin == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      // The lookups above never check the root's own type, so this cast throws ClassCastException
      // if rootView is not a LinearLayout, even when all eleven children were found.
      return new DialogLoginSubmitBinding((LinearLayout) rootView, etCode, etMobile, ivAgree,
          ivHykb, ivLogo, ivTap, llAgree, llLogin, llOtherLogin, tvAgree, tvGetCode);
    }
    // For example, if et_code is present but et_mobile is not, id holds R.id.et_mobile here, and
    // the message ends with that entry's full resource name in package:id/et_mobile form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
