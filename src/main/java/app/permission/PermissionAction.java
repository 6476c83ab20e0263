package app.permission;

import android.content.Context;

/**
 * <p>Execute permission task.</p>
 */
public interface PermissionAction<T> {

    /**
     * Execution permission task.
     *
     * @param context context.
     * @param data    data.
     */
    void run(Context context, T data, PermissionTask execute);

}
