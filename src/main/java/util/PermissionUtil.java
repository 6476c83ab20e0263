package util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 权限名称的显示文本
 */
public final class PermissionUtil {

    /**
     * One line per distinct permission, with the system's label for it, or the part after the
     * last dot when the system has none.
     */
    public static String formatPermissions(Context context, List<String> permissions) {
        PackageManager pm = context.getPackageManager();
        Set<String> names = new LinkedHashSet<>();
        for (String permission : permissions) {
            String name = permission.substring(permission.lastIndexOf('.') + 1);
            try {
                CharSequence label = pm.getPermissionInfo(permission, 0).loadLabel(pm);
                if (label != null && label.length() > 0) name = label.toString();
            } catch (PackageManager.NameNotFoundException e) {
                // keeps the short name
            }
            names.add(name);
        }
        StringBuilder text = new StringBuilder();
        for (String name : names) text.append("\n").append(name);
        return text.toString();
    }
}
