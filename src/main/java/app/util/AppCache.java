/*
 * Persists app state such as the site, device, member, city, language, search types, course
 * progress flags and lesson resources through PrefsStore, where each entry lives in a store whose
 * name equals its key and each call builds a new PrefsStore from the application context. Progress
 * and hint updates read the whole stored bean, change one map entry and write the bean back.
 * Lesson resources are also mirrored in the static lessonCacheManager, which the lesson getters
 * load lazily from the stored bean; saveLessonResCache uses that field without creating it, so a
 * getter must run first. clearAll resets site, member, city, search types and the shop-entry flag.
 */
package app.util;

import android.util.Log;

import com.lanmetro.pbook.ApplicationController;
import com.lanmetro.pbook.activity.foundactivity.bean.Areainfo;
import com.lanmetro.pbook.bean.GXTDevice;
import com.lanmetro.pbook.bean.LessonResCacheBean;
import com.lanmetro.pbook.bean.Sites;
import com.lanmetro.pbook.bean.activity.CourseHistoryBean;
import com.lanmetro.pbook.bean.area.Ans4AreaRltData;
import com.lanmetro.pbook.bean.course.Cache4coursereshintbean;
import com.lanmetro.pbook.bean.course.LessonResCacheBeanManager;
import com.lanmetro.pbook.bean.course.Lessonlistinfo;
import com.lanmetro.pbook.bean.course.Localcourseaddress;
import com.lanmetro.pbook.bean.course.Localstepstatus;
import com.lanmetro.pbook.bean.course.Localstepstatuslist;
import com.lanmetro.pbook.bean.homeguideview.HomeGuideCacheBean;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.entity.TypeBean;
import com.lanmetro.pbook.util.IGxtConstants;

import app.helpers.CommonUtils;
import app.util2.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 本地缓存数据的读写
 */
public final class AppCache implements IGxtConstants
{
       
    	/**
    	 * In-memory index over the stored LessonResCacheBean; null until a lesson getter or
    	 * saveLessonRes builds it, and set back to null by clearLessonResCache so the next getter
    	 * reloads from storage.
    	 */
    	public static LessonResCacheBeanManager lessonCacheManager;
    	
//---------------------------------进入店铺提示----------------------------------//
    	
    	/**
    	 * 设置是否已进入过店铺
    	 */
    	public static boolean saveCzHint(boolean isEntered) {

    		new PrefsStore(ApplicationController.getInstance()
	    				.getApplicationContext(), "czhint").putObject("czhint", Boolean.valueOf(isEntered));
    		return true;
    	}
    	
    	/**
    	 * 是否已进入过店铺,未保存时返回false
    	 */
    	public static boolean getCzHint() {
    		// A missing entry comes back as null, which is mapped to false so the Boolean is never
    		// unboxed while null.
    		Boolean entered = new PrefsStore(ApplicationController.getInstance()
    				.getApplicationContext(), "czhint").getObject("czhint", Boolean.class);
    		if(entered == null)
    			return false;
    		return entered;
    	}
    	
    	private static void clearCzHint() {
    		// Removes the entry by writing null, the same way clearSite, clearMember and
    		// clearHomeGuide do.
    		new PrefsStore(ApplicationController.getInstance()
					.getApplicationContext(), "czhint").putObject("czhint", null);
    	}
    	
    	/**
		 * 商铺信息
		 *
		 */
    	public static Sites getSite()
    	{
    		return new PrefsStore(ApplicationController.getInstance()
    				.getApplicationContext(), "site").getObject(
					"site", Sites.class);
    	}
    	
    	/**
		 * 设备
		 *
		 */
    	public static GXTDevice getDevice()
    	{
    		return new PrefsStore(ApplicationController.getInstance()
    				.getApplicationContext(), "gxtdevice").getObject(
					"gxtdevice", GXTDevice.class);
    	}
    	
    	/**
		 * 保存设备
		 *
		 */
    	public static boolean saveDevice(GXTDevice device)
    	{
    		// A null device is rejected with false and leaves the stored device unchanged.
    		if(device == null)
    			return false;
    		new PrefsStore(ApplicationController.getInstance()
    				.getApplicationContext(), "gxtdevice").putObject(
    						"gxtdevice", device);
    		return true;
    	}
    	
