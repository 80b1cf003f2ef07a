/*
 * Stand-in for androidx.viewbinding.ViewBinding (the view-binding runtime, not served here): the one
 * interface that the generated-style bindings in com.weltevia.databinding implement.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
  @NonNull
  View getRoot();
}
