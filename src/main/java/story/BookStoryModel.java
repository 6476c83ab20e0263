package story;

import app.telralio.StoryPageLoader;

/**
 * The pages of the picture-book step, loaded from its step models (the work is StoryPageLoader's).
 */
public class BookStoryModel extends StoryPageLoader {

    public interface StoryPageView extends StoryPageLoader.StoryPageView {
    }

    public BookStoryModel(StoryPageView view) {
        super(view);
    }
}
