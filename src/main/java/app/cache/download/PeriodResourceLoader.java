/*
 * Fetches the catalog of one course period from the server and downloads its resources into the
 * local course library, one request and one file at a time. startPeriod either resumes from
 * records already saved for the period or posts for the step list. After the step list arrives,
 * loadSteps walks the steps by stepIndex, posting for each step's models and turning their URLs
 * into cache records through loadModels. Once every step is handled, the period status row is
 * recomputed and startDownload hands pendingResources to CacheDownloader, whose success and
 * failure callbacks advance modelIndex until the list is exhausted. The stopped and downloading
 * flags are shared by all these asynchronous steps and are checked as responses and callbacks
 * arrive.
 */
package app.cache.download;

import android.util.Log;

import com.danikula.videocache.file.Md5FileNameGenerator;
import com.google.gson.JsonObject;
import com.lanmetro.pbook.bean.JsonManage;
import com.lanmetro.pbook.bean.course.Ans4Steplist;
import com.lanmetro.pbook.bean.course.Ans4Stepmodel;
import com.lanmetro.pbook.bean.course.Ask4Steplist;
import com.lanmetro.pbook.bean.course.Ask4Stepmodel;
import com.lanmetro.pbook.bean.course.Periodlistinfo;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.bean.dbbean.CourseResCacheBean;
import com.lanmetro.pbook.bean.dbbean.PeriodResStatusBean;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.util.IGxtConstants;

import app.db.CourseResCacheRepository;
import app.db.PeriodResStatusDao;
import app.net.http.AbstractResultCallback;
import app.net.http.HttpHelper;
import app.stats.StatisHelper;
import app.util.ActivityUtil;
import app.util.AppCache;
import app.util.FileUtil;
import app.util.StoragePaths;
import app.util2.ApiPaths;
import app.util2.StringUtil;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own downloader's result listener, so each finished or failed file drives the next
 * download; one instance handles at most one period at a time.
 */
public class PeriodResourceLoader implements CacheDownloader.DownloadResultListener, IGxtConstants {
   public Periodlistinfo period;
   private Ask4Stepmodel stepModelRequest;
   private Ask4Steplist stepListRequest;
   private Ans4Stepmodel stepModelResponse;
   private Ans4Steplist stepListResponse;
   private LoginBackVo loginInfo;
   public String catalogTag = "catalog";
   /**
    * Position in stepListResponse's step list; it only moves forward, one step per response or
    * skip.
    */
   public int stepIndex = 0;
   public String doerTag = "PeriodResourceDoer";
   /**
    * Set by stop and cleared by startPeriod; pending HTTP responses and download callbacks check
    * it and end the chain without calling the listener.
    */
   public boolean stopped = false;
   /**
    * True from startPeriod until the period finishes, fails or is stopped; while it is set,
    * startPeriod refuses a new period.
    */
   public boolean downloading = false;
   /**
    * Index into pendingResources of the file currently being downloaded, not into a model list.
    */
   public int modelIndex = -1;
   public CacheDownloader downloader;
   public PeriodDownloadListener listener;
   public Md5FileNameGenerator fileNameGenerator = new Md5FileNameGenerator();
   /**
    * Cached records whose model passed isSupportedResourceType during the catalog walk; read only
    * by checkCacheConsistency.
    */
   public List<CourseResCacheBean> validResources = new ArrayList<>();
   /**
    * Records still to be downloaded, in the order they were found; startDownload and the download
    * callbacks walk it by modelIndex.
    */
   public List<CourseResCacheBean> pendingResources = new ArrayList<>();
   public CourseResCacheRepository resourceCache;
   public PeriodResStatusDao periodStatusCache;
   /**
    * Holds only "mp4"; URLs with a listed extension are kept out of the download queue and cause a
    * model's cached records to be removed.
    */
   private List<String> allowedExtensions = new ArrayList<>();

