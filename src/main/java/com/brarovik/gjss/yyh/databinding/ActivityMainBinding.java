/*
 * Binds the activity_main layout, whose five TextViews tv_device, tv_hykb, tv_load, tv_start and
 * tv_tap are exposed as final fields next to the LinearLayout root. inflate loads the layout and
 * delegates to bind, which resolves the five IDs in the order listed and creates the binding only
 * once all are found. Any absent ID ends the lookups and throws a NullPointerException carrying
 * that ID's resource name.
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

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvHykb;

  @NonNull
  public final TextView tvLoad;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTap;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDevice,
      @NonNull TextView tvHykb, @NonNull TextView tvLoad, @NonNull TextView tvStart,
      @NonNull TextView tvTap) {
    this.rootView = rootView;
    this.tvDevice = tvDevice;
    this.tvHykb = tvHykb;
    this.tvLoad = tvLoad;
    this.tvStart = tvStart;
    this.tvTap = tvTap;
  }

  /**
   * Returns the same view that was passed to bind and cast to LinearLayout there.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added to parent on the
    // next lines, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Later lookups run only if earlier ones succeeded; e.g. with tv_load absent, tv_start and
    // tv_tap are never searched and the error names tv_load.
    missingId: {
      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_hykb;
      TextView tvHykb = ViewBindings.findChildViewById(rootView, id);
      if (tvHykb == null) {
        break missingId;
      }

      id = R.id.tv_load;
      TextView tvLoad = ViewBindings.findChildViewById(rootView, id);
      if (tvLoad == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_tap;
      TextView tvTap = ViewBindings.findChildViewById(rootView, id);
      if (tvTap == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, tvDevice, tvHykb, tvLoad, tvStart,
          tvTap);
    }
    // getResourceName turns the numeric ID back into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
