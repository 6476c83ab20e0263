package render;

import android.app.Activity;
import android.content.Context;

import telralio.render.StoryPageRenderer;

/**
 * Draws the picture book's pages and their read-along text, and plays their audio (the work is
 * StoryPageRenderer's).
 */
public class BookStoryController extends StoryPageRenderer {

    /** The reader screen: its activity, and whether its finish screen is up. */
    public interface RenderHost extends StoryPageRenderer.RenderHost {
        Activity getHostActivity();

        boolean isFinishLayoutShown();

        @Override
        default Activity getActivity() {
            return getHostActivity();
        }

        /** While the finish screen is up, no text is highlighted. */
        @Override
        default boolean isFirstLayShown() {
            return isFinishLayoutShown();
        }
    }

    public BookStoryController(Context context) {
        super(context);
    }
}
