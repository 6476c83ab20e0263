/*
 * String keys for an image URL and a camera source, plus short code strings.
 */
package app.stats;

public interface SourceConstants {
	String imageUrlKey = "IMAGE_URL";
	String cameraSourceKey = "CAMERA_SOURCE";
	

	String codePrefix = "00", code001 = "001", code002 = "002";
}
