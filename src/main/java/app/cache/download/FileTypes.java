/*
 * Classifies course resource files by the lower-cased end of their name. Matching uses endsWith
 * without a dot, so "clip.MP4" and "demo_mp4" both count.
 */
package app.cache.download;

import java.util.ArrayList;
import java.util.List;

/**
 * 处理课程资源文件的帮助类(支持文件类型)
 */
public class FileTypes {

	/**
	 * Holds only "mp4"; it is a mutable shared list that callers can pass as the list argument.
	 */
	public static List<String> supportedExtensions = new ArrayList<String>();

	static {
		supportedExtensions.add("mp4");

	}

	/**
	 * Maps a file name's extension to a media type.
	 * 
	 * @return "1" for video, "2" for audio, "3" for image, "0" otherwise
	 */
	public static String getMediaType(String fileName) {
		// There is no null guard here, unlike hasSupportedExtension, so fileName must be non-null.
		if (fileName.toLowerCase().endsWith("mp4")) {
			return "1";
		} else if (fileName.toLowerCase().endsWith("mp3")) {
			return "2";
		} else if (fileName.toLowerCase().endsWith("jpg")
				|| fileName.toLowerCase().endsWith("png")
				|| fileName.toLowerCase().endsWith("bmp")) {
			return "3";
		}
		return "0";
	}

	public static boolean hasSupportedExtension(String fileName,
			List<String> supportedExtensions) {
		// Stays false for a null name or list; the loop stops at the first matching extension.
		boolean result = false;
		if (fileName != null && supportedExtensions != null) {
			for (String extension : supportedExtensions) {
				if (fileName.toLowerCase().endsWith(extension.toLowerCase())) {
					result = true;
					break;
				}
			}
		}
		return result;
	}

}
