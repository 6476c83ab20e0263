/*
 * Checks the MVP base activity through a minimal screen: it opens login on request and ties its
 * presenter to itself for the screen's life.
 */
package com.lanmetro.pbook.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanmetro.pbook.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.base.BaseView;
import app.presenter.BasePresenter;

@RunWith(RobolectricTestRunner.class)
public class MvpBaseActivityTest {

    /**
     * The smallest concrete screen: it is its own BaseView and creates an anonymous BasePresenter
     * with no overrides, so only the base classes' behaviour runs.
     */
    public static class Screen extends MvpBaseActivity<BasePresenter<BaseView>, BaseView> implements BaseView {
        @Override
        protected BasePresenter<BaseView> createPresenter() {
            return new BasePresenter<BaseView>() {
            };
        }
    }

    @Test
    public void gotoLoginOpensTheLoginScreen() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        screen.gotoLogin();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void presenterServesTheScreenUntilItIsDestroyed() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();
        // After setup the presenter's view is the screen itself; destroying through the controller
        // sets it back to null.
        assertSame(screen, screen.presenter.view);
        controller.destroy();
        assertNull(screen.presenter.view);
    }
}
