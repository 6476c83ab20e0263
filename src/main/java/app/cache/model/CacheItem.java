package app.cache.model;

import java.util.List;

/**
 * One row of the cache list: a group header (header, with its children) or a cached item
 * (a song or a course video), and whether the user has selected it for deletion.
 */
public class CacheItem {
    public String id;
    public String name;
    /** "1" songs, "2" course videos. */
    public String type;
    /** Size in MB, as text. */
    public String size;
    public boolean header;
    public boolean selected;
    public List<CacheItem> children;
}
