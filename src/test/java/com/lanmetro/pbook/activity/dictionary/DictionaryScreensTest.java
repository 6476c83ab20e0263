/*
 * Tests the dictionary screens against one StandInServer kept in a static field. The server is
 * passed back into useStandIn before each test and stopped only after the whole class has run.
 * Each test opens a screen with Robolectric, waits for its grid, list or pager to fill from the
 * server, and acts through clicks, the search field's editor action, dialogs or a microphone fed
 * by ShadowAudioRecord. It then checks the store, the next started activity or service, or what
 * the screen shows. Two tests feed the recorder from a WAV resource, and one moves the recording's
 * start time back to run its countdown after the screen is gone.
 */
package com.lanmetro.pbook.activity.dictionary;

import static com.lanmetro.pbook.TestSupport.idleUntil;
import static com.lanmetro.pbook.TestSupport.saveMember;
import static com.lanmetro.pbook.TestSupport.stopServer;
import static com.lanmetro.pbook.TestSupport.useStandIn;
import static com.lanmetro.pbook.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.FragmentHostActivity;
import com.lanmetro.pbook.bean.activity.dictionary.IndividualWordInfo;
import com.lanmetro.pbook.bean.activity.dictionary.OtherChildRecordInfo;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.widget.audiov2.RadioPlayback2Service;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.audio.AudioConfig;

import server.StandInServer;

