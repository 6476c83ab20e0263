package app.resource;

/**
 * A loader of temporary resources (download.TempResManager).
 */
public interface ResLoader {
}
