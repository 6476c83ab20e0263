/*
 * Loads the first page of five columns and five courses through the specol and course net doers,
 * which report back to this listener, and forwards each parsed bean to the WelmeLiaView. Only a
 * failure on the column-list path reaches showError; failures on other paths, including the course
 * list, are dropped.
 */
package app.welmelia;

import com.lanmetro.pbook.bean.activity.specol.Ans4SpecollistBean;
import com.lanmetro.pbook.bean.home.Ans4HotCourseListBean;
import com.lanmetro.pbook.controller.netinfo.Ask4TrueInfo;
import com.lanmetro.pbook.controller.netinfo.CourseNetInfoDoer;
import com.lanmetro.pbook.controller.netinfo.INetinfoListener;
import com.lanmetro.pbook.controller.netinfo.SpecolNetInfoDoer;

public class WelmeLiaPresenter implements INetinfoListener {
    public SpecolNetInfoDoer specolNetDoer;
    public CourseNetInfoDoer courseNetDoer;
    public WelmeLiaView view;

    public interface WelmeLiaView {
        void showSpecolList(Ans4SpecollistBean bean);

        void showCourseList(Ans4HotCourseListBean bean);

        void showError(String path, String msg);
    }

    public WelmeLiaPresenter(WelmeLiaView view) {
        this.view = view;
        specolNetDoer = new SpecolNetInfoDoer(this);
        courseNetDoer = new CourseNetInfoDoer(this);
    }

    public void loadSpecolList() {
        Ask4TrueInfo ask = new Ask4TrueInfo();
        // Asks for page 1 with 5 items.
        ask.count = 5;
        ask.page = 1;
        specolNetDoer.net4specollist(ask);
    }

    public void loadCourseList() {
        courseNetDoer.net4CourseList(1, 5, "");
    }

    @Override
    public void onSuccessAfterNet(String path, Object data, Object obj) {
        // Routes by request path, casting data to the bean type that path returns.
        switch (path) {
            case "/specol/specollist.json":
                Ans4SpecollistBean specolBean = (Ans4SpecollistBean) data;
                view.showSpecolList(specolBean);
                break;
            case "/course/courselist.json":
                Ans4HotCourseListBean courseBean = (Ans4HotCourseListBean) data;
                view.showCourseList(courseBean);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailuerAfterNet(String path, String code, String msg, Object data) {
        // Only the column-list path reports errors to the view.
        switch (path) {
            case "/specol/specollist.json":
                view.showError(path, msg);
                break;
            default:
                break;
        }
    }
}
