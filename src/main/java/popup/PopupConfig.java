/*
 * Holds display settings for a popup, filled through a fluent Builder: icon, size limits, enter
 * and exit animations, background, offset and gravity.
 */
package popup;

import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.AnimatorRes;
import androidx.annotation.DrawableRes;

import com.lanmetro.pbook.R;

public class PopupConfig {
    @DrawableRes
    public int iconRes;
    /**
     * Width, height and maxHeight all default to MATCH_PARENT, so a popup that sets no size fills
     * its parent.
     */
    public int width = ViewGroup.LayoutParams.MATCH_PARENT;
    public int height = ViewGroup.LayoutParams.MATCH_PARENT;
    public int maxHeight = ViewGroup.LayoutParams.MATCH_PARENT;
    @AnimatorRes
    public int enterAnim = R.anim.scale_with_alpha;
    @AnimatorRes
    public int exitAnim = 0;
    @DrawableRes
    public int backgroundRes = R.drawable.bg_btn_radius_oval_dcdcdc;
    /**
     * There is no offset and the gravity is centered unless a setter changes them.
     */
    public int offset = 0;
    public int gravity = Gravity.CENTER;

    public static class Builder {
        /**
         * Each Builder owns exactly one config, and every setter changes it in place.
         */
        private final PopupConfig config = new PopupConfig();

        public Builder() {
        }

        public Builder setEnterAnim(@AnimatorRes int enterAnim) {
            this.config.enterAnim = enterAnim;
            return this;
        }

        public Builder setExitAnim(@AnimatorRes int exitAnim) {
            this.config.exitAnim = exitAnim;
            return this;
        }

        /**
         * Returns the same instance on every call, not a copy, so setters called after build still
         * change the config already returned.
         */
        public PopupConfig build() {
            return this.config;
        }

        public Builder setBackgroundRes(@DrawableRes int backgroundRes) {
            this.config.backgroundRes = backgroundRes;
            return this;
        }

        public Builder setIconRes(@DrawableRes int iconRes) {
            this.config.iconRes = iconRes;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.config.gravity = gravity;
            return this;
        }

        public Builder setHeight(int height) {
            this.config.height = height;
            return this;
        }

        public Builder setMaxHeight(int maxHeight) {
            this.config.maxHeight = maxHeight;
            return this;
        }

        public Builder setOffset(int offset) {
            this.config.offset = offset;
            return this;
        }

        public Builder setWidth(int width) {
            this.config.width = width;
            return this;
        }
    }
}
