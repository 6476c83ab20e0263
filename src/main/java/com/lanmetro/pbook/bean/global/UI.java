/*
 * Integer keys for views, grouped by kind in separate ranges so no two collide in one map.
 */
package com.lanmetro.pbook.bean.global;

public interface UI {

    /**
     * Text view keys run from 101 to 121.
     */
    int txt1 = 101;
    int txt2 = 102;
    int txt3 = 103;
    int txt4 = 104;
    int txt5 = 105;
    int txt6 = 106;
    int txt7 = 107;
    int txt8 = 108;
    int txt9 = 109;
    int txt10 = 110;
    int txt11 = 111;
    int txt12 = 112;
    int txt13 = 113;
    int txt14 = 114;
    int txt15 = 115;
    int txt16 = 116;
    int txt17 = 117;
    int txt18 = 118;
    int txt19 = 119;
    int txt20 = 120;
    int txt21 = 121;

    /**
     * Image view keys run from 1 to 15.
     */
    int img1 = 1;
    int img2 = 2;
    int img3 = 3;
    int img4 = 4;
    int img5 = 5;
    int img6 = 6;
    int img7 = 7;
    int img8 = 8;
    int img9 = 9;
    int img10 = 10;
    int img11 = 11;
    int img12 = 12;
    int img13 = 13;
    int img14 = 14;
    int img15 = 15;

    /**
     * Generic view keys run from 401 to 403.
     */
    int view1 = 401;
    int view2 = 402;
    int view3 = 403;

    /**
     * Layout keys run from 201 to 215.
     */
    int lay1 = 201;
    int lay2 = 202;
    int lay3 = 203;
    int lay4 = 204;
    int lay5 = 205;
    int lay6 = 206;
    int lay7 = 207;
    int lay8 = 208;
    int lay9 = 209;
    int lay10 = 210;
    int lay11 = 211;
    int lay12 = 212;
    int lay13 = 213;
    int lay14 = 214;
    int lay15 = 215;

    /**
     * Clearable edit keys run from 301 to 303.
     */
    int clearEdit1 = 301;
    int clearEdit2 = 302;
    int clearEdit3 = 303;

    /**
     * Swipe refresh keys run from 501 to 502, and list keys run from 601 to 605.
     */
    int srlay1 = 501;
    int srlay2 = 502;

    int ryclist1 = 601;
    int ryclist2 = 602;
    int ryclist3 = 603;
    int ryclist4 = 604;
    int ryclist5 = 605;

}
