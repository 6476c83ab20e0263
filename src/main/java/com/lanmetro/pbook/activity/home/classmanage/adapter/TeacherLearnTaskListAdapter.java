/*
 * Binds learning tasks into cards of a RecyclerView list and switches every card between a normal
 * mode and a sort mode chosen by editMode. In normal mode a card shows its review status, opens
 * the task detail when tapped, and offers modify and delete. In sort mode those are hidden, and a
 * touch that moves more than 100 ms after pressing starts a drag through the ItemTouchHelper given
 * to the constructor. Dragging calls onItemMove, which reorders taskList in place, so getTaskList
 * returns the new order. Delete goes through DeleteTaskClickListener, whose network listener
 * removes the task from this same list via getTaskListFor.
 */
package com.lanmetro.pbook.activity.home.classmanage.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.classmanage.ui.CourseTaskPublishActivity;
import com.lanmetro.pbook.activity.home.classmanage.ui.TaskDetailActivity;
import com.lanmetro.pbook.activity.home.classmanage.ui.TaskPublishEditActivity;
import com.lanmetro.pbook.bean.classmanage.LearnTaskListResultInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import touch.ItemTouchHelperViewHolder;
import touch.ItemTouchHelperAdapter;

/**
 * 教师端-学习任务
 */
public class TeacherLearnTaskListAdapter extends RecyclerView.Adapter<TeacherLearnTaskListAdapter.TaskViewHolder> implements ItemTouchHelperAdapter {
    
    /**
     * Null until setTaskList is called. getItemCount treats null as empty, so no row is bound
     * meanwhile, though getTaskListFor can still return null.
     */
    private List<LearnTaskListResultInfo.ListBean> taskList;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Any value other than "1", including the initial null, means normal mode.
     */
    private String editMode; //1-排序
    private ItemTouchHelper itemTouchHelper;

    /**
     * Time of the last ACTION_DOWN on any row in sort mode, shared by all rows. It is reset to 0
     * on ACTION_UP or ACTION_CANCEL.
     */
    private long lastTouchTime;
    /**
     * Minimum milliseconds between press and move before a drag is started.
     */
    private static final long dragDelayMillis = 100;
    
