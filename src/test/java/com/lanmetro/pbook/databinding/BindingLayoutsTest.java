/*
 * Lists the class files of the databinding package on the class path, calls each binding's static
 * inflate with a themed inflater, and gathers every failure rather than stopping at the first.
 */
package com.lanmetro.pbook.databinding;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.lanmetro.pbook.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Every view-binding class inflates its layout through its own inflate: a bound view that the
 * layout lacks, or holds with another type, makes bind throw, and the binding is named.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        List<String> names = new ArrayList<>();
        // Each URL for the package is opened as a directory and its file names collected.
        for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources("com/lanmetro/pbook/databinding"))) {
            names.addAll(Arrays.asList(new File(url.toURI()).list()));
        }
        // Sorting gives the failure list the same order from run to run.
        Collections.sort(names);
        // the app's theme (AndroidManifest.xml), as the screens inflate under it
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_Light_NoActionBar));
        List<String> failures = new ArrayList<>();
        int checked = 0;
        for (String name : names) {
            // Nested classes such as FooBinding$1.class don't end in Binding.class and are
            // skipped.
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            String binding = name.substring(0, name.length() - ".class".length());
            Class<?> cls = Class.forName("com.lanmetro.pbook.databinding." + binding);
            try {
                // The receiver is null because inflate is static; only exceptions thrown inside
                // inflate arrive wrapped in InvocationTargetException and are collected, while a
                // missing inflate method fails the test at once.
                cls.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            } catch (InvocationTargetException e) {
                failures.add(binding + ": " + e.getCause());
            }
            checked++;
        }
        assertTrue(failures.size() + " bindings fail to inflate:\n" + String.join("\n", failures), failures.isEmpty());
        // The floor on the count keeps a scan that finds few or no classes from passing with
        // nothing checked.
        assertTrue("bindings found: " + checked, checked >= 458);
    }
}
