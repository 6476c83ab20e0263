/*
 * Deletes cached files under the app root, then trims two temp folders to a file-count and
 * byte-size limit. clearCache removes the plain files directly in StoragePaths.appRoot, deletes
 * five named subdirectories through FileUtil, and calls trimDefaultFolders last.
 * trimDefaultFolders applies trimFolder with a limit for each folder. trimFolder relies on
 * FileUtil for counting, sizing and sorted listing, and it always deletes from the end of the
 * sorted list. Any exception in clearCache is logged and swallowed, so the steps after the failing
 * one do not run.
 */
package cleanup;

import android.util.Log;

import app.util.FileUtil;
import app.util.StoragePaths;

import java.io.File;
import java.util.List;

public class CacheCleaner {

    /**
     * 按数量和大小清理指定文件夹
     */
    private void trimFolder(String folderPath, int num, int size) {
        int fileNumber = FileUtil.countFiles(folderPath);
        long folderSize = FileUtil.getFolderSize(folderPath);
        // Nothing is listed or deleted unless at least one limit is exceeded; the count and size
        // read above are not read again before this test.
        if (fileNumber > num || folderSize > size) {
            boolean underSize = false;
            List<File> files = FileUtil.listFilesSorted(folderPath);
            if (fileNumber > num) {
                // Items are removed from the end of the sorted list. Example: 75 files with num 60
                // gives excess 15, so indexes 74 down to 60 are deleted.
                int excess = fileNumber - num;
                for (int ii = files.size() - 1; ii >= files.size() - excess; ii--) {
                    File file = files.get(ii);
                    file.delete();
                    Log.d("GXT", "A要删除文件 " + file.getName());
                }
            }
            // The size is read from disk again after the count pass, and the list is rebuilt so it
            // holds only files that still exist.
            if (FileUtil.getFolderSize(folderPath) > size) {
                List<File> remaining = FileUtil.listFilesSorted(folderPath);
                // Deletes one file at a time from the end and measures the folder after each
                // deletion. The loop ends on the next pass once the size drops below the limit, or
                // when the list runs out.
                for (int ii = remaining.size() - 1; ii >= 0; ii--) {
                    if (underSize) {
                        break;
                    }
                    File file = remaining.get(ii);
                    Log.d("GXT", "B要删除文件 " + file.getName());
                    file.delete();
                    if (FileUtil.getFolderSize(folderPath) < size) underSize = true;
                }
            }
        }
    }

    /**
     * 清理默认文件夹
     */
    private void trimDefaultFolders() {
        // Limits: the audio temp folder allows 60 files or 70 MiB (73,400,320 bytes); the video
        // thumbnail temp folder allows 100 files or 50 MiB (52,428,800 bytes).
        trimFolder(StoragePaths.audioTempDir, 60, 70 * 1024 * 1024);
        trimFolder(StoragePaths.videoThumbTempDir, 100, 50 * 1024 * 1024);
    }

    /**
     * 清空缓存
     */
    public void clearCache() {
        try {
            File file = new File(StoragePaths.appRoot);
            if (file.exists()) {
                // Subdirectories are skipped here; the deleteDirectory calls below remove the
                // named ones.
                for (File child : file.listFiles()) {
                    if (!child.isDirectory()) {
                        child.delete();
                    }
                }
            }

            FileUtil.deleteDirectory(StoragePaths.appRoot + "data");
            FileUtil.deleteDirectory(StoragePaths.appRoot + "mp3");
            FileUtil.deleteDirectory(StoragePaths.appRoot + "mp4cache");
            FileUtil.deleteDirectory(StoragePaths.appRoot + "image");
            FileUtil.deleteDirectory(StoragePaths.appRoot + "videocache");

            //清理指定目录的指定数量文件
            trimDefaultFolders();
        } catch (Exception ex) {
            Log.e("GXT", ex.toString());
        }
    }
}
