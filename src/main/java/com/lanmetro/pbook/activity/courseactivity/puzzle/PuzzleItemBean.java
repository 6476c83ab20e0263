/*
 * Holds one puzzle element, chosen by type: a text segment, a selector slot or a word card. With
 * newLine set it is a row break instead.
 */
package com.lanmetro.pbook.activity.courseactivity.puzzle;

import com.lanmetro.pbook.util.IGxtConstants;

import java.io.Serializable;

public class PuzzleItemBean implements Serializable {

    private static final long serialVersionUID = 1L;
    public IGxtConstants.PuzzleType type;
    public String meaning;
    public String text;
    public String audio;
    public String picture;
    public int index;
    public boolean newLine = false;

}
