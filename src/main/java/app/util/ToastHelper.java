package app.util;

import android.widget.Toast;

import com.lanmetro.pbook.ApplicationController;

/** Short toasts that need no screen at hand. */
public class ToastHelper {
    public static void showShortToast(String text) {
        Toast.makeText(ApplicationController.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
