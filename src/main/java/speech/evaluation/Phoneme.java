/*
 * Holds one scored phoneme with its timing and stress, plus a shared table from phoneme codes to
 * phonetic symbols that the static toPhonetic reads and Syllable reuses to build whole
 * transcriptions.
 */
package speech.evaluation;

import java.util.HashMap;

/**
 * 音素，也就是单个的发音
 */
public class Phoneme {
    // 音素
    public String phone;
    // 起始时间
    public int startTime;
    // 结束时间
    public int endTime;
    // 分数
    public int score;
    // 是否重读
    public int stress;

    // 音素到音标的对照表
    public static HashMap<String, String> PHONEME_MAP = new HashMap<String, String>();

    static {
        // The three static blocks run in source order when the class loads, all filling the same
        // map; every key is distinct, so no entry overwrites another.
        PHONEME_MAP.put("aa",	"ɑ:" );
        PHONEME_MAP.put("oo",	"ɔ"  );
        PHONEME_MAP.put("ae",	"æ"  );
        PHONEME_MAP.put("ah",	"ʌ"  );
        PHONEME_MAP.put("ao",	"ɔ:" );
        PHONEME_MAP.put("aw",	"aʊ" );
        PHONEME_MAP.put("ax",	"ə"  );
        PHONEME_MAP.put("ay",	"aɪ" );
        PHONEME_MAP.put("eh",	"e"  );
        PHONEME_MAP.put("er",	"ə:" );
        PHONEME_MAP.put("ey",	"eɪ" );
        PHONEME_MAP.put("ih",	"ɪ"  );
        PHONEME_MAP.put("iy",	"i:" );
        PHONEME_MAP.put("ow",	"əʊ" );
        PHONEME_MAP.put("oy",	"ɔɪ" );
        PHONEME_MAP.put("uh",	"ʊ"  );
        PHONEME_MAP.put("uw",	"ʊ:" );
        PHONEME_MAP.put("ch",	"tʃ" );
        PHONEME_MAP.put("dh",	"ð"  );
        PHONEME_MAP.put("hh",	"h"  );
        PHONEME_MAP.put("jh",	"dʒ" );
        PHONEME_MAP.put("ng",	"ŋ"  );
        PHONEME_MAP.put("sh",	"ʃ"  );
        PHONEME_MAP.put("th",	"θ"  );
        PHONEME_MAP.put("zh",	"ʒ"
        );
        PHONEME_MAP.put("y",	"j");
    }

    static {
        // Codes whose symbol is the same letter are listed anyway, so a lookup hit and the
        // fallback give identical text for them.
        PHONEME_MAP.put("d"	, "d");
        PHONEME_MAP.put("k"	, "k");
        PHONEME_MAP.put("l"	, "l");
        PHONEME_MAP.put("m"	, "m");
        PHONEME_MAP.put("n"	, "n");
        PHONEME_MAP.put("b"	, "b");
        PHONEME_MAP.put("f"	, "f");
        PHONEME_MAP.put("g"	, "g");
        PHONEME_MAP.put("p"	, "p");
        PHONEME_MAP.put("r"	, "r");
        PHONEME_MAP.put("s"	, "s");
        PHONEME_MAP.put("t"	, "t");
        PHONEME_MAP.put("v"	, "v");
        PHONEME_MAP.put("w"	, "w");
        PHONEME_MAP.put("z"	, "z");
    }

    static {
        PHONEME_MAP.put("ar", "eə");
        PHONEME_MAP.put("ir", "iə");
        PHONEME_MAP.put("ur", "ʊə");
        PHONEME_MAP.put("tr", "tr");
        PHONEME_MAP.put("dr", "dr");
        PHONEME_MAP.put("ts", "ts");
        PHONEME_MAP.put("dz", "dz");
    }

    /**
     * Falls back to the input when the code has no entry: "th" yields "θ", while an unlisted code
     * such as "sil" comes back as "sil"; HashMap accepts a null key, so null returns null.
     */
    public static String toPhonetic(String phone) {
        String ret = PHONEME_MAP.get(phone);
        if (ret != null) {
            return ret;
        } else {
            return phone;
        }
    }

    /**
     * Converts this phoneme's own code through the shared table, with the same fallback.
     */
    public String getPhonetic(){
        return toPhonetic(phone);
    }

}