    	/**
		 * 本地已存储课程地址信息
		 *
		 */
    	private static Localcourseaddress getLocalCourseAddress()
    	{
    		return new PrefsStore(ApplicationController.getInstance()
    				.getApplicationContext(), "member").getObject(
    						"member", Localcourseaddress.class);
    	}
    	
    	
    	/**
		 * 是否已完成课时
		 *
		 */
    	public static boolean isCoursePeriodDone(String phoneNum, String courseId, String lessonId, String periodId)
    	{
    		// Any empty id part returns false before storage is read, so an incomplete key never
    		// matches.
    		if(StringUtil.isStringEmpty(phoneNum)
    				|| StringUtil.isStringEmpty(courseId)
    				|| StringUtil.isStringEmpty(lessonId)
    				|| StringUtil.isStringEmpty(periodId))
    			return false;
    		boolean result  = false;
    		Localstepstatuslist localstepstatuslist =  new PrefsStore(ApplicationController.getInstance()
    				.getApplicationContext(), "courseperiod").getObject(
    						"courseperiod", Localstepstatuslist.class);
    		// Builds the same key savePeriodCompleted writes, with the fixed step suffix GXT:
    		// phone 138, course c1, lesson l2, period p3 give 138_c1_l2_p3_GXT.
    		String mapKey = phoneNum + "_" + courseId + "_" +lessonId + "_" +periodId + "_"+"GXT";
    		// A missing list, a missing map or an absent key all leave result false.
    		if(localstepstatuslist != null && localstepstatuslist.maps != null
    				&& localstepstatuslist.maps.containsKey(mapKey))
    		{
    			result = localstepstatuslist.maps.get(mapKey).status;
    		}
    		return result;
    	}
    	
    	
    	/**
		 * 已完成课时信息
		 *
		 */
    	public static boolean savePeriodCompleted(String phoneNum, String courseId, String lessonId, String periodId)
    	{
    		if(StringUtil.isStringEmpty(phoneNum)
    				|| StringUtil.isStringEmpty(courseId)
    				|| StringUtil.isStringEmpty(lessonId)
    				|| StringUtil.isStringEmpty(periodId))
    			return false;
    		// Period completion is stored as a step record whose stepid is GXT in the separate
    		// courseperiod store, so it never collides with the step entries kept in coursestep.
    		Localstepstatus localstepstatus=new Localstepstatus();
    		localstepstatus.courseid = courseId;
    		localstepstatus.lessonid = lessonId;
    		localstepstatus.periodid = periodId;
    		localstepstatus.stepid = "GXT";
    		localstepstatus.status = true;
    		localstepstatus.phonenum = phoneNum;//当前登录用户电话号码
    		localstepstatus.rectime = new Date();
    		
    		PrefsStore parser = new PrefsStore(ApplicationController.getInstance()
    				.getApplicationContext(), "courseperiod");
    		Localstepstatuslist localstepstatuslist =  parser
    							.getObject("courseperiod", Localstepstatuslist.class);
    		String mapKey = localstepstatus.phonenum + "_" 
    						+ localstepstatus.courseid + "_" 
    						+ localstepstatus.lessonid + "_" 
    						+ localstepstatus.periodid + "_" 
    						+ localstepstatus.stepid;
    		// Existing entries are kept and this key is added or overwritten; when nothing usable
    		// is stored, including an empty map, a fresh list is started holding just this entry.
    		if(localstepstatuslist != null && localstepstatuslist.maps != null
    				&& !localstepstatuslist.maps.isEmpty())
    		{
    			localstepstatuslist.maps.put(mapKey, localstepstatus);
    		}
    		else
    		{
    			localstepstatuslist = new Localstepstatuslist();
    			localstepstatuslist.maps.put(mapKey, localstepstatus);
    		}
    		// The whole list is written back, so every call rewrites all saved periods.
    		parser.putObject("courseperiod", localstepstatuslist);
    		return true;
    	}
    	
