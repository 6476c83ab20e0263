/*
 * Checks how a page's comma-separated times pair with its words and which word a playback position
 * picks.
 */
package com.lanmetro.pbook.bean.activity.telralio;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Read-along: a page's words get their character ranges and times, and playback picks the word. */
@RunWith(RobolectricTestRunner.class)
public class StoryPageDataBeanTest {

    @Test
    public void playbackPositionPicksTheWord() {
        StoryPageDataBean page = new StoryPageDataBean();
        page.timestamp = "0,800, 1500";
        page.initTxt("Hello  world\nagain");

        assertEquals(3, page.timestampList.size());
        TeeItemBean world = page.timestampList.get(1);
        assertEquals("world", world.letter);
        // In "Hello  world" the two spaces sit at 5 and 6, so "world" runs from 7 to 11, its end
        // being its last character's index.
        assertEquals(7, world.start);
        assertEquals(11, world.end);

        assertEquals(0, TeeItemBean.getCurTeeIndex(799, page.timestampList));
        // A word begins at its own time: 800 picks word 1, 799 is still word 0, and 5000, past the
        // last start, stays on word 2.
        assertEquals(1, TeeItemBean.getCurTeeIndex(800, page.timestampList));
        assertEquals(2, TeeItemBean.getCurTeeIndex(5000, page.timestampList));
        page.timestamp = "300";
        page.initTxt("Hi there");
        // Before the first word's time, 100 < 300, no word is current and -1 comes back.
        assertEquals(-1, TeeItemBean.getCurTeeIndex(100, page.timestampList));
        assertEquals(0, TeeItemBean.getCurTeeIndex(400, page.timestampList));
    }
}
