/*
 * Carries one audio item between screens and the playback service, either as a Parcelable or, when
 * an Intent takes it as Serializable, through Java serialization. The eleven intent names start
 * out as one shared object and the five source names plus title and id as one string, and isValid
 * reads only two of those source names. The Parcel constructor and writeToParcel walk every field
 * in the same fixed order, so a field added to one must be added to the other at the same place.
 */
package com.lanmetro.pbook.service;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;

import com.lanmetro.pbook.bean.radio.Programintent;

/**
 * One audio item handed to the radio service: its source, what it shows, and a Programintent that
 * tells which screen played it (intentype) and what that screen needs back.
 * Callers name these under several names: setIntent gives all intent names one Programintent, and
 * setSource all source names (url, path, onlineAudioPath, audioUrl, a, and title and id, which the
 * players check and the song download sends) one source; the constructors use them.
 */
public class Program implements Parcelable, Serializable {

    /** The Programintent, under the names its callers use. */
    public Programintent info, programIntent, intent, intentext, g, item, intentInfo, detail, programInfo, playInfo, programintent;
    /** The audio source, local path or online address. */
    public String url, path, onlineAudioPath, audioUrl, a;
    /**
     * Display and bookkeeping data that only the Parcel code copies; apart from title and id,
     * which setSource overwrites, this class fills none of them.
     */
    public String title, programTitle, name, b, subname, subtitle, description, content, author, tag, itemKey, chapterTitle, programId, id, stepModelId, titleModelId, parentId, imageUrl, coverUrl, preview, pic, c, d, endFlag, statisfrom, resource, multicastType, extra, extraData;
    /**
     * Ints left unset stay 0, not -1.
     */
    public int pagePos, pageIndex, index, position, viewId, h;
    public boolean f, isLocal, autoPlay, prepared, isNetwork, showNotification, loop, enabled;

    public Program() {
        // Runs before any other constructor code, so no intent name starts null; the two-argument
        // constructor relies on info being set here.
        setIntent(new Programintent());
    }

    /** A program playing source for the screen kind intentType (a Programintent type). */
    public Program(String source, int intentType) {
        this();
        // Set before setSource, so new Program("/a.mp3", 3) ends with info.intentype 3 and url,
        // path, title and id all "/a.mp3".
        info.intentype = intentType;
        setSource(source);
    }

    /** Sets the Programintent under all its names. */
    public void setIntent(Programintent shared) {
        // The chained assignment makes all eleven names hold the same reference, so a change made
        // through g is seen through info; passing null clears all of them.
        info = programIntent = intent = intentext = g = item = intentInfo = detail = programInfo = playInfo = programintent = shared;
    }

    /** Sets the audio source under all its names. */
    public void setSource(String source) {
        url = path = onlineAudioPath = audioUrl = a = title = id = source;
    }

    /** A program is playable once it has a source. */
    public boolean isValid() {
        // Since setSource writes both fields, a Program built from a null or empty source is not
        // valid; for example, new Program(null, 0).isValid() returns false.
        return !TextUtils.isEmpty(url) || !TextUtils.isEmpty(onlineAudioPath);
    }

