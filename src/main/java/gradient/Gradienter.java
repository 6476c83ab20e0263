package gradient;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

/**
 * Gives a category label a rounded background whose colour follows the category name, so that
 * labels of the same category look alike and labels of different ones stand apart.
 */
public class Gradienter {
    private static final int[] COLORS = {0xFF19CAAD, 0xFF2D9CDB, 0xFFFF9A30, 0xFF8E44AD, 0xFFE53935};

    private final float radius;

    public Gradienter(Context context) {
        radius = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void apply(TextView view, String name) {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(radius);
        background.setColor(COLORS[Math.abs(String.valueOf(name).hashCode()) % COLORS.length]);
        view.setBackground(background);
        view.setTextColor(Color.WHITE);
    }
}
