/*
 * Binds the dialog_login layout, exposing an ImageFilterView iv_agree, four LinearLayouts
 * ll_agree, ll_login, ll_login2 and ll_login_tap, and a TextView tv_agree, all under a
 * LinearLayout root. Both inflate overloads build the tree and pass its root to bind, which
 * resolves the six IDs in that order and only then calls the private constructor. When an ID has
 * no matching view the lookups stop there and a NullPointerException reports its resource name, so
 * with ll_login2 and tv_agree both absent the error names ll_login2.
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

public final class DialogLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageFilterView ivAgree;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llLogin2;

  @NonNull
  public final LinearLayout llLoginTap;

  @NonNull
  public final TextView tvAgree;

  private DialogLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageFilterView ivAgree,
      @NonNull LinearLayout llAgree, @NonNull LinearLayout llLogin, @NonNull LinearLayout llLogin2,
      @NonNull LinearLayout llLoginTap, @NonNull TextView tvAgree) {
    this.rootView = rootView;
    this.ivAgree = ivAgree;
    this.llAgree = llAgree;
    this.llLogin = llLogin;
    this.llLogin2 = llLogin2;
    this.llLoginTap = llLoginTap;
    this.tvAgree = tvAgree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the dialog's root is created
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment never goes through the inflater; the addView below does it, and throws if asked
    // to attach to a null parent.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error, with id
    // left at the ID that failed.
    missingId: {
      id = R.id.iv_agree;
      ImageFilterView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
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

      id = R.id.ll_login2;
      LinearLayout llLogin2 = ViewBindings.findChildViewById(rootView, id);
      if (llLogin2 == null) {
        break missingId;
      }

      id = R.id.ll_login_tap;
      LinearLayout llLoginTap = ViewBindings.findChildViewById(rootView, id);
      if (llLoginTap == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so dialog_login must have a LinearLayout at its top
      // level.
      return new DialogLoginBinding((LinearLayout) rootView, ivAgree, llAgree, llLogin, llLogin2,
          llLoginTap, tvAgree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
