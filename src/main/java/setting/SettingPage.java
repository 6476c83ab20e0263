package setting;

/**
 * 系统的应用权限设置页
 */
public interface SettingPage {
}