   /**
    * Passing this to CacheDownloader registers the loader for its onDownloadSuccess and
    * onDownloadFailed callbacks.
    */
   public PeriodResourceLoader(PeriodDownloadListener listener) {
      this.listener = listener;
      this.resourceCache = new CourseResCacheRepository();
      this.periodStatusCache = new PeriodResStatusDao();
      this.allowedExtensions = new ArrayList<>();
      this.allowedExtensions.add("mp4");
      this.downloader = new CacheDownloader(this);
      this.downloading = false;
   }

   // Logs cached entries of the period that belong to neither the valid nor the pending resources
   private void checkCacheConsistency() {
      List<CourseResCacheBean> existingResources = this.resourceCache.findByPeriodId(this.period.getPeriod_id());
      if (existingResources != null && existingResources.size() != 0 || this.validResources.size() != 0) {
         for (CourseResCacheBean existing : existingResources) {
            boolean found = false;

            for (CourseResCacheBean resource : this.validResources) {
               // A match is by model id alone, so any record of the same model counts as known;
               // nothing here deletes a record.
               if (resource.modelid.equals(existing.modelid)) {
                  found = true;
                  break;
               }
            }

            for (CourseResCacheBean resourcex : this.pendingResources) {
               if (resourcex.modelid.equals(existing.modelid)) {
                  found = true;
                  break;
               }
            }

            if (!found) {
               Log.d("GXT", "发现无效的缓存数据 " + existing.modelid);
            }
         }
      }
   }

   /**
    * Deletes the record's row by URL, then its file, whose path is rebuilt from the course, period
    * and step ids plus the file name.
    */
   private void removeInvalidResource(CourseResCacheBean courseCacheResBean) {
      this.resourceCache.deleteByUrl(courseCacheResBean);
      // The file is removed only when all six fields are non-empty; records created by
      // addUrlResource qualify, because their size starts as "-1".
      if (StringUtil.isStringNotEmpty(courseCacheResBean.resrootpath)
         && StringUtil.isStringNotEmpty(courseCacheResBean.resize)
         && StringUtil.isStringNotEmpty(courseCacheResBean.courseid)
         && StringUtil.isStringNotEmpty(courseCacheResBean.periodid)
         && StringUtil.isStringNotEmpty(courseCacheResBean.stepid)
         && StringUtil.isStringNotEmpty(courseCacheResBean.resname)) {
         String removePath = StoragePaths.courseLibDir
            + courseCacheResBean.courseid
            + StoragePaths.separator
            + courseCacheResBean.periodid
            + StoragePaths.separator
            + courseCacheResBean.stepid
            + StoragePaths.separator
            + courseCacheResBean.resname;
         FileUtil.deleteFile(removePath);
      }
   }

   /**
    * updateResourceSize writes into the period's status row, so one must already exist: the
    * catalog path saves it in updateDownloadStatus, and the resume path found it in startPeriod.
    */
   private void finishDownload() {
      this.updateResourceSize();
      // Cleared before notifying, so the listener may call startPeriod for another period from
      // inside onPeriodFinished.
      this.downloading = false;
      this.listener.onPeriodFinished(this.period);
   }

