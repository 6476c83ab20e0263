package app.device;

import com.google.android.exoplayer2.device.DeviceInfo;
import com.google.android.exoplayer2.device.DeviceListener;

/** Default implementations for new {@link DeviceListener} methods, for use by implementations. */
public final class DeviceListenerDefaults {

  /**
   * Both methods do nothing; calling them has no effect on the listener.
   */
  public static void onDeviceVolumeChanged(
      DeviceListener listener, int volume, boolean muted) {}

  public static void onDeviceInfoChanged(DeviceListener listener, DeviceInfo deviceInfo) {}
}