    	/**
		 * 已完成课程步骤信息
		 *
		 */
    	public static boolean saveCourseStepStatus(String phoneNum, String courseId, String lessonId, String periodId, String courseStep, Boolean status)
    	{
    		// status may be false, which lets a caller mark a step as not done; a null status or
    		// any empty id part returns false without writing.
    		if(status == null
    				|| StringUtil.isStringEmpty(phoneNum)
    				|| StringUtil.isStringEmpty(courseId)
    				|| StringUtil.isStringEmpty(lessonId)
    				|| StringUtil.isStringEmpty(periodId)
    				|| StringUtil.isStringEmpty(courseStep))
    			return false;
    		Localstepstatus localstepstatus=new Localstepstatus();
    		localstepstatus.courseid = courseId;
    		localstepstatus.lessonid = lessonId;
    		localstepstatus.periodid = periodId;
    		localstepstatus.stepid = courseStep;
    		localstepstatus.status = status;
    		localstepstatus.phonenum = phoneNum;//当前登录用户电话号码
    		localstepstatus.rectime = new Date();
    		
    		PrefsStore parser = new PrefsStore(ApplicationController.getInstance()
    				.getApplicationContext(), "coursestep");
    		Localstepstatuslist localstepstatuslist =  parser.getObject(
    						"coursestep", Localstepstatuslist.class);
    		// Key layout is phone_course_lesson_period_step, e.g. 138_c1_l2_p3_read for a step
    		// named read; isCourseStepDone rebuilds it the same way.
    		String mapKey = localstepstatus.phonenum + "_" 
    						+ localstepstatus.courseid + "_" 
    						+ localstepstatus.lessonid + "_" 
    						+ localstepstatus.periodid + "_" 
    						+ localstepstatus.stepid;
    		if(localstepstatuslist != null && localstepstatuslist.maps != null
    				&& !localstepstatuslist.maps.isEmpty())
    		{
    			localstepstatuslist.maps.put(mapKey, localstepstatus);
    		}
    		else
    		{
    			localstepstatuslist = new Localstepstatuslist();
    			localstepstatuslist.maps.put(mapKey, localstepstatus);
    		}
    		parser.putObject("coursestep", localstepstatuslist);
    		return true;
    	}
    	
    	/**
		 * 是否已完成课程步骤信息
		 *
		 */
    	public static boolean isCourseStepDone(String phoneNum, String courseId, String lessonId, String periodId, String courseStep)
    	{
    		if(StringUtil.isStringEmpty(phoneNum)
    				|| StringUtil.isStringEmpty(courseId)
    				|| StringUtil.isStringEmpty(lessonId)
    				|| StringUtil.isStringEmpty(periodId)
    				|| StringUtil.isStringEmpty(courseStep))
    			return false;
    		boolean result  = false;
    		Localstepstatuslist localstepstatuslist =  new PrefsStore(ApplicationController.getInstance()
    				.getApplicationContext(), "coursestep").getObject(
    						"coursestep", Localstepstatuslist.class);
    		// Must match the key saveCourseStepStatus builds; the stored status is returned, so a
    		// step saved with false reads as not done.
    		String mapKey = phoneNum + "_" + courseId + "_" +lessonId + "_" +periodId + "_"+courseStep;
    		if(localstepstatuslist != null && localstepstatuslist.maps != null
    				&& localstepstatuslist.maps.containsKey(mapKey))
    		{
    			result = localstepstatuslist.maps.get(mapKey).status;
    		}
    		return result;
    	}
    	
    	
    	
    	/**
		 * 标记课程资源已被提示过
		 * 
		 */
    	public static void markCourseResHinted(String courseId, String lessonId)
    	{
    		// Null ids are ignored; the key joins the ids with a dot, e.g. c1.l2, unlike the
    		// underscore keys of the step stores.
    		if(courseId != null && lessonId != null)
    		{
    			boolean hinted = true;
    			Cache4coursereshintbean cache = getCourseResHintCache();
    			// A missing cache or map starts a new map holding only this key; otherwise the key
    			// is added to the existing ones.
    			if(cache != null && cache.maps != null)
    			{
    				cache.maps.put(courseId + "." + lessonId, hinted);
    			}
    			else
    			{
    				cache = new Cache4coursereshintbean();
    				cache.maps = new HashMap<String, Boolean>();
	    			cache.maps.put(courseId + "." + lessonId, hinted);
    			}
    			new PrefsStore(ApplicationController.getInstance()
    				.getApplicationContext(), "Cache4coursereshintbean").putObject(
    						"Cache4coursereshintbean", cache);
    		}
    	}
    	
