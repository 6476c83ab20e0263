/*
 * View callback that receives either a loaded music list or the text of an error to show.
 */
package app.brivivel;

import app.base.BaseView;

import com.lanmetro.pbook.bean.course.Ans4BriviVelList;

public interface MusicListCallback extends BaseView {
    public void showMusicList(Ans4BriviVelList list);
    public void showError(String errorText);
}
