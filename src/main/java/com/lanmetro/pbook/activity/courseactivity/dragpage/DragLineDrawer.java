/*
 * An ImageView that listens for drags over itself and reports hover and drop results to a
 * DragLineController. While a drag moves over it, it reports its own DragLine as the hover line,
 * and it reports none when the drag leaves. On a drop it pins the first unpinned DragState whose
 * title matches the dragged item's text and stores the drop position in that state's to field. 100
 * ms later a Handler message hides the dragged view and springs the controller's view for the
 * state's from position. When every state in the list has a non-null to, the controller is told
 * this line is complete. setController, setDragLine and setInfo must be called before a drag
 * reaches the view, because onDrag and handleDrop read those fields directly.
 */
package com.lanmetro.pbook.activity.courseactivity.dragpage;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.DragEvent;
import android.view.View;
import android.widget.ImageView;

import app.drag.DragPageEntry;
import app.drag.DragState;
import app.drag.SpringAnimator;
import app.util.DrawableUtil;

import java.util.Iterator;
import java.util.List;

/**
 * 一个用来画直线的ImageView.
 */

public class DragLineDrawer extends ImageView implements View.OnDragListener {
  /**
   * 当前ImageView控件对应的直线
   */
  private DragLine dragLine;
  /**
   * 获取本Ctrl对应的控制box的
   */
  private DragLineController controller;
  /**
   * The candidates that drops are matched against. setInfo keeps the caller's list reference, so
   * the pinned and to values set by handleDrop are visible to whoever passed the list in.
   */
  private List<DragState> infos;
  private String tag = "GXT";

  /**
   * Carries the drop data from handleDrop to the delayed handler message. The handler reads view,
   * info, x and y; event is stored but not read.
   */
  public class DragEventHolder {
    public DragableImageView2 view;
    public DragEvent event;
    public DragState info;
    public float x;
    public float y;
  }

  /**
   * The no-argument Handler is bound to the looper of the thread that creates this view. Only
   * messages with what == 1 are acted on.
   */
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      if (msg.what == 1) {
        DragEventHolder holder = (DragEventHolder) msg.obj;

        // Hides the dragged view and shows its picture on the controller's view for the matched
        // state's from position, so that view appears to take the item's place.
        holder.view.setVisibility(View.INVISIBLE);
        ImageView targetView = controller.findDragImageView(holder.info.from);
        DrawableUtil.displayMemoryCached(targetView, holder.view.getInfo().item.getPic());
        targetView.setVisibility(View.VISIBLE);

        // Start is the drop point centred on the target view and the end is the target's own
        // left/top. For example, a drop at (300,200) on a 100x80 target starts the spring at
        // (250,160).
        SpringAnimator.springToPosition(targetView,
          (int) holder.x - targetView.getWidth() / 2,
          (int) holder.y - targetView.getHeight() / 2,
          targetView.getLeft(),
          targetView.getTop());
      }
    }
  };

  @Override
  public boolean onDrag(View v, DragEvent event) {
    // Every action except a failed drop returns true. Returning true for ACTION_DRAG_STARTED is
    // what keeps this view receiving the later events of the same drag.
    switch (event.getAction()) {
      case DragEvent.ACTION_DRAG_STARTED:
        Log.d(tag, "image2 " + "ACTION_DRAG_STARTED");
        break;
      case DragEvent.ACTION_DRAG_ENTERED:
        Log.d(tag, "image2 " + "ACTION_DRAG_ENTERED");
        break;
      case DragEvent.ACTION_DRAG_LOCATION:
        Log.d(tag, "image2 " + "ACTION_DRAG_LOCATION");
        controller.updateHoverLine(dragLine);
        break;
      case DragEvent.ACTION_DRAG_EXITED:
        Log.d(tag, "image2 " + "ACTION_DRAG_EXITED");
        controller.updateHoverLine(DragLine.none);
        break;
      case DragEvent.ACTION_DROP:
        Log.d(tag, "image2 " + "ACTION_DROP x[" + event.getX() + "], y " + "[" + event.getY() + "].");
        // Reports the hover line again on drop, before matching, so the controller sees this line
        // even when no LOCATION event came first.
        controller.updateHoverLine(dragLine);
        // Returning false from ACTION_DROP tells the drag system the drop was not accepted.
        if (handleDrop(event) == false) {
          return false;
        }
        break;

      case DragEvent.ACTION_DRAG_ENDED:
        Log.d(tag, "image2 " + "ACTION_DRAG_ENDED");
        break;
    }
    return true;
  }

  /**
   * Scans infos in order and takes the first state whose title equals the dragged item's text and
   * that is not yet pinned. With two states sharing a title, the first drop pins the first state,
   * the second drop pins the second, and a third drop returns false.
   */
  private boolean handleDrop(final DragEvent event) {
    DragableImageView2 drop = controller.getDragableView();
    DragPageEntry dropInfo = drop.getInfo();
    DragState foundState = null;
    boolean findAble = false;
    for (DragState info : infos) {
        if (info.title.equals(dropInfo.item.getTxt())
          && info.pinned == false) {
          info.pinned = true;
          foundState = info;
          findAble = true;
          break;
        }
      }

    if (findAble) {
      Message msg = new Message();
      msg.what = 1;
      DragEventHolder holder = new DragEventHolder();
      holder.view = drop;
      holder.event = event;
      holder.x = event.getX();
      holder.y = event.getY();
      holder.info = foundState;
      msg.obj = holder;
      // The visual swap runs 100 ms later on the handler. The state updates below happen right
      // away.
      handler.sendMessageDelayed(msg, 100);

      // to is set before the completion check, so the state just dropped counts as placed.
      foundState.to = dropInfo.pos;
      updateDragLine(foundState);
      return true;
    }
    return false;
  }

  /**
   * Checks every state on each successful drop. An empty list leaves needUpdate true, so the
   * controller is notified immediately.
   */
  private void updateDragLine(final DragState curDragState) {
    // 所有项都已放置后才通知控制器
    boolean needUpdate = true;
    for (DragState info : infos) {
      if (info.to == null) {
        needUpdate = false;
      }
    }
    if (needUpdate) {
      controller.onDragLineComplete(dragLine);
    }
  }

  public void setController(DragLineController controller) {
    this.controller = controller;
  }

  /**
   * Implemented by the page that owns the drawers. It supplies the dragged view and the target
   * views, and it receives hover and completion reports.
   */
  public interface DragLineController {

    public DragableImageView2 getDragableView();

    public ImageView findDragImageView(DragPos info);

    public void onDragLineComplete(DragLine line);

    public DragLine getDragLine();

    /**
     * 当前拖拽控件到上面时
     *
     * @param line
     */
    public void updateHoverLine(DragLine line);
  }

  public DragLineDrawer(Context context) {
    this(context, null);
  }

  public DragLineDrawer(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Every constructor path ends here, so each instance registers itself as its own drag listener.
   */
  public DragLineDrawer(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setOnDragListener(this);
  }

  public void setDragLine(DragLine dragLine) {
    this.dragLine = dragLine;
  }

  public void setInfo(List<DragState> info) {
    this.infos = info;
  }

  public DragLine getDragLine() {
    return dragLine;
  }

  public List<DragState> getInfo() {
    return infos;
  }

}