   /**
    * For each model of a step, either reuses the records already saved under its model id or
    * creates new ones from its URLs; stepKey becomes the step folder of the new records.
    */
   private void loadModels(List<Stepmodelinfo> modelList, String stepKey) {
      Stepinfo currentStep = (Stepinfo)this.stepListResponse.getRlt_data().get(this.stepIndex);

      for (Stepmodelinfo model : modelList) {
         Log.i(
            this.doerTag, "开始拉取period中第[" + this.stepIndex + "]个step中第0model的资源... id[" + model.getModel_id() + "]"
         );
         CourseResCacheBean cacheKeyBean = new CourseResCacheBean();
         cacheKeyBean.modelid = model.getModel_id();
         List<CourseResCacheBean> cachedResources = this.resourceCache.findByModelId(model.getModel_id());
         // Once a model has saved records, its URL fields are not read again here, so new records
         // are created only for models with none.
         if (cachedResources != null && cachedResources.size() > 0) {
            for (CourseResCacheBean cachedResource : cachedResources) {
               // The support test depends only on the model, so either all of its records are kept
               // or all are removed.
               if (this.isSupportedResourceType(model)) {
                  this.validResources.add(cachedResource);
                  // A kept record is queued for download again only when isCacheInvalid reports
                  // it; otherwise it stays only in validResources.
                  if (CourseResCacheRepository.isCacheInvalid(cachedResource)) {
                     this.pendingResources.add(cachedResource);
                  }
               } else {
                  Log.d("GXT", "发现类型无效的缓存数据 " + cachedResource.modelid);
                  this.removeInvalidResource(cachedResource);
               }
            }
         } else {
            // A model with no saved records contributes up to four records, one per non-empty
            // downloadable URL, in the order audio, picture, resources, main URL.
            this.addUrlResource(model, model.getModel_audio(), stepKey);
            this.addUrlResource(model, model.getModel_pic(), stepKey);
            this.addUrlResource(model, model.getModel_resources(), stepKey);
            this.addUrlResource(model, model.getModel_url(), stepKey);
         }
      }
   }

   /**
    * Builds a record for one URL, saves it before any download with a size of "-1", and appends it
    * to the queue.
    */
   private void addUrlResource(Stepmodelinfo stepModel, String resourceUrl, String stepKey) {
      if (!StringUtil.isStringEmpty(resourceUrl)) {
         if (this.isDownloadableUrl(resourceUrl)) {
            CourseResCacheBean resourceBean = new CourseResCacheBean();
            resourceBean.modelid = stepModel.getModel_id();
            resourceBean.catalogdate = StringUtil.formatDateWithMillis(new Date());
            resourceBean.courseid = this.period.courseid;
            resourceBean.coursename = this.period.coursename;
            resourceBean.periodid = this.period.getPeriod_id();
            resourceBean.periodname = this.period.getPeriod_name();
            resourceBean.stepid = stepKey;
            // Files land in courseLibDir/courseid/periodid/stepid/, and the root path ends with
            // the separator.
            resourceBean.resrootpath = StoragePaths.courseLibDir
               + resourceBean.courseid
               + StoragePaths.separator
               + resourceBean.periodid
               + StoragePaths.separator
               + resourceBean.stepid
               + StoragePaths.separator;
            resourceBean.type = "1";
            resourceBean.url = resourceUrl;
            resourceBean.restype = FileTypes.getMediaType(resourceUrl);
            resourceBean.resize = "-1";
            // The MD5 generator derives the name from the URL alone, so the same URL maps to the
            // same file name within a step folder.
            resourceBean.resname = this.fileNameGenerator.generate(resourceBean.url);
            this.resourceCache.save(resourceBean);
            this.pendingResources.add(resourceBean);
         }
      }
   }

   // A model is unsupported when it has no resource at all or any resource with a listed extension
   private boolean isSupportedResourceType(Stepmodelinfo stepModel) {
      // The fields are checked in the order resources, audio, URL, picture; the first non-empty
      // one that hasSupportedExtension accepts ends the chain with false, and the result is true
      // only when none is accepted.
      return StringUtil.isStringEmpty(stepModel.getModel_resources())
            && StringUtil.isStringEmpty(stepModel.getModel_audio())
            && StringUtil.isStringEmpty(stepModel.getModel_url())
            && StringUtil.isStringEmpty(stepModel.getModel_pic())
         ? false
         : !StringUtil.isStringNotEmpty(stepModel.getModel_resources())
            || !FileTypes.hasSupportedExtension(stepModel.getModel_resources(), this.allowedExtensions)
            ? !StringUtil.isStringNotEmpty(stepModel.getModel_audio())
               || !FileTypes.hasSupportedExtension(stepModel.getModel_audio(), this.allowedExtensions)
               ? !StringUtil.isStringNotEmpty(stepModel.getModel_url())
                  || !FileTypes.hasSupportedExtension(stepModel.getModel_url(), this.allowedExtensions)
                  ? !StringUtil.isStringNotEmpty(stepModel.getModel_pic())
                     || !FileTypes.hasSupportedExtension(stepModel.getModel_pic(), this.allowedExtensions)
                  : false
               : false
            : false;
   }

