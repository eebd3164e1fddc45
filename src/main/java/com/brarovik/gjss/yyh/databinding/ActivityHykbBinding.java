/*
 * Holds the activity_hykb layout's four TextViews, tv_check, tv_exchange, tv_init and tv_login,
 * alongside its LinearLayout root. inflate inflates the layout, then bind resolves each TextView
 * by ID in that order and passes all four plus the root to the private constructor. The first ID
 * not found stops the search and becomes the subject of a NullPointerException, so a layout
 * lacking both tv_init and tv_login reports tv_init.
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

public final class ActivityHykbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvInit;

  @NonNull
  public final TextView tvLogin;

  private ActivityHykbBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCheck,
      @NonNull TextView tvExchange, @NonNull TextView tvInit, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.tvCheck = tvCheck;
    this.tvExchange = tvExchange;
    this.tvInit = tvInit;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHykbBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone tree: null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHykbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView afterwards keeps attaching in one
    // place; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_hykb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHykbBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its ID into id before searching, so breaking out of this block leaves id
    // pointing at the view that was not found.
    missingId: {
      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_init;
      TextView tvInit = ViewBindings.findChildViewById(rootView, id);
      if (tvInit == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActivityHykbBinding((LinearLayout) rootView, tvCheck, tvExchange, tvInit, tvLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
