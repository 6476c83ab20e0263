package wordmem;

/**
 * A test page of SimpleWordMemActivity (see WordMemPage).
 */
public class Group2Presenter extends Group1Presenter {

    public interface PlayTypeHost extends Group1Presenter.PagerHost {
    }

    public Group2Presenter(PlayTypeHost host) {
        super(host);
    }
}