    public TeacherLearnTaskListAdapter(Context context, ItemTouchHelper itemTouchHelper) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemTouchHelper = itemTouchHelper;
    }
    
    public static Context getContext(TeacherLearnTaskListAdapter adapter) {
        return adapter.context;
    }
    
    public static List<LearnTaskListResultInfo.ListBean> getTaskListFor(TeacherLearnTaskListAdapter adapter) {
        return adapter.taskList;
    }
    
    /**
     * 切换排序模式
     */
    public void setEditMode(String editMode) {
        this.editMode = editMode;
        // Every visible row is rebound, so each holder swaps its icons and listeners for the new
        // mode.
        notifyDataSetChanged();
    }
    
    @Override
    public TaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TaskViewHolder(inflater.inflate(R.layout.item_learn_list, parent, false));
    }
    
    @Override
    public void onBindViewHolder(final TaskViewHolder holder, int position) {
        // Listeners below capture this task rather than the position, which is only valid during
        // this call.
        final LearnTaskListResultInfo.ListBean taskBean = taskList.get(position);
        if (taskBean != null) {
            if ("1".equals(editMode)) { //排序
                holder.dragIcon.setVisibility(View.VISIBLE);
                holder.deleteIcon.setVisibility(View.GONE);
                holder.modifyIcon.setVisibility(View.GONE);
                holder.statusText.setVisibility(View.GONE);
                
                // Holders are recycled across modes. The normal-mode click listener is removed
                // here, and the sort-mode touch listener is removed in the other branch, so a row
                // never both opens details and starts drags.
                holder.baseLayout.setOnClickListener(null);
                holder.baseLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        int action = MotionEventCompat.getActionMasked(event);
                        switch (action) {
                            case MotionEvent.ACTION_DOWN: { //按下
                                lastTouchTime = System.currentTimeMillis();
                                break;
                            }
                            case MotionEvent.ACTION_MOVE: { //移动
                                // Example: a press at 1000 ms followed by a move at 1050 ms does
                                // nothing. A move at 1150 ms is 150 ms later, which is above 100,
                                // so it starts the drag.
                                if (System.currentTimeMillis() - lastTouchTime > dragDelayMillis) {
                                    itemTouchHelper.startDrag(holder);
                                }
                                break;
                            }
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL: {
                                lastTouchTime = 0;
                                break;
                            }
                        }
                        // Returning false leaves the event unconsumed, so the view and the
                        // RecyclerView still handle it.
                        return false;
                    }
                });
            } else {
                holder.dragIcon.setVisibility(View.GONE);
                holder.deleteIcon.setVisibility(View.VISIBLE);
                holder.modifyIcon.setVisibility(View.VISIBLE);
                holder.statusText.setVisibility(View.VISIBLE);
                
                holder.baseLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only task type "1" opens the detail screen; tapping a task of any other
                        // type does nothing.
                        if ("1".equals(taskBean.getTask_type())) {
                            Intent intent = new Intent(context, TaskDetailActivity.class);
                            intent.putExtra("classId", taskBean.getClass_id());
                            intent.putExtra("taskId", taskBean.getTask_id());
                            intent.putExtra("taskName", taskBean.getTask_name());
                            context.startActivity(intent);
                        }
                    }
                });
    
                holder.baseLayout.setOnTouchListener(null);
            }
    
            //名字
            holder.nameText.setText(taskBean.getTask_name());
    
            //内容
            holder.contentText.setText(taskBean.getTask_desc());
    
            //序号
            holder.headerText.setText(taskBean.getIndex());
    
            //学习任务状态(1-通过，2-未通过，其他-审核中)
            if ("1".equals(taskBean.getPublish_status())) {
                // Each branch sets background, text and colour together, so a recycled row keeps
                // nothing from its previous task's status.
                holder.statusText.setBackgroundResource(R.drawable.bg_btn_radius_10px_ceebff);
                holder.statusText.setText(context.getString(R.string.passed));
                holder.statusText.setTextColor(context.getResources().getColor(R.color.pub_color_0c9eff));
            } else if ("2".equals(taskBean.getPublish_status())) {
                holder.statusText.setBackgroundResource(R.drawable.bg_btn_radius_10px_ffe6e3);
                holder.statusText.setText(context.getString(R.string.not_passed));
                holder.statusText.setTextColor(context.getResources().getColor(R.color.pub_color_e7572b));
            } else {
                holder.statusText.setBackgroundResource(R.drawable.bg_btn_radius_10px_ffface);
                holder.statusText.setText(context.getString(R.string.under_review));
                holder.statusText.setTextColor(context.getResources().getColor(R.color.pub_color_f3a824));
            }
    
            //修改
            holder.modifyIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // Type "1" goes to TaskPublishEditActivity. Type "2" goes to
                    // CourseTaskPublishActivity and also passes the task name and description. Any
                    // other type starts nothing.
                    if ("1".equals(taskBean.getTask_type())) {
                        intent.setClass(context, TaskPublishEditActivity.class);
                        intent.putExtra("classId", taskBean.getClass_id());
                        intent.putExtra("leaderId", taskBean.getLeader_id());
                        intent.putExtra("taskId", taskBean.getTask_id());
                        intent.putExtra("isModify", "1");
                        context.startActivity(intent);
                    } else if ("2".equals(taskBean.getTask_type())) {
                        intent.setClass(context, CourseTaskPublishActivity.class);
                        intent.putExtra("classId", taskBean.getClass_id());
                        intent.putExtra("leaderId", taskBean.getLeader_id());
                        intent.putExtra("taskId", taskBean.getTask_id());
                        intent.putExtra("taskName", taskBean.getTask_name());
                        intent.putExtra("taskDesc", taskBean.getTask_desc());
                        intent.putExtra("isModify", "1");
                        context.startActivity(intent);
                    }
                }
            });
    
            //删除
            holder.deleteIcon.setOnClickListener(new DeleteTaskClickListener(this, taskBean));
        }
    }
    
    /**
     * Holds the card's views, looked up once when the row is inflated. onItemSelected greys the
     * card and onItemClear turns it back to white.
     */
    public class TaskViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        public LinearLayout baseLayout;
        public CardView cardView;
        public TextView headerText;
        public TextView nameText;
        public TextView contentText;
        public ImageView deleteIcon;
        public ImageView modifyIcon;
        public ImageView dragIcon;
        public TextView statusText;
        
        public TaskViewHolder(View itemView) {
            super(itemView);
            baseLayout = itemView.findViewById(R.id.ll_base);
            cardView = itemView.findViewById(R.id.card_view);
            headerText = itemView.findViewById(R.id.tv_header);
            nameText = itemView.findViewById(R.id.tv_name);
            contentText = itemView.findViewById(R.id.tv_content);
            deleteIcon = itemView.findViewById(R.id.iv_delete);
            modifyIcon = itemView.findViewById(R.id.iv_modify);
            dragIcon = itemView.findViewById(R.id.iv_drag);
            statusText = itemView.findViewById(R.id.tv_status);
        }
        
        @Override
        public void onItemSelected() {
            cardView.setCardBackgroundColor(Color.parseColor("#E4E4E4"));
        }
        
        @Override
        public void onItemClear() {
            cardView.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }
    
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Swaps the two entries in taskList and moves the rows. For neighbouring positions this is
        // a move: from 2 to 3 exchanges those two tasks.
        Collections.swap(taskList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }
    
    @Override
    public int getItemCount() {
        // Zero while the list has not been set yet.
        return taskList == null ? 0 : taskList.size();
    }
    
    /**
     * A null list becomes an empty ArrayList, so taskList is never null after this call. The given
     * list itself is kept, so changes made by the caller or by this adapter affect both.
     */
    public void setTaskList(List<LearnTaskListResultInfo.ListBean> taskList) {
        this.taskList = taskList;
        if (this.taskList == null) {
            this.taskList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }
    
    public List<LearnTaskListResultInfo.ListBean> getTaskList() {
        // Returns the live list, including any order made by dragging.
        return taskList;
    }
}