   /**
    * True for an empty URL or one that hasSupportedExtension rejects; addUrlResource already
    * filters out empty URLs, so this queues only URLs without a listed extension.
    */
   private boolean isDownloadableUrl(String resourceUrl) {
      return !StringUtil.isStringNotEmpty(resourceUrl) || !FileTypes.hasSupportedExtension(resourceUrl, this.allowedExtensions);
   }

   /**
    * Only the first download is started here; every later one is started from onDownloadSuccess or
    * onDownloadFailed, and an empty list finishes the period at once.
    */
   private void startDownload() {
      if (this.pendingResources == null || this.pendingResources.size() <= 0) {
         this.finishDownload();
      } else {
         this.modelIndex = 0;
         CourseResCacheBean resourceBean = this.pendingResources.get(this.modelIndex);
         this.downloader.download(resourceBean, this.modelIndex);
      }
   }

   /**
    * Recursive walk in which each call handles stepIndex. The next call comes either directly, for
    * a skipped step, or from the step-model response, so steps are requested strictly one after
    * another.
    */
   private void loadSteps() {
      // Past the last step the catalog is complete, so orphaned records are logged, the status row
      // is rewritten, and downloading begins, in that order.
      if (this.stepIndex >= this.stepListResponse.getRlt_data().size()) {
         Log.i(this.doerTag, "^_^  成功拉取period中所有资源目录....");
         this.checkCacheConsistency();
         this.updateDownloadStatus();
         this.startDownload();
      } else if (this.stopped) {
         Log.d(this.doerTag, "load 停止下载 ");
      } else {
         Stepinfo currentStepInfo = (Stepinfo)this.stepListResponse.getRlt_data().get(this.stepIndex);
         // steps of type 13 are skipped
         if (currentStepInfo.getStep_type().equals("13")) {
            this.stepIndex++;
            this.loadSteps();
         } else {
            this.stepModelRequest = new Ask4Stepmodel();
            this.stepModelRequest.setStep_id(currentStepInfo.getStep_id());
            this.stepModelRequest.setOs_type(StatisHelper.platformType);
            this.stepModelRequest.setVersion(StatisHelper.getVersion());
            // The customer id is sent only for a member with both a phone and an id; otherwise the
            // request goes without it.
            if (this.loginInfo != null
               && StringUtil.isStringNotEmpty(this.loginInfo.getCustomer_phone())
               && StringUtil.isStringNotEmpty(this.loginInfo.getCustomer_id())) {
               this.stepModelRequest.setCustomer_id(this.loginInfo.getCustomer_id());
            }

            this.stepModelRequest.setIs_encrypt("0");
            String requestJson = JsonManage.getRequestJson(this.stepModelRequest);
            // The response is handled later in the callback; the captured currentStepInfo supplies
            // the step id that becomes the step folder of new records.
            HttpHelper.postJson(ApiPaths.prefixBaseUrl("/course/stepmodel.json"), requestJson, new AbstractResultCallback() {
               @Override
               public void success(JsonObject rlt_data) {
                  PeriodResourceLoader.this.stepModelResponse = (Ans4Stepmodel)JsonManage.getGson()
                     .fromJson(rlt_data, Ans4Stepmodel.class);
                  // A stopped loader drops the response without advancing or notifying; stop has
                  // already cleared downloading.
                  if (PeriodResourceLoader.this.stopped) {
                     Log.d(PeriodResourceLoader.this.doerTag, "load 停止下载 ");
                  } else if (PeriodResourceLoader.this.stepModelResponse == null
                     || PeriodResourceLoader.this.stepModelResponse.getRlt_data() == null
                     || PeriodResourceLoader.this.stepModelResponse.getRlt_data().size() == 0) {
                     // A step with no models is not an error; the walk simply moves on to the next
                     // step.
                     Log.i(
                        PeriodResourceLoader.this.catalogTag,
                        "当前step model没有数据"
                     );
                     PeriodResourceLoader.this.stepIndex++;
                     PeriodResourceLoader.this.loadSteps();
                  } else {
                     PeriodResourceLoader.this.loadModels(
                        PeriodResourceLoader.this.stepModelResponse.getRlt_data(),
                        currentStepInfo.getStep_id()
                     );
                     PeriodResourceLoader.this.stepIndex++;
                     PeriodResourceLoader.this.loadSteps();
                  }
               }

               @Override
               public void failure(String error) {
                  // A failed step request fails the whole period, not only that step; after stop
                  // the failure is ignored.
                  if (!PeriodResourceLoader.this.stopped) {
                     PeriodResourceLoader.this.listener.onPeriodFailed(period);
                     PeriodResourceLoader.this.downloading = false;
                  }
               }
            }, 1000L);
         }
      }
   }

