/*
 * Stores and reads progress strings keyed by a unique id through one ProgressDao, shared by a
 * single lazily created manager.
 */
package app.obvivia;

import com.lanmetro.pbook.bean.dbbean.ObviViaProgressTableBean;

import app.db.ProgressDao;

/**
 * 读取和存储待授项目进度的管理工具
 */
public class ObviViaProgressManager {
    private final ProgressDao dao;

    /**
     * 单例实例
     */
    private volatile static ObviViaProgressManager manager;

    /**
     * 构造函数
     */
    private ObviViaProgressManager() {
        this.dao = new ProgressDao();
    }

    /**
     * 获取对象实例
     */
    public static ObviViaProgressManager getInstance() {
        // The outer check skips locking once the manager exists. The inner check, made under the
        // lock, stops two threads that both saw null from creating two managers.
        if (manager == null) {
            synchronized (ObviViaProgressManager.class) {
                if (manager == null) {
                    manager = new ObviViaProgressManager();
                }
            }
        }
        return manager;
    }


    /**
     * 保存待授项目的进度
     * @param uniqueId  待授项目的id
     * @param progress  待授项目的进度
     */
    public void saveProgress(String uniqueId,String progress){
        ObviViaProgressTableBean bean = new ObviViaProgressTableBean();
        bean.uniqueId = uniqueId;
        bean.progress = progress;
        // Querying first turns the save into an upsert. Saving the same id twice updates the
        // existing row instead of inserting a second one.
        if (getProgress(uniqueId) == null){
            this.dao.insert(bean);
        }else {
            this.dao.update(bean);
        }
    }

    /**
     * 删除待授项目的进度
     * @param uniqueId  待授项目的id
     */
    public void deleteProgress(String uniqueId){
        this.dao.delete(uniqueId);
    }


    /**
     * 读取待授项目的进度
     * @param uniqueId  待授项目的id
     * @return  待授项目的进度返回对象
     */
    public ObviViaProgressTableBean getProgress(String uniqueId){
        return this.dao.query(uniqueId);
    }


}
