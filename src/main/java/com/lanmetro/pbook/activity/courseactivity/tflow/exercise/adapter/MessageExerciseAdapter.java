/*
 * Runs a chat-style exercise with teacher messages on the left and student replies on the right.
 * Teacher rows can carry a picture, an audio icon and a list of tappable options; student rows
 * show the logged-in member's name and photo. getItemViewType picks the side from leaderName, and
 * onCreateViewHolder and onBindViewHolder follow that choice. Tapping an option's text the first
 * time appends a student reply built from that option and reports it through the listener. After
 * that, the same question only reports onMessageAction with 0.
 */
package com.lanmetro.pbook.activity.courseactivity.tflow.exercise.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.classinfo.ClassInfo;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.garbedor.doer.SpanTextView;
import com.lanmetro.pbook.customer.RoundImageView;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.widget.NoScrollListView;

import app.util.AppCache;

import app.helpers.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Two view types, 1 for teacher and 2 for student, share one message list, and each position in it
 * maps to one row.
 */
public class MessageExerciseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 上下文
     */
    private final Context context;
    /**
     * 用户名
     */
    private String customerName;
    /**
     * 用户头像
     */
    private String customerPhoto;
    /**
     * 宽高
     */
    private int[] wh;
    /**
     * 填充
     */
    private final LayoutInflater inflater;
    /**
     * 消息数据
     */
    public final List<ClassInfo> messages = new ArrayList<>();
    /**
     * 回调
     */
    private OnMessageActionListener listener;
    /**
     * 左
     */
    private final int viewTypeTeacher = 1;
    /**
     * 右
     */
    private final int viewTypeStudent = 2;

    public MessageExerciseAdapter(Context context, List<ClassInfo> messages, int[] wh) {
        this.context = context;
        this.wh = wh;
        this.inflater = LayoutInflater.from(this.context);
        // The caller's list is copied into this adapter's own list, so later changes to that list
        // are not shown; new messages arrive through addMessage or option replies.
        this.messages.addAll(messages);
        // Name and photo are read once here; with no logged-in member, both stay null for every
        // student row.
        LoginBackVo member = AppCache.getMember();
        if (member != null) {
            this.customerName = member.getCustomer_name();
            this.customerPhoto = member.getCustomer_photo();
        }
    }

    /**
     * 左的问题 - viewType:1
     */
    public static class LeftHolder extends RecyclerView.ViewHolder {
        /**
         * 老师头像
         */
        public RoundImageView teacherAvatar;
        /**
         * 老师名字
         */
        public TextView teacherName;
        /**
         * 老师说的问题（内容，语音链接）
         */
        public SpanTextView problemText;
        /**
         * 老师说的问题图片
         */
        public RoundImageView problemImage;
        /**
         * 选项列表，点击即回复
         */
        public NoScrollListView optionsList;

        public LeftHolder(@NonNull View itemView) {
            super(itemView);
            teacherAvatar = itemView.findViewById(R.id.iv_teacher_header);
            teacherName = itemView.findViewById(R.id.tv_teacher_name);
            problemText = itemView.findViewById(R.id.tv_teacher_problem);
            problemImage = itemView.findViewById(R.id.iv_teacher_problem);
            optionsList = itemView.findViewById(R.id.lv_teacher);
        }
    }

    /**
     * 右的学生回复 - viewType:2
     */
    public static class StudentHolder extends RecyclerView.ViewHolder {
        /**
         * 学生头像
         */
        public RoundImageView avatar;
        /**
         * 学生名字
         */
        public TextView name;
        /**
         * 学生回复内容
         */
        public TextView reply;

        public StudentHolder(@NonNull View itemView) {
            super(itemView);
            this.avatar = itemView.findViewById(R.id.iv_student_header);
            this.name = itemView.findViewById(R.id.tv_student_name);
            this.reply = itemView.findViewById(R.id.tv_student_reply);
        }
    }

    @Override
    public int getItemViewType(int position) {
        ClassInfo classInfo = messages.get(position);
        if (classInfo == null) {
            return this.viewTypeTeacher;
        }
        // Only leaderName "0" means teacher; "1" (as set on replies in handleOptionClick), null or
        // any other value gives a student row.
        String leaderName = classInfo.getLeaderName();
        if ("0".equals(leaderName)) {
            return this.viewTypeTeacher;
        } else {
            return this.viewTypeStudent;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LeftHolder) {
            bindTeacher((LeftHolder) holder, position);
        } else if (holder instanceof StudentHolder) {
            bindStudent((StudentHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == this.viewTypeTeacher) {
            View itemView = inflater.inflate(R.layout.item_teacher_message, parent, false);
            return new LeftHolder(itemView);
        } else {
            View itemView = inflater.inflate(R.layout.item_student_message, parent, false);
            return new StudentHolder(itemView);
        }
    }

    /**
     * 填充老师的问题
     */
    private void bindTeacher(LeftHolder holder, int position) {
        ClassInfo item = messages.get(position);
        // classId "0" marks a question with options. For any other value, both the picture and the
        // option list are hidden, which also clears what a recycled holder showed before.
        if ("0".equals(item.getClassId())) { // 带选项的问题：展示图片和选项
            // 1.问题图片
            String remark = item.getRemark();
            if (!TextUtils.isEmpty(remark)) {
                holder.problemImage.setVisibility(View.VISIBLE);
                CommonUtils.loadImageWithDefaults(context, holder.problemImage, remark, -1);
            } else {
                holder.problemImage.setVisibility(View.GONE);
            }
            // 2.选项列表
            TeacherProblemOptionsAdapter adapter = new TeacherProblemOptionsAdapter(context, item.getStudents(), wh);
            // A new options adapter is built on every bind; each tap is routed together with this
            // message so handleOptionClick can mark it answered.
            adapter.setOnOptionsClickListener((view, option) -> handleOptionClick(item, view, option));
            holder.optionsList.setVisibility(View.VISIBLE);
            holder.optionsList.setAdapter(adapter);
        } else {
            holder.optionsList.setVisibility(View.GONE);
            holder.problemImage.setVisibility(View.GONE);
        }
        // 3.头像
        String avatarStr = item.getClassName();
        // The avatar URL is stored in className; an empty value shows the default drawable
        // instead.
        if (!TextUtils.isEmpty(avatarStr)) {
            CommonUtils.loadImageWithPlaceholder(context, holder.teacherAvatar, avatarStr, R.drawable.icon_default_header);
        } else {
            holder.teacherAvatar.setImageResource(R.drawable.default_glide_load3);
        }
        // 4.老师名字
        holder.teacherName.setText(item.getTeacherName());
        // 5.问题内容 + 语音链接
        holder.problemText.reset();
        // The tag matches the one given to appendImageSpan below.
        holder.problemText.removeImageSpans("AudioTextView");
        holder.problemText.setText(item.getCourseName() + "  ");
        // schoolName holds the audio link; when it is present, both the icon and the whole text
        // report it through onMessageAction with 0.
        if (!TextUtils.isEmpty(item.getSchoolName())) {
            holder.problemText.appendImageSpan(R.drawable.icon_f3, 103, wh, "AudioTextView");
            holder.problemText.setOnImageLinkClickListener((v, index, tag) ->
                    {
                        if (listener != null) {
                            listener.onMessageAction(item.getSchoolName(), 0);
                        }
                    }
            );
            holder.problemText.setOnClickListener(v -> handleLinkClick(item, v));
        } else {
            // Clearing the click listener stops a recycled holder from reporting a previous
            // message's link.
            holder.problemText.setOnClickListener(null);
        }
    }

    /**
     * 处理选项点击事件
     */
    private void handleOptionClick(ClassInfo item, SpanTextView v, ClassInfo.StudentItem option) {
        // Once a question has a reply, any further option tap only reports the option's id with
        // action 0.
        if (item.isHasNext()) {
            if (this.listener != null) {
                this.listener.onMessageAction(option.getStudentId(), 0);
            }
        } else {
            // A null view comes from an option's audio icon rather than its text, so this branch
            // also just reports the id with action 0.
            if (v == null) {
                if (this.listener != null) {
                    this.listener.onMessageAction(option.getStudentId(), 0);
                }
            } else {
                // Marking the question first sends later taps on any of its options to the branch
                // above, which allows one reply per question.
                item.setHasNext(true);
                ClassInfo classInfo = new ClassInfo();
                classInfo.setTeacherName(option.getStudentName());
                classInfo.setCourseName(option.getStudentName());
                classInfo.setSchoolName(option.getStudentId());
                // leaderName "1" makes getItemViewType show this as a student row, with the option
                // name as the reply text.
                classInfo.setLeaderName("1");
                messages.add(classInfo);
                notifyDataSetChanged();
                if (this.listener != null) {
                    this.listener.onMessageAction(option.getStudentId(), 1);
                }
                if (this.listener != null) {
                    // The second argument is true when the option has an empty id; the option's
                    // phone field is passed as is.
                    this.listener.onMessageReplied(option.getStudentPhone(), TextUtils.isEmpty(option.getStudentId()));
                }
            }
        }
    }

    /**
     * 处理链接点击事件
     */
    private void handleLinkClick(ClassInfo item, View v) {
        if (this.listener != null) {
            this.listener.onMessageAction(item.getSchoolName(), 0);
        }
    }

    /**
     * 填充学生回复 - viewType:2
     */
    private void bindStudent(StudentHolder holder, int position) {
        ClassInfo item = messages.get(position);
        // Every student row uses the member's photo and name from the constructor; only the reply
        // text comes from the message's courseName.
        CommonUtils.loadImageWithPlaceholder(context, holder.avatar, customerPhoto, R.drawable.icon_default_header);
        holder.name.setText(customerName);
        holder.reply.setText(item.getCourseName());
    }

    public void addMessage(ClassInfo message) {
        // Null messages are ignored; any other message goes to the end and triggers a full
        // refresh.
        if (message == null) return;
        messages.add(message);
        notifyDataSetChanged();
    }

    public interface OnMessageActionListener {
        void onMessageReplied(String phone, boolean isTeacher);

        /**
         * viewType 1 marks the report sent right after a reply is added; every other link tap uses
         * 0.
         */
        void onMessageAction(String link, int viewType);
    }

    public void setListener(OnMessageActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.messages.size();
    }




}
