/*
 * Sends player commands as broadcast Intents, each with a fixed action string and, for seeking, an
 * extras Bundle. Program-list selection instead starts RadioPlaybackService directly. Every
 * broadcast passes through sendActionWithExtras, and the class keeps no state, so calls need no
 * particular order.
 */
package app.radio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.service.RadioPlaybackService;

/**
 * 控制音频播放控制器
 */
public class RadioBroadcaster {

  public static void sendPlay(Context context) {
    sendAction(context, "com.huisharing.pbook.intent.action.PLAY");
  }

  public static void sendPause(Context context) {
    sendAction(context, "com.huisharing.pbook.intent.action.PAUSE");
  }

  public static void sendStop(Context context) {
    sendAction(context, "com.huisharing.pbook.intent.action.STOP");
  }

  public static void seekTo(Context context, int progress) {
    // The receiver reads the target from the "position" int extra. For example, seekTo(ctx, 30000)
    // broadcasts the SEEK_TO_POSITION action with position = 30000.
    Bundle bundle = new Bundle();
    bundle.putInt("position", progress);
    sendActionWithExtras(context, "com.huisharing.pbook.intent.action.SEEK_TO_POSITION", bundle);
  }

  public static void sendNext(Context context) {
    sendAction(context, "com.huisharing.pbook.intent.action.NEXT");
  }

  public static void sendPrevious(Context context) {
    sendAction(context, "com.huisharing.pbook.intent.action.PREVIOUS");
  }

  private static void sendAction(Context context, String action) {
    sendActionWithExtras(context, action, null);
  }

  /**
   * Extras are attached only when non-null, so the commands routed through sendAction carry no
   * extras. The Intent names no component, so it goes to whichever receivers are registered for
   * the action.
   */
  private static void sendActionWithExtras(Context context, String action, Bundle extras) {
    Intent intent = new Intent();
    intent.setAction(action);
    if (extras != null) {
      intent.putExtras(extras);
    }
    context.sendBroadcast(intent);
  }

  // 选择栏目列表
  public static void selectProgram(Context context, Program program, int index) {
    // The Program travels as a Serializable under "program_list", with the chosen index beside it
    // under "program_position".
    Bundle bundle = new Bundle();
    bundle.putSerializable("program_list", program);// 节目列表
    bundle.putInt("program_position", index);// 节目位置
    // Unlike the other commands, this is an explicit Intent aimed at RadioPlaybackService and
    // delivered with startService, not as a broadcast.
    Intent intent = new Intent(context, RadioPlaybackService.class);
    intent.putExtras(bundle);
    intent.setAction("com.huisharing.pbook.intent.action.SELECT_PROGRAM_LIST");
    context.startService(intent);
  }

  /**
   * 获取播放状态
   */
  public static boolean isPlaying() {
    return true;
  }

  /**
   * 获取播放时长
   */
  public static long getDuration() {
    return 0;
  }

  /**
   * 获取播放时间
   */
  public static long getPosition() {
    return 0;
  }
}