    	/**
		 * 判断课程是否已被提示过
		 * 
		 */
    	public static boolean isCourseResHinted(String courseId, String lessonId)
    	{
    		boolean result = false;
	    	Cache4coursereshintbean cache = getCourseResHintCache();
			// Only the presence of the key counts, not the stored Boolean; markCourseResHinted
			// always stores true, so both readings agree.
			if(cache != null && cache.maps != null 
					&& cache.maps.containsKey(courseId + "." + lessonId))
			{
				result = true;
			}
			return result;
    	}
    	
    	/**
		 * 课程是否已被提示过,缓存
		 * 
		 */
    	public static Cache4coursereshintbean getCourseResHintCache()
    	{
    		Cache4coursereshintbean result = null;
    		// Any exception while reading is logged and null is returned, which isCourseResHinted
    		// treats as not hinted and markCourseResHinted as an empty cache, so after a failed
    		// read the next mark writes back a map with only its own key.
    		try
    		{
    			result = new PrefsStore(ApplicationController.getInstance()
    					.getApplicationContext(), "Cache4coursereshintbean").getObject(
    						"Cache4coursereshintbean", Cache4coursereshintbean.class);
    		}	
    		catch(Exception ex)
    		{
    			Log.e("GXT",ex.getMessage());
    		}
    		return result;
    	}
    	
    	/**
		 * 清空课程提示缓存
		 * 
		 */
    	public static void clearCourseResHintCache()
    	{
    		new PrefsStore(ApplicationController.getInstance()
    				.getApplicationContext(), "Cache4coursereshintbean").putObject(
    						"Cache4coursereshintbean", null);
    	}
    	
    	/**
		 * 检查是否有第一次打开程序的标记
		 *
		 */
    	public static boolean hasCacheFlags()
    	{
    		// Delegates to FirstOpenFlag; nothing is read from this class's stores.
    		return FirstOpenFlag.isFirstOpen();
    	}
    	
    	/**
		 * 清空标记状态,下次打开程序会进入标记状态
		 *
		 */
    	public static void clearCacheFlags()
    	{
    		// Delegates to FirstOpenFlag.markOpened instead of writing null as the other clear
    		// methods do.
    		FirstOpenFlag.markOpened();
    	}
    	
    	
    	/**
		 * 会员信息
		 *
		 * @param member
		 */
    	public static boolean saveMember(LoginBackVo member)
    	{
    		// A null member returns false and keeps whatever member is already stored; only
    		// clearAll removes it.
    		return persistMember(member);
    	}
    	
    	
    	/**
		 * 会员ID,优先返回分享的,没有时返回登录会员的
		 *
		 */
    	public static String getCustomerId() {
			try {
				long startTime = System.currentTimeMillis();				
				LoginBackVo member = null;				
				String customerId = new PrefsStore(ApplicationController.getInstance()
							.getApplicationContext(), "Share_CustomerId").getObject(
									"Share_CustomerId", String.class);				
				// Falls back to the member's customer_id only when the shared id is blank; if the
				// member has none either, the blank stored value itself is returned, which may be
				// null or empty.
				if (CommonUtils.isBlank(customerId)) {
					member = getMember();
					if (member != null && CommonUtils.hasText(member.getCustomer_id())) {
						customerId = member.getCustomer_id();
					}
				}				
				// Logs how many milliseconds the lookup took.
				CommonUtils.logInfo("Share_CustomerId " + (System.currentTimeMillis() - startTime));				
				return customerId;
			} catch (Exception e) {
				// Any failure, including in the storage reads, is logged and turned into null.
				CommonUtils.logException(e);
				return null;				
			}
		}

		/**
		 * 持久化member信息
		 *
		 * @param member
		 */
    	private static boolean persistMember(LoginBackVo member)
    	{
    		// Null is refused without writing, so saving never clears the member entry.
    		if (member == null)
    		{
    			return false;
    		}
    		new PrefsStore(ApplicationController.getInstance()
    				.getApplicationContext(), "member").putObject(
    						"member", member);
    		return true;
    	}
    	
