/*
 * One puzzle page built from a model group: picture and group key, narration audio and sentence
 * text, then sentence pieces and word cards.
 */
package com.lanmetro.pbook.activity.courseactivity.puzzle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PuzzlePageBean implements Serializable {


    private static final long serialVersionUID = 1L;
    public String picture;
    public String group;
    public String audio;
    public String text;
    public List<PuzzleItemBean> wordItems = new ArrayList<>();
    public List<PuzzleItemBean> cardItems = new ArrayList<>();
}
