/*
 * Binds the dialog_waitting layout, whose LinearLayout root must contain a TextView with ID
 * tv_hint, and exposes that view as tvHint. Both inflate overloads end in bind, which throws a
 * NullPointerException naming tv_hint if the lookup returns null.
 */
package com.brarovik.gjss.yyh.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.viewbinding.ViewBindings;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarovik.gjss.yyh.R;

public final class DialogWaittingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHint;

  private DialogWaittingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaittingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaittingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and the parent is used only for layout parameters.
    // The explicit addView below needs the parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_waitting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaittingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // With a single lookup, reaching here means tv_hint was found; the cast still requires the
      // root to be a LinearLayout.
      return new DialogWaittingBinding((LinearLayout) rootView, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
