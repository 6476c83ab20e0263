package com.lanmetro.pbook.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgramTest {

    /** The radio service gets programs through a Parcel: what is written must be read back. */
    @Test
    public void programCrossesTheBinderWhole() {
        Program sent = new Program("audio/a.mp3", 21);
        sent.title = "page 3";
        sent.pageIndex = 3;
        sent.isLocal = true;
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Program got = Program.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("audio/a.mp3", got.onlineAudioPath);
        assertEquals(21, got.intent.intentype);
        assertEquals("page 3", got.title);
        assertEquals(3, got.pageIndex);
        assertTrue(got.isLocal);
    }
}
