/*
 * Row of a paper-detail list whose type code, fixed at construction, picks the layout. Content
 * block codes run from 1 to 9, end and web rows use 40 and 41, and empty and comment rows use 51
 * and 52. The row carries its data in one of three public fields, which the callers fill.
 */
package com.lanmetro.pbook.bean.activity.lanneno;

import com.lanmetro.pbook.bean.newspaper.CommentList;
import com.lanmetro.pbook.bean.newspaper.Modelbean;

import ui.tree.ListItem;

public class MultiplePaperDetailItemBean implements ListItem {
    public static final int MODEL_TYPE_AUDIO = 1;
    public static final int MODEL_TYPE_TEXT = 2;
    public static final int MODEL_TYPE_IMAGE = 3;
    public static final int MODEL_TYPE_WEBVIEW = 4;
    public static final int MODEL_TYPE_VIDEO = 5;
    public static final int MODEL_TYPE_IMG_LINK = 6;
    public static final int MODEL_TYPE_TXT_LINK = 7;
    public static final int MODEL_TYPE_VIDEO_LINK = 8;
    public static final int MODEL_TYPE_HEAD = 9;

    public static final int PAPER_TYPE_EMPTY = 51;
    public static final int PAPER_TYPE_COMMENT = 52;

    /**
     * These codes sit apart from the 1–9 block and the 51–52 paper codes, so every type listed
     * here is distinct.
     */
    public static final int MODEL_TYPE_END=40;
    public static final int MODEL_TYPE_WEB=41;
    public CommentList jjCommentList;
    public PaperInfoHeadItemBean jjPaperInfoHeadItemBean;
    public Modelbean jjModelBean;
    private int itemType;

    /**
     * There is no setter, so a row keeps the type it was built with.
     */
    public MultiplePaperDetailItemBean(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