   /**
    * Reads the logged-in member from AppCache afresh for each period; the step-model requests
    * reuse this member.
    */
   private void requestStepList(Periodlistinfo periodInfo) {
      this.loginInfo = AppCache.getMember();
      this.stepListRequest = new Ask4Steplist();
      this.stepListRequest.setCourse_id(periodInfo.courseid);
      this.stepListRequest.setPeriod_id(periodInfo.getPeriod_id());
      this.stepListRequest.setOs_type(StatisHelper.platformType);
      this.stepListRequest.setVersion(StatisHelper.getVersion());
      if (this.loginInfo != null
         && StringUtil.isStringNotEmpty(this.loginInfo.getCustomer_phone())
         && StringUtil.isStringNotEmpty(this.loginInfo.getCustomer_id())) {
         this.stepListRequest.setCustomer_id(this.loginInfo.getCustomer_id());
      }

      this.stepListRequest.setIs_encrypt("0");
      String requestJson = JsonManage.getRequestJson(this.stepListRequest);
      // Trial periods use a separate step-list endpoint; the rest of the request is the same.
      String endpoint = periodInfo.istry ? "/course/trialsteplist.json" : "/course/steplist.json";
      HttpHelper.postJson(ApiPaths.prefixBaseUrl(endpoint), requestJson, new AbstractResultCallback() {
         @Override
         public void success(JsonObject rlt_data) {
            PeriodResourceLoader.this.stepListResponse = (Ans4Steplist)JsonManage.getGson()
               .fromJson(rlt_data, Ans4Steplist.class);
            if (!PeriodResourceLoader.this.stopped) {
               if (PeriodResourceLoader.this.stepListResponse == null
                  || PeriodResourceLoader.this.stepListResponse.getRlt_data() == null
                  || PeriodResourceLoader.this.stepListResponse.getRlt_data().size() == 0) {
                  // An empty or unparsable step list is reported as a failure of the period.
                  PeriodResourceLoader.this.listener.onPeriodFailed(period);
                  PeriodResourceLoader.this.downloading = false;
               } else {
                  // Copies the period's course id, period id, course name and trial flag onto each
                  // step before the walk starts.
                  for (Stepinfo stepInfo : PeriodResourceLoader.this.stepListResponse.getRlt_data()) {
                     stepInfo.setCourse_id(periodInfo.courseid);
                     stepInfo.setPeriod_id(periodInfo.getPeriod_id());
                     stepInfo.setCourse_name(periodInfo.coursename);
                     stepInfo.setIstry(periodInfo.istry);
                  }

                  Log.i(
                     PeriodResourceLoader.this.doerTag,
                     "成功获取当前period下所有step列表...数量["
                        + PeriodResourceLoader.this.stepListResponse.getRlt_data().size()
                        + "]"
                  );
                  PeriodResourceLoader.this.stepIndex = 0;
                  PeriodResourceLoader.this.loadSteps();
               }
            }
         }

         @Override
         public void failure(String error) {
            // Unlike the other failure paths, this one reports the failure even after stop.
            PeriodResourceLoader.this.listener.onPeriodFailed(period);
            PeriodResourceLoader.this.downloading = false;
         }
      }, 1000L);
   }

