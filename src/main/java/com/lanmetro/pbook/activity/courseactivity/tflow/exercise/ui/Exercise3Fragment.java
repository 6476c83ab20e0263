/*
 * Runs a spoken dialogue exercise. Each sub-exercise becomes a question bubble whose audio is
 * played, the learner answers through the message adapter, and the matching reply bubble is shown
 * and voiced before the next question. A MessageHandler drives the sequence with delayed steps,
 * and lastRole records who is speaking so that the end of audio picks the next step. index moves
 * on only when the reply key is "1", so a wrong answer brings back the same question. When no
 * sub-exercise remains, the handler asks the activity to exit with its result.
 */
package com.lanmetro.pbook.activity.courseactivity.tflow.exercise.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.tflow.exercise.adapter.MessageExerciseAdapter;
import com.lanmetro.pbook.activity.courseactivity.tflow.flow.customer.SmoothScrollLayoutManager;
import com.lanmetro.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;
import com.lanmetro.pbook.databinding.FragmentExercise3Binding;
import com.lanmetro.pbook.service.Program;

import app.classinfo.ClassInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Exercise3Fragment extends ExerciseBaseFragment implements MessageExerciseAdapter.OnMessageActionListener {

    private FragmentExercise3Binding binding;
    private ExerciseActivity activity;

    private ExerciseInfo exerciseInfo;
    private MessageExerciseAdapter adapter;

    /**
     * Sub-exercise being asked; advanced in onMessageReplied.
     */
    private int index = 0;
    /**
     * "1" after a question is voiced or after an action of a type other than 1, "0" after an
     * action of type 1, and "3" once a reply bubble step has run. It is null before the page is
     * shown.
     */
    private String lastRole;
    /**
     * Reply chosen in onMessageReplied for the handler to show, or null when no reply key matched.
     */
    private ClassInfo currentMessage;

    /**
     * Reply bubbles of the current sub-exercise, refilled by each buildMessage call.
     */
    private final List<ClassInfo> messages = new ArrayList<>();

    private MessageHandler handler;

    /**
     * Builds the question for sub-exercise index and refills messages with its replies; returns
     * null past the last one. Fields carry exercise data: courseName is the text, teacherName the
     * teacher's name, schoolName the audio URL, remark the image URL and orgName the reply key.
     */
    private ClassInfo buildMessage() {
        // Clearing first means that a null return also leaves no stale replies.
        messages.clear();

        List<ExerciseInfo> infoList = exerciseInfo.getSubExercises();
        if (infoList == null || infoList.size() <= index) {
            return null;
        }

        ExerciseInfo info = infoList.get(index);

        ClassInfo message = new ClassInfo();
        message.setLeaderName("0");
        message.setClassId("0");
        message.setHasNext(false);
        message.setTeacherName(activity.flowName);
        message.setSchoolName(info.getAudioUrl());
        message.setRemark(info.getImageUrl());
        message.setClassName(activity.flowId);
        message.setCourseName(info.getText());
        List<ClassInfo.StudentItem> students = new ArrayList<>();
        // Answers of type "2" become choices on the question and keep flag, audio URL and text.
        // Answers of type "3" become reply bubbles keyed by flag. Null entries and other types are
        // skipped.
        for (ExerciseInfo.AnswerBean answerBean : info.getAnswers()) {
            if (answerBean == null) {
                continue;
            }

            if ("2".equals(answerBean.getType())) {
                ClassInfo.StudentItem studentItem = new ClassInfo.StudentItem();
                studentItem.setStudentPhone(answerBean.getFlag());
                studentItem.setStudentId(answerBean.getAudioUrl());
                studentItem.setStudentName(answerBean.getText());
                students.add(studentItem);
            } else if ("3".equals(answerBean.getType())) {
                ClassInfo msg = new ClassInfo();
                msg.setLeaderName("0");
                msg.setClassId("0");
                msg.setHasNext(false);
                msg.setRemark("");
                msg.setOrgName(answerBean.getFlag());
                msg.setTeacherName(activity.flowName);
                msg.setSchoolName(answerBean.getAudioUrl());
                msg.setClassName(activity.flowId);
                msg.setCourseName(answerBean.getText());
                messages.add(msg);
            }
        }
        message.setStudents(students);

        return message;
    }

    private void loadExerciseInfo() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            exerciseInfo = (ExerciseInfo) bundle.getSerializable("ExerciseInfo");
        }
    }

    private void setupList() {
        if (exerciseInfo == null) {
            return;
        }

        // This local list holds only the first question and backs the adapter. It shadows the
        // field of replies, which buildMessage fills during the same call.
        List<ClassInfo> messages = new ArrayList<>();
        messages.add(buildMessage());
        SmoothScrollLayoutManager scrollLayoutManager = new SmoothScrollLayoutManager(activity);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(activity, R.drawable.recycler_transparent_divider)));
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        binding.recyclerView.setLayoutManager(scrollLayoutManager);

        adapter = new MessageExerciseAdapter(activity, messages, activity.textSizes);
        adapter.setListener(this);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Empty text starts no recording, so callers that wait for audio to end must queue the next
     * step themselves.
     */
    private void sendProgram(String words) {
        if (activity == null || TextUtils.isEmpty(words)) {
            return;
        }

        Program program = new Program(words, 18);
        activity.startRecording(program);
    }

    @Override
    public void onMessageReplied(String orgName, boolean autoNext) {
        // Scrolls to the last bubble, then picks the reply whose key equals orgName. For example,
        // orgName "1" picks the reply flagged "1" and also moves index to the next sub-exercise.
        scrollToPosition(binding.recyclerView, adapter.getItemCount() - 1);

        currentMessage = null;
        for (ClassInfo msg : messages) {
            if (orgName.equals(msg.getOrgName())) {
                currentMessage = msg;
                break;
            }
        }

        if ("1".equals(orgName)) {
            index++;
        }

        // With autoNext the reply step is queued after one second without waiting for audio;
        // hasMessages keeps a pending step from being queued twice.
        if (autoNext) {
            if (!handler.hasMessages(1)) {
                handler.sendEmptyMessageDelayed(1, 1000L);
            }
        }
    }

    @Override
    public void onMessageAction(final String content, int type) {
        // Actions are ignored while a reply is being voiced or shown, so only one answer is taken
        // per question.
        if ("0".equals(lastRole) || "3".equals(lastRole)) {
            return;
        }

        if (type == 1) {
            lastRole = "0";
        } else {
            lastRole = "1";
        }

        sendProgram(content);
    }

    public void scrollToPosition(RecyclerView recyclerView, int index) {
        recyclerView.smoothScrollToPosition(index);
    }

    @Override
    public void onFragmentShown() {
        // The first adapter item is the opening question; its audio URL is voiced, and lastRole
        // "1" lets learner actions through.
        sendProgram(adapter.messages.get(0).getSchoolName());
        lastRole = "1";
    }

    @Override
    public void setIconPlaying(boolean playing) {
        // Acts only when audio stops. After the learner's reply it queues step 1 to show the reply
        // bubble; after a reply bubble it queues step 2 for the next question.
        if (playing) {
            return;
        }

        if ("0".equals(lastRole)) {
            if (!handler.hasMessages(1)) {
                handler.sendEmptyMessageDelayed(1, 1000L);
            }
        } else if ("3".equals(lastRole)) {
            if (!handler.hasMessages(2)) {
                handler.sendEmptyMessageDelayed(2, 1000L);
            }
        }
    }

    // 1: 显示回复消息  2: 显示下一题  3: 结束
    public class MessageHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // With no matching reply, the handler goes straight to the next-question step.
                    if (currentMessage == null) {
                        lastRole = "3";
                        if (!handler.hasMessages(2)) {
                            handler.sendEmptyMessageDelayed(2, 1000L);
                        }
                        break;
                    }
                    adapter.addMessage(currentMessage);
                    scrollToPosition(binding.recyclerView, adapter.getItemCount() - 1);
                    sendProgram(currentMessage.getSchoolName());
                    lastRole = "3";
                    // A reply with no audio starts no playback, so the next question is queued
                    // here rather than from setIconPlaying.
                    if (TextUtils.isEmpty(currentMessage.getSchoolName())) {
                        if (!handler.hasMessages(2)) {
                            handler.sendEmptyMessageDelayed(2, 1000L);
                        }
                    }
                    break;
                case 2:
                    List<ExerciseInfo> infoList = exerciseInfo.getSubExercises();
                    // Past the last sub-exercise, step 3 exits after one more second.
                    if (infoList == null || infoList.size() <= index) {
                        if (!hasMessages(3)) {
                            sendEmptyMessageDelayed(3, 1000L);
                        }
                        return;
                    }

                    // buildMessage rebuilds the question at the current index, which is the same
                    // question again if the reply key was not "1".
                    ClassInfo message = buildMessage();
                    if (message != null) {
                        adapter.addMessage(message);
                        scrollToPosition(binding.recyclerView, adapter.getItemCount() - 1);
                        sendProgram(message.getSchoolName());
                        lastRole = "1";
                    }
                    break;
                case 3:
                    activity.exitWithResult();
                    break;
                default:
                    break;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentExercise3Binding.inflate(inflater, container, false);
        activity = (ExerciseActivity) getActivity();
        handler = new MessageHandler();
        loadExerciseInfo();
        setupList();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending steps are dropped so that delayed handler messages cannot touch the released
        // binding after the view is gone.
        handler.removeCallbacksAndMessages(null);
        binding = null;
    }

}
