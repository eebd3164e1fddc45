// Stand-in for the view binding runtime (no served package holds android.viewbinding): the one
// member that the generated bindings implement.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