    protected Program(Parcel in) {
        // Each intent name is read as its own serialized object, so after unparceling the eleven
        // names hold separate copies, and a change through one no longer reaches the others. Every
        // read must match writeToParcel's order, or each later field takes the wrong value.
        info = (Programintent) in.readSerializable();
        programIntent = (Programintent) in.readSerializable();
        intent = (Programintent) in.readSerializable();
        intentext = (Programintent) in.readSerializable();
        g = (Programintent) in.readSerializable();
        item = (Programintent) in.readSerializable();
        intentInfo = (Programintent) in.readSerializable();
        detail = (Programintent) in.readSerializable();
        programInfo = (Programintent) in.readSerializable();
        playInfo = (Programintent) in.readSerializable();
        programintent = (Programintent) in.readSerializable();
        url = in.readString();
        path = in.readString();
        onlineAudioPath = in.readString();
        audioUrl = in.readString();
        a = in.readString();
        title = in.readString();
        programTitle = in.readString();
        name = in.readString();
        b = in.readString();
        subname = in.readString();
        subtitle = in.readString();
        description = in.readString();
        content = in.readString();
        author = in.readString();
        tag = in.readString();
        itemKey = in.readString();
        chapterTitle = in.readString();
        programId = in.readString();
        id = in.readString();
        stepModelId = in.readString();
        titleModelId = in.readString();
        parentId = in.readString();
        imageUrl = in.readString();
        coverUrl = in.readString();
        preview = in.readString();
        pic = in.readString();
        c = in.readString();
        d = in.readString();
        endFlag = in.readString();
        statisfrom = in.readString();
        resource = in.readString();
        multicastType = in.readString();
        extra = in.readString();
        extraData = in.readString();
        pagePos = in.readInt();
        pageIndex = in.readInt();
        index = in.readInt();
        position = in.readInt();
        viewId = in.readInt();
        h = in.readInt();
        // Booleans travel as ints, 1 for true and 0 for false, as writeToParcel writes them.
        f = in.readInt() != 0;
        isLocal = in.readInt() != 0;
        autoPlay = in.readInt() != 0;
        prepared = in.readInt() != 0;
        isNetwork = in.readInt() != 0;
        showNotification = in.readInt() != 0;
        loop = in.readInt() != 0;
        enabled = in.readInt() != 0;
    }

    /**
     * Required by Parcelable; Android calls createFromParcel to rebuild a Program from the stream.
     */
    public static final Creator<Program> CREATOR = new Creator<Program>() {
        @Override
        public Program createFromParcel(Parcel in) {
            return new Program(in);
        }

        @Override
        public Program[] newArray(int size) {
            return new Program[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    /** Writes the fields in the order Program(Parcel) reads them. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing info and each alias separately sends the shared Programintent eleven times;
        // these writes and the reads in Program(Parcel) form one positional format.
        dest.writeSerializable(info);
        dest.writeSerializable(programIntent);
        dest.writeSerializable(intent);
        dest.writeSerializable(intentext);
        dest.writeSerializable(g);
        dest.writeSerializable(item);
        dest.writeSerializable(intentInfo);
        dest.writeSerializable(detail);
        dest.writeSerializable(programInfo);
        dest.writeSerializable(playInfo);
        dest.writeSerializable(programintent);
        dest.writeString(url);
        dest.writeString(path);
        dest.writeString(onlineAudioPath);
        dest.writeString(audioUrl);
        dest.writeString(a);
        dest.writeString(title);
        dest.writeString(programTitle);
        dest.writeString(name);
        dest.writeString(b);
        dest.writeString(subname);
        dest.writeString(subtitle);
        dest.writeString(description);
        dest.writeString(content);
        dest.writeString(author);
        dest.writeString(tag);
        dest.writeString(itemKey);
        dest.writeString(chapterTitle);
        dest.writeString(programId);
        dest.writeString(id);
        dest.writeString(stepModelId);
        dest.writeString(titleModelId);
        dest.writeString(parentId);
        dest.writeString(imageUrl);
        dest.writeString(coverUrl);
        dest.writeString(preview);
        dest.writeString(pic);
        dest.writeString(c);
        dest.writeString(d);
        dest.writeString(endFlag);
        dest.writeString(statisfrom);
        dest.writeString(resource);
        dest.writeString(multicastType);
        dest.writeString(extra);
        dest.writeString(extraData);
        dest.writeInt(pagePos);
        dest.writeInt(pageIndex);
        dest.writeInt(index);
        dest.writeInt(position);
        dest.writeInt(viewId);
        dest.writeInt(h);
        dest.writeInt(f ? 1 : 0);
        dest.writeInt(isLocal ? 1 : 0);
        dest.writeInt(autoPlay ? 1 : 0);
        dest.writeInt(prepared ? 1 : 0);
        dest.writeInt(isNetwork ? 1 : 0);
        dest.writeInt(showNotification ? 1 : 0);
        dest.writeInt(loop ? 1 : 0);
        dest.writeInt(enabled ? 1 : 0);
    }
}