   /**
    * Recomputes the period's status row from the saved resource records and marks its catalog as
    * fetched, so the next startPeriod can resume from the database.
    */
   private void updateDownloadStatus() {
      PeriodResStatusBean statusBean = this.periodStatusCache.findByPeriodId(this.period.getPeriod_id());
      if (statusBean == null) {
         statusBean = new PeriodResStatusBean();
         statusBean.periodid = this.period.getPeriod_id();
         // 10 is the state given to a period that has no row yet; it is also restored below from
         // -1.
         statusBean.downloadstate = 10;
      }

      statusBean.perioidname = this.period.getPeriod_name();
      statusBean.lastupdatetime = StringUtil.formatDateWithMillis(new Date());
      statusBean.courseid = this.period.courseid;
      statusBean.coursename = this.period.coursename;
      statusBean.iscatalogable = 1;
      int totalResources = this.resourceCache.countByPeriodId(this.period.getPeriod_id());
      int downloadedResources = this.resourceCache.countDownloadedByPeriodId(this.period.getPeriod_id());
      // Equal counts, including zero records, set the period's state to 1; otherwise -1 is reset
      // to 10 and any other state is kept.
      if (totalResources == downloadedResources) {
         statusBean.downloadstate = 1;
      } else if (statusBean.downloadstate == -1) {
         statusBean.downloadstate = 10;
      }

      statusBean.resnum = totalResources;
      // With no records the percent is 0, even though the state above became 1.
      if (totalResources != 0) {
         double completionRate = (double)downloadedResources / (double)totalResources;
         String rateString = Double.toString(completionRate);
         // Truncates the ratio to two decimals, so only a complete period reaches 100. Going
         // through Double.toString gives BigDecimal the short decimal form rather than the full
         // binary expansion. For example, 1 of 8 downloaded gives 0.125, which truncates to 0.12,
         // and Math.round then turns 12.0 into a downloadpercent of 12.
         Double result = Double.valueOf(new BigDecimal(rateString).setScale(2, RoundingMode.DOWN).toPlainString());
         completionRate = 100.0 * result;
         double progress = completionRate;
         statusBean.downloadpercent = (int) Math.round(progress);
      } else {
         statusBean.downloadpercent = 0;
      }

      this.periodStatusCache.save(statusBean);
   }

   /**
    * Stores the period's total cached size, which the repository returns as text, truncated to a
    * whole number.
    */
   private void updateResourceSize() {
      PeriodResStatusBean statusBean = this.periodStatusCache.findByPeriodId(this.period.getPeriod_id());
      statusBean.resize = (int) Double.parseDouble(this.resourceCache.getPeriodCacheSize(this.period.getPeriod_id()));
      statusBean.lastupdatetime = StringUtil.formatDateWithMillis(new Date());
      this.periodStatusCache.save(statusBean);
   }