    	/**
		 * 设置最后一次选择的语言
		 *
		 */
    	public static boolean saveLanguage(String language) {

    		new PrefsStore(ApplicationController.getInstance()
	    				.getApplicationContext(), "LANGUAGE_GXT").putObject("LANGUAGE_GXT", language);
    		return true;
    	}
    	
    	/**
		 * 获取最后一次选择的语言
		 *
		 */
    	public static String getLanguage() {
    		
    		String result  = null;
    		// Returns null when no language has been saved.
    		result  = new PrefsStore(ApplicationController.getInstance()
    				.getApplicationContext(), "LANGUAGE_GXT").getObject(
    						"LANGUAGE_GXT", String.class);	
    		if(result == null)
    			return null;
    		return result;
    	}
    	
    	
    	/**
		 * 保存商铺信息
		 *
		 */
    	public static boolean saveSite(Sites site)
    	{
    		// A null site returns false and leaves the stored site unchanged.
    		if(site == null)
    			return false;
    		new PrefsStore(ApplicationController.getInstance()
    				.getApplicationContext(), "site").putObject(
    						"site", site);
    		return true;
    	}
    	
    	/**
		 * 保存首页指引信息
		 * 
		 */
    	public static void saveHomeGuide(HomeGuideCacheBean hotlist)
    	{
    		// There is no null check: passing null makes the same call clearHomeGuide makes.
    		new PrefsStore(ApplicationController.getInstance()
    				.getApplicationContext(), "HomeGuideCacheBean").putObject(
    						"HomeGuideCacheBean", hotlist);
    	}
    	
    	/**
		 * 获得首页指引信息
		 * 
		 */
    	public static HomeGuideCacheBean getHomeGuide()
    	{
    		return new PrefsStore(ApplicationController.getInstance()
    				 .getApplicationContext(), "HomeGuideCacheBean").getObject(
    						"HomeGuideCacheBean", HomeGuideCacheBean.class);
    	}
    	
    	/**
		 * 清除首页指引信息
		 * 
		 */
    	private static void clearHomeGuide()
    	{
    		new PrefsStore(ApplicationController.getInstance()
    				 .getApplicationContext(), "HomeGuideCacheBean").putObject(
    		"HomeGuideCacheBean", null);
    	}
    	
    	/**
		 * 保存城市信息,为空时保存默认城市
		 *
		 */
    	public static boolean saveCity(Areainfo area)
    	{
    		// A null area or blank short name is replaced by the default area with code 348, the
    		// same one resetCity writes, so this call never writes null and always returns true.
    		if(area == null 
    				|| StringUtil.isStringBlank(area.getShort_name())) {
    			area = new Areainfo();
    			area.setArea_code("348");
				area.setShort_name("全城");
    		}
    		new PrefsStore(ApplicationController.getInstance()
    				.getApplicationContext(), "city").putObject(
						"city", area);
    		return true;
    	}
    	
    	/**
		 * 重置城市信息
		 *
		 */
    	private static void resetCity()
    	{    	
    		// Builds the default area and stores it through saveCity; clearAll uses this so the
    		// city is reset rather than removed.
    		Areainfo area = new Areainfo();
    		area.setArea_code("348");
			area.setShort_name("全城");
			saveCity(area);
    	}
    	
    	/**
		 * 获取城市信息
		 *
		 */
    	public static Areainfo getCity()
    	{
    		// Returns null until saveCity or resetCity has run.
    		return new PrefsStore(ApplicationController.getInstance()
    				.getApplicationContext(), "city").getObject(
						"city", Areainfo.class);	
    	}
    	
    	/**
		 * 用户输入课程查询时保存历史记录
		 * 
		 */
    	public static void addCourseSearchHistory(String input)
    	{
    		// Read-modify-write: loads the stored history or starts an empty one, lets
    		// CourseHistoryBean.addItem take the input, then writes the whole bean back.
    		CourseHistoryBean bean = new PrefsStore(ApplicationController.getInstance()
    				.getApplicationContext(), "CourseSearchHistory").getObject(
    							"CourseSearchHistory", CourseHistoryBean.class);
    		if(bean == null)
    		{
    			bean = new CourseHistoryBean();
    		}
    		bean.addItem(input);
    		new PrefsStore(ApplicationController.getInstance()
    				.getApplicationContext(), "CourseSearchHistory").putObject(
    								"CourseSearchHistory", bean);
    	}
    	
