package app.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import permission.PermissionListener;

/**
 * Asks for runtime permissions. Permissions already held are reported at once through onGranted;
 * otherwise the system asks the user and the listener hears onGranted (all given) or onDenied
 * (with those refused) once the user has answered.
 */
public final class PermissionRequester {
    private static final int REQUEST_CODE = 0x7e11;

    private PermissionRequester() {
    }

    public static void request(Activity activity, PermissionListener listener, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            if (listener != null) listener.onGranted(Arrays.asList(permissions));
        } else if (activity instanceof FragmentActivity) {
            ResultFragment fragment = new ResultFragment();
            fragment.listener = listener;
            fragment.permissions = permissions;
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(fragment, ResultFragment.class.getName()).commitNowAllowingStateLoss();
            fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        } else {
            // No fragment to hear the answer here: ask, and report what is held now.
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
            if (listener != null) listener.onDenied(missing);
        }
    }

    public static void requestPermissions(Activity activity, PermissionListener listener, String... permissions) {
        request(activity, listener, permissions);
    }

    /** Receives the user's answer for one request, then removes itself. */
    public static class ResultFragment extends Fragment {
        PermissionListener listener;
        String[] permissions;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] asked, @NonNull int[] results) {
            List<String> denied = new ArrayList<>();
            // An interrupted request comes back with no permissions and no results: nothing was given.
            if (asked.length == 0) denied.addAll(Arrays.asList(permissions));
            for (int i = 0; i < asked.length; i++) {
                if (i >= results.length || results[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(asked[i]);
                }
            }
            if (listener != null) {
                if (denied.isEmpty()) listener.onGranted(Arrays.asList(permissions));
                else listener.onDenied(denied);
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
