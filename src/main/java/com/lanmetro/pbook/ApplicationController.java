/*
 * Application subclass that sets up process-wide services once per process start and restarts the
 * app after an uncaught exception. onCreate runs the setup in a fixed order: it registers the
 * crash handler, publishes the static instance, configures screen scaling, the HTTP client,
 * locale, image loader, dialogs and the background service, then opens and upgrades the local
 * database. Other code reaches the shared state through getInstance(), getDbUtils(),
 * getActivityStack() and the public fields shareData and dbManager, so these are only filled in
 * after onCreate has got that far.
 */
package com.lanmetro.pbook;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.multidex.MultiDex;

import com.iflytek.cloud.SpeechUtility;
import com.kongzue.dialog.util.DialogSettings;
import com.lidroid.xutils.DbUtils;
import com.lanmetro.pbook.activity.home.HomeActivity;
import com.lanmetro.pbook.bean.global.ShareDataBean;
import com.lanmetro.pbook.bean.global.UI;
import com.lanmetro.pbook.bean.home.homeadvert.DBean;
import com.lanmetro.pbook.service.BgmonitorService;
import com.lzy.okgo.OkGo;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LRULimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.readystatesoftware.chuck.ChuckInterceptor;

import app.db.DbUpdater;
import app.helpers.CommonUtils;
import app.stats.IntentConstants;
import app.stats.StatisHelper;
import app.util.ActivityStack;
import app.util.StoragePaths;

import app.util2.ServiceUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import me.jessyan.autosize.AutoSizeConfig;

import okhttp3.OkHttpClient;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

import com.shuyu.gsyvideoplayer.player.PlayerFactory;

@SuppressLint("Registered")
public class ApplicationController extends Application implements IntentConstants, Thread.UncaughtExceptionHandler {	
	public static final String TAG = "GXT";
	public ShareDataBean shareData;

	private DbUtils dbUtils;

	/**
	 * Static map from integer ids to names, filled once when the class loads and shared by the
	 * whole process.
	 */
	public static Map<Integer, String> uiNames = new HashMap<Integer, String>();
	/**
	 * Returns early when the map already has entries, so calling it again does not rebuild it;
	 * otherwise it fills a new map from the constants of UI and then R.id.
	 */
	public static void initUiNames(){
		if (uiNames != null && uiNames.size() > 0) {
			return;
		}
		uiNames = new HashMap<Integer, String>();
		CommonUtils.collectIdNamesRecursive(UI.class, uiNames);
		// views looked up by their R.id (SyllableView) resolve to their own names
		CommonUtils.collectIdNamesRecursive(R.id.class, uiNames);
	}

	static { // 静态代码块
		// Runs at class load, so the map is ready before onCreate or any static access.
		initUiNames();
	}
	private ActivityStack activityStack = null;
	private Context appContext;
	
	public DbUpdater dbManager;
	
	public ChuckInterceptor chuckInterceptor = null;
	
