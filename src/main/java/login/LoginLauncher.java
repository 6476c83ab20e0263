/*
 * Opens the login screen by building an explicit intent for LoginActivity and starting it from the
 * caller's context.
 */
package login;

import android.content.Context;
import android.content.Intent;

import com.lanmetro.pbook.activity.login.LoginActivity;

public class LoginLauncher 
{
	/**
	 * 启动登录界面
	 * @param context
	 */
	public static void startLoginActivity(Context context)
	{
		Intent mIntent = new Intent(context, LoginActivity.class);
		context.startActivity(mIntent);
	}

}