   @Override
   public void onDownloadSuccess(CourseResCacheBean modelinfo, int index) {
      // The size is read from the file on disk after the download and saved together with a
      // creation time.
      File resourceFile = new File(modelinfo.resrootpath + StoragePaths.separator + modelinfo.resname);
      modelinfo.resize = String.valueOf(resourceFile.length());
      modelinfo.createdate = StringUtil.formatDateWithMillis(new Date());
      this.resourceCache.save(modelinfo);
      // The downloader passes back the index it was given, so the next position is derived from
      // that value rather than from this field.
      this.modelIndex = index + 1;
      this.listener.onResourceReady(modelinfo);
      // If this callback arrives for the last file, the period finishes even after stop, because
      // the end test comes first.
      if (this.modelIndex >= this.pendingResources.size()) {
         this.finishDownload();
      } else if (this.stopped) {
         Log.d(this.doerTag, "load 停止下载 ");
         this.downloading = false;
      } else {
         CourseResCacheBean nextResource = this.pendingResources.get(this.modelIndex);
         this.downloader.download(nextResource, this.modelIndex);
      }
   }

   /**
    * A failed file is skipped: its record is left unchanged, no listener call is made, and the
    * next file is started, so one bad URL does not fail the period.
    */
   @Override
   public void onDownloadFailed(CourseResCacheBean modelinfo, int index) {
      this.modelIndex = index + 1;
      if (this.modelIndex >= this.pendingResources.size()) {
         this.finishDownload();
      } else if (this.stopped) {
         Log.d(this.doerTag, "load 停止下载 ");
         this.downloading = false;
      } else {
         CourseResCacheBean nextResource = this.pendingResources.get(this.modelIndex);
         this.downloader.download(nextResource, this.modelIndex);
      }
   }

   /**
    * Cancels the current file and flags the loader; step and catalog responses still in flight see
    * the flag when they arrive.
    */
   public void stop() {
      this.downloader.cancelDownload();
      this.stopped = true;
      this.downloading = false;
   }

   /**
    * Entry point: refuses a second period while one is running and needs at least 100 MB free
    * according to getSdCardAvailableMb. It then resets all per-period state before choosing
    * between resuming and a fresh catalog fetch.
    */
   public void startPeriod(Periodlistinfo periodInfo) {
      if (this.downloading) {
         Log.d(
            this.doerTag,
            "有正在下载的 " + this.period.getPeriod_id() + ", 不允许下载新的 " + periodInfo.getPeriod_id()
         );
      } else if (ActivityUtil.getSdCardAvailableMb() < 100L) {
         this.listener.onNoStorage(periodInfo);
      } else {
         this.stopped = false;
         this.modelIndex = 0;
         this.stepIndex = 0;
         this.validResources = new ArrayList<>();
         this.pendingResources = new ArrayList<>();
         this.stepListRequest = null;
         this.stepModelRequest = null;
         this.stepListResponse = null;
         this.stepModelResponse = null;
         this.period = periodInfo;
         this.downloading = true;
         // A row with iscatalogable 1 means updateDownloadStatus has already run for this period,
         // so the catalog is not fetched again.
         PeriodResStatusBean statusBean = this.periodStatusCache.findByPeriodId(periodInfo.getPeriod_id());
         if (statusBean != null && statusBean.iscatalogable == 1) {
            // A fully downloaded period finishes immediately, which still refreshes its stored
            // size.
            if (statusBean.downloadpercent == 100) {
               this.finishDownload();
            } else {
               // Resumes with whatever records the repository reports as not yet downloaded,
               // skipping the network catalog entirely.
               this.pendingResources = this.resourceCache.findUndownloadedByPeriodId(periodInfo.getPeriod_id());
               this.startDownload();
            }
         } else {
            this.requestStepList(periodInfo);
         }
      }
   }

   /**
    * onNoStorage and onPeriodFailed end a period without downloads, and onResourceReady fires for
    * each downloaded file. onPeriodFinished fires after the last file, or at once for an empty or
    * complete period.
    */
   public interface PeriodDownloadListener {
      void onNoStorage(Periodlistinfo period);

      void onResourceReady(CourseResCacheBean resourcecache);

      void onPeriodFailed(Periodlistinfo period);

      void onPeriodFinished(Periodlistinfo period);
   }
}