	/**
	 * Does nothing when the service is already reported as running, so repeated calls do not start
	 * a second instance.
	 */
	private void startServiceIfAllowed(Class clazz){
		if (CommonUtils.appHelper.isServiceRunning(clazz.getName())) return;
		
        Intent serviceIntent = new Intent(this, clazz); 
        // From Android 8.0 a background app must use startForegroundService, and the service is
        // then expected to call startForeground soon after starting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // 8.0以上 
            startForegroundService(serviceIntent); 
        } else { 
            startService(serviceIntent); 
        } 
	}
	
	/**
	 * Returns the instance stored in onCreate; before that it is null, so callers such as
	 * initImageLoader must run after onCreate has set it.
	 */
	public static synchronized ApplicationController getInstance() {
		return instance;
	}

	private static ApplicationController instance;

	/**
	 * Configures the global ImageLoader singleton, using the screen size from the application
	 * instance to bound the size of cached bitmaps.
	 */
	@SuppressWarnings("deprecation")
	public static void initImageLoader(Context context) {
		Rect screenSize = CommonUtils.deviceInfo.getScreenRect(getInstance());
		// Images loaded with the default options are cached on disk but not in memory.
		DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisc(true).build();
		// LIFO order makes the most recently requested image load first, which suits scrolling
		// lists; the pool runs 6 threads at just below normal priority.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.memoryCacheExtraOptions(screenSize.width(), screenSize.height())
				.threadPriority(Thread.NORM_PRIORITY - 1)
				.memoryCacheSize(5 * 1024 * 1024)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.discCacheSize(50*1024*1024)
				.discCacheFileCount(500)
				.threadPoolSize(6)
				.memoryCacheSizePercentage(13)
				.diskCacheSize(50*1024*1024)
				.memoryCache(new LRULimitedMemoryCache(2* 1024 * 1024))
				.memoryCacheSize(2 * 1024 * 1024)
				.diskCacheFileCount(100)
				.diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
				.defaultDisplayImageOptions(defaultOptions)
				
				.build();
		
		ImageLoader.getInstance().init(config);
		// Stores the screen dimensions in static fields for use elsewhere.
		StoragePaths.screenWidth = screenSize.height();
		StoragePaths.screenHeight = screenSize.width();
	}

	/**
	 * Picks the UI locale from the region code: "TW" gives Locale.TAIWAN, "CN" gives
	 * Locale.CHINESE, and any other code gives English.
	 */
	@SuppressWarnings("deprecation")
	private void applyLocale() {
		Resources resources = getResources();
		DisplayMetrics dm = resources.getDisplayMetrics();
		Configuration config = resources.getConfiguration();
		if (ServiceUtils.getRegionCode(this.getApplicationContext()).equals("TW")) {
			config.locale = Locale.TAIWAN;
		}
		 else if (ServiceUtils.getRegionCode(getApplicationContext()).equals("CN")) {
			 config.locale = Locale.CHINESE;

		} else {
			 config.locale = Locale.ENGLISH;
		}
		// Writes the locale into the application's own Resources, so strings loaded through this
		// context follow the region.
		resources.updateConfiguration(config, dm);
	}

	/**
	 * MultiDex.install runs after super so the base context exists, and before onCreate so classes
	 * in secondary dex files can load; a failure is only logged.
	 */
	@Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        
        try {
            MultiDex.install(this);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }	
	
	public DbUtils getDbUtils() {
		return dbUtils;
	}

	public ActivityStack getActivityStack() {
		return activityStack;
	}
	
	/**
	 * Chooses the HTTP client according to StatisHelper.sessionFlag and can be called again when
	 * that flag changes.
	 */
	public void initHttpClient(){
		if(StatisHelper.sessionFlag){
			// The Chuck interceptor is built only on the first enabled call; later enabled calls
			// only turn its notification back on.
			if (chuckInterceptor == null) {
				OkHttpClient.Builder builder = new OkHttpClient.Builder();  
				chuckInterceptor = new com.readystatesoftware.chuck.ChuckInterceptor(this);
				chuckInterceptor.showNotification(true);
				builder.addInterceptor(chuckInterceptor); 
				OkGo.getInstance().init(this).setOkHttpClient(builder.build());
			} else {
				chuckInterceptor.showNotification(true);
			}
		}else{
			// When the flag is off, OkGo gets its default setup, and an existing interceptor stops
			// showing its notification.
			OkGo.getInstance().init(this);
			if(chuckInterceptor != null) chuckInterceptor.showNotification(false);
		}
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		// Set first so that a crash during the rest of startup already triggers the restart logic.
		Thread.setDefaultUncaughtExceptionHandler(this);
		// Everything below shares one try block, so the first exception logs and skips all the
		// remaining steps, including the database setup.
		try {
			if (instance == null) {
				instance = this;
			}
			AutoSizeConfig.getInstance().setBaseOnWidth(true).setCustomFragment(true).getUnitsManager().setSupportDP(true)
		    .setSupportSP(false);
			appContext = getApplicationContext();
			PlayerFactory.setPlayerManager(Exo2PlayerManager.class);
			
			initHttpClient();
			
			applyLocale();
	
			activityStack = ActivityStack.getInstance();
			// Has to run after instance is assigned, because initImageLoader reads the screen size
			// through getInstance().
			initImageLoader(appContext);
		    
			shareData = new ShareDataBean();
	
	        SpeechUtility.createUtility(getApplicationContext(), "appid=YOUR_APP_ID");
			 
	        PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
	       
	        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
	        DialogSettings.theme = DialogSettings.THEME.LIGHT;
			
	        // The background monitor service is started on every launch unless it is already
	        // running.
	        startServiceIfAllowed(BgmonitorService.class);
			
			String sp = System.getProperty("file.separator");
	        // The database is placed in a "db" folder inside the app's external files directory.
	        String rootDir = this.getExternalFilesDir(null).getPath();
	        String db = rootDir + sp + "db" + sp;
	        DBean dBean = new DBean();
	        // An oldversion of -1 marks that no upgrade callback has recorded versions.
	        dBean.oldversion = -1;
	        dBean.newversion = packageInfo.versionCode;
	        // The app's versionCode is passed as the schema version; when the upgrade listener is
	        // called, it copies the old and new versions into dBean, which DbUpdater then
	        // receives.
	        dbUtils = DbUtils.create(this, db, StoragePaths.dbName, packageInfo.versionCode, new DbUtils.DbUpgradeListener(){
				@Override
				public void onUpgrade(DbUtils upgradedDb, int oldVersion, int newVersion) {
					// Equal versions leave dBean unchanged.
					if(newVersion == oldVersion) return;
					try {
				        dBean.newversion = newVersion;
				        dBean.oldversion = oldVersion;
					} catch (Exception e) {
						CommonUtils.logException(e);
					}
				}
			});
	        // dBean is passed by reference, so DbUpdater sees any versions the listener has
	        // written into it.
	        dbManager = new DbUpdater(dbUtils, dBean);
	        dbManager.update();
		} catch (Exception e) {
			CommonUtils.logException(e);
		}
	}

    /**
     * Acts only when a throwable is present: it schedules HomeActivity to open shortly after the
     * process dies and then ends the process.
     */
    @SuppressWarnings("deprecation")
	@Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (ex != null) {
            Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
            PendingIntent restartIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
            //退出程序
            AlarmManager mgr = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
            // The RTC alarm fires 100 ms after now; it is set before the process is killed so that
            // the alarm outlives it.
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, restartIntent); // 0.1秒钟后重启应用
            // Kills the process and then exits the VM with status 1, so nothing after this runs.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }	
}
