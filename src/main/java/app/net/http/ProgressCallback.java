/*
 * Callbacks for one tracked file transfer: start, pause, progress ticks, finish with the resulting
 * File, and removal.
 */
package app.net.http;

import com.lzy.okgo.model.Progress;

import java.io.File;

public interface ProgressCallback {
	void onStart2(Progress progress);
	void onPause2(Progress progress);
	void onProgress(Progress progress);
	void onFinish(File file,Progress progress);
	void onRemove(Progress progress);
}
