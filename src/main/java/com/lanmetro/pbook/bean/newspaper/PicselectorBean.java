package com.lanmetro.pbook.bean.newspaper;

import android.net.Uri;
import app.util.StoragePaths;
import java.io.File;

/**
 * Where a picked or photographed comment picture and its crops are kept, in the photo temp folder:
 * the camera writes photosrcuri, the crop writes cropuri, and crop4net_filepath holds the copy to upload.
 */
public class PicselectorBean {

	public static String photosrcuri_filepath = getImagePath() + "photosrc.jpg";
	public static String cropfilepath = getImagePath() + "crop.jpg";
	public static String crop4net_filepath = getImagePath() + "crop4net.jpg";
	public static Uri photosrcuri = Uri.fromFile(new File(photosrcuri_filepath));
	public static Uri cropuri = Uri.fromFile(new File(cropfilepath));

	public static String getImagePath() {
		return StoragePaths.photoTempDir;
	}
}
