package specoltab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

/**
 * The paper-type label of a column's paper list: the type name on a rounded tag whose colour
 * tells the types apart (the same name always gets the same colour).
 */
public class TypeLabelHelper {
    private static final int[] COLORS = {0xFF4CAF50, 0xFF2196F3, 0xFFFF9800, 0xFF9C27B0, 0xFFE91E63};
    private final Context context;

    public TypeLabelHelper(Context context) {
        this.context = context;
    }

    public void applyStyle(TextView label, String typeName) {
        String name = typeName == null ? "" : typeName;
        label.setText(name);
        label.setTextColor(Color.WHITE);
        GradientDrawable tag = new GradientDrawable();
        tag.setColor(COLORS[Math.abs(name.hashCode()) % COLORS.length]);
        tag.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        label.setBackground(tag);
    }
}
