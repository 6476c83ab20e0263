package views;

import com.lanmetro.pbook.bean.classmanage.SearchClassResultBean;

import app.base.BaseView;

/**
 * Join a class by invitation code: what JoinClassPresenter reports to the screen.
 */
public interface JoinClassView extends BaseView {
    void onSearchSuccess(SearchClassResultBean data);

    void onSearchFailed(String description);

    void onJoinSuccess();

    void onJoinFailed(String description);
}
