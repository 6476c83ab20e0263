/*
 * String constants shared through the interface, so that SyllablePresenter and SyllableUI can use
 * them unqualified. Most are keys into DataBean.objMap; others name bus events or result markers.
 * As compile-time constants they can serve as switch case labels, as getValue and updatePageMark
 * do.
 */
package app.syllable3;

public interface DataKeys {
    //请求到的单词列表
    String wordListKey = "DA_Syllable_WordList";
    //请求到的音节列表
    String syllableListKey = "DA_Syllable_SyllableList";
    String syllablePicTypeKey = "DA_Syllable_Pic_Type";
    String syllableIdKey = "DA_Syllable_id";
    String songPicTypeOne = "SongPicType_One";
    String songPicTypeTwo = "SongPicType_Two";
    String songPicTypeThree = "SongPicType_Three";
    String oneValue = "1";

    int one = 1;

    String rltOk = "Enum_Rlt_OK";
    String rltNo = "Enum_Rlt_NO";
    String rltInit = "Enum_Rlt_Init";
    String isPlayingForNextPage = "Enum_IsPlaying4NextPage";

    String busClosePage = "Bus_ClosePage";
    String busMain = "Bus_Main";
    String busChangePage = "Bus_ChangePage";
    String busStartPlaySong = "Bus_StartPlaySong";
    String busFinishPlaySong = "Bus_FinishPlaySong";
    String busSongPlay = "Bus_SongPlay";
    String busClick4Splice = "Bus_Click4Splice";
    String busRefreshHomework = "Bus_RefreshHomework";

    /**
     * Filled by SyllablePresenter.initStepInfo from the "stepinfo" intent extra, and stored even
     * when that extra is null.
     */
    String stepInfoKey = "DA_StepInfo";

    /**
     * Derived from the Stepinfo under stepInfoKey, and cached back into objMap whenever getStepId
     * runs.
     */
    String stepIdKey = "DA_StepId";
    String customerIdKey = "daCustomerId";
    String stepModelKey = "DA_StepModel";
    String stepModelIdKey = "DA_StepModel_id";
    /**
     * Per-page result marker; fillPages starts every page at rltInit.
     */
    String homeworkRltKey = "DA_Homework_Rlt";
    String rltAllNumKey = "DA_Rlt_AllNum";
    String rltOkNumKey = "DA_Rlt_OKNum";
    String courseIdKey = "DA_CourseId";
    /**
     * Holds the List of per-page DataBeans built by fillPages; each page's own objMap carries its
     * picture, audio, model id, word list and syllable list.
     */
    String pageListKey = "DA_PageList";
    /**
     * A "current/total" string such as "1/3", which SyllableUI shows in view 101.
     */
    String pageMarkKey = "DA_pagemark";
    String syllablePicKey = "DA_Syllable_Pic";
    String syllableSongProgramKey = "DA_SyllableSong_Program";
    String syllableSongKey = "DA_Syllable_Song";
}
