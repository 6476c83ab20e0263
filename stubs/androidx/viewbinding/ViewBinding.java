// Stands in for the ViewBinding interface that the Android build tools supply with view binding:
// the one method that the generated binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
  View getRoot();
}