/** The dictionary: a catalogue's words, a word's cards opened at that word between its neighbours or found by a search, a sentence played, one's own voice of a word, a sentence recorded, others' recordings of a word. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DictionaryScreensTest {
    private static StandInServer server;

    @Before
    public void pointAtStandIn() throws Exception {
        server = useStandIn(server);
    }

    @AfterClass
    public static void stopStandIn() {
        // The field is cleared after stopping, so the next class's useStandIn gets null.
        stopServer(server);
        server = null;
    }

    @Test
    public void homeInTheHostShowsTheCataloguesAndOpensOne() throws Exception {
        saveMember("1001", "13800000001");
        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class,
                new Intent().putExtra(FragmentHostActivity.FRAGMENT_KEY, DictionaryHomeFragment.class.getName())).setup().get();
        GridView catalogues = host.findViewById(R.id.rv);
        waitFor(() -> catalogues.getAdapter().getCount() == 2);
        // each tile shows its catalogue's name
        View tile = catalogues.getAdapter().getView(1, null, catalogues);
        assertEquals("Animals", ((TextView) tile.findViewWithTag("catalog_name")).getText().toString());
        // A click at position 0 with no view opens the first catalogue, whose id 1101 is expected
        // in the started intent.
        catalogues.performItemClick(null, 0, 0);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(IndividualWordListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1101", next.getStringExtra("id"));
    }

    @Test
    public void catalogueShowsItsWords() throws Exception {
        Intent intent = new Intent().putExtra("id", "1101").putExtra("name", "Fruit");
        IndividualWordListActivity activity = Robolectric.buildActivity(IndividualWordListActivity.class, intent).setup().get();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) activity.rv.getAdapter();
        waitFor(() -> adapter.getData().size() == 2);
        assertEquals("banana", ((IndividualWordInfo) adapter.getData().get(1)).getWord_name());
    }

    @Test
    public void wordCardsOpenAtTheChosenWordAndReloadOnceAtTheLastCard() throws Exception {
        IndividualWordDetailActivity activity = Robolectric.buildActivity(IndividualWordDetailActivity.class,
                new Intent().putExtra("wordId", "1202")).setup().get();
        // Word 1202 opens on three cards with index 1 current, so the chosen word sits between its
        // two neighbours.
        waitFor(() -> activity.viewPager.getAdapter() != null && activity.viewPager.getAdapter().getCount() == 3);
        assertEquals(1, activity.viewPager.getCurrentItem());
        PagerAdapter opened = activity.viewPager.getAdapter();
        // Jumping to the last card without animation triggers the reload around that card's word.
        activity.viewPager.setCurrentItem(2, false);
        // the cards reload around the last card's word (apple), which then shows its sentence
        waitFor(() -> activity.viewPager.getAdapter() != opened && activity.lv.getAdapter().getCount() == 1);
        PagerAdapter reloaded = activity.viewPager.getAdapter();
        // About a second of idling; the pager must keep the same reloaded adapter, so landing on
        // the middle card of the new set does not reload again.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertSame(reloaded, activity.viewPager.getAdapter());
        assertEquals(1, activity.viewPager.getCurrentItem());
    }

    @Test
    public void wordFoundBySearchShowsItsOwnSentencesAndIsTheOneRecovered() throws Exception {
        saveMember("1001", "13800000001");
        // Member 1001's own recording of word 1203; the recover button is expected to delete this
        // record.
        JsonObject own = new JsonObject();
        own.addProperty("word_id", "1203");
        own.addProperty("customer_id", "1001");
        own.addProperty("customized_audio", "http://127.0.0.1:" + server.port() + "/files/apple.wav");
        server.store.list("customized").add(own);
        IndividualWordDetailActivity activity = Robolectric.buildActivity(IndividualWordDetailActivity.class,
                new Intent().putExtra("wordId", "1201")).setup().get();
        waitFor(() -> activity.lv.getAdapter().getCount() == 1);
        // The text is typed, the field is made the current focus and the send action is fired, as
        // the keyboard's send key would.
        activity.etSearch.setText("cat");
        shadowOf(activity).setCurrentFocus(activity.etSearch);
        activity.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // cat, alone in its catalogue, has no sentences, and apple's are gone
        waitFor(() -> activity.viewPager.getAdapter().getCount() == 1 && activity.lv.getVisibility() == View.GONE);
        activity.ivRecover.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The record for 1203 disappears rather than one for the opening word 1201, so recover
        // acts on the word found by the search.
        waitFor(() -> server.store.where("customized", "word_id", "1203").isEmpty());
    }

    @Test
    public void sentenceOfAWordPlaysThroughTheSongService() throws Exception {
        IndividualWordDetailActivity activity = Robolectric.buildActivity(IndividualWordDetailActivity.class,
                new Intent().putExtra("wordId", "1201")).setup().get();
        waitFor(() -> activity.lv.getAdapter().getCount() == 1);
        activity.lv.getAdapter().getView(0, null, activity.lv).findViewById(R.id.iv_listen).performClick();
        Intent start;
        // Service intents are drained until one carries EXTRA_PROGRAM_LIST, skipping any other
        // service the screen started.
        do {
            start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (start != null && !start.hasExtra(RadioPlayback2Service.EXTRA_PROGRAM_LIST));
        assertEquals(RadioPlayback2Service.class.getName(), start.getComponent().getClassName());
        Program sentence = (Program) start.getSerializableExtra(RadioPlayback2Service.EXTRA_PROGRAM_LIST);
        // On failure, the message shows the path that was actually sent.
        assertTrue(sentence.onlineAudioPath, sentence.onlineAudioPath.endsWith("/files/apple.wav"));
    }

    @Test
    public void ownVoiceThatEndsByItselfIsUploadedAndItsCountdownEnds() throws Exception {
        saveMember("1001", "13800000001");
        // The recording is written to a temporary file.
        AudioConfig.followReadAudioPath = File.createTempFile("followread", ".wav").getPath();
        // the microphone hears "the banana" (16 kHz 16-bit mono WAV), then silence, which ends the recording
        byte[] wav = Files.readAllBytes(Paths.get(getClass().getResource("/speech/the-banana.wav").toURI()));
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            // Reading starts at byte 44, past the standard WAV header, so only samples are fed;
            // past the end of the file the source returns zeros, which is silence.
            private int at = 44;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                for (int i = offset; i < offset + size; i++, at++) data[i] = at < wav.length ? wav[at] : 0;
                // The full requested size is reported on every read, so the recorder never sees a
                // short read.
                return size;
            }
        });
        // The record-audio permission is granted before the tap, so the tap can start recording.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        IndividualWordDiyActivity activity = Robolectric.buildActivity(IndividualWordDiyActivity.class,
                new Intent().putExtra("wordId", "1202").putExtra("individualword", "banana")).setup().get();
        activity.imgDorecord.performClick();
        assertEquals(View.VISIBLE, activity.layDorecording.getVisibility());
        // recognition takes seconds (sphinx4 loads its model on the first)
        idleUntil(() -> !server.store.where("customized", "word_desc", "the banana").isEmpty());
        waitFor(() -> !server.store.where("customized", "word_desc", "the banana").isEmpty());
        // The audio source is static on ShadowAudioRecord, so it is cleared to keep it out of
        // later tests.
        ShadowAudioRecord.clearSource();
        assertEquals(View.GONE, activity.layDorecording.getVisibility());
        assertEquals(activity.getString(R.string.click_record), activity.txtDomyrecord.getText().toString());
    }

    @Test
    public void sentenceLeftWhileRecordingLeavesNoTimeLimitToastBehind() throws Exception {
        ActivityController<PractiseSentenceActivity> screen = Robolectric.buildActivity(PractiseSentenceActivity.class,
                new Intent().putExtra("sentenceId", "1301").putExtra("name", "I like apples.")).setup();
        screen.get().imgDorecord.performClick();
        assertEquals(View.VISIBLE, screen.get().layDorecording.getVisibility());
        screen.get().finish();
        screen.pause().stop().destroy();
        // the recording's 30 s pass (its countdown reads the wall clock)
        screen.get().recordStartTime -= 31000;
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void othersRecordingsOfAWordAreListed() throws Exception {
        JsonObject recording = new JsonObject();
        recording.addProperty("word_id", "1201");
        recording.addProperty("customer_id", "1003");
        recording.addProperty("customer_name", "Tom");
        recording.addProperty("customer_age", "6");
        recording.addProperty("customized_audio", "http://127.0.0.1:" + server.port() + "/files/apple.wav");
        server.store.list("customized").add(recording);
        OtherChildWordRecordActivity activity = Robolectric.buildActivity(OtherChildWordRecordActivity.class,
                new Intent().putExtra("word_id", "1201")).setup().get();
        ListView list = activity.listView.getRefreshableView();
        // Rows are matched by customer name, since only OtherChildRecordInfo items carry one.
        waitFor(() -> list.getAdapter() != null && names(list.getAdapter()).contains("Tom"));
    }

    /**
     * Collects the names of OtherChildRecordInfo items only; rows of any other type are skipped.
     */
    private static List<String> names(Adapter adapter) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof OtherChildRecordInfo) names.add(((OtherChildRecordInfo) adapter.getItem(i)).getCustomer_name());
        }
        return names;
    }
}
