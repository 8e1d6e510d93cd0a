package unnamed;

import android.content.Context;
import android.os.Process;

/**
 * Whether this app holds a permission.
 */
public class PermissionChecker {
    /**
     * PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1).
     */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
