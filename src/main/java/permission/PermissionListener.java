package permission;

import java.util.List;

/**
 * Receives the outcome of a permission request, with the permissions involved.
 */
public interface PermissionListener {

    /**
     * When the application has been authorized.
     */
    void onGranted(List<String> permissions);

    /**
     * When the application has been denied by the authorization.
     */
    void onDenied(List<String> permissions);
}
