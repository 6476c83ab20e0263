package app.db;

/**
 * 用来操作缓存的数据库
 */
abstract public class BaseCacheRepository<T> {
    /**
     * 保存方法，不管有没有都需要保存
     */
    public abstract boolean save(T t);

}
