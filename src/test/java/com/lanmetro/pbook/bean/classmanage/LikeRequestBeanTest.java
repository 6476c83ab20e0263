package com.lanmetro.pbook.bean.classmanage;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util2.ApiPaths;

/** A feedback's like button: a liked row ("1") sends the unlike, any other row the like. */
@RunWith(RobolectricTestRunner.class)
public class LikeRequestBeanTest {

    @Test
    public void currentStatusPicksLikeOrUnlike() {
        assertEquals(ApiPaths.COMMON_ADMIRE_DELETE, new LikeRequestBean("1").config.url);
        assertEquals(ApiPaths.SYSTEMUTIL_COMMON_ADMIRE, new LikeRequestBean("0").config.url);
        assertEquals(CommonResultBean.class, new LikeRequestBean(null).config.ans);
    }
}