       /**
		 * 获取用户输入课程查询时的历史记录
		 * 
		 */
    	public static List<String> getCourseSearchHistory()
    	{
    		CourseHistoryBean bean = new PrefsStore(ApplicationController.getInstance()
    				.getApplicationContext(), "CourseSearchHistory").getObject(
    							"CourseSearchHistory", CourseHistoryBean.class);
    		// Returns null, not an empty list, when no history is stored.
    		if(bean == null)
    		{
    			return null;
    		}
    		return bean.getDatalist();
    	}
    	
    	/**
		 * 清空课程查询历史记录
		 * 
		 */
    	public static void clearCourseSearchHistory()
    	{
    		new PrefsStore(ApplicationController.getInstance()
					.getApplicationContext(), "CourseSearchHistory").putObject(
							"CourseSearchHistory", null);
    	}
    	
    	/**
		 * 保存国家地区信息
		 *
		 */
    	public static boolean saveCountryAreaInfo(Ans4AreaRltData cityraw)
    	{
    		// A null value returns false and keeps the stored data.
    		if(cityraw == null)
    			return false;
    		new PrefsStore(ApplicationController.getInstance()
    				.getApplicationContext(), "countryareainfo").putObject(
						"countryareainfo", cityraw);	
    		return true;
    	}
    	
    	/**
		 * 获取国家地区信息
		 *
		 */
    	public static Ans4AreaRltData getCountryAreaInfo()
    	{
    		return new PrefsStore(ApplicationController.getInstance()
    				.getApplicationContext(), "countryareainfo").getObject(
    						"countryareainfo", Ans4AreaRltData.class);
    	}
    	
    	
    	
    	/**
		 * 用于存放各种课程资源数据
		 * 
		 */
    	public static LessonResCacheBeanManager getLessonResManager()
    	{
    		// The cached manager is reused only when it holds a resource bean; otherwise the
    		// stored bean is loaded and a new manager is built from it on each such call.
    		if (lessonCacheManager != null && lessonCacheManager.resCacheBean != null)
    		{
    			return lessonCacheManager;
    		}
    		try
    		{
    			LessonResCacheBean b = new PrefsStore(ApplicationController.getInstance()
    				.getApplicationContext(), "LessonResCacheBean").getObject(
    					"LessonResCacheBean", LessonResCacheBean.class);
    			lessonCacheManager = new LessonResCacheBeanManager();
    			lessonCacheManager.updateLessonRes(b);
    		}
    		catch(Exception ex)
    		{
    			// The failure is logged and whatever lessonCacheManager holds at that point is
    			// returned, possibly null.
    			Log.e("GXT",ex.getMessage());
    		}
    		return lessonCacheManager;
    	}
    	
    	
    	/**
    	 * Looks only at the in-memory manager and never loads from storage, so it returns null
    	 * until a lesson getter has built lessonCacheManager, or when urlMaps lacks the id.
    	 */
    	public static String getLessonResUrl(String lessonId) {
    		String lessonUrl = null;
    		if (lessonCacheManager != null 
    				&& lessonCacheManager.urlMaps != null
    				&& lessonCacheManager.urlMaps.containsKey(lessonId)) {
    			lessonUrl = lessonCacheManager.urlMaps.get(lessonId);
    		}
    		return lessonUrl;
    	}
    	
        /**
		 * 用于存放各种课程资源数据
		 * 
		 */
    	public static LessonResCacheBean getLessonResCache()
    	{
    		LessonResCacheBean b = null;
    		// Same loading path as getLessonResManager, but returns the bean: the held one when
    		// cached, otherwise the one just read, which is null when nothing is stored or the
    		// read fails.
    		if (lessonCacheManager != null && lessonCacheManager.resCacheBean != null)
    		{
    			return lessonCacheManager.resCacheBean;
    		}
    		try
    		{
    			b = new PrefsStore(ApplicationController.getInstance()
    				.getApplicationContext(), "LessonResCacheBean").getObject(
    					"LessonResCacheBean", LessonResCacheBean.class);
    			lessonCacheManager = new LessonResCacheBeanManager();
    			lessonCacheManager.updateLessonRes(b);
    		}
    		catch(Exception ex)
    		{
    			Log.e("GXT",ex.getMessage());
    		}
    		return b;
    	}
    	
