/*
 * Base ResultCallback that ignores success(object, tip) and forwards error to failure(msg).
 */
package app.net.http;

import com.google.gson.JsonObject;
import com.lidroid.xutils.exception.HttpException;

public abstract class AbstractResultCallback implements ResultCallback {
	@Override
	public void success(JsonObject json, String tip) {
		
	}

	@Override
	public void error(HttpException e, String msg) {
		failure(msg);
	}

}
