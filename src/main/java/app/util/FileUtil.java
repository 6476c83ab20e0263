/*
 * Static helpers for the app's on-disk storage: deleting trees, emptying directories, copying
 * files through file channels, creating files and directories under basePath, counting, sizing and
 * newest-first listing of the files directly in a folder, resolving a content Uri to a path, and
 * writing a Bitmap as PNG. basePath is copied from StoragePaths.appRoot when this class is first
 * initialised, so StoragePaths.initPaths has to run before that. copyFile2 relies on createFile2
 * to recreate its target, and clearDirectory and deleteDirectory both empty folders through the
 * recursive purgeDirectory. Many methods log or swallow failures instead of throwing.
 */
package app.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import app.logging.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class FileUtil {
    public static final String TAG="FileUtil";
    /**
     * Read once, at class initialisation; later changes to StoragePaths.appRoot are not seen here,
     * and if appRoot is still null then, getDirectory and directoryExists build paths that start
     * with the text null.
     */
    public static String basePath =  StoragePaths.appRoot;
    /**
     * Deletes depth-first, children before their directory, because File.delete refuses a
     * non-empty directory. A missing path returns false. For a directory the result is true only
     * if every child and the directory itself were deleted, but one failed child does not stop the
     * remaining children from being deleted.
     */
    public static boolean deleteRecursive(String filePath){
        boolean result = false;
        File f = new File(filePath);
        if(f.exists() == false){
            return false;
        }

        if(!f.exists())
            return true;

        if(f.isDirectory()) {
            result = true;
            File[] files = f.listFiles();
            for(int i = 0; i < files.length; i++){
                if(!deleteRecursive(files[i].getPath()))
                    result = false;
            }
            // The directory's own delete is still attempted after a child failed; it then fails on
            // the leftover entry.
            return f.delete() && result;
        }

        return f.delete();
    }
    /**
     * Copies a regular file's bytes and returns true only if the whole loop finished without an
     * exception. A null argument, a missing source or a directory source returns false and leaves
     * dest untouched; otherwise an existing dest is deleted and recreated through createFile2
     * before copying.
     */
    public static boolean copyFile2(File source, File dest) {
        boolean copied = false;
        if((source == null)||(dest == null)||(source.exists()==false)||source.isDirectory())
            return copied;
        if(dest.exists())
            dest.delete();
        FileChannel in = null, out = null;
        // dest becomes whatever createFile2 returns, which is new File("") when creation failed;
        // opening that for writing throws, so the copy reports false.
        dest = createFile2(dest.getAbsolutePath());
        try {
            out = new FileOutputStream(dest).getChannel();
            in = new FileInputStream(source).getChannel();
            // One reused heap buffer moves the data in 102400-byte (100 KiB) chunks.
            ByteBuffer bb = ByteBuffer.allocate(100*1024);
            int size = 0;
            int read;
            // size 为已复制的字节数，也是下一次读写的位置
            while ((read = in.read(bb, (long)size)) > 0)
            {
                ((Buffer) bb).flip();
                // The flip just above limits this write to the bytes read in this pass, and the
                // clear below resets the buffer for the next read; read returns -1 at end of file,
                // which ends the loop. E.g. for a 250000-byte file the passes write at offsets 0,
                // 102400 and 204800.
                out.write(bb, (long)size);
                size += read;
                ((Buffer) bb).clear();
            }
            copied = true;
        }
        catch (Exception e) {
            copied = false;
            Log.e(TAG,"copyFile(): "+e.getMessage());
        }
        finally {
            // Each channel is closed in its own try, so a failure closing the output still lets
            // the input close.
            if (out != null) { try {out.close();} catch (IOException e) {Log.e(TAG,"copyFile(): "+e.getMessage());} }
            if (in != null) { try {in.close();} catch (IOException e) {Log.e(TAG,"copyFile(): "+e.getMessage());} }
        }
        return copied;
    }

    /**
     * Deletes and recreates an empty file at an absolute path. A leading "./" is stripped first,
     * and only a path that then starts with "/" gets a File. If the first createNewFile throws,
     * the missing parent directories are created and creation is tried once more; if that also
     * throws, new File("") is returned instead of null.
     */
    public static File createFile2(String dstPath) {
        if (dstPath.startsWith("./"))
            dstPath = dstPath.substring(2);

        File out = null;

        if (dstPath.startsWith("/"))
            out = new File(dstPath);

        if (out.exists()) out.delete();
        try {
            out.createNewFile();
        }
        catch (Exception e) {
            Log.e(TAG, "createFile(): "+e.getMessage());
            try {
                // mkdirs on the parent creates every missing ancestor, which is what the first
                // attempt lacked.
                String path = out.getParent() + "/";
                File dDirs = new File(path);
                dDirs.mkdirs();
                out.createNewFile();
            }
            catch (Exception ex) {
                Log.e(TAG,"createFile(): "+e.getMessage());
                return new File("");
            }
        }
        return out;
    }
    /**
     * Builds basePath + subDirName + separator and makes sure it exists; the mkdirs result is
     * ignored, so the returned directory may still be absent. E.g. "photo" gives basePath followed
     * by photo and a separator.
     */
    public static File getDirectory(String subDirName) {
        File dir = new File(basePath + subDirName + File.separator);
        dir.mkdirs();
        return dir;
    }
    /**
     * Empties the directory but keeps it, by calling purgeDirectory with isContainFolder false;
     * errors are logged, not thrown.
     */
    public static void clearDirectory(String absPath) {
        try {
            purgeDirectory(absPath, false);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * 清空目录下所有的文件和文件夹
     * @param absPath 要清空的目录
     * @param isContainFolder 是否同时删除该目录本身
     */
    private static void purgeDirectory(String absPath, boolean isContainFolder) {
        try {
            File rootPath = new File(absPath);
            if (rootPath.exists() && rootPath.isDirectory()) {
                Logger.debug(rootPath.getAbsolutePath());
                // An already empty directory ends the recursion; it is removed only when
                // isContainFolder is true.
                if (rootPath.listFiles().length == 0) {
                    if (isContainFolder) rootPath.delete();
                    return;
                }
                else {
                    File[] subFiles = rootPath.listFiles();
                    int subFileCount = rootPath.listFiles().length;
                    for (int i = 0; i < subFileCount; i++) {
                        if (subFiles[i].isDirectory()) {
                            // Subdirectories are purged with isContainFolder true so they remove
                            // themselves; the delete on the next line covers plain files and any
                            // folder left behind.
                            purgeDirectory(subFiles[i].getAbsolutePath(), true);
                        }
                        subFiles[i].delete();
                    }
                    File[] remaining = rootPath.listFiles();
                    // A null listing, or the same count as before the pass, returns without
                    // running again. E.g. a folder with 3 files that all delete lists 0 entries,
                    // not 3, so it runs again, finds itself empty and deletes itself when
                    // isContainFolder is true.
                    if (remaining == null || remaining.length == subFileCount) return;
                }
                // Lists the directory again until it is found empty or gone, or a pass removes nothing.
                purgeDirectory(absPath, isContainFolder);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }
    /**
     * Removes a directory and its contents: top-level files are deleted directly, subfolders are
     * emptied through clearDirectory and then deleted, a final clearDirectory pass sweeps what is
     * left, and the folder itself is deleted last if still there. Plain files and missing paths
     * are left alone, and every exception is swallowed.
     */
    public static void deleteDirectory(String path) {
        try {
            File rootPath = new File(path);
            if (rootPath.exists() && rootPath.isDirectory()) {
                // An empty directory is deleted at once; the clearDirectory call below then finds
                // no path and does nothing.
                if (rootPath.listFiles().length == 0) {
                    rootPath.delete();
                } else {
                    File[] subFiles = rootPath.listFiles();
                    int subFileCount = rootPath.listFiles().length;
                    for (int i = 0; i < subFileCount; i++) {
                        if (subFiles[i].isDirectory()) {
                            clearDirectory(subFiles[i].getAbsolutePath());
                        }
                        subFiles[i].delete();
                    }
                }
                clearDirectory(path);
            }
            if (rootPath.exists() && rootPath.isDirectory()) {
                rootPath.delete();
            }
        } catch (Exception e) {
        }
    }
    /**
     * Removes only a plain file; a directory path returns unchanged, and exceptions are ignored.
     */
    public static void deleteFile(String filePathName) {
        try {
            File rootPath = new File(filePathName);
            if (rootPath.isDirectory()) return;
            if (rootPath.exists()) {
                rootPath.delete();
            }
        } catch (Exception e) {
        }
    }
    /**
     * Deletes every regular file anywhere below filePath but keeps all directories, including
     * nested ones that end up empty. Null, missing or non-directory arguments return at once.
     */
    public static void clearFiles(File filePath) {
        if ((filePath == null) || (filePath.exists() == false) || (filePath.isDirectory() == false)) {
            return;
        } else {
            for (File file : filePath.listFiles()) {
                if (file.isFile()) {
                    file.delete();
                } else if (file.isDirectory()) {
                    clearFiles(file);
                }
            }
        }
    }
    public static void deleteIfExists(String filePathName) {
        // TextUtils.isEmpty covers both null and "", so new File never gets a null path.
        if (TextUtils.isEmpty(filePathName)) return;
        File file = new File(filePathName);
        if (file.exists()) file.delete();
    }
    /**
     * Sums the lengths of visible non-directory entries directly in path; subfolders are not
     * entered. E.g. a.txt of 100 bytes, a hidden file of 50 and a subfolder give 100. A missing
     * path prints a message and returns 0, and a path that is a plain file also returns 0.
     */
    public static long getFolderSize(String path) {
        long folderSize = 0;
        File file = new File(path);
        if (file.exists()) {
            if (file.isDirectory()) {
                for (File f : file.listFiles()) {
                    if (!f.isDirectory() && !f.isHidden()) {
                        folderSize += f.length();
                    }
                }
            }
        } else
            System.out.println("文件或者文件夹不存在，请检查路径是否正确！");
        return folderSize;
    }
    /**
     * Counts the same entries getFolderSize sums: visible non-directory entries at the top level
     * only. A missing path or a plain file gives 0, and an exception returns the count reached so
     * far.
     */
    public static int countFiles(String path) {
        int folderSize = 0;
        try {
            File file = new File(path);
            if (file.exists()) {
                if (file.isDirectory()) {
                    for (File f : file.listFiles()) {
                        if (!f.isDirectory() && !f.isHidden()) {
                            folderSize += 1;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return folderSize;
    }
    /**
     * Queries the content resolver for the Uri and reads the MediaStore DATA column of the first
     * row; with no cursor it falls back to uri.getPath(). An exception is logged and leaves the
     * result as the empty string.
     */
    public static String getPathFromUri(Uri uri, Context context) {
        String uriPath = "";
        try {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor == null) {
                uriPath = uri.getPath();
            } else {
                try {
                    cursor.moveToFirst();
                    int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    uriPath = cursor.getString(idx);
                } finally {
                    // Closed in finally so the cursor is released even when the column lookup or
                    // read throws.
                    cursor.close();
                }
            }
        } catch (Exception ex) {
            Logger.error(ex);
        }
        return uriPath;
    }
    /**
     * Orders files by descending lastModified so the newest comes first. Returning -1, 0 or 1 from
     * the sign of the long difference avoids the overflow a cast to int could cause. E.g. file1 at
     * 2000 ms and file2 at 1000 ms give diff 1000, so -1 puts file1 first.
     */
    public static class NewestFirstComparator implements Comparator<File> {
        @Override
        public int compare(File file1, File file2) {
            long diff = file1.lastModified() - file2.lastModified();
            if (diff > 0) {
                return -1;
            } else if (diff == 0) {
                return 0;
            } else {
                return 1;
            }
        }
    }
    /**
     * Returns the visible non-directory entries directly in path, newest first, or null when path
     * is missing or not a directory. Arrays.asList wraps the sorted array, so the list has a fixed
     * size: set works but add and remove throw.
     */
    public static List<File> listFilesSorted(String path) {
        File file = new File(path);
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] tmpList = file.listFiles();
                List<File> result = new ArrayList<File>();
                for (File f : tmpList) {
                    if (!f.isDirectory() && !f.isHidden()) {
                        result.add(f);
                    }
                }
                File[] realList = new File[result.size()];
                result.toArray(realList);
                Arrays.sort(realList, new NewestFirstComparator());
                return Arrays.asList(realList);
            }
        }
        return null;
    }
    /**
     * Checks the same path getDirectory builds, without creating it.
     */
    public static boolean directoryExists(String subDirName) {
        File dir = new File(basePath + subDirName+File.separator);
        return dir.exists();
    }

    /**
     * Writes bitmap as a PNG at imagePath, creating missing parent directories first. With
     * isReplace false an existing file is not deleted, but opening it for writing truncates it, so
     * it is overwritten either way. PNG is lossless, so the quality of 100 has no effect. The
     * stream is flushed only when compress reports success, and failures are printed, not thrown.
     */
    public static void saveBitmap(String imagePath, Bitmap bitmap, boolean isReplace) {
        File parentdirFile = new File(imagePath).getParentFile();
        if (parentdirFile != null && !parentdirFile.exists()) {
            parentdirFile.mkdirs();
        }
        File f = new File(imagePath);
        if (isReplace && f.exists()) {
            f.delete();
        }
        if (!f.exists()) {
            try {
                f.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut)) {
                fOut.flush();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
