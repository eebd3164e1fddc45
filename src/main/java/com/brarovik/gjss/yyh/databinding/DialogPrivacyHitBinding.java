/*
 * Gives the dialog_privacy_hit layout's content text view and two image filter views, held in
 * tvCancel and tvOk, typed fields. inflate builds the layout and passes it to bind. bind looks up
 * tv_cancel, tv_content and tv_ok in that order and throws a NullPointerException naming the first
 * absent ID; otherwise it wraps the three views with the LinearLayout root.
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

public final class DialogPrivacyHitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageFilterView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ImageFilterView tvOk;

  private DialogPrivacyHitBinding(@NonNull LinearLayout rootView,
      @NonNull ImageFilterView tvCancel, @NonNull TextView tvContent,
      @NonNull ImageFilterView tvOk) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyHitBinding inflate(@NonNull LayoutInflater inflater) {
    // This leaves the inflated view detached and without layout parameters from a parent, so the
    // caller must place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyHitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root's layout parameters for it, while false
    // leaves attaching to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_privacy_hit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyHitBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the missing view. For
    // example, with tv_cancel and tv_content present but tv_ok absent, the error reports tv_ok's
    // resource name.
    missingId: {
      id = R.id.tv_cancel;
      ImageFilterView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      ImageFilterView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new DialogPrivacyHitBinding((LinearLayout) rootView, tvCancel, tvContent, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