		/**
		 * 用于存放各种课程资源数据
		 * 
		 */
    	public static void saveLessonResCache(LessonResCacheBean b)
    	{
    		// Null is ignored; the in-memory manager is updated before the bean is persisted, and
    		// it must already exist, so a lesson getter or saveLessonRes has to run before this
    		// method.
    		if(b == null)
    			return;
    		lessonCacheManager.updateLessonRes(b);
    		new PrefsStore(ApplicationController.getInstance()
    				.getApplicationContext(), "LessonResCacheBean").putObject(
    								"LessonResCacheBean", b);
    	}
    	
    	/**
		 * 获得该课程对应的所有lesson ID
		 * 
		 */
    	public static List<String> getLessonIdsOfCourse(String courseId)
    	{
    		if(courseId == null)
    		{
    			return null;
    		}
    		// Uses the manager's bean directly, so stored lesson resources are expected; a course
    		// with no lessons gives an empty list, and a null course id gives null.
    		LessonResCacheBean bean = getLessonResManager().resCacheBean;
    		List<String> ids = new ArrayList<>();
    		for (Map.Entry<String, Lessonlistinfo> e : bean.reslists.entrySet())
    		{
    			// Each lesson's course_id is compared with equals and the matching map keys are
    			// collected; saveLessonRes keys the map by lesson id.
    			if(e.getValue().getCourse_id().equals(courseId))
    			{
    				ids.add(e.getKey());
    			}
    		}
    		return ids;
    	}
    	
		/**
		 * 移去课程缓存里面的课程资源
		 * 
		 */
    	public static boolean removeCourseLessons(String courseId)
    	{
    		if(courseId == null)
    		{
    			return false;
    		}
    		// Each lesson is removed separately, so the stored bean is rewritten once per lesson;
    		// true is returned even when the course had none.
    		List<String> lessonIds = getLessonIdsOfCourse(courseId);
    		for(String id: lessonIds)
    		{
    			removeLessonRes(id);
    		}
    		return true;
    	}
    	
    	/**
		 * 移除LessonRes
		 * 
		 */
    	public static boolean removeLessonRes(String lessonId)
    	{
    		if(lessonId == null)
    			return false;
    		LessonResCacheBean b = getLessonResCache();
    		// Unknown or missing ids change nothing but still return true; only a null id returns
    		// false.
    		if(b != null && b.reslists != null && b.reslists.size() > 0)
    		{
    			if(b.reslists.containsKey(lessonId))
    			{
    				b.reslists.remove(lessonId);
    				new PrefsStore(ApplicationController.getInstance()
    				.getApplicationContext(), "LessonResCacheBean").putObject(
    								"LessonResCacheBean", b);
    				// Keeps the in-memory manager in step with the stored bean after the removal.
    				lessonCacheManager.remove(lessonId, false);
    			}
    		}
    		return true;
    	}
    	
    	
    	/**
		 * 获取LessonRes
		 * 
		 */
    	public static Lessonlistinfo getLessonRes(String lessonId)
    	{
    		
    		// Goes through getLessonResCache, so the first call may load the stored bean and build
    		// the manager.
    		LessonResCacheBean b = getLessonResCache();
    		if(b != null && b.reslists != null && b.reslists.size() > 0)
    		{
    			if(b.reslists.containsKey(lessonId))
    			{
    				return b.reslists.get(lessonId);
    			}
    		}
    		return null;
    	}
    	
    	
    	/**
		 * 保存LessonRes
		 * 
		 */
    	public static void saveLessonRes(Lessonlistinfo info)
    	{
    		if(info == null)
    			return;
    		LessonResCacheBean b = getLessonResCache();
    		if(b != null && b.reslists != null)
    		{
    			// The bean and the new entry get the same millisecond stamp, marking when the
    			// cache last changed.
    			b.lastestfixtime = System.currentTimeMillis();
    			info.setLastestfixtime(b.lastestfixtime);
    			b.reslists.put(info.getLesson_id(), info);
    			// Existing bean: the entry is added or replaced and the manager updates just this
    			// lesson; getLessonResCache has set lessonCacheManager on its way to returning a
    			// bean.
    			lessonCacheManager.updateOneLessonRes(b, info);
    		}
    		else
    		{
    			// No usable stored bean: a new one holding only this lesson is created, and a
    			// fresh manager built from it replaces any earlier manager.
    			b = new LessonResCacheBean();
    			b.lastestfixtime = System.currentTimeMillis();
    			info.setLastestfixtime(b.lastestfixtime);
    			b.reslists = new HashMap<String, Lessonlistinfo>();
    			b.reslists.put(info.getLesson_id(), info);
    			lessonCacheManager = new LessonResCacheBeanManager();
    			lessonCacheManager.updateLessonRes(b);
    		}
    		// Persists the full bean in both branches.
    		new PrefsStore(ApplicationController.getInstance()
    				.getApplicationContext(), "LessonResCacheBean").putObject(
    								"LessonResCacheBean", b);
    	}
    	
