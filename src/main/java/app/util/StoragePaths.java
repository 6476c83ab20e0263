/*
 * Holds the app's storage layout and a few screen metrics as static fields. init runs initPaths
 * once per process, guarded by instance. initPaths picks a root directory, derives every
 * subdirectory path from it, records screen size and a dp unit from the Activity, creates the
 * directories, then empties the record and photo temp folders and marks the subfolders of cache
 * and temp with .nomedia. FileUtil.basePath copies appRoot when FileUtil is first loaded, so
 * initialisation has to come before that.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.lanmetro.pbook.R;

import java.io.File;
import java.io.IOException;

public class StoragePaths {
    /**
     * Only marks that init has run; the object carries no state of its own.
     */
    private static StoragePaths instance = null;
    public static String dbName = "GXT-DB";
    public static int animIn = R.anim.in_from_right;
    public static int animOut = R.anim.out_to_left;
    public static String sdRootPath;       //SD卡根目录
    public static String appRoot;          //应用创建的目录，根目录
    public static String cacheDir;         //应用创建的目录，程序缓存目录
    public static String separator;

    /**
     * Defaults used until initPaths overwrites them from the Activity.
     */
    public static int screenWidth = 1920;
    public static int screenHeight = 1080;
    public static String tempDir; // 临时文件夹
    public static String recordTempDir;// 录音临时文件夹
    public static String audioTempDir; // 音频临时文件夹
    public static String apkTempDir;// apk临时文件夹
    /**
     * Default until initPaths replaces it with dpToPx(context, 5).
     */
    public static float unitPx = 10;
    public static String videoThumbTempDir;
    public static String photoTempDir;// 拍照文件临时文件夹
    public static String courseLibDir;//课程库
    public static String musicLibDir;//音乐库
    public static String fmLibDir; //Fm下载缓存目录
    public static String resTempDir;//缓存的资源文件
    public static String photoDir;
    public static String logDir; // 日志目录
    public static String wordSentenceMp3CacheDir;
    public static String nurseryRhymesCacheDir; // 儿歌资源缓存目录


    private StoragePaths() {
    }

    /**
     * Later calls do nothing; calling initPaths directly repeats the full setup regardless of
     * instance.
     */
    public static void init(Context mContext) {
        if (instance == null) {
            instance = new StoragePaths();
            initPaths(mContext);
        }
    }
    /**
     * mkdir creates only the last path element, so the array lists parents first: appRoot,
     * cacheDir and tempDir come before folders inside them, such as recordTempDir and
     * courseLibDir. mkdir results are ignored, so a folder whose parent is missing is silently not
     * created.
     */
    private static void createDirs() {
        for (String path: new String[]{
                appRoot,cacheDir,tempDir,logDir,recordTempDir,audioTempDir,
                videoThumbTempDir, courseLibDir, musicLibDir, apkTempDir,
                photoTempDir,fmLibDir,resTempDir,wordSentenceMp3CacheDir,
                photoDir,nurseryRhymesCacheDir
                }) {
            File file = new File(path);
            if (!file.exists()) {
                file.mkdir();
            }
        }
    }
    private static void cleanOldCache() {
        if (TextUtils.isEmpty(sdRootPath) == false && new File(sdRootPath).canRead()) { // sd卡可读，文件检测可以使用
            // The record and photo temp folders are emptied on every startup, and mkdir recreates
            // either one if it was missing.
            for (String path: new String[]{ recordTempDir, photoTempDir }) {
                File file = new File(path);
                if (file.exists()) { FileUtil.clearDirectory(path); } //清除文件夹下的文件
                file.mkdir();
            }
            // Every subfolder of temp and cache at any depth gets a .nomedia file so media
            // scanners skip it; the temp and cache folders themselves get none.
            addNoMediaToSubdirs(tempDir);
            addNoMediaToSubdirs(cacheDir);
        }
    }

    private static void createNoMediaFile(String path) {
        // Callers pass absolute paths without a trailing separator, so this yields the folder's
        // own .nomedia; a failure to create it is ignored.
        String noMediaFile = path + separator + ".nomedia";
        File file = new File(noMediaFile);
        try {
            if (!file.exists()) file.createNewFile();
        }catch (IOException e){ }
    }

    // 递归地为所有子目录添加 .nomedia 文件
    private static void addNoMediaToSubdirs(String absPath) {
        File rootPath = new File(absPath);
        if (rootPath.exists() && rootPath.isDirectory()) {
            File[] subFiles = rootPath.listFiles();
            for (File file : subFiles) {
                if (file.isFile() == false && file.isDirectory()) {
                    createNoMediaFile(file.getAbsolutePath());
                    addNoMediaToSubdirs(file.getAbsolutePath());
                }
            }
        }
    }
    // 初始化文件路径
    public static void initPaths(Context context) {
        separator = System.getProperty("file.separator");
        // On Android 10 and later with scoped storage the root is the app-specific external files
        // directory, which needs no storage permission; otherwise it is a fixed folder at the root
        // of external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy()) {
            sdRootPath = context.getExternalFilesDir(null).getPath();  //sd卡根目录
            // Here appRoot is just the files directory plus a trailing separator.
            appRoot = sdRootPath + separator;  //应用创建的目录，根目录
        } else {
            sdRootPath = Environment.getExternalStorageDirectory().getAbsolutePath();  //sd卡根目录
            appRoot = sdRootPath + separator + "com.huisharing.pbook" + separator;
        }
        Log.e("sdRootPath", appRoot);
        cacheDir = appRoot + "cache" + separator; //程序缓存目录
        tempDir = appRoot + "temp" + separator;// 临时文件夹
        recordTempDir = appRoot + "temp" + separator + "recordtemp" + separator;// 录音临时文件夹
        logDir = appRoot + ".log" + separator;// 日志目录
        audioTempDir = appRoot + "temp" + separator + "audiotemp" + separator;// 音频临时文件夹
        apkTempDir = appRoot + "temp" + separator + "apktemp" + separator;// apk临时文件夹
        videoThumbTempDir = appRoot + "temp" + separator + "videothumbtemp" + separator;// 视频缩略图临时文件夹
        photoTempDir = appRoot + "temp" + separator + "phototemp" + separator;// 拍照文件临时文件夹
        // cacheDir already ends in a separator, so these paths hold a doubled one, which File
        // resolves to the same folder.
        courseLibDir = cacheDir + separator + "courselib" + separator;// 课程库
        musicLibDir = cacheDir + separator + "musiclib" + separator; //音乐库
        fmLibDir = cacheDir + separator + "fmlib" + separator; //Fm下载缓存目录
        resTempDir = appRoot + "temp" + separator + "restemp" + separator;
        photoDir = appRoot + "photo" + separator;
        wordSentenceMp3CacheDir = appRoot + "wordSentenceMp3Cache" + separator; //存储读单词句子的mp3文件地址
        nurseryRhymesCacheDir = tempDir + "nurseryRhymesCache" + separator; // 儿歌资源缓存目录
        // context must be an Activity; the cast throws ClassCastException otherwise, and init
        // passes it on.
        Activity mActivity = ((Activity) context);
        screenHeight = ActivityUtil.getScreenWidth(mActivity);
        screenWidth = ActivityUtil.getScreenHeight(mActivity);
        unitPx = ActivityUtil.dpToPx(context, 5);
        // Directories are created before cleanOldCache so its clearing and .nomedia steps find
        // existing folders.
        createDirs();
        cleanOldCache();
    }
}
