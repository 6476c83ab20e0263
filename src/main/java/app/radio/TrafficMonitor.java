/*
 * Samples, once a minute, the kilobytes received and sent under one uid, in a loop that never
 * ends. The previous sample and the first sample are kept in static fields shared across
 * instances. Each constructor call resets those statics, so a second monitor also zeroes the
 * baseline the first one reads.
 */
package app.radio;

import android.net.TrafficStats;

import app.stats.IntentConstants;

public class TrafficMonitor implements Runnable, IntentConstants {

  private int uid;
  /**
   * Static, so every instance and any reader elsewhere sees the same last and start values, all in
   * KB.
   */
  public static long lastTx;
  public static long lastRx;
  public static boolean first;
  public static long startRx;
  public static long startTx;

  public TrafficMonitor(int argUid) {
    super();
    this.uid = argUid;
    lastTx = 0L;
    lastRx = 0L;
    first = true;
    startRx = 0L;
    startTx = 0L;
  }

  public long getMobileRxKb() {
    long mobileKb = 0L;
    // TrafficStats returns UNSUPPORTED (-1) where the device keeps no statistics; that case yields
    // 0. Integer division truncates, so 1536 bytes gives 1 KB.
    if (TrafficStats.getMobileRxBytes() == TrafficStats.UNSUPPORTED) {
      mobileKb = 0L;
    } else {
      mobileKb = TrafficStats.getMobileRxBytes() / 1024;
    }
    return mobileKb;
  }

  public long getUidRxKb() {
    long mobileKb = 0L;
    if (TrafficStats.getTotalRxBytes() == TrafficStats.UNSUPPORTED) {
      mobileKb = 0L;
    } else {
      mobileKb = TrafficStats.getUidRxBytes(uid) / 1024;
    }
    return mobileKb;
  }

  public long getUidTxKb() {
    long mobileKb = 0L;
    if (TrafficStats.getTotalTxBytes() == TrafficStats.UNSUPPORTED) {
      mobileKb = 0L;
    } else {
      mobileKb = TrafficStats.getUidTxBytes(uid) / 1024;
    }
    return mobileKb;
  }

  // 每分钟统计一次本应用的收发流量
  @Override
  public void run() {
    while (true) {
      try {
        // Sleeping before sampling means the first reading comes 60 s after run starts.
        Thread.sleep(60000);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
      long argRx = getUidRxKb();
      long argTx = getUidTxKb();
      // Because lastTx and lastRx start at 0, the first interval's amounts equal the totals.
      // Later, argTx 300 with lastTx 250 gives 50 KB sent.
      new StringBuffer()
          .append("过去[6]秒内, [" + uid + "]统计: 发送量 [" + (argTx - lastTx)
              + "]KB, 接收量 [" + (argRx - lastRx) + "]KB, 总量 [" + (argTx - lastTx + argRx - lastRx) + "] KB.");
      new StringBuffer()
          .append("累计发送量 [" + argTx + "]KB, 累计接收量 [" + argRx
              + "]KB, 累计总量 [" + (argTx + argRx) + "] KB.");
      lastRx = argRx;
      lastTx = argTx;
      // The first sample is stored once as the start values; later loops leave them unchanged.
      if (first) {
        first = false;
        startRx = argRx;
        startTx = argTx;
      }

    }
  }
}
