/*
 * Shows the details of one homework step and plays three kinds of audio for it. readIntentData
 * reads the intent extras, sets which sections are visible and asks the presenter for step models
 * and homework records. The presenter answers through showStepList and showHomeworkData, which
 * store the two lists that playback walks. Clicks go through onClick, which starts either the
 * single teacher clip or one of two sequences and records the choice in currentAudioType.
 * AudioManager then calls onProgramComplete after each clip, and that callback uses playIndex and
 * the stopped flag to decide whether to play the next item.
 */
package com.lanmetro.pbook.activity.myactivity.myhomework

import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import com.daimajia.androidanimations.library.YoYo
import com.daimajia.androidanimations.library.zooming_entrances.ZoomInAnimator
import com.lanmetro.pbook.R
import com.lanmetro.pbook.activity.home.office.studentwork.adapter.TextPagerAdapter
import com.lanmetro.pbook.bean.course.GethomeworkRltData
import com.lanmetro.pbook.bean.course.Gethomeworkinfo
import com.lanmetro.pbook.bean.course.Stepmodelinfo
import com.lanmetro.pbook.bean.course.homework.SteppropertylistBean
import com.lanmetro.pbook.common.MvpBaseActivity
import com.lanmetro.pbook.service.Program
import com.lanmetro.pbook.widget.audiov2.AudioManager
import app.helpers.CommonUtils
import contract.HomeWorkView
import presenter.HomeWorkPresenter
import utils.ParseUtils

/**
 * Implements HomeWorkView to receive presenter results, ProgramCallback to hear about finished
 * clips, and OnClickListener so one onClick handles every audio control.
 */
