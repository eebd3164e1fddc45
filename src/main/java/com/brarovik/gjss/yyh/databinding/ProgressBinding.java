/*
 * Binds the progress layout, a LinearLayout root containing a ProgressBar with ID downProgressBar,
 * to the downProgressBar field. The inflate overloads build the layout and call bind, which
 * returns the holder when the bar is found and otherwise throws a NullPointerException naming its
 * resource ID.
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
import android.widget.ProgressBar;

import com.brarovik.gjss.yyh.R;

public final class ProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar downProgressBar;

  private ProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar downProgressBar) {
    this.rootView = rootView;
    this.downProgressBar = downProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent and without attaching, so the caller places getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.downProgressBar;
      ProgressBar downProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (downProgressBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the bar is found, so a root of the wrong type
      // surfaces as ClassCastException here.
      return new ProgressBinding((LinearLayout) rootView, downProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
