package app.bralabex;

import android.widget.ImageView;

import com.lanmetro.pbook.bean.course.BralabexBean;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.controller.util.IBaseListener;
import com.lanmetro.pbook.widget.AudioListImageView;
import com.lanmetro.pbook.widget.audiov2.AudioListBtnManager;

import java.util.List;

/**
 * What BralabexPlayDoer reads from the listen-music screen: the disc and its buttons, the songs,
 * and a call when a song has stopped.
 */
public interface BralabexHost extends IBaseListener {
    List<BralabexBean> getBeans();

    AudioListBtnManager getBtnManager();

    Integer getCurrentPosition();

    AudioListImageView getDiscView();

    ImageView getNextButton();

    ImageView getPreviousButton();

    Stepinfo getStepinfo();

    void onMusicFinished();
}