class MyHomeWorkDetailActivity :
    MvpBaseActivity<HomeWorkPresenter, HomeWorkView>(),
    HomeWorkView,
    AudioManager.ProgramCallback,
    View.OnClickListener {

    private lateinit var binding: com.lanmetro.pbook.databinding.ActivityMyHomeworkDetailBinding
    private lateinit var audioManager: AudioManager

    private var stepId: String? = ""
    private var stepType: String? = ""
    private var courseId: String? = ""
    private var studentId: String? = ""
    private var name: String? = ""
    private var source: String? = ""
    /**
     * Index of the next item to play in whichever list currentAudioType selects; it is set to 0
     * whenever playback starts or is stopped by the user.
     */
    private var playIndex = 0
    private var stepInfoList: List<Stepmodelinfo>? = null
    private var homeworkList: List<Gethomeworkinfo>? = null
    private var teacherFilePath: String? = null
    /**
     * "1" means the teacher clip, "2" step model audio and "3" student recordings;
     * onProgramComplete sends any value other than "1" or "2", null included, to the record
     * branch.
     */
    private var currentAudioType: String? = null
    /**
     * Set when the user stops a sequence, so the completion callback that follows does not start
     * the next item.
     */
    private var stopped = false

    /**
     * The handler is created with the activity, so it runs on the main thread; returning false
     * passes the message on, but this handler overrides nothing further.
     */
    private val handler: Handler = Handler(Handler.Callback { msg ->
        when (msg.what) {
            8 -> {
                val duration = msg.obj as Int
                // A duration of 4500 ms shows as "4''", and a duration of 0 (unreadable audio)
                // shows as "1''".
                val audioDurationText = (if (duration < 1) 1 else duration / 1000).toString() + "''"
                binding.tvAudio.text = audioDurationText
            }
        }
        false
    })

    /**
     * Called by the presenter after loadStepModels; the list is kept for playNextStepAudio and
     * also fills the pager, with the tab strip bound to it.
     */
    override fun showStepList(stepInfoList: List<Stepmodelinfo>) {
        this.stepInfoList = stepInfoList
        val adapter = TextPagerAdapter(this, stepInfoList)
        binding.vp.adapter = adapter
        binding.tab.setViewPager(binding.vp)
    }

    /**
     * The three apple images form a rating of up to three red apples; the other three setters
     * below fill the rest in gray.
     */
    private fun setThreeStars() {
        binding.ivApple1.setImageResource(R.drawable.icon_red_apple1)
        binding.ivApple2.setImageResource(R.drawable.icon_red_apple1)
        binding.ivApple3.setImageResource(R.drawable.icon_red_apple1)
    }

    private fun setTwoStars() {
        binding.ivApple1.setImageResource(R.drawable.icon_red_apple1)
        binding.ivApple2.setImageResource(R.drawable.icon_red_apple1)
        binding.ivApple3.setImageResource(R.drawable.icon_gray_apple1)
    }

    private fun setOneStar() {
        binding.ivApple1.setImageResource(R.drawable.icon_red_apple1)
        binding.ivApple2.setImageResource(R.drawable.icon_gray_apple1)
        binding.ivApple3.setImageResource(R.drawable.icon_gray_apple1)
    }

    private fun setAllStarsGray() {
        binding.ivApple1.setImageResource(R.drawable.icon_gray_apple1)
        binding.ivApple2.setImageResource(R.drawable.icon_gray_apple1)
        binding.ivApple3.setImageResource(R.drawable.icon_gray_apple1)
    }

    /**
     * getAudioDuration prepares a MediaPlayer synchronously, so it runs on a worker thread, and
     * the result goes back through the handler with what 8 so the text is set on the main thread.
     */
    private fun loadAudioDuration(file: String) {
        object : Thread() {
            override fun run() {
                super.run()
                val duration = getAudioDuration(file)
                handler.sendMessage(handler.obtainMessage(8, duration))
            }
        }.start()
    }

    /**
     * A null result is ignored, which leaves the views as readIntentData left them.
     */
    override fun showHomeworkData(data: GethomeworkRltData?) {
        if (data != null) {
            homeworkList = data.list
            CommonUtils.loadImageIfValid(
                this,
                binding.ivTeacher,
                data.teacher_pic,
                R.drawable.icon_default_header1
            )
            binding.tvTeacherName.text = data.teacher_name
            val descText: String = data.teacher_desc
            val audioPath: String = data.teacher_file_path
            // Only the first property entry is read; a parsed level of 1, 2 or 3 lights that many
            // apples, and any other level or a missing list shows all gray.
            if (data.steppropertylist != null && data.steppropertylist.size > 0 && data.steppropertylist[0] != null) {
                val stepProperty: SteppropertylistBean = data.steppropertylist[0]
                val level = ParseUtils.parseHotspot(stepProperty.hotspot)
                when (level) {
                    1 -> setOneStar()
                    2 -> setTwoStars()
                    3 -> setThreeStars()
                    else -> setAllStarsGray()
                }
            } else {
                setAllStarsGray()
            }
            // This runs after readIntentData, so a non-empty description makes tvDesc visible even
            // when source hid it, and the audio block follows the same pattern below.
            if (!TextUtils.isEmpty(descText)) {
                binding.tvDesc.text = descText
                binding.tvDesc.visibility = View.VISIBLE
            } else {
                binding.tvDesc.visibility = View.GONE
            }
            // The path is saved for the cl_audio click, which returns early without it.
            if (!TextUtils.isEmpty(audioPath)) {
                teacherFilePath = audioPath
                binding.clAudio.visibility = View.VISIBLE
                loadAudioDuration(teacherFilePath!!)
            } else {
                binding.clAudio.visibility = View.GONE
            }
        }
    }

    /**
     * A null or empty message falls back to the generic network error string.
     */
    override fun showError(msg: String?) {
        if (TextUtils.isEmpty(msg)) {
            showToast(getString(R.string.net_error))
        } else {
            showToast(msg!!)
        }
    }

    private fun readIntentData() {
        val intent = intent
        if (intent != null) {
            stepId = intent.getStringExtra("stepId")
            stepType = intent.getStringExtra("stepType")
            courseId = intent.getStringExtra("courseId")
            studentId = intent.getStringExtra("studentId")
            name = intent.getStringExtra("name")
            source = intent.getStringExtra("source")
        }
        binding.tvTitle.text = name
        // A stepType of "11" hides the original sound row.
        if (!TextUtils.isEmpty(stepType) && "11" == stepType) {
            binding.rlOriginalSound.visibility = View.GONE
        }
        // Only source "4" shows the teacher sections; every other value, null included, hides
        // them.
        if (!TextUtils.isEmpty(source) && "4" == source) {
            binding.tvTeacher.visibility = View.VISIBLE
            binding.llTeacher.visibility = View.VISIBLE
            binding.llTeacherInfo.visibility = View.VISIBLE
            binding.tvDesc.visibility = View.VISIBLE
            binding.clAudio.visibility = View.VISIBLE
        } else {
            binding.tvTeacher.visibility = View.GONE
            binding.llTeacherInfo.visibility = View.GONE
            binding.llTeacher.visibility = View.GONE
            binding.tvDesc.visibility = View.GONE
            binding.clAudio.visibility = View.GONE
        }
        // Both requests start here, and their results arrive through showStepList and
        // showHomeworkData in whatever order the presenter delivers them.
        presenter.loadStepModels(studentId, stepId, stepType)
        presenter.loadHomework(studentId, stepId, courseId)
    }

    override fun onProgramComplete(program: Program?) {
        // This check stops a manual stop from being followed by the next clip in the sequence.
        if (stopped) return
        when (currentAudioType) {
            "1" -> {
                // The teacher clip plays alone, so completion only replaces the running animation
                // with the static icon.
                binding.ivAudio.setImageResource(R.drawable.icon_black_audio3)
            }
            "2" -> {
                playNextStepAudio()
            }
            else -> {
                playNextRecordAudio()
            }
        }
    }

    override fun onProgramChanged(newProgram: Program?) {
    }

    override fun onPlayingStatusChanged(newProgram: Program?) {
    }

    /**
     * playIndex moves past the item before it finishes, so the next completion plays the following
     * one. With three steps where step 1 has no audio, the click plays step 0. Its completion
     * skips step 1 and plays step 2, and the last completion finds index 3 equal to the size and
     * resets both rows.
     */
    private fun playNextStepAudio() {
        if (playIndex == stepInfoList!!.size) {
            resetStudentRecordView()
            resetOriginalSoundView()
            animateView(binding.ivOriginalSound)
            return
        }
        val stepInfo = stepInfoList!![playIndex]
        if (!TextUtils.isEmpty(stepInfo.model_audio)) {
            val program = Program(stepInfo.model_audio, 18)
            audioManager.play(program)
            playIndex += 1
        } else {
            playIndex += 1
            playNextStepAudio()
        }
    }

    /**
     * Works the same way as playNextStepAudio, but walks homeworkList paths and zooms the student
     * record icon at the end.
     */
    private fun playNextRecordAudio() {
        if (playIndex == homeworkList!!.size) {
            resetStudentRecordView()
            resetOriginalSoundView()
            animateView(binding.ivStudentRecord)
            return
        }
        val recordInfo = homeworkList!![playIndex]
        if (!TextUtils.isEmpty(recordInfo.path)) {
            val program = Program(recordInfo.path, 18)
            audioManager.play(program)
            playIndex += 1
        } else {
            playIndex += 1
            playNextRecordAudio()
        }
    }

    override fun onClick(v: View?) {
        if (v == null) return
        when (v.id) {
            R.id.cl_audio -> { // Teacher audio
                // The teacher clip resets both sequence rows and playIndex before checking for a
                // path, so the rows are reset even when there is nothing to play.
                playIndex = 0
                stopped = false
                binding.llOriginalSound.visibility = View.INVISIBLE
                binding.ivOriginalSound.visibility = View.VISIBLE
                binding.tvOriginalSound.setTextColor(resources.getColor(R.color.pub_color_a0a0a0))
                binding.llStudentRecord.visibility = View.INVISIBLE
                binding.ivStudentRecord.visibility = View.VISIBLE
                binding.tvStudentRecord.setTextColor(resources.getColor(R.color.pub_color_a0a0a0))
                if (TextUtils.isEmpty(teacherFilePath)) return
                val program = Program(teacherFilePath!!, 18)
                audioManager.play(program)
                currentAudioType = "1"
                binding.ivAudio.setImageResource(R.drawable.anim_black_audio)
                // The cast relies on anim_black_audio being a frame animation; the animation ends
                // when onProgramComplete or a sequence start replaces the image.
                val animationDrawable: AnimationDrawable = binding.ivAudio.drawable as AnimationDrawable
                animationDrawable.start()
            }
            R.id.ll_student_record -> {
                // Tapping the expanded row stops playback only while audio is playing; otherwise
                // the tap does nothing.
                if (audioManager.isPlaying) {
                    stopped = true
                    playIndex = 0
                    audioManager.stop()
                    resetStudentRecordView()
                    animateView(binding.ivStudentRecord)
                }
            }
            R.id.ll_original_sound -> {
                if (audioManager.isPlaying) {
                    stopped = true
                    playIndex = 0
                    audioManager.stop()
                    resetOriginalSoundView()
                    animateView(binding.ivOriginalSound)
                }
            }
            R.id.iv_student_record -> {
                // This guard ensures playNextRecordAudio never starts with a null list.
                if (homeworkList == null || homeworkList!!.isEmpty()) {
                    showToastRes2(R.string.no_audio)
                    return
                }
                stopped = false
                playIndex = 0
                currentAudioType = "3"
                binding.llStudentRecord.visibility = View.VISIBLE
                binding.ivStudentRecord.visibility = View.GONE
                binding.tvStudentRecord.setTextColor(resources.getColor(R.color.pub_color_19caad))
                // The other row is collapsed so that only one sequence is highlighted at a time,
                // and the teacher icon's animation is replaced by its static image.
                resetOriginalSoundView()
                binding.ivAudio.setImageResource(R.drawable.icon_black_audio3)
                animateView(binding.llStudentRecord)
                playNextRecordAudio()
            }
            R.id.iv_original_sound -> {
                // This guard ensures playNextStepAudio never starts with a null list.
                if (stepInfoList == null || stepInfoList!!.isEmpty()) {
                    showToastRes2(R.string.no_original_audio)
                    return
                }
                stopped = false
                playIndex = 0
                currentAudioType = "2"
                binding.llOriginalSound.visibility = View.VISIBLE
                binding.ivOriginalSound.visibility = View.GONE
                binding.tvOriginalSound.setTextColor(resources.getColor(R.color.pub_color_19caad))
                resetStudentRecordView()
                binding.ivAudio.setImageResource(R.drawable.icon_black_audio3)
                animateView(binding.llOriginalSound)
                playNextStepAudio()
            }
        }
    }

    private fun resetOriginalSoundView() {
        binding.llOriginalSound.visibility = View.INVISIBLE
        binding.ivOriginalSound.visibility = View.VISIBLE
        binding.tvOriginalSound.setTextColor(resources.getColor(R.color.pub_color_a0a0a0))
    }

    private fun resetStudentRecordView() {
        binding.llStudentRecord.visibility = View.INVISIBLE
        binding.ivStudentRecord.visibility = View.VISIBLE
        binding.tvStudentRecord.setTextColor(resources.getColor(R.color.pub_color_a0a0a0))
    }

    /**
     * Runs a 400 ms zoom-in on the view; a null view is passed straight to the library.
     */
    private fun animateView(targetView: View?) {
        YoYo.with(ZoomInAnimator())
            .duration(400)
            .playOn(targetView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // binding must be assigned before anything reads it, and readIntentData comes last because
        // it sends the presenter requests whose callbacks use binding.
        binding = com.lanmetro.pbook.databinding.ActivityMyHomeworkDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        fadeInView(binding.view)
        // audioManager has to exist before the clicks that use it are enabled.
        audioManager = AudioManager(this, this)
        initListeners()
        readIntentData()
    }

    fun initListeners() {
        binding.clAudio.setOnClickListener(this)
        binding.ivOriginalSound.setOnClickListener(this)
        binding.ivStudentRecord.setOnClickListener(this)
        binding.llStudentRecord.setOnClickListener(this)
        binding.llOriginalSound.setOnClickListener(this)
        binding.ivBack.setOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        try {
            // A failure to register is logged rather than allowed to crash the screen.
            audioManager.register()
        } catch (e: Exception) {
            CommonUtils.logException(e)
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with the register in onResume.
        audioManager.unregister()
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Stops playback for the value 18, which is the same value every Program on this
            // screen is created with.
            audioManager.stopIfPlaying(18)
        } catch (e: Exception) {
            CommonUtils.logException(e)
        }
    }

    override fun createPresenter(): HomeWorkPresenter {
        return HomeWorkPresenter()
    }

    /**
     * Returns the duration of the audio at [mUri] in milliseconds, or 0 if it cannot be read.
     */
    fun getAudioDuration(mUri: String?): Int {
        // 0 is returned whenever setting the source or preparing fails, and the player is released
        // in every case.
        var duration = 0
        val mediaPlayer = MediaPlayer()
        try {
            mediaPlayer.setDataSource(mUri)
            mediaPlayer.prepare()
            duration = mediaPlayer.duration
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            mediaPlayer.release()
        }
        return duration
    }

}
