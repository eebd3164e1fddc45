/*
 * Binds the dialog_cer_check layout: two EditText fields with IDs et_id and et_name and a
 * LinearLayout ll_submit inside a LinearLayout root. inflate loads the layout and passes the root
 * to bind, which resolves et_id, et_name and ll_submit in turn and fails on the first absent one
 * with a NullPointerException naming it. The private constructor is reached only from bind, so
 * every instance holds all three views.
 */
package com.brarovik.gjss.yyh.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.viewbinding.ViewBindings;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.brarovik.gjss.yyh.R;

public final class DialogCerCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etId;

  @NonNull
  public final EditText etName;

  @NonNull
  public final LinearLayout llSubmit;

  private DialogCerCheckBinding(@NonNull LinearLayout rootView, @NonNull EditText etId,
      @NonNull EditText etName, @NonNull LinearLayout llSubmit) {
    this.rootView = rootView;
    this.etId = etId;
    this.etName = etName;
    this.llSubmit = llSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCerCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCerCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a true attachToParent is honoured by addView below and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_cer_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCerCheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.et_id;
      EditText etId = ViewBindings.findChildViewById(rootView, id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      // ll_submit is checked last, so it is searched only after both EditTexts are found.
      id = R.id.ll_submit;
      LinearLayout llSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llSubmit == null) {
        break missingId;
      }

      return new DialogCerCheckBinding((LinearLayout) rootView, etId, etName, llSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
