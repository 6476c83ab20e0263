package telralio.render;

import android.content.Context;
import android.view.View;

/**
 * A view that shows the pages StoryPageRenderer draws: told when a page is ready to be shown again,
 * and marked once a page has been drawn.
 */
public abstract class PageCallback extends View {

    public boolean pageDrawn = false;

    public PageCallback(Context context) {
        super(context);
    }

    public abstract void onPageReady();
}
