package view2;

/**
 * A test page of WordMemoryActivity (see WordMemPage).
 */
public class Group2Controller extends Group1Controller {

    public interface Callback extends Group1Controller.Callback {
    }

    public Group2Controller(Callback callback) {
        super(callback);
    }
}
