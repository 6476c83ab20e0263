/*
 * The app's permission settings page, recorded together with the permission source that opened it.
 */
package settingimpl;

import setting.SettingPage;
import source.PermissionSource;

/**
 * 从某个发起方打开的权限设置页
 */
public class SourceSettingPage implements SettingPage {
    public final PermissionSource source;

    public SourceSettingPage(PermissionSource source) {
        this.source = source;
    }
}
