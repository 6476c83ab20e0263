package model;

import android.widget.TextView;

/**
 * One character slot of a spelled sentence: its view, its own character, and the screen location
 * of the chip that filled it.
 */
public class AnswerSlot {
    public TextView textView;
    public String text;
    public int[] location;
}