    	/**
		 * 保存搜索类型列表
		 * 
		 */
    	public static boolean saveSearchTypes(List<TypeBean> types)
    	{
    		// Null or empty lists return false without writing, so the stored types stay as they
    		// were.
    		if(types == null
    				|| types.size() == 0)
    			return false;
    		// Stored through putList as a raw list; getSearchTypes reads it back with getList.
    		new PrefsStore(ApplicationController.getInstance()
    				.getApplicationContext(), "searchtype").putList(
						"searchtype", (List)types);
    		return true;
    	}
    	
    	/**
		 * 获得搜索类型数据表
		 * 
		 */
    	public static List<TypeBean> getSearchTypes()
    	{
    		return new PrefsStore(ApplicationController.getInstance()
    				.getApplicationContext(), "searchtype").getList(
    					"searchtype");
    	}
    	
    	/**
		 * 按名称获得搜索类型
		 * 
		 */
    	public static TypeBean getSearchType(String typename)
    	{
    		TypeBean type = null;
    		if(StringUtil.isStringEmpty(typename))
    		{
    			return type;
    		}
    		// The stored list is scanned in order and the first exact name match wins; an empty
    		// name or no match returns null.
    		List<TypeBean> types = new PrefsStore(ApplicationController.getInstance()
    				.getApplicationContext(), "searchtype").getList(
    					"searchtype");
    		for(TypeBean t: types)
    		{
    			if(t.getType_name().equals(typename))
    			{
    				return t;
    			}
    		}
    		return type;
    	}
    	
    	/**
		 * 获得最近一次登录的会员信息
		 *
		 */
    	public static LoginBackVo getMember()
    	{
    		return new PrefsStore(ApplicationController.getInstance()
    				 .getApplicationContext(), "member").getObject(
    					"member", LoginBackVo.class);
    	}


    	/**
		 * 删除所有本地数据
		 *
		 */
    	public static void clearAll()
    	{

    		// Clears site and member, writes the default city, calls saveSearchTypes with null and
    		// clears the shop-entry flag; lesson resources, progress records, hints, language,
    		// device and search history are left as they are.
    		clearSite();
    		
    		clearMember();
    		resetCity();
    		
    		saveSearchTypes(null);//清空分类信息

    		clearCzHint();  //清空是否进入过店铺的提示  
    	}
    	
    	/**
    	 * 清空缓存
    	 * 
    	 */
    	private static void clearLessonResCache()
    	{
    		// Dropping the manager makes the next lesson getter reload from storage, which this
    		// call also empties.
    		lessonCacheManager = null;
    		new PrefsStore(ApplicationController.getInstance()
    				.getApplicationContext(), "LessonResCacheBean").putObject(
    								"LessonResCacheBean", null);
    	}

    	/**
		 * 删除商铺信息
		 *
		 */
    	private static void clearSite()
    	{
    		new PrefsStore(ApplicationController.getInstance()
    				.getApplicationContext(), "site").putObject(
    						"site", null);
    	}

    	/**
		 * 删除会员信息
		 *
		 */
    	private static void clearMember()
    	{
    		new PrefsStore(ApplicationController.getInstance()
    				.getApplicationContext(), "member").putObject(
    						"member", null);
    	}
}
