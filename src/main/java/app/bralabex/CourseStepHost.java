package app.bralabex;

import com.lanmetro.pbook.bean.course.BralabexBean;
import com.lanmetro.pbook.bean.course.MusicStepListBean;
import com.lanmetro.pbook.controller.util.IBaseListener;
import com.lanmetro.pbook.widget.audiov2.AudioListBtnManager;

import java.util.List;

/**
 * What BriviVelLoader needs from the listen-music screen in list mode: the passed step list, the
 * song list it fills, and calls when all songs are loaded or the list was shuffled.
 */
public interface CourseStepHost extends IBaseListener {
    MusicStepListBean getStepList();

    List<BralabexBean> getBeans();

    void addBean(BralabexBean bean);

    AudioListBtnManager getBtnManager();

    void onBeansLoaded();

    void onShuffled(int position);
}
