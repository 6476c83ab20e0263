/*
 * Asks the user to grant permissions in a dialog and hands the answer back to a PermissionTask,
 * either to carry on or to stop.
 */
package permission;

import android.app.AlertDialog;
import android.content.Context;

import app.permission.PermissionAction;
import app.permission.PermissionTask;
import util.PermissionUtil;

import com.lanmetro.pbook.R;

import java.util.List;

public final class PermissionDialog implements PermissionAction<List<String>> {

	@Override
	public void run(Context context, List<String> permissions, final PermissionTask action){
		String message="授予以下权限以继续执行该程序:" + PermissionUtil.formatPermissions(context, permissions);
		// A dialog that can't be cancelled can't be closed with back or an outside tap, so the
		// user must pick a button, which calls execute or cancel.
		new AlertDialog.Builder(context)
				.setCancelable(false)
				.setTitle(R.string.hui_life_tip)
				.setMessage(message)
				.setPositiveButton("继续", (dialog, which) -> action.execute())
				.setNegativeButton(R.string.cancel, (dialog, which) -> action.cancel())
				.show();
	}
}
