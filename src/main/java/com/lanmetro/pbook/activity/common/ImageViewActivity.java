/*
 * Shows one image full-screen and lets the user close it by tapping the image, or save it as a
 * file. Glide loads the image from a URL passed in the launching intent. start stores the URL
 * under the "IMAGE_URL" extra, and onCreate reads it back and routes both click targets to
 * onClick. onClick either finishes the activity or asks Glide for the image bytes and hands them
 * to saveImage.
 */
package com.lanmetro.pbook.activity.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.util.StoragePaths;

import com.bm.library.PhotoView;
import com.lanmetro.pbook.R;

import app.widget.ToastUtil;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.animation.GlideAnimation;

import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;
import java.io.FileOutputStream;

public class ImageViewActivity extends Activity implements View.OnClickListener {

	private String imageUrl;

	/**
	 * Stores url under the same extra key onCreate reads. The transition override comes right
	 * after startActivity so that it applies to this launch.
	 */
	public static void start(Activity context, String url) {
		Intent intent = new Intent(context, ImageViewActivity.class);
		intent.putExtra("IMAGE_URL", url);
		context.startActivity(intent);
		context.overridePendingTransition(R.anim.secondalpha, R.anim.firstalpha);
	}

	/**
	 * Writes the bytes to path, then broadcasts a media-scan request for that file so it becomes
	 * visible to media apps. The broadcast and the toast are skipped when the write throws.
	 */
	public void saveImage(String path, byte[] bytes) {
		File myCaptureFile = new File(path);
		FileOutputStream outS = null;
		try {
			outS = new FileOutputStream(myCaptureFile);
			outS.write(bytes);
			outS.close();
			// Clearing the reference after a successful close stops the finally block from closing
			// the stream a second time.
			outS = null;
		} catch (Exception e) {
			e.printStackTrace();
			return;
		} finally {
			if (outS != null) {
				try {
					outS.close();
				} catch (Exception ignored) {
				}
			}
		}

		sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(myCaptureFile)));
		ToastUtil.show(this, "成功保存图片到" + path);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv:
			this.finish();
			break;

		case R.id.iv_download:
			// Glide decodes the image to a bitmap and converts it to a byte array before the
			// callback runs. A failed load does nothing, so no file is written and no toast
			// appears.
			Glide.with(this).load(imageUrl).asBitmap().toBytes().into(new SimpleTarget<byte[]>() {
				@Override
				public void onResourceReady(byte[] resource, GlideAnimation<? super byte[]> glideAnimation) {
					// The file is named after the current time in milliseconds, e.g. photoDir +
					// "1234567890123.png", so each save gets a new name.
					String path = StoragePaths.photoDir + System.currentTimeMillis() + ".png";
					saveImage(path, resource);
				}

				@Override
				public void onLoadFailed(Exception e, Drawable errorDrawable) {
				}
			});
			break;

		default:
			break;
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_image_view);

		PhotoView photoView = findViewById(R.id.iv);
		photoView.enable();

		ImageView iv_download = findViewById(R.id.iv_download);

		// 拿到参数
		if (getIntent() != null)
			imageUrl = getIntent().getStringExtra("IMAGE_URL");
		// imageUrl is kept in a field because the download click reloads the same URL through
		// Glide to get bytes for saving.
		Glide.with(this).load(imageUrl).asBitmap().into(photoView);

		iv_download.setOnClickListener(this);
		photoView.setOnClickListener(this);
	}

}
