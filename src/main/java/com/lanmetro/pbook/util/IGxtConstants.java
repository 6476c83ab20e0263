package com.lanmetro.pbook.util;

/**
 * The app's shared constant types; classes implement it to name the nested enums unqualified.
 */
public interface IGxtConstants {

    /** Kind of a stored learning process; name() is what is saved. */
    enum UserCourseProcessType {
        wordmem_process, syllable_process
    }

    /** Kind of a temporary resource that is fetched on demand. */
    enum TempResType {
        audio, img
    }

    /** Where the local copy of a step's video stands. */
    enum VideoCacheStatus {
        none, no_cache, downloading, chached, need_update, failed
    }

    /** Page kinds of the picture-book step. */
    enum GarbeDorFragmentPageType {
        start, page, end
    }

    /** Piece kinds of the puzzle step. */
    enum PuzzleType {
        txt, card, selector
    }

    /** Result of one word in word memory. */
    enum WordMemRltType {
        init, yes
    }
}
