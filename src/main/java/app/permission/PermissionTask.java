/*
 * Defines a pending permission step that a caller either carries out or cancels.
 */
package app.permission;

public interface PermissionTask {

    void execute();

    void cancel();

}
