/*
 * Serves display strings in Kannada, English, Hindi or Malayalam: weekday, thithi, nakshatra, yoga
 * and karana names, planet name tables, menu entries, column headings and field labels. Every
 * getter except getLagnaNames builds its tables or strings locally on each call. It then swaps in
 * a Unicode Malayalam version when MyConfig reports API level 21 or higher, and picks the KANNADA,
 * ENGLISH or HINDI table, letting any other value, null included, fall to Malayalam. The language
 * is held in the static field type, written only by the constructor, so one construction sets the
 * language for every instance and for the static getters. Getters that take an int return one
 * entry and throw ArrayIndexOutOfBoundsException outside the table; the others return a newly
 * created array or, for the two paksha getters, a single string.
 */
package com.zallalio.apps.adithyaapp.data;

import android.os.Build;

import com.zallalio.apps.adithyaapp.MyConfig;

import java.io.Serializable;

/**
 * Declared Serializable, but its only field apart from the version constant is static, and Java
 * serialization writes no static fields; a deserialized MyData therefore restores no language and
 * simply reads whatever the last constructor call left in type.
 */
public class MyData implements Serializable {

    /**
     * Stream version checked when a serialized MyData is read back; a stream written under a
     * different value fails with InvalidClassException, and with no instance fields the stored
     * form carries nothing beyond the class identity.
     */
    private static final long serialVersionUID = 7882555513459504673L;
    /**
     * Current language, shared by all instances and by the static getters. It stays null until the
     * first constructor call; in that state, and for any Language value other than KANNADA,
     * ENGLISH or HINDI, every selector below falls through to its Malayalam branch rather than
     * throwing.
     */
    private static Language type;
    /**
     * Returns one string per language in the fixed order English, Kannada, Hindi, Malayalam, each
     * equal to slot 0 of the matching table in getPlanetShortNameArray, e.g. "Lg" for English. It
     * reads neither type nor the SDK level, so its fourth entry is the pre-Lollipop Malayalam
     * string "k" on every device, and a caller picks an entry by language position instead of
     * receiving only the current language's text.
     */
    public static String[] getLagnaNames() {
        String[] lgNames = { "Lg", "\u00ae", "s\u00c9", "k"};
        return lgNames;
    }

    /**
     * Writes lan_type into the static field, so the newest MyData decides the language for every
     * instance and for the static getters alike; keeping a reference to an older object does not
     * keep its language. Since type is private and nothing else assigns it, the static getters
     * return Malayalam text until some constructor has run.
     */
    public MyData(Language lan_type) {
       type = lan_type; 
    }

    /**
     * Returns an eleven-slot table for the current language. Array initialisers create new arrays
     * on every evaluation, so a caller may sort or overwrite the result without affecting later
     * calls or other callers. The English slots run Lg, Rv, Ch, Kj, Bd, Gr, Sk, Sn, Rh, Kt, Md.
     */
    public String[] getPlanetShortNameArray () {
        String[] engPlanetShortNameArr = { "Lg", "Rv", "Ch", "Kj", "Bd", "Gr",
                "Sk", "Sn", "Rh", "Kt", "Md" };
        // Each language table must keep eleven entries in the English slot order, because callers
        // use one index for whichever table the language selects; all four tables here, and the
        // Unicode Malayalam replacement, hold eleven.
        String[] kanPlanetShortNameArr = { "\u00ae", "g\u00c0", "Z\u00c0", "P\u00c0\u00c4", "\u00a7\u00c4",
                "U\u00c0\u00c4", "\u00b1\u00c0\u00c4", "\u00b1\u00c0", "g\u00c1", "P\u00c9\u00c3",
                "\u00aa\u00c0i\u00c1"};
        String[] malPlanetShortNameArr = { "k", "j", "O", "J\u00a4", "f\u00a4",
                "L\u00a4", "m\u00a4", "h", "o", "m\u00a2", "h\u00a1"};
        String[] hinPlanetShortNameArr = { "s\u00c9", "U", "c\u00c9", "q\u00c9\u00c7", "o\u00c9\u00d1",
                "a\u00c9\u00d1", "v\u00c9\u00d1", "v\u00c9", "U\u00c9", "M\u00e3\u00fc", "q\u00c9\u00c9"};
        // On API level 21 (Lollipop) and above the Malayalam table is swapped for one built from
        // Unicode Malayalam code points; the earlier table, made only of characters below U+0100,
        // is used on older levels. The swap runs before the language test and has no effect unless
        // the Malayalam branch is chosen.
        if(MyConfig.getAndroidSDKVersion() >= Build.VERSION_CODES.LOLLIPOP) {
            malPlanetShortNameArr = new String[]{ "\u0d32", "\u0d30", "\u0d1a", "\u0d15\u0d41", "\u0d2c\u0d41",
                    "\u0d17\u0d41", "\u0d36\u0d41", "\u0d2e\u0d4d", "\u0d38", "\u0d36\u0d3f", "\u0d2e\u0d3e"};
        }
        // Left unassigned on purpose: the compiler accepts the later read because the trailing
        // else guarantees an assignment on every path, and dropping that else would turn the
        // return into a compile error.
        String[] retShortName;
        // Enum constants are compared with ==, which needs no null check: a null type fails all
        // three tests and reaches the Malayalam branch.
        if(type == Language.KANNADA) {
            retShortName = kanPlanetShortNameArr;
        } else if (type == Language.ENGLISH) {
            retShortName = engPlanetShortNameArr;
        } else if(type == Language.HINDI) {
            retShortName = hinPlanetShortNameArr;
        } else { //Malayalam
            retShortName = malPlanetShortNameArr;
        }
        return retShortName;
    }

    /**
     * Rebuilds the same tables as getPlanetShortNameArray for a single lookup, so the two methods
     * must be edited together to stay aligned. Valid indices are 0 to 10: index 3 yields "Kj" in
     * English and index 10 yields "Md"; 11 or a negative index throws
     * ArrayIndexOutOfBoundsException.
     */
    public String getPlanetShortNameArrayValue (int index) {
        String[] engPlanetShortNameArr = { "Lg", "Rv", "Ch", "Kj", "Bd", "Gr",
                "Sk", "Sn", "Rh", "Kt", "Md" };
        String[] kanPlanetShortNameArr = { "\u00ae", "g\u00c0", "Z\u00c0", "P\u00c0\u00c4", "\u00a7\u00c4",
                "U\u00c0\u00c4", "\u00b1\u00c0\u00c4", "\u00b1\u00c0", "g\u00c1", "P\u00c9\u00c3",
                "\u00aa\u00c0i\u00c1"};
        String[] hinPlanetShortNameArr = { "s\u00c9", "U", "c\u00c9", "q\u00c9\u00c7", "o\u00c9\u00d1",
                "a\u00c9\u00d1", "v\u00c9\u00d1", "v\u00c9", "U\u00c9", "M\u00e3\u00fc", "q\u00c9\u00c9"};
        String[] malPlanetShortNameArr = { "k", "j", "O", "J\u00a4", "f\u00a4",
                "L\u00a4", "m\u00a4", "h", "o", "m\u00a2", "h\u00a1"};
        String[] retShortName;
        // Runs before the selector, so the Malayalam variable already holds its final table when
        // the else branch copies its reference into retShortName.
        if(MyConfig.getAndroidSDKVersion() >= Build.VERSION_CODES.LOLLIPOP) {
            malPlanetShortNameArr = new String[]{ "\u0d32", "\u0d30", "\u0d1a", "\u0d15\u0d41", "\u0d2c\u0d41",
                    "\u0d17\u0d41", "\u0d36\u0d41", "\u0d2e\u0d4d", "\u0d38", "\u0d36\u0d3f", "\u0d2e\u0d3e"};
        }
        if(type == Language.KANNADA){
            retShortName = kanPlanetShortNameArr;
        }
        else if (type == Language.ENGLISH) {
            retShortName = engPlanetShortNameArr;
        } else if(type == Language.HINDI){
            retShortName = hinPlanetShortNameArr;
        } else { //Malayalam
            retShortName = malPlanetShortNameArr;
        }
        return retShortName[index];
    }

    /**
     * Returns eleven longer names in the same slot order as the short-name tables, so slot i here
     * lines up with slot i there: index 4 is "Bd" in getPlanetShortNameArray and "Buda" here, and
     * index 10 is "Md" there and "Mand" here. All five tables in this method, the Unicode one
     * included, hold eleven entries.
     */
    public String[] getPlanetFullNameArray () {
        String[] engPlanetFullNameArr = { "Lagn", "Ravi", "Chan", "Kuja", "Buda",
                "Guru", "Sukr", "Sani", "Rahu", "Ketu", "Mand"};
        String[] kanPlanetFullNameArr = { "\u00aeU\u00c0\u00df", "g\u00c0\u00ab", "Z\u00c0Az\u00c0\u00e6",
                "P\u00c0\u00c4d", "\u00a7\u00c4zs\u00c0", "U\u00c0\u00c4g\u00c0\u00c4",
                "\u00b1\u00c0\u00c4P\u00c0\u00e6", "\u00b1\u00c0\u00a4", "g\u00c1\u00ba\u00c0\u00c4",
                "P\u00c9\u00c3v\u00c0\u00c4", "\u00aa\u00c0i\u00c1A\u00a2"};
        String[] hinPlanetFullNameArr = { "s\u00c9al\u00c9", "U\u00ccu\u00c9", "c\u00c9lS\u00ec",
                "q\u00c9\u00c7a\u00c9s\u00c9", "o\u00c9\u00d1k\u00c9", "a\u00c9\u00d1\u00c2",
                "v\u00c9\u00d1\u00a2\u00fc", "v\u00c9\u00ccl\u00c9", "U\u00c9W\u00d2\u00fb",
                "M\u00e3\u00fci\u00c9\u00d1", "q\u00c9\u00c9\u00celS"};
        String[] malPlanetFullNameArr = { "k\u00de\u00ab", "jl\u00a2", "O\u00b1zu", "J\u00a4Qu", "f\u00a4bu",
            "L\u00a4y", "m\u00a4\u00b1Ju", "hzu", "ot\u00b8", "m\u00a2K\u00a3", "h\u00a1z\u00a2"};
        // Only the Malayalam variable is reassigned; the Kannada, English and Hindi tables are the
        // same on every SDK level.
        if(MyConfig.getAndroidSDKVersion() >= Build.VERSION_CODES.LOLLIPOP) {
            malPlanetFullNameArr = new String[]{ "\u0d32\u0d17\u0d4d\u0d28\u0d02", "\u0d30\u0d35\u0d3f",
                    "\u0d1a\u0d28\u0d4d\u0d26\u0d4d\u0d30", "\u0d15\u0d41\u0d1c", "\u0d2c\u0d41\u0d27",
                    "\u0d17\u0d41\u0d30\u0d41", "\u0d36\u0d41\u0d15\u0d4d\u0d30", "\u0d2e\u0d28\u0d4d\u0d26",
                    "\u0d38\u0d30\u0d4d\u0d2a\u0d4d\u0d2a", "\u0d36\u0d3f\u0d16\u0d3f",
                    "\u0d2e\u0d3e\u0d28\u0d4d\u0d26\u0d3f"};
        }
        String[] retFullName;
        if(type == Language.KANNADA) {
            retFullName = kanPlanetFullNameArr;
        }
        else if (type == Language.ENGLISH) {
           retFullName = engPlanetFullNameArr;
        }
        else if(type == Language.HINDI) {
            retFullName = hinPlanetFullNameArr;
        } else { //Malayalam
            retFullName = malPlanetFullNameArr;
        }
        return retFullName;
    }

    /**
     * Returns one of 60 slots in the English table: slot 0 is Kimstughna, slots 1 to 56 repeat
     * Bava, Baalava, Koulava, Taitila, Garija, Vanig, Vishti eight times, and slots 57 to 59 are
     * Sakuni, Chatushpat and Dvirasana. For a slot in 1..56 the name is cycle entry (index - 1) %
     * 7; e.g. index 30 gives 29 % 7 = 1, Baalava, and index 8 gives 0, Bava. Indices outside 0..59
     * throw ArrayIndexOutOfBoundsException.
     */
    public String getKaranaArrayValue (int index) {
        String[] engKaranaArr = { "Kimstughna", "Bava", "Baalava", "Koulava", "Taitila", "Garija", "Vanig", "Vishti",
                "Bava", "Baalava", "Koulava", "Taitila", "Garija", "Vanig", "Vishti", "Bava", "Baalava", "Koulava",
                "Taitila", "Garija", "Vanig", "Vishti", "Bava", "Baalava", "Koulava", "Taitila", "Garija", "Vanig",
                "Vishti", "Bava", "Baalava", "Koulava", "Taitila", "Garija", "Vanig", "Vishti", "Bava", "Baalava",
                "Koulava", "Taitila", "Garija", "Vanig", "Vishti", "Bava", "Baalava", "Koulava", "Taitila", "Garija",
                "Vanig", "Vishti", "Bava", "Baalava", "Koulava", "Taitila", "Garija", "Vanig", "Vishti", "Sakuni",
                "Chatushpat", "Dvirasana"
        };
        // The tables spell out every repetition instead of computing the cycle, so the caller
        // passes the raw slot number with no modulo step; a change to one cycle name has to be
        // copied into each of its repetitions.
        String[] kanKaranaArr = { "QA\u00b8\u00c0\u00c4\u00dbW\u00c0\u00df", "\u00a7\u00aa\u00c0",
                "\u00a8\u00c1\u00ae\u00aa\u00c0", "P\u00cb\u00ae\u00aa\u00c0", "v\u00c9\u00caw\u00ae", "U\u00c0jd",
                "\u00aa\u00c0t\u00c2d", "\u00ab\u00b6\u00d6", "\u00a7\u00aa\u00c0", "\u00a8\u00c1\u00ae\u00aa\u00c0",
                "P\u00cb\u00ae\u00aa\u00c0", "v\u00c9\u00caw\u00ae", "U\u00c0jd", "\u00aa\u00c0t\u00c2d",
                "\u00ab\u00b6\u00d6", "\u00a7\u00aa\u00c0", "\u00a8\u00c1\u00ae\u00aa\u00c0",
                "P\u00cb\u00ae\u00aa\u00c0", "v\u00c9\u00caw\u00ae", "U\u00c0jd", "\u00aa\u00c0t\u00c2d",
                "\u00ab\u00b6\u00d6", "\u00a7\u00aa\u00c0", "\u00a8\u00c1\u00ae\u00aa\u00c0",
                "P\u00cb\u00ae\u00aa\u00c0", "v\u00c9\u00caw\u00ae", "U\u00c0jd", "\u00aa\u00c0t\u00c2d",
                "\u00ab\u00b6\u00d6", "\u00a7\u00aa\u00c0", "\u00a8\u00c1\u00ae\u00aa\u00c0",
                "P\u00cb\u00ae\u00aa\u00c0", "v\u00c9\u00caw\u00ae", "U\u00c0jd", "\u00aa\u00c0t\u00c2d",
                "\u00ab\u00b6\u00d6", "\u00a7\u00aa\u00c0", "\u00a8\u00c1\u00ae\u00aa\u00c0",
                "P\u00cb\u00ae\u00aa\u00c0", "v\u00c9\u00caw\u00ae", "U\u00c0jd", "\u00aa\u00c0t\u00c2d",
                "\u00ab\u00b6\u00d6", "\u00a7\u00aa\u00c0", "\u00a8\u00c1\u00ae\u00aa\u00c0",
                "P\u00cb\u00ae\u00aa\u00c0", "v\u00c9\u00caw\u00ae", "U\u00c0jd", "\u00aa\u00c0t\u00c2d",
                "\u00ab\u00b6\u00d6", "\u00a7\u00aa\u00c0", "\u00a8\u00c1\u00ae\u00aa\u00c0",
                "P\u00cb\u00ae\u00aa\u00c0", "v\u00c9\u00caw\u00ae", "U\u00c0jd", "\u00aa\u00c0t\u00c2d",
                "\u00ab\u00b6\u00d6", "\u00b1\u00c0P\u00c0\u00c4\u00a4",
                "Z\u00c0v\u00c0\u00c4\u00b5\u00c1\u00e0v\u00ef", "\u00a2\u00e9g\u00c0\u00b8\u00c0\u00a3\u00c0"};
        String[] hinKaranaArr = { "\u00ccM\u00fc\u00c7xi\u00c9\u00d1bl\u00c9", "o\u00c9u\u00c9",
                "o\u00c9\u00c9s\u00c9u\u00c9", "M\u00fc\u00c9\u00e6s\u00c9u\u00c9", "i\u00c9\u00e6\u00cci\u00c9s\u00c9",
                "a\u00c9\u00cbUe\u00c9", "u\u00c9\u00cdh\u00c9a\u00c9\u00e7", "\u00ccu\u00c9\u00cc\u00b9",
                "o\u00c9u\u00c9", "o\u00c9\u00c9s\u00c9u\u00c9", "M\u00fc\u00c9\u00e6s\u00c9u\u00c9",
                "i\u00c9\u00e6\u00cci\u00c9s\u00c9", "a\u00c9\u00cbUe\u00c9", "u\u00c9\u00cdh\u00c9a\u00c9\u00e7",
                "\u00ccu\u00c9\u00cc\u00b9", "o\u00c9u\u00c9", "o\u00c9\u00c9s\u00c9u\u00c9",
                "M\u00fc\u00c9\u00e6s\u00c9u\u00c9", "i\u00c9\u00e6\u00cci\u00c9s\u00c9", "a\u00c9\u00cbUe\u00c9",
                "u\u00c9\u00cdh\u00c9a\u00c9\u00e7", "\u00ccu\u00c9\u00cc\u00b9", "o\u00c9u\u00c9",
                "o\u00c9\u00c9s\u00c9u\u00c9", "M\u00fc\u00c9\u00e6s\u00c9u\u00c9", "i\u00c9\u00e6\u00cci\u00c9s\u00c9",
                "a\u00c9\u00cbUe\u00c9", "u\u00c9\u00cdh\u00c9a\u00c9\u00e7", "\u00ccu\u00c9\u00cc\u00b9",
                "o\u00c9u\u00c9", "o\u00c9\u00c9s\u00c9u\u00c9", "M\u00fc\u00c9\u00e6s\u00c9u\u00c9",
                "i\u00c9\u00e6\u00cci\u00c9s\u00c9", "a\u00c9\u00cbUe\u00c9", "u\u00c9\u00cdh\u00c9a\u00c9\u00e7",
                "\u00ccu\u00c9\u00cc\u00b9", "o\u00c9u\u00c9", "o\u00c9\u00c9s\u00c9u\u00c9",
                "M\u00fc\u00c9\u00e6s\u00c9u\u00c9", "i\u00c9\u00e6\u00cci\u00c9s\u00c9", "a\u00c9\u00cbUe\u00c9",
                "u\u00c9\u00cdh\u00c9a\u00c9\u00e7", "\u00ccu\u00c9\u00cc\u00b9", "o\u00c9u\u00c9",
                "o\u00c9\u00c9s\u00c9u\u00c9", "M\u00fc\u00c9\u00e6s\u00c9u\u00c9", "i\u00c9\u00e6\u00cci\u00c9s\u00c9",
                "a\u00c9\u00cbUe\u00c9", "u\u00c9\u00cdh\u00c9a\u00c9\u00e7", "\u00ccu\u00c9\u00cc\u00b9",
                "o\u00c9u\u00c9", "o\u00c9\u00c9s\u00c9u\u00c9", "M\u00fc\u00c9\u00e6s\u00c9u\u00c9",
                "i\u00c9\u00e6\u00cci\u00c9s\u00c9", "a\u00c9\u00cbUe\u00c9", "u\u00c9\u00cdh\u00c9a\u00c9\u00e7",
                "\u00ccu\u00c9\u00cc\u00b9", "v\u00c9M\u00d1\u00fc\u00ccl\u00c9",
                "c\u00c9i\u00c9\u00d1wm\u00c9\u00c9i\u00c9\u00e7", "\u00cc\u00b2Ux\u00c9l\u00c9"
        };
        String[] malKaranaArr = { "d\u00a4r\u00a4", "o\u00a2\u00abp\u00ab", "d\u00a4k\u00a2", "d\u00bc\u00a2",
                "Jr\u00a4Y", "Bc", "dm\u00a4", "l\u00a2n\u00e9\u00a2", "o\u00a2\u00abp\u00ab", "d\u00a4k\u00a2",
                "d\u00bc\u00a2", "Jr\u00a4Y", "Bc", "dm\u00a4", "l\u00a2n\u00e9\u00a2", "o\u00a2\u00abp\u00ab",
                "d\u00a4k\u00a2", "d\u00bc\u00a2", "Jr\u00a4Y", "Bc", "dm\u00a4", "l\u00a2n\u00e9\u00a2",
                "o\u00a2\u00abp\u00ab", "d\u00a4k\u00a2", "d\u00bc\u00a2", "Jr\u00a4Y", "Bc", "dm\u00a4",
                "l\u00a2n\u00e9\u00a2", "o\u00a2\u00abp\u00ab", "d\u00a4k\u00a2", "d\u00bc\u00a2", "Jr\u00a4Y", "Bc",
                "dm\u00a4", "l\u00a2n\u00e9\u00a2", "o\u00a2\u00abp\u00ab", "d\u00a4k\u00a2", "d\u00bc\u00a2",
                "Jr\u00a4Y", "Bc", "dm\u00a4", "l\u00a2n\u00e9\u00a2", "o\u00a2\u00abp\u00ab", "d\u00a4k\u00a2",
                "d\u00bc\u00a2", "Jr\u00a4Y", "Bc", "dm\u00a4", "l\u00a2n\u00e9\u00a2", "o\u00a2\u00abp\u00ab",
                "d\u00a4k\u00a2", "d\u00bc\u00a2", "Jr\u00a4Y", "Bc", "dm\u00a4", "l\u00a2n\u00e9\u00a2",
                "d\u00a4\u00be\u00a4", "c\u00a1vJ\u00a1k\u00a2", "d\u00a1\u00d8\u00a4"
        };
        String[] retKaranam;
        // The legacy and Unicode Malayalam tables are independent literals, so they must keep
        // equal lengths for an index that is valid on one SDK level to remain valid on the other.
        if(MyConfig.getAndroidSDKVersion() >= Build.VERSION_CODES.LOLLIPOP) {
            malKaranaArr = new String[]{ "\u0d2a\u0d41\u0d34\u0d41", "\u0d38\u0d3f\u0d02\u0d39\u0d02",
                    "\u0d2a\u0d41\u0d32\u0d3f", "\u0d2a\u0d28\u0d4d\u0d28\u0d3f", "\u0d15\u0d34\u0d41\u0d24",
                    "\u0d06\u0d28", "\u0d2a\u0d36\u0d41", "\u0d35\u0d3f\u0d37\u0d4d\u0d1f\u0d3f",
                    "\u0d38\u0d3f\u0d02\u0d39\u0d02", "\u0d2a\u0d41\u0d32\u0d3f", "\u0d2a\u0d28\u0d4d\u0d28\u0d3f",
                    "\u0d15\u0d34\u0d41\u0d24", "\u0d06\u0d28", "\u0d2a\u0d36\u0d41",
                    "\u0d35\u0d3f\u0d37\u0d4d\u0d1f\u0d3f", "\u0d38\u0d3f\u0d02\u0d39\u0d02",
                    "\u0d2a\u0d41\u0d32\u0d3f", "\u0d2a\u0d28\u0d4d\u0d28\u0d3f", "\u0d15\u0d34\u0d41\u0d24",
                    "\u0d06\u0d28", "\u0d2a\u0d36\u0d41", "\u0d35\u0d3f\u0d37\u0d4d\u0d1f\u0d3f",
                    "\u0d38\u0d3f\u0d02\u0d39\u0d02", "\u0d2a\u0d41\u0d32\u0d3f", "\u0d2a\u0d28\u0d4d\u0d28\u0d3f",
                    "\u0d15\u0d34\u0d41\u0d24", "\u0d06\u0d28", "\u0d2a\u0d36\u0d41",
                    "\u0d35\u0d3f\u0d37\u0d4d\u0d1f\u0d3f", "\u0d38\u0d3f\u0d02\u0d39\u0d02",
                    "\u0d2a\u0d41\u0d32\u0d3f", "\u0d2a\u0d28\u0d4d\u0d28\u0d3f", "\u0d15\u0d34\u0d41\u0d24",
                    "\u0d06\u0d28", "\u0d2a\u0d36\u0d41", "\u0d35\u0d3f\u0d37\u0d4d\u0d1f\u0d3f",
                    "\u0d38\u0d3f\u0d02\u0d39\u0d02", "\u0d2a\u0d41\u0d32\u0d3f", "\u0d2a\u0d28\u0d4d\u0d28\u0d3f",
                    "\u0d15\u0d34\u0d41\u0d24", "\u0d06\u0d28", "\u0d2a\u0d36\u0d41",
                    "\u0d35\u0d3f\u0d37\u0d4d\u0d1f\u0d3f", "\u0d38\u0d3f\u0d02\u0d39\u0d02",
                    "\u0d2a\u0d41\u0d32\u0d3f", "\u0d2a\u0d28\u0d4d\u0d28\u0d3f", "\u0d15\u0d34\u0d41\u0d24",
                    "\u0d06\u0d28", "\u0d2a\u0d36\u0d41", "\u0d35\u0d3f\u0d37\u0d4d\u0d1f\u0d3f",
                    "\u0d38\u0d3f\u0d02\u0d39\u0d02", "\u0d2a\u0d41\u0d32\u0d3f", "\u0d2a\u0d28\u0d4d\u0d28\u0d3f",
                    "\u0d15\u0d34\u0d41\u0d24", "\u0d06\u0d28", "\u0d2a\u0d36\u0d41",
                    "\u0d35\u0d3f\u0d37\u0d4d\u0d1f\u0d3f", "\u0d2a\u0d41\u0d33\u0d4d\u0d33\u0d41",
                    "\u0d28\u0d3e\u0d32\u0d4d\u0d15\u0d3e\u0d32\u0d3f", "\u0d2a\u0d3e\u0d2e\u0d4d\u0d2a\u0d41"
            };
        }
        // The lookup at the end uses the same index for whichever table is chosen, so an index
        // that works in English stays valid in another language only while that table keeps the
        // English table's 60 entries.
        if(type == Language.KANNADA){
            retKaranam = kanKaranaArr;
        } else if (type == Language.ENGLISH) {
            retKaranam = engKaranaArr;
        } else if(type == Language.HINDI){
            retKaranam = hinKaranaArr;
        } else { //Malayalam
            retKaranam = malKaranaArr;
        }

        return retKaranam[index];
    }

    /**
     * Indexes a 27-slot table, English running from Vishkambha at 0 to Vaidhriti at 26; e.g. index
     * 14 is Vajra and index 20 is Siddha. 27 or a negative index throws
     * ArrayIndexOutOfBoundsException.
     */
    public String getYogaArrayValue (int index) {
        String[] engYogaArr = { "Vishkambha", "Preethi", "Ayushman", "Soubhagya", "Shobhana",
                "Atiganda", "Sukarma", "Dhriti", "Shoola", "Ganda", "Vruddhi", "Dhruva", "Vyaaghata", "Harshana",
                "Vajra", "Siddhi", "Vyateepata", "Vareeyan", "Parigha", "Shiva",
                "Siddha", "Saadhya", "Shubha", "Shukla", "Brahma", "Aindra", "Vaidhriti"};
        String[] kanYogaArr = { "\u00ab\u00b5\u00c0\u00ccA\u00a8s\u00c0", "\u00a6\u00e6\u00c3w",
                "DAi\u00c0\u00c4\u00c4\u00b5\u00c1\u00e4\u00a3\u00ef", "\u00b8\u00cb\u00a8s\u00c1U\u00c0\u00e5",
                "\u00b1\u00c9\u00c6\u00c3\u00a8s\u00c0\u00a3\u00c0", "CwU\u00c0Aq\u00c0",
                "\u00b8\u00c0\u00c4P\u00c0\u00aa\u00c0i\u00c1\u00f0", "zs\u00c0\u00c8w", "\u00b1\u00c0\u00c6\u00ae",
                "U\u00c0Aq\u00c0", "\u00aa\u00c0\u00c8\u00a2\u00de", "zs\u00c0\u00c4\u00e6\u00aa\u00c0",
                "\u00aa\u00c1\u00e5W\u00c1v\u00c0", "\u00ba\u00c0\u00b5\u00c0\u00f0t", "\u00aa\u00c0d\u00e6",
                "\u00b9\u00a2\u00de", "\u00aa\u00c0\u00e5w\u00c3\u00a5\u00c1v\u00c0",
                "\u00aa\u00c0j\u00c3Ai\u00c0i\u00c1\u00a3\u00ef", "\u00a5\u00c0jW\u00c0", "\u00b2\u00aa\u00c0",
                "\u00b9z\u00c0\u00de", "\u00b8\u00c1zs\u00c0\u00e5", "\u00b1\u00c0\u00c4\u00a8s\u00c0",
                "\u00b1\u00c0\u00c4P\u00c0\u00e8", "\u00a7\u00e6\u00ba\u00c0\u00e4",
                "\u00aa\u00c0i\u00c1\u00ba\u00c9\u00c3Az\u00c0\u00e6", "\u00aa\u00c9\u00cazs\u00c0\u00c8w"};
        String[] hinYogaArr = { "\u00ccu\u00c9wM\u00fcqp\u00c9", "m\u00c9\u00eb\u00cf\u00cci\u00c9",
                "A\u00c9r\u00c9\u00d1wq\u00c9\u00c9l\u00c9\u00e7", "x\u00c9\u00c9\u00e6p\u00c9\u00c9ar\u00c9",
                "v\u00c9\u00c9\u00e3p\u00c9l\u00c9", "A\u00cci\u00c9a\u00c9hQ\u00fb",
                "x\u00c9\u00d1M\u00fcq\u00c9\u00c9\u00ef", "k\u00c9\u00d7\u00cci\u00c9", "v\u00c9\u00d4s\u00c9",
                "a\u00c9hQ\u00fb", "u\u00c9\u00d7\u00cc\u00ae", "k\u00c9\u00eb\u00d1u\u00c9",
                "ur\u00c9\u00c9b\u00c9\u00c9i\u00c9", "W\u00fbw\u00c9\u00efh\u00c9", "u\u00c9e\u00c9\u00eb",
                "\u00cdx\u00c9\u00cc\u00ae", "ur\u00c9i\u00c9\u00cfm\u00c9\u00c9i\u00c9",
                "u\u00c9U\u00cfr\u00c9\u00c9l\u00c9\u00e7", "m\u00c9\u00cbUb\u00c9", "\u00cdv\u00c9u\u00c9",
                "\u00cdx\u00c9\u00ae ", "x\u00c9\u00c9kr\u00c9", "v\u00c9\u00d1p\u00c9", "v\u00c9\u00d1Ys\u00c9",
                "o\u00c9\u00eb\u00c9\u00bc", "q\u00c9\u00c9W\u00e3\u00fblS\u00ec",
                "u\u00c9\u00e6k\u00c9\u00d7\u00cci\u00c9"};
        String[] malYogaArr = { "l\u00a2n\u00aeJ\u00abg\u00ab", "\u00b1d\u00a3Y\u00a2", "Bi\u00a4n\u00e4\u00a1u",
                "o\u00aag\u00a1L\u00ac\u00ab", "\u00a9m\u00a1gc\u00ab", "AY\u00a2L\u00d9\u00ab", "o\u00a4Jth\u00a1",
                "b\u00a6Y\u00a2", "m\u00a5k\u00ab", "L\u00d9\u00ab", "l\u00a6\u00da\u00a2", "\u00b1b\u00a4l\u00ab",
                "l\u00ac\u00a1M\u00a1Y\u00ab", "ptnX\u00ab", "l\u00b1Q\u00ab", "o\u00a2\u00da\u00a2",
                "l\u00acY\u00a3d\u00a1Y\u00ab", "lj\u00a3i\u00a1u", "dj\u00a2M", "m\u00a2l\u00ab",
                "o\u00a2\u00da\u00ab", "o\u00a1b\u00ac\u00ab", "m\u00a4g\u00ab", "m\u00a4J\u00eb\u00ab",
                "\u00b1f\u00a1\u00c2\u00ab", "h\u00a1\u00a9p\u00b1z\u00ab", "\u00a8\u00a8lb\u00a6Y\u00a2" };
        // The Unicode replacement also holds 27 entries, so the valid index range does not change
        // with the SDK level.
        if(MyConfig.getAndroidSDKVersion() >= Build.VERSION_CODES.LOLLIPOP) {
            malYogaArr = new String[]{ "\u0d35\u0d3f\u0d37\u0d4d\u0d15\u0d02\u0d2d\u0d02",
                    "\u0d2a\u0d4d\u0d30\u0d40\u0d24\u0d3f", "\u0d06\u0d2f\u0d41\u0d37\u0d4d\u0d2e\u0d3e\u0d28\u0d4d",
                    "\u0d38\u0d4c\u0d2d\u0d3e\u0d17\u0d4d\u0d2f\u0d02", "\u0d36\u0d4b\u0d2d\u0d28\u0d02",
                    "\u0d05\u0d24\u0d3f\u0d17\u0d23\u0d4d\u0d21\u0d02", "\u0d38\u0d41\u0d15\u0d30\u0d4d\u0d2e\u0d3e",
                    "\u0d27\u0d43\u0d24\u0d3f", "\u0d36\u0d42\u0d32\u0d02", "\u0d17\u0d23\u0d4d\u0d21\u0d02",
                    "\u0d35\u0d43\u0d26\u0d4d\u0d27\u0d3f", "\u0d27\u0d4d\u0d30\u0d41\u0d35\u0d02",
                    "\u0d35\u0d4d\u0d2f\u0d3e\u0d18\u0d3e\u0d24\u0d02", "\u0d39\u0d30\u0d4d\u0d37\u0d23\u0d02",
                    "\u0d35\u0d1c\u0d4d\u0d30", "\u0d38\u0d3f\u0d26\u0d4d\u0d27\u0d3f",
                    "\u0d35\u0d4d\u0d2f\u0d24\u0d40\u0d2a\u0d24\u0d02", "\u0d35\u0d30\u0d40\u0d2f\u0d3e\u0d28\u0d4d",
                    "\u0d2a\u0d30\u0d3f\u0d18\u0d02", "\u0d36\u0d3f\u0d35\u0d02",
                    "\u0d38\u0d3f\u0d26\u0d4d\u0d27\u0d02", "\u0d38\u0d3e\u0d27\u0d4d\u0d2f\u0d02",
                    "\u0d36\u0d41\u0d2d\u0d02", "\u0d36\u0d41\u0d15\u0d4d\u0d32\u0d02",
                    "\u0d2c\u0d4d\u0d30\u0d3e\u0d39\u0d4d\u0d2e\u0d02",
                    "\u0d2e\u0d3e\u0d39\u0d47\u0d28\u0d4d\u0d26\u0d4d\u0d30\u0d02",
                    "\u0d35\u0d48\u0d27\u0d43\u0d24\u0d3f"};
        }
        String[] retYoga;
        if(type == Language.KANNADA){
            retYoga = kanYogaArr;
        }
        else if (type == Language.ENGLISH) {
            retYoga = engYogaArr;
        }
        else if(type == Language.HINDI) {
            retYoga = hinYogaArr;
        } else { //Malayalam
            retYoga = malYogaArr;
        }
        return retYoga[index];
    }

    /**
     * Indexes a 27-slot table running in English from Ashwini at 0 to Revathi at 26; e.g. index 9
     * is Makha and index 13 is Chitra. Valid indices are 0 to 26, and any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    public String getNakArrayValue(int index) {
        String[] engNakArr = { "Ashwini", "Bharani", "Krittika", "Rohini", "Mrigasira",
                "Ardra", "Punarvasu", "Pushya", "Ashlesha",
                "Makha", "P.Phalguni", "U.Phalguni", "Hastha",
                "Chitra","Swathi", "Visakha", "Anuradha",
                "Jyeshtha", "Moola", "P.Ashadha", "U.Ashadha",
                "Shravana", "Dhanishtha", "Satabhisha", "P.Bhadra",
                "U.Bhadra", "Revathi"};

        String[] kanNakArr = { "C\u00b2\u00e9\u00a4", "\u00a8s\u00c0g\u00c0t\u00c2", "P\u00c0\u00c8w\u00dbP\u00c1",
                "g\u00c9\u00c6\u00c3\u00bbt\u00c2", "\u00aa\u00c0\u00c4\u00c8U\u00c0\u00b2g\u00c1",
                "Dz\u00c1\u00e6\u00f0", "\u00a5\u00c0\u00c5\u00a3\u00c0\u00aa\u00c0\u00f0\u00b8\u00c0\u00c4",
                "\u00a5\u00c0\u00c5\u00b5\u00c1\u00e5", "D\u00b1\u00c9\u00e8\u00c3\u00b5\u00c1",
                "\u00aa\u00c0\u00c4S\u00c1", "\u00ba\u00c0\u00c4\u00a8\u00c1\u00e2", "Gv\u00c0\u00dbg\u00c1",
                "\u00ba\u00c0\u00b8\u00c1\u00db", "av\u00c1\u00e6", "\u00b8\u00c1\u00e9w", "\u00ab\u00b1\u00c1S\u00c1",
                "C\u00a3\u00c0\u00c4g\u00c1zs\u00c1", "e\u00c9\u00e5\u00c3\u00b5\u00c1\u00d7",
                "\u00aa\u00c0\u00c4\u00c6\u00af\u00c1", "\u00a5\u00c0\u00c7\u00aa\u00c1\u00f0\u00b5\u00c1qs\u00c1",
                "Gv\u00c0\u00dbg\u00c1\u00b5\u00c1qs\u00c1", "\u00b1\u00c0\u00e6\u00aa\u00c0t",
                "zs\u00c0\u00a4\u00b5\u00c1\u00d7", "\u00b1\u00c0v\u00c0\u00a9\u00fc\u00b5\u00c1",
                "\u00a5\u00c0\u00c7\u00aa\u00c1\u00f0\u00a8s\u00c1z\u00c1\u00e6",
                "Gv\u00c0\u00dbg\u00c1\u00a8s\u00c1z\u00c1\u00e6", "g\u00c9\u00c3\u00aa\u00c0w"};

        String[] hinNakArr = { "A\u00cd\u00b5\u00c9\u00ccl\u00c9", "p\u00c9U\u00cdh\u00c9",
                "M\u00d7\u00fc\u00cd\u00a8\u00c9M\u00fc\u00c9", "U\u00c9\u00e3\u00ccW\u00fb\u00cdh\u00c9",
                "q\u00c9\u00d7a\u00c9\u00cdv\u00c9U\u00c9", "A\u00c9S\u00ec\u00c9\u00ef",
                "m\u00c9\u00d1l\u00c9u\u00c9\u00efx\u00c9\u00d1", "m\u00c9\u00d1wr\u00c9\u00c9",
                "A\u00c9vs\u00c9\u00e3w\u00c9\u00c9", "q\u00c9b\u00c9\u00c9",
                "m\u00c9\u00d4u\u00c9\u00c9\u00efT\u00fcsa\u00c9\u00d1\u00cdh\u00c9",
                "E\u00a8\u00c9U\u00c9T\u00fcsa\u00c9\u00d1\u00cdh\u00c9", "W\u00fbxi\u00c9\u00c9",
                "\u00cdc\u00c9\u00a7\u00c9\u00c9", "xu\u00c9\u00c9\u00cci\u00c9",
                "\u00ccu\u00c9v\u00c9\u00c9Z\u00c9\u00c9", "Al\u00c9\u00d1U\u00c9k\u00c9\u00c9",
                "er\u00c9\u00e3\u00b8\u00c9", "q\u00c9\u00d4s\u00c9\u00c9",
                "m\u00c9\u00d4u\u00c9\u00c9\u00efw\u00c9\u00c9R\u00fb\u00c9",
                "E\u00a8\u00c9U\u00c9w\u00c9\u00c9R\u00fb\u00c9", "\u00b4\u00c9u\u00c9h\u00c9\u00c9",
                "k\u00c9\u00ccl\u00c9\u00b8\u00c9", "v\u00c9i\u00c9\u00cdp\u00c9w\u00c9\u00c9",
                "m\u00c9\u00d4u\u00c9\u00c9\u00efp\u00c9S\u00ec\u00c9",
                "E\u00a8\u00c9U\u00c9p\u00c9\u00c9S\u00ec\u00c9", "U\u00e3u\u00c9\u00cci\u00c9"};

            String[] malNakArr = { "Am\u00a7Y\u00a2", "gjX\u00a2", "J\u00a1tY\u00a2J", "\u00a9j\u00a1p\u00a2X\u00a2",
                "hJi\u00a2j", "Y\u00a2yl\u00a1Y\u00a2j", "d\u00a4XtY\u00ab", "d\u00a5i\u00ab", "Bi\u00a2k\u00ac\u00ab",
                "hJ\u00ab", "d\u00a5j\u00ab", "D\u00b1Y\u00ab", "A\u2022\u00ab", "O\u00a2\u2022\u00a2j",
                "\u00a9O\u00a1Y\u00a2", "l\u00a2m\u00a1J\u00ab", "Ac\u00a2r\u00ab", "Y\u00a6\u00a9\u00b4\u00b6\u00ab",
                "h\u00a5k\u00ab", "d\u00a5j\u00a1T\u00ab", "D\u00b1Y\u00a1T\u00ab", "Y\u00a2y\u00a9l\u00a1X\u00ab",
                "Al\u00a2\u00b6\u00ab", "OYi\u00ab", "d\u00a4\u00a9j\u00a1y\u00b6\u00a1Y\u00a2",
                "D\u00b1Y\u00b6\u00a1Y\u00a2", "\u00a9jlY\u00a2"
            };
        // The Unicode replacement has 27 entries as well, so an index valid for the older
        // Malayalam table stays valid after the swap.
        if(MyConfig.getAndroidSDKVersion() >= Build.VERSION_CODES.LOLLIPOP) {
            malNakArr = new String[]{ "\u0d05\u0d36\u0d4d\u0d35\u0d24\u0d3f", "\u0d2d\u0d30\u0d23\u0d3f",
                    "\u0d15\u0d3e\u0d30\u0d4d\u0d24\u0d3f\u0d15", "\u0d30\u0d4b\u0d39\u0d3f\u0d23\u0d3f",
                    "\u0d2e\u0d15\u0d2f\u0d3f\u0d30\u0d02", "\u0d24\u0d3f\u0d30\u0d41\u0d35\u0d3e\u0d24\u0d3f\u0d30",
                    "\u0d2a\u0d41\u0d23\u0d30\u0d4d\u0d24\u0d02", "\u0d2a\u0d42\u0d2f\u0d02",
                    "\u0d06\u0d2f\u0d3f\u0d32\u0d4d\u0d2f\u0d02", "\u0d2e\u0d15\u0d02", "\u0d2a\u0d42\u0d30\u0d02",
                    "\u0d09\u0d24\u0d4d\u0d30\u0d02", "\u0d05\u0d24\u0d4d\u0d24\u0d02",
                    "\u0d1a\u0d3f\u0d24\u0d4d\u0d24\u0d3f\u0d30", "\u0d1a\u0d4b\u0d24\u0d3f",
                    "\u0d35\u0d3f\u0d36\u0d3e\u0d15\u0d02", "\u0d05\u0d28\u0d3f\u0d34\u0d02",
                    "\u0d24\u0d43\u0d15\u0d4d\u0d15\u0d47\u0d1f\u0d4d\u0d1f", "\u0d2e\u0d42\u0d32\u0d02",
                    "\u0d2a\u0d42\u0d30\u0d3e\u0d1f\u0d02", "\u0d09\u0d24\u0d4d\u0d30\u0d3e\u0d1f\u0d02",
                    "\u0d24\u0d3f\u0d30\u0d41\u0d35\u0d4b\u0d23\u0d02", "\u0d05\u0d35\u0d3f\u0d1f\u0d4d\u0d1f\u0d02",
                    "\u0d1a\u0d24\u0d2f\u0d02",
                    "\u0d2a\u0d41\u0d30\u0d4b\u0d30\u0d41\u0d1f\u0d4d\u0d1f\u0d3e\u0d24\u0d3f",
                    "\u0d09\u0d24\u0d4d\u0d30\u0d1f\u0d4d\u0d1f\u0d3e\u0d24\u0d3f", "\u0d30\u0d47\u0d35\u0d24\u0d3f"};
        }
        String[] retNak;
        if(type == Language.KANNADA){
            retNak = kanNakArr;
        }
        else if (type == Language.ENGLISH) {
            retNak = engNakArr;
        }
        else if(type == Language.HINDI){
            retNak = hinNakArr;
        }
        else { //Malayalam
            retNak = malNakArr;
        }
        return retNak[index];
    }

    /**
     * Static weekday lookup with Sunday at 0 through Saturday at 6 in English. Although static, it
     * reads the shared type, so before any MyData is constructed it returns the Malayalam entry;
     * indices outside 0..6 throw ArrayIndexOutOfBoundsException.
     */
    public static String getVaraArray(int index) {
        String[] engVara = { "Sunday", "Monday", "Tuesday", "Wednesday",
                "Thursday", "Friday", "Saturday" };

        String[] kanVara = { "g\u00c0\u00ab\u00aa\u00c1g\u00c0",
                "\u00b8\u00c9\u00c6\u00c3\u00aa\u00c0\u00c4\u00aa\u00c1g\u00c0",
                "\u00aa\u00c0\u00c4AU\u00c0\u00bc\u00c0\u00aa\u00c1g\u00c0", "\u00a7\u00c4zs\u00c0\u00aa\u00c1g\u00c0",
                "U\u00c0\u00c4g\u00c0\u00c4\u00aa\u00c1g\u00c0", "\u00b1\u00c0\u00c4P\u00c0\u00e6\u00aa\u00c1g\u00c0",
                "\u00b1\u00c0\u00a4\u00aa\u00c1g\u00c0" };
        String[] hinVara = { "U\u00ccu\u00c9u\u00c9\u00c9U", "x\u00c9\u00c9\u00e3q\u00c9u\u00c9\u00c9U",
            "q\u00c9\u00c7a\u00c9s\u00c9u\u00c9\u00c9U", "o\u00c9\u00d1k\u00c9u\u00c9\u00c9U",
            "a\u00c9\u00d1\u00c2u\u00c9\u00c9U", "v\u00c9\u00d1\u00a2\u00fcu\u00c9\u00c9U",
            "v\u00c9\u00ccl\u00c9u\u00c9\u00c9U" };
        String[] malVara = { "S\u00a1ij\u00a1r\u00aeO", "Y\u00a2\u00bd\u00aeJq\u00a1r\u00aeO",
            "\u00a8O\u00a1\u00e1\u00a1r\u00aeO", "f\u00a4bc\u00a1r\u00aeO", "l\u00ac\u00a1r\u00a1r\u00aeO",
            "\u00a8l\u00be\u00a2i\u00a1r\u00aeO", "mc\u00a2i\u00a1r\u00aeO" };
        if(MyConfig.getAndroidSDKVersion() >= Build.VERSION_CODES.LOLLIPOP) {
            malVara = new String[]{ "\u0d1e\u0d3e\u0d2f\u0d31\u0d3e\u0d34\u0d4d\u0d1a",
                    "\u0d24\u0d3f\u0d19\u0d4d\u0d15\u0d34\u0d3e\u0d34\u0d4d\u0d1a",
                    "\u0d1a\u0d4a\u0d35\u0d4d\u0d35\u0d3e\u0d34\u0d4d\u0d1a",
                    "\u0d2c\u0d41\u0d27\u0d4d\u0d28\u0d3e\u0d34\u0d4d\u0d1a",
                    "\u0d35\u0d4d\u0d2f\u0d3e\u0d34\u0d3e\u0d34\u0d4d\u0d1a",
                    "\u0d35\u0d46\u0d33\u0d4d\u0d33\u0d3f\u0d2f\u0d3e\u0d34\u0d4d\u0d1a",
                    "\u0d36\u0d28\u0d3f\u0d2f\u0d3e\u0d34\u0d4d\u0d1a"};
        }
        String[] retVara;
        if (type == Language.KANNADA) {
            retVara = kanVara;
        } else if (type == Language.ENGLISH) {
            retVara = engVara;
        } else if(type == Language.HINDI) { //Hindi
            retVara = hinVara;
        } else { //Malayalam
            retVara = malVara;
        }
        return retVara[index];
    }

    /**
     * Holds the same seven weekday strings as getVaraArray, rotated so that index 0 is Friday: in
     * every language table, including both Malayalam versions, index i here equals getVaraArray((i
     * + 5) % 7). For example i = 2 gives 7 % 7 = 0, Sunday, and i = 6 gives 11 % 7 = 4, Thursday.
     * The two methods are therefore not interchangeable for the same index.
     */
    public String getVaraArrayValue(int index) {
        String[] engVara = {"Friday", "Saturday", "Sunday", "Monday",
                "Tuesday", "Wednesday", "Thursday"};
        String[] kanVara = { "\u00b1\u00c0\u00c4P\u00c0\u00e6\u00aa\u00c1g\u00c0",
                "\u00b1\u00c0\u00a4\u00aa\u00c1g\u00c0", "g\u00c0\u00ab\u00aa\u00c1g\u00c0",
                "\u00b8\u00c9\u00c6\u00c3\u00aa\u00c0\u00c4\u00aa\u00c1g\u00c0",
                "\u00aa\u00c0\u00c4AU\u00c0\u00bc\u00c0\u00aa\u00c1g\u00c0", "\u00a7\u00c4zs\u00c0\u00aa\u00c1g\u00c0",
                "U\u00c0\u00c4g\u00c0\u00c4\u00aa\u00c1g\u00c0" };
        String[] hinVara = {"v\u00c9\u00d1\u00a2\u00fcu\u00c9\u00c9U", "v\u00c9\u00ccl\u00c9u\u00c9\u00c9U",
                "U\u00ccu\u00c9u\u00c9\u00c9U", "x\u00c9\u00c9\u00e3q\u00c9u\u00c9\u00c9U",
                "q\u00c9\u00c7a\u00c9s\u00c9u\u00c9\u00c9U", "o\u00c9\u00d1k\u00c9u\u00c9\u00c9U",
            "a\u00c9\u00d1\u00c2u\u00c9\u00c9U" };
        String[] malVara = { "\u00a8l\u00be\u00a2i\u00a1r\u00aeO", "mc\u00a2i\u00a1r\u00aeO",
            "S\u00a1ij\u00a1r\u00aeO", "Y\u00a2\u00bd\u00aeJq\u00a1r\u00aeO",
            "\u00a8O\u00a1\u00e1\u00a1r\u00aeO", "f\u00a4bc\u00a1r\u00aeO",
            "l\u00ac\u00a1r\u00a1r\u00aeO" };
        if(MyConfig.getAndroidSDKVersion() >= Build.VERSION_CODES.LOLLIPOP) {
            malVara = new String[]{ "\u0d35\u0d46\u0d33\u0d4d\u0d33\u0d3f\u0d2f\u0d3e\u0d34\u0d4d\u0d1a",
                    "\u0d36\u0d28\u0d3f\u0d2f\u0d3e\u0d34\u0d4d\u0d1a",
                    "\u0d1e\u0d3e\u0d2f\u0d31\u0d3e\u0d34\u0d4d\u0d1a",
                    "\u0d24\u0d3f\u0d19\u0d4d\u0d15\u0d34\u0d3e\u0d34\u0d4d\u0d1a",
                    "\u0d1a\u0d4a\u0d35\u0d4d\u0d35\u0d3e\u0d34\u0d4d\u0d1a",
                    "\u0d2c\u0d41\u0d27\u0d4d\u0d28\u0d3e\u0d34\u0d4d\u0d1a",
                    "\u0d35\u0d4d\u0d2f\u0d3e\u0d34\u0d3e\u0d34\u0d4d\u0d1a"};
        }
        String[] retVara;
        if(type == Language.KANNADA) { //Kannada
            retVara = kanVara;
        } else if(type == Language.ENGLISH) { //English
            retVara = engVara;
        } else if(type == Language.HINDI) {//Hindi
            retVara = hinVara;
        } else { //Malayalam
            retVara = malVara;
        }
        return retVara[index];
    }

    /**
     * Static lookup into a twelve-entry menu table, English Basic Details through Dhoomaadi. Here
     * the English entries carry a leading and a trailing space, while those of getMenuItemArray do
     * not, so equals() between the two methods' results fails for English; trim before comparing.
     * Indices outside 0..11 throw ArrayIndexOutOfBoundsException.
     */
    public static String getMenuItemArrayValue (int index) {
        String[] kanMenuItem = { " e\u00c1v\u00c0P\u00c0 \u00ab\u00aa\u00c0g\u00c0 ",
                " U\u00c0\u00e6\u00ba\u00c0\u00b8\u00c0\u00c4\u00e1l ", " g\u00c1\u00b2 P\u00c0\u00c4Aq\u00c0\u00b0 ",
                " \u00a3\u00c0\u00aa\u00c1A\u00b1\u00c0 P\u00c0\u00c4Aq\u00c0\u00b0 ",
                " \u00a8s\u00c1\u00aa\u00c0 P\u00c0\u00c4Aq\u00c0\u00b0 ",
                " \u00a8s\u00c1\u00aa\u00c0-\u00b8\u00c0A\u00a2\u00fc ", " \u00a5\u00c0AZ\u00c1AU\u00c0 ",
                " z\u00c0\u00b1\u00c1-\u00a8s\u00c0\u00c4Q\u00db ", " \u00b5\u00c0q\u00c0\u00e9U\u00c0\u00f0 ",
                " C\u00b5\u00c0\u00d6P\u00c0\u00aa\u00c0U\u00c0\u00f0 ",
                " w\u00e6\u00b8\u00c0\u00c4\u00e1m\u00c1\u00a2 ", " zs\u00c0\u00c6\u00aa\u00c0i\u00c1\u00a2 " };
        String[] engMenuItem = { " Basic Details ", " Planet Info ", " Rashi Kundli ", " Navamsha Kundli ",
                " Bhava-Kundli ", " Bhava-Sandhi ", " Panchanga ", " Dasha-Bhukti ", " Shadvarga ",
                " Ashtakavarga ", " Trisphutadi ", " Dhoomaadi "};
        // hinMenuItem and malMenuItem are declared in one statement; only malMenuItem can be
        // replaced by the SDK test below.
        String[] hinMenuItem = { "e\u00c9lq\u00c9 \u00ccu\u00c9u\u00c9U ", " a\u00c9\u00ebW\u00fbxT\u00d1\u00fcO\u00fb ",
                " U\u00c9\u00cdv\u00c9 c\u00c9\u00a2\u00fc ", " l\u00c9u\u00c9q\u00c9\u00c9\u00c7v\u00c9 ",
                " p\u00c9\u00c9u\u00c9 c\u00c9\u00cds\u00c9i\u00c9 c\u00c9\u00a2\u00fc ",
                " p\u00c9\u00c9u\u00c9 x\u00c9\u00celk\u00c9 xT\u00d1\u00fcO\u00fb ",
                " m\u00c9gc\u00c9\u00c9\u00c7a\u00c9 ", " Sv\u00c9\u00c9 \u2013 Ali\u00c9S\u00efv\u00c9\u00c9 ",
                " w\u00c9Q\u00e8u\u00c9a\u00c9\u00ef ", " A\u00b9M\u00fcu\u00c9a\u00c9\u00ef ",
                " \u00cc\u00a7\u00c9xT\u00d1\u00fcO\u00fb\u00c9\u00ccS ", " k\u00c9\u00d4q\u00c9\u00c9\u00ccS"},
                malMenuItem = { "Q\u00c1 l\u00a2lj\u00ab", "\u00b1Lpo\u00aee\u00a4T\u00b9w",
                "j\u00a1m\u00a2O\u00b1J\u00ab", "clh\u00a1\u00abm\u00ab", "g\u00a1l O\u00b1J\u00ab",
                "g\u00a1l~ o\u00dc\u00a2", "d\u00d5\u00a1\u00abL\u00ab", "am\u00a1dp\u00a1j\u00ab", "nV\u00a7tL\u00ab",
                "An\u00e9ltL\u00ab", "\u00b1Y\u00a2o\u00aee\u00a4T\u00a1a\u00a2", "b\u00a5h\u00a1a\u00a2"};
        // The Unicode menu table in this method pads each entry with spaces on both sides,
        // matching this method's padded English table rather than the unpadded tables of
        // getMenuItemArray.
        if(MyConfig.getAndroidSDKVersion() >= Build.VERSION_CODES.LOLLIPOP) {
            malMenuItem = new String[]{" \u0d1c\u0d3e\u0d24\u0d15 \u0d35\u0d3f\u0d35\u0d30\u0d02 "
                    , " \u0d17\u0d4d\u0d30\u0d39\u0d38\u0d4d\u0d2a\u0d41\u0d1f\u0d02 ",
                    " \u0d30\u0d3e\u0d36\u0d3f\u0d1a\u0d15\u0d4d\u0d30\u0d02 ",
                    " \u0d28\u0d35\u0d3e\u0d02\u0d36\u0d15\u0d02 ",
                    " \u0d2d\u0d3e\u0d35\u0d1a\u0d15\u0d4d\u0d30\u0d02 ",
                    " \u0d2d\u0d3e\u0d35-\u0d38\u0d28\u0d4d\u0d27\u0d3f " ,
                    " \u0d2a\u0d1e\u0d4d\u0d1a\u0d3e\u0d02\u0d17\u0d02 " ,
                    " \u0d26\u0d36\u0d3e\u0d2a\u0d39\u0d3e\u0d30\u0d02 ",
                    " \u0d37\u0d21\u0d4d\u0d35\u0d7c\u0d17\u0d02 ",
                    " \u0d05\u0d37\u0d4d\u0d1f\u0d35\u0d7c\u0d17\u0d02 " ,
                    " \u0d24\u0d4d\u0d30\u0d3f\u0d38\u0d4d \u0d2b\u0d41\u0d1f\u0d3e\u0d26\u0d3f ",
                    " \u0d27\u0d42\u0d2e\u0d3e\u0d26\u0d3f " };
        }
        String[] retMenuItem;
        if (type == Language.KANNADA) {
            retMenuItem = kanMenuItem;
        } else if (type == Language.ENGLISH) {
            retMenuItem = engMenuItem;
        } else if(type == Language.HINDI) { //HIndi
            retMenuItem = hinMenuItem;
        } else { //Malayalam
            retMenuItem = malMenuItem;
        }
        return retMenuItem[index];
    }

    /**
     * Static whole-table form of the menu, returned as a new array each call. Its English and
     * Unicode Malayalam entries have no surrounding spaces, whereas its Kannada and Hindi entries
     * are the same padded strings used by getMenuItemArrayValue, and the older Malayalam entries
     * are unpadded in both methods.
     */
    public static String[] getMenuItemArray () {
        String[] kanMenuItem = { " e\u00c1v\u00c0P\u00c0 \u00ab\u00aa\u00c0g\u00c0 ",
                " U\u00c0\u00e6\u00ba\u00c0\u00b8\u00c0\u00c4\u00e1l ", " g\u00c1\u00b2 P\u00c0\u00c4Aq\u00c0\u00b0 ",
                " \u00a3\u00c0\u00aa\u00c1A\u00b1\u00c0 P\u00c0\u00c4Aq\u00c0\u00b0 ",
                " \u00a8s\u00c1\u00aa\u00c0 P\u00c0\u00c4Aq\u00c0\u00b0 ",
                " \u00a8s\u00c1\u00aa\u00c0-\u00b8\u00c0A\u00a2\u00fc ", " \u00a5\u00c0AZ\u00c1AU\u00c0 ",
                " z\u00c0\u00b1\u00c1-\u00a8s\u00c0\u00c4Q\u00db ", " \u00b5\u00c0q\u00c0\u00e9U\u00c0\u00f0 ",
                " C\u00b5\u00c0\u00d6P\u00c0\u00aa\u00c0U\u00c0\u00f0 ",
                " w\u00e6\u00b8\u00c0\u00c4\u00e1m\u00c1\u00a2 ", " zs\u00c0\u00c6\u00aa\u00c0i\u00c1\u00a2 " };
        String[] engMenuItem = { "Basic Details", "Planet Info", "Rashi Kundli", "Navamsha Kundli",
                "Bhava-Kundli", "Bhava-Sandhi", "Panchanga", "Dasha-Bhukti","Shadvarga" ,
                "Ashtakavarga", "Trisphutadi", "Dhoomaadi"};
        String[] hinMenuItem = { "e\u00c9lq\u00c9 \u00ccu\u00c9u\u00c9U ", " a\u00c9\u00ebW\u00fbxT\u00d1\u00fcO\u00fb ",
                " U\u00c9\u00cdv\u00c9 c\u00c9\u00a2\u00fc ", " l\u00c9u\u00c9q\u00c9\u00c9\u00c7v\u00c9 ",
                " p\u00c9\u00c9u\u00c9 c\u00c9\u00cds\u00c9i\u00c9 c\u00c9\u00a2\u00fc ",
                " p\u00c9\u00c9u\u00c9 x\u00c9\u00celk\u00c9 xT\u00d1\u00fcO\u00fb ",
                " m\u00c9gc\u00c9\u00c9\u00c7a\u00c9 ", " Sv\u00c9\u00c9 \u2013 Ali\u00c9S\u00efv\u00c9\u00c9 ",
                " w\u00c9Q\u00e8u\u00c9a\u00c9\u00ef ", " A\u00b9M\u00fcu\u00c9a\u00c9\u00ef ",
                " \u00cc\u00a7\u00c9xT\u00d1\u00fcO\u00fb\u00c9\u00ccS ", " k\u00c9\u00d4q\u00c9\u00c9\u00ccS"},
                malMenuItem = { "Q\u00c1 l\u00a2lj\u00ab", "\u00b1Lpo\u00aee\u00a4T\u00b9w",
                        "j\u00a1m\u00a2O\u00b1J\u00ab", "clh\u00a1\u00abm\u00ab", "g\u00a1l O\u00b1J\u00ab",
                        "g\u00a1l~ o\u00dc\u00a2", "d\u00d5\u00a1\u00abL\u00ab", "am\u00a1dp\u00a1j\u00ab",
                        "nV\u00a7tL\u00ab", "An\u00e9ltL\u00ab", "\u00b1Y\u00a2o\u00aee\u00a4T\u00a1a\u00a2",
                        "b\u00a5h\u00a1a\u00a2"};
        if(MyConfig.getAndroidSDKVersion() >= Build.VERSION_CODES.LOLLIPOP) {
            malMenuItem = new String[]{ "\u0d1c\u0d3e\u0d24\u0d15 \u0d35\u0d3f\u0d35\u0d30\u0d02",
                    "\u0d17\u0d4d\u0d30\u0d39\u0d38\u0d4d\u0d2a\u0d41\u0d1f\u0d02",
                    "\u0d30\u0d3e\u0d36\u0d3f\u0d1a\u0d15\u0d4d\u0d30\u0d02",
                    "\u0d28\u0d35\u0d3e\u0d02\u0d36\u0d15\u0d02", "\u0d2d\u0d3e\u0d35\u0d1a\u0d15\u0d4d\u0d30\u0d02",
                    "\u0d2d\u0d3e\u0d35-\u0d38\u0d28\u0d4d\u0d27\u0d3f" ,
                    "\u0d2a\u0d1e\u0d4d\u0d1a\u0d3e\u0d02\u0d17\u0d02",
                    "\u0d26\u0d36\u0d3e\u0d2a\u0d39\u0d3e\u0d30\u0d02", "\u0d37\u0d21\u0d4d\u0d35\u0d7c\u0d17\u0d02" ,
                    "\u0d05\u0d37\u0d4d\u0d1f\u0d35\u0d7c\u0d17\u0d02",
                    "\u0d24\u0d4d\u0d30\u0d3f\u0d38\u0d4d \u0d2b\u0d41\u0d1f\u0d3e\u0d26\u0d3f",
                    "\u0d27\u0d42\u0d2e\u0d3e\u0d26\u0d3f" };
        }
        String[] retMenuItem;
        if (type == Language.KANNADA) {
            retMenuItem = kanMenuItem;
        } else if (type == Language.ENGLISH) {
            retMenuItem = engMenuItem;
        } else if(type == Language.HINDI) { //HIndi
            retMenuItem = hinMenuItem;
        } else { //Malayalam
            retMenuItem = malMenuItem;
        }
        return retMenuItem;
    }


    /**
     * Returns one label instead of a table, chosen by the same four-way test. engValue, kanValue
     * and hinValue are final, but malValue is not, because the SDK test overwrites it with its
     * Unicode form.
     */
    public String getSuklaPakshaValue() {
        final String engValue = "Sukla Paksha";
        final String kanValue = "\u00b1\u00c0\u00c4P\u00c0\u00e8\u00a5\u00c0P\u00c0\u00eb";
        String malValue = "m\u00a4J\u00ebd\u00c8\u00ab";
        final String hinValue = "v\u00c9\u00d1Ys\u00c9 m\u00c9\u00a4\u00c9";
        String retPaksha;
        if(MyConfig.getAndroidSDKVersion() >= Build.VERSION_CODES.LOLLIPOP) {
            malValue = "\u0d36\u0d41\u0d15\u0d4d\u0d32\u0d2a\u0d15\u0d4d\u0d37\u0d02";
        }
        if (type == Language.KANNADA) {
            retPaksha = kanValue;
        } else if (type == Language.ENGLISH) {
            retPaksha = engValue;
        }
        else if(type == Language.HINDI) { //Hindi
            retPaksha = hinValue;
        } else { //Malayalam
            retPaksha = malValue;
        }
        return retPaksha;
    }

    /**
     * Counterpart of getSuklaPakshaValue with the same structure: only malValue is reassigned for
     * API 21 and above, and the language is read at call time, so the result follows the latest
     * constructor call.
     */
    public String getKrishnaPakshaValue() {
        final String engValue = "Krishna Paksha";
        final String kanValue = "P\u00c0\u00c8\u00b5\u00c0\u00da\u00a5\u00c0P\u00c0\u00eb";
        final String hinValue = "M\u00d7\u00fcwh\u00c9 m\u00c9\u00a4\u00c9";
        String malValue = "J\u00a6n\u00e5d\u00c8\u00ab";
        String retPaksha;
        if(MyConfig.getAndroidSDKVersion() >= Build.VERSION_CODES.LOLLIPOP) {
            malValue = "\u0d15\u0d43\u0d37\u0d4d\u0d23\u0d2a\u0d15\u0d4d\u0d37\u0d02";
        }
        if (type == Language.KANNADA) {
            retPaksha = kanValue;
        } else if (type == Language.ENGLISH) {
            retPaksha = engValue;
        }
        else if(type == Language.HINDI) { //Hindi
            retPaksha = hinValue;
        } else { //Malayalam
            retPaksha = malValue;
        }
        return retPaksha;
    }

    /**
     * Indexes a 30-slot table: in English, slots 0 to 14 run Pratipat to Poornima and slots 15 to
     * 29 repeat the first fourteen names and end with Amavasya. Slot i and slot i + 15 hold the
     * same name for i from 0 to 13, e.g. 2 and 17 both give Triteeya, while 14 and 29 differ.
     * Valid indices are 0 to 29; 30 throws ArrayIndexOutOfBoundsException.
     */
    public String getThithiValue(int index) {

        String[] engThithiArr = { "Pratipat", "Dviteeya", "Triteeya", "Chaturthi", "Panchami", "Shashthi",
                "Sapthami", "Ashtami", "Navami", "Dasami", "Ekadasi", "Dvadasi", "Trayodasi", "Chaturdasi","Poornima",
                "Pratipat", "Dviteeya", "Triteeya", "Chaturthi", "Panchami", "Shashthi", "Sapthami", "Ashtami", "Navami", "Dasami",
                "Ekadasi", "Dvadasi", "Trayodasi", "Chaturdasi","Amavasya"};

        String[] kanThithiArr = {"\u00a5\u00c0\u00e6w\u00a5\u00c0v\u00ef", "\u00a2\u00e9w\u00c30i\u00c0i\u00c1",
                "v\u00c0\u00c8w\u00c30i\u00c0i\u00c1", "Z\u00c0v\u00c0\u00c4y\u00f0",
                "\u00a5\u00c0AZ\u00c0\u00ab\u00c4", "\u00b5\u00c0\u00b6\u00d7",
                "\u00b8\u00c0\u00a5\u00c0\u00db\u00ab\u00c4", "C\u00b5\u00c0\u00d6\u00ab\u00c4",
                "\u00a3\u00c0\u00aa\u00c0\u00ab\u00c4", "z\u00c0\u00b1\u00c0\u00ab\u00c4", "KP\u00c1z\u00c0\u00b2",
                "z\u00c1\u00e9z\u00c0\u00b2", "v\u00c0\u00e60i\u00c9\u00c6\u00c3z\u00c0\u00b2",
                "Z\u00c0v\u00c0\u00c4z\u00c0\u00f0\u00b2", "\u00a5\u00cbt\u00f0\u00ab\u00c4",
                "\u00a5\u00c0\u00e6w\u00a5\u00c0v\u00ef", "\u00a2\u00e9w\u00c30i\u00c0i\u00c1",
                "v\u00c0\u00c8w\u00c30i\u00c0i\u00c1", "Z\u00c0v\u00c0\u00c4y\u00f0",
                "\u00a5\u00c0AZ\u00c0\u00ab\u00c4", "\u00b5\u00c0\u00b6\u00d7",
                "\u00b8\u00c0\u00a5\u00c0\u00db\u00ab\u00c4", "C\u00b5\u00c0\u00d6\u00ab\u00c4",
                "\u00a3\u00c0\u00aa\u00c0\u00ab\u00c4", "z\u00c0\u00b1\u00c0\u00ab\u00c4", "KP\u00c1z\u00c0\u00b2",
                "z\u00c1\u00e9z\u00c0\u00b2", "v\u00c0\u00e60i\u00c9\u00c6\u00c3z\u00c0\u00b2",
                "Z\u00c0v\u00c0\u00c4z\u00c0\u00f0\u00b2", "C\u00aa\u00c0i\u00c1\u00aa\u00c1\u00b8\u00c9\u00e5"};

        String[] hinThithiArr = {"m\u00c9\u00eb\u00cci\u00c9m\u00c9i\u00c9\u00e7",
                "\u00cc\u00b2i\u00c9\u00cfr\u00c9\u00c9", "i\u00c9\u00d7i\u00c9\u00cfr\u00c9\u00c9",
                "c\u00c9i\u00c9\u00d1\u00cdj\u00c9\u00ef", "m\u00c9gc\u00c9\u00cdq\u00c9", "w\u00c9\u00cc\u00b8",
                "x\u00c9mi\u00c9\u00cdq\u00c9", "A\u00b9\u00cdq\u00c9", "l\u00c9u\u00c9\u00cdq\u00c9",
                "Sv\u00c9\u00cdq\u00c9", "L\u00e3M\u00fc\u00c9S\u00cdv\u00c9", "\u00b2\u00c9S\u00cdv\u00c9",
                "\u00a7\u00c9r\u00c9\u00c9\u00e3S\u00cdv\u00c9", "c\u00c9i\u00c9\u00d1S\u00ef\u00cdv\u00c9",
                "m\u00c9\u00d4\u00cdh\u00c9\u00efq\u00c9\u00c9", "m\u00c9\u00eb\u00cci\u00c9m\u00c9i\u00c9\u00e7",
                "\u00cc\u00b2i\u00c9\u00cfr\u00c9\u00c9", "i\u00c9\u00d7i\u00c9\u00cfr\u00c9\u00c9",
                "c\u00c9i\u00c9\u00d1\u00cdj\u00c9\u00ef", "m\u00c9gc\u00c9\u00cdq\u00c9", "w\u00c9\u00cc\u00b8",
                "x\u00c9mi\u00c9\u00cdq\u00c9", "A\u00b9\u00cdq\u00c9", "l\u00c9u\u00c9\u00cdq\u00c9",
                "Sv\u00c9\u00cdq\u00c9", "L\u00e3M\u00fc\u00c9S\u00cdv\u00c9", "\u00b2\u00c9S\u00cdv\u00c9",
                "\u00a7\u00c9r\u00c9\u00c9\u00e3S\u00cdv\u00c9", "c\u00c9i\u00c9\u00d1S\u00ef\u00cdv\u00c9",
                "Aq\u00c9\u00c9u\u00c9\u00c9xr\u00c9\u00c9"};

        String[] malThithiArr = {"\u00b1dY\u00a2dY\u00ae", "a\u00a7\u00a2Y\u00a3i\u00a1", "Y\u00a6Y\u00a3i\u00a1",
                "OY\u00a4tZ\u00a3", "d\u00d5h\u00a2", "nn\u00aeU\u00a2", "od\u00edh\u00a2", "An\u00e9h\u00a2",
                "clh\u00a2", "amh\u00a2", "GJ\u00a1am\u00a2", "a\u00a7\u00a1am\u00a2", "\u00b1Y\u00a9i\u00a1am\u00a2",
                "OY\u00a4tam\u00a2", "d\u00aatXh\u00a1o\u00a2", "\u00b1dY\u00a2dY\u00ae", "a\u00a7\u00a2Y\u00a3i\u00a1",
                "Y\u00a6Y\u00a3i\u00a1", "OY\u00a4tZ\u00a3", "d\u00d5h\u00a2", "nn\u00aeU\u00a2", "od\u00edh\u00a2",
                "An\u00e9h\u00a2", "clh\u00a2", "amh\u00a2", "GJ\u00a1am\u00a2", "a\u00a7\u00a1am\u00a2",
                "\u00b1Y\u00a9i\u00a1am\u00a2", "OY\u00a4tam\u00a2", "Ah\u00a1l\u00a1o\u00a2"};
        // The Unicode replacement keeps the 30-slot layout, and its slot 15 repeats slot 0, as in
        // the English table.
        if(MyConfig.getAndroidSDKVersion() >= Build.VERSION_CODES.LOLLIPOP) {
            malThithiArr = new String[]{"\u0d2a\u0d4d\u0d30\u0d24\u0d3f\u0d2a\u0d24\u0d4d",
                    "\u0d26\u0d4d\u0d35\u0d3f\u0d24\u0d40\u0d2f\u0d3e", "\u0d24\u0d43\u0d24\u0d40\u0d2f\u0d3e",
                    "\u0d1a\u0d24\u0d41\u0d30\u0d4d\u0d25\u0d3f", "\u0d2a\u0d1e\u0d4d\u0d1a\u0d2e\u0d3f",
                    "\u0d37\u0d37\u0d4d\u0d20\u0d3f", "\u0d38\u0d2a\u0d4d\u0d24\u0d2e\u0d3f",
                    "\u0d05\u0d37\u0d4d\u0d1f\u0d2e\u0d3f", "\u0d28\u0d35\u0d2e\u0d3f", "\u0d26\u0d36\u0d2e\u0d3f",
                    "\u0d0f\u0d15\u0d3e\u0d26\u0d36\u0d3f", "\u0d26\u0d4d\u0d35\u0d3e\u0d26\u0d36\u0d3f",
                    "\u0d24\u0d4d\u0d30\u0d2f\u0d4b\u0d26\u0d36\u0d3f",
                    "\u0d1a\u0d24\u0d41\u0d30\u0d4d\u0d26\u0d36\u0d3f",
                    "\u0d2a\u0d4c\u0d30\u0d4d\u0d23\u0d2e\u0d3e\u0d38\u0d3f",
                    "\u0d2a\u0d4d\u0d30\u0d24\u0d3f\u0d2a\u0d24\u0d4d",
                    "\u0d26\u0d4d\u0d35\u0d3f\u0d24\u0d40\u0d2f\u0d3e", "\u0d24\u0d43\u0d24\u0d40\u0d2f\u0d3e",
                    "\u0d1a\u0d24\u0d41\u0d30\u0d4d\u0d25\u0d3f", "\u0d2a\u0d1e\u0d4d\u0d1a\u0d2e\u0d3f",
                    "\u0d37\u0d37\u0d4d\u0d20\u0d3f", "\u0d38\u0d2a\u0d4d\u0d24\u0d2e\u0d3f",
                    "\u0d05\u0d37\u0d4d\u0d1f\u0d2e\u0d3f", "\u0d28\u0d35\u0d2e\u0d3f", "\u0d26\u0d36\u0d2e\u0d3f",
                    "\u0d0f\u0d15\u0d3e\u0d26\u0d36\u0d3f", "\u0d26\u0d4d\u0d35\u0d3e\u0d26\u0d36\u0d3f",
                    "\u0d24\u0d4d\u0d30\u0d2f\u0d4b\u0d26\u0d36\u0d3f",
                    "\u0d1a\u0d24\u0d41\u0d30\u0d4d\u0d26\u0d36\u0d3f", "\u0d05\u0d2e\u0d3e\u0d35\u0d3e\u0d38\u0d3f"};
        }
        String[] retThithi;
        if (type == Language.KANNADA) {
            retThithi = kanThithiArr;
        } else if (type == Language.ENGLISH) {
            retThithi = engThithiArr;
        } else if(type == Language.HINDI) { //Hindi
            retThithi = hinThithiArr;
        } else { //Malayalam
            retThithi = malThithiArr;
        }
        return retThithi[index];
    }

    /**
     * Returns one of three unit words, in English years (0), months (1) and days (2); any other
     * index throws. The Unicode Malayalam word at index 0 ends with a space and the other two do
     * not, so text built from a number and a unit is spaced differently in that one case.
     */
    public String getYearArrayValue(int index ) {
        String[] engYearArr = { "years", "months", "days"};
        String[] kanYearArr = { "\u00aa\u00c0\u00b5\u00c0\u00f0", "\u00aa\u00c0i\u00c1\u00b8\u00c0",
                "\u00a2\u00a3\u00c0"};
        String[] hinYearArr = { "x\u00c9\u00c9s\u00c9", "q\u00c9W\u00fb\u00cfl\u00c9\u00c9", "\u00ccSu\u00c9x\u00c9"};
        String[] malYearArr = { "ltn\u00ab", "h\u00a1o\u00ab", "a\u00a2lo\u00ab"};
        if(MyConfig.getAndroidSDKVersion() >= Build.VERSION_CODES.LOLLIPOP) {
            malYearArr = new String[]{"\u0d35\u0d30\u0d4d\u0d37\u0d02 ", "\u0d2e\u0d3e\u0d38\u0d02",
                    "\u0d26\u0d3f\u0d28\u0d02"};
        }
        String[] retYearArr;
        if (type == Language.KANNADA) {
            retYearArr = kanYearArr;
        } else if (type == Language.ENGLISH) {
            retYearArr = engYearArr;
        } else if(type == Language.HINDI) { //Hindi
            retYearArr = hinYearArr;
        } else { //Malayalam
            retYearArr = malYearArr;
        }
        return retYearArr[index];
    }

    /**
     * Nine-entry table whose English order is Ketu, Sukr, Ravi, Chan, Kuja, Rahu, Guru, Sani,
     * Budh, unlike the slot order of the planet name tables, so an index into this table cannot be
     * reused with getPlanetFullNameArray. Index 0 here is Ketu, which is slot 9 there, and the
     * last English entry is spelled Budh here whereas slot 4 there is Buda. Valid indices are 0 to
     * 8.
     */
    public String getDasaLordArray(int index) {
        String[] engDasaLordArr = { "Ketu", "Sukr", "Ravi", "Chan", "Kuja", "Rahu",
                "Guru", "Sani", "Budh" };
        String[] kanDasaLordArr = { "P\u00c9\u00c3v\u00c0\u00c4", "\u00b1\u00c0\u00c4P\u00c0\u00e6", "g\u00c0\u00ab",
                "Z\u00c0Az\u00c0\u00e6", "P\u00c0\u00c4d", "g\u00c1\u00ba\u00c0\u00c4", "U\u00c0\u00c4g\u00c0\u00c4",
                "\u00b1\u00c0\u00a4", "\u00a7\u00c4zs\u00c0"};
        String[] hinDasaLordArr = { "M\u00e3\u00fci\u00c9\u00d1", "v\u00c9\u00d1\u00a2\u00fc", "U\u00ccu\u00c9",
                "c\u00c9lS\u00ec", "q\u00c9\u00c7a\u00c9s\u00c9", "U\u00c9W\u00d2\u00fb", "a\u00c9\u00d1\u00c2",
                "v\u00c9\u00ccl\u00c9", "o\u00c9\u00d1k\u00c9"};
        String[] malDasaLordArr = { "\u00a9JY\u00a4", "m\u00a4\u00b1J", "jl\u00a2", "O\u00b1z", "J\u00a4Q",
                "j\u00a1p\u00a4", "L\u00a4y", "mc\u00a2", "f\u00a4b" };
        if(MyConfig.getAndroidSDKVersion() >= Build.VERSION_CODES.LOLLIPOP) {
            malDasaLordArr = new String[]{ "\u0d15\u0d47\u0d24\u0d41", "\u0d36\u0d41\u0d15\u0d4d\u0d30",
                    "\u0d30\u0d35\u0d3f", "\u0d1a\u0d28\u0d4d\u0d26\u0d4d\u0d30", "\u0d15\u0d41\u0d1c",
                    "\u0d30\u0d3e\u0d39\u0d41", "\u0d17\u0d41\u0d30\u0d41", "\u0d36\u0d28\u0d3f", "\u0d2c\u0d41\u0d27" };
        }
        String[] retDasaLordArr;
        if (type == Language.KANNADA) {
            retDasaLordArr = kanDasaLordArr;
        } else if (type == Language.ENGLISH) {
            retDasaLordArr = engDasaLordArr;
        }
        else if(type == Language.HINDI) { //Hindi
            retDasaLordArr = hinDasaLordArr;
        } else { //Malayalam
            retDasaLordArr = malDasaLordArr;
        }
        return retDasaLordArr[index];
    }

    /**
     * Twelve-slot table in which pairs of slots hold equal strings: in English Kj, Sk, Bd, Ch, Rv,
     * Bd, Sk, Kj, Gr, Sn, Sn, Gr, so slots 0 and 7, 1 and 6, 2 and 5, 8 and 11, and 9 and 10
     * match, while 3 and 4 are unique. In the English, Kannada, Hindi and pre-Lollipop Malayalam
     * tables, each entry is identical to a string from getPlanetShortNameArray; for example "Kj"
     * is slot 3 there.
     */
    public String getAdhipatiArrayValue(int index) {
        String[] engAdhipathiArr = { "Kj", "Sk", "Bd", "Ch", "Rv", "Bd", "Sk", "Kj", "Gr", "Sn", "Sn", "Gr"};
        String[] kanAdhipathiArr = { "P\u00c0\u00c4", "\u00b1\u00c0\u00c4", "\u00a7\u00c4", "Z\u00c0", "g\u00c0",
                "\u00a7\u00c4", "\u00b1\u00c0\u00c4", "P\u00c0\u00c4", "U\u00c0\u00c4", "\u00b1\u00c0", "\u00b1\u00c0",
                "U\u00c0\u00c4"};
        String[] hinAdhipathiArr = { "q\u00c9\u00c7", "v\u00c9\u00d1", "o\u00c9\u00d1", "c\u00c9", "U", "o\u00c9\u00d1",
                "v\u00c9\u00d1", "q\u00c9\u00c7", "a\u00c9\u00d1", "v\u00c9", "v\u00c9", "a\u00c9\u00d1"};
        String[] malAdhipathiArr = { "J\u00a4", "m\u00a4", "f\u00a4", "O", "j", "f\u00a4", "m\u00a4", "J\u00a4",
                "L\u00a4", "h", "h", "L\u00a4"};
        String[] retAdhi;
        if(MyConfig.getAndroidSDKVersion() >= Build.VERSION_CODES.LOLLIPOP) {
            // The Unicode replacement keeps the same twelve-slot pairing, so the valid range 0 to
            // 11 holds on every SDK level.
            malAdhipathiArr = new String[]{"\u0d15\u0d41", "\u0d36\u0d41", "\u0d2c\u0d41",
                    "\u0d1a", "\u0d30", "\u0d2c\u0d41", "\u0d36\u0d41", "\u0d15\u0d41",
                    "\u0d17\u0d41", "\u0d2e", "\u0d2e", "\u0d17\u0d41"};
        }
        if (type == Language.KANNADA) {
            retAdhi = kanAdhipathiArr;
        } else if (type == Language.ENGLISH) {
            retAdhi = engAdhipathiArr;
        } else if(type == Language.HINDI) { //Hindi
            retAdhi = hinAdhipathiArr;
        } else { //Malayalam
            retAdhi = malAdhipathiArr;
        }
        return retAdhi[index];
    }

    /**
     * Returns four column headings as a new array, in English Planet, Longitude, Nakshatra and
     * Pada. Both Malayalam versions end their first heading with a space, unlike the English,
     * Kannada and Hindi tables.
     */
    public String[] getGrahaSputhaHeadingArray () {
        String[] kanPlanetInfo = { "U\u00c0\u00e6\u00ba\u00c0", "g\u00c9\u00c3S\u00c1A\u00b1\u00c0",
                "\u00a3\u00c0P\u00c0\u00ebv\u00c0\u00e6", "\u00a5\u00c1z\u00c0" };
        String[] engPlanetInfo = { "Planet", "Longitude", "Nakshatra", "Pada" };
        String[] hinPlanetInfo = { "a\u00c9\u00ebW\u00fb", "xT\u00d1\u00fcO\u00fb", "l\u00c9\u00a4\u00c9\u00a7\u00c9",
                "m\u00c9\u00c9S" };
        String[] malPlanetInfo = { "Lp\u00ab ", "o\u00aee\u00a4T\u00ab", "c\u00c8\u00b1Y\u00ab", "d\u00a1a\u00ab" };
        String[] retPlanetInfo;
        if(MyConfig.getAndroidSDKVersion() >= Build.VERSION_CODES.LOLLIPOP) {
            malPlanetInfo = new String[]{ "\u0d17\u0d4d\u0d30\u0d39\u0d02 ", "\u0d38\u0d4d\u0d2b\u0d41\u0d1f\u0d02",
                    "\u0d28\u0d15\u0d4d\u0d37\u0d24\u0d4d\u0d30\u0d02", "\u0d2a\u0d3e\u0d26\u0d02"};
        }
        if (type == Language.KANNADA) {
            retPlanetInfo = kanPlanetInfo;
        } else if (type == Language.ENGLISH) {
            retPlanetInfo = engPlanetInfo;
        } else if(type == Language.HINDI) { //Hindi
            retPlanetInfo = hinPlanetInfo;
        } else { //Malayalam
            retPlanetInfo = malPlanetInfo;
        }
        return retPlanetInfo;
    }

    /**
     * Nine headings: Rasi, then the seven strings found at slots 1 to 7 of
     * getPlanetShortNameArray, then Sarv. In English, heading j for j from 1 to 7 therefore equals
     * short-name slot j; e.g. heading 3 is "Kj", slot 3 there.
     */
    public String[] getAshtakaVargaHeadingArray () {
        String[] engAshtakavargaHeadingArr = { "Rasi", "Rv", "Ch", "Kj", "Bd", "Gr", "Sk", "Sn", "Sarv"};
        String[] kanAshtakavargaHeadingArr = { "g\u00c1\u00b2", "g\u00c0", "Z\u00c0", "P\u00c0\u00c4", "\u00a7\u00c4",
                "U\u00c0\u00c4", "\u00b1\u00c0\u00c4", "\u00b1\u00c0", "\u00b8\u00c0\u00aa\u00c0\u00f0"};
        String[] hinAshtakavargaHeadingArr = { "U\u00c9\u00cdv\u00c9", "U", "c\u00c9", "q\u00c9\u00c7", "o\u00c9\u00d1",
                "a\u00c9\u00d1", "v\u00c9\u00d1", "v\u00c9 ", "x\u00c9u\u00c9\u00ef"};
        String[] malAshtakavargaHeadingArr = { "\u00b1Lp\u00ab", "j", "O", "J\u00a4", "f\u00a4", "L\u00a4", "m\u00a4",
                "h", "otl\u00ab"};
        String[] retAshtakavarga;
        if(MyConfig.getAndroidSDKVersion() >= Build.VERSION_CODES.LOLLIPOP) {
            malAshtakavargaHeadingArr = new String[]{ "\u0d30\u0d3e\u0d36\u0d3f", "\u0d30",
                    "\u0d1a", "\u0d15\u0d41", "\u0d2c\u0d41", "\u0d17\u0d41", "\u0d36\u0d41", "\u0d2e",
                    "\u0d38\u0d30\u0d4d\u0d35\u0d02"};
        }
        if (type == Language.KANNADA) {
            retAshtakavarga = kanAshtakavargaHeadingArr;
        } else if (type == Language.ENGLISH) {
            retAshtakavarga = engAshtakavargaHeadingArr;
        } else if(type == Language.HINDI) { //Hindi
            retAshtakavarga = hinAshtakavargaHeadingArr;
        } else { //Malayalam
            retAshtakavarga = malAshtakavargaHeadingArr;
        }
        return retAshtakavarga;
    }

    /**
     * Seven abbreviated column headings, in English Graha, Dre, Hor, Nav, Tri, Dwa and Ksh,
     * returned as a new array for the current language.
     */
    public String[] getShadvargaHeadingArray() {
        String[] engShadvargaHeadingArr = { "Graha", "Dre", "Hor","Nav", "Tri", "Dwa", "Ksh"};
        String[] kanShadvargaHeadingArr = { "U\u00c0\u00e6\u00ba\u00c0", "z\u00c9\u00e6\u00c3",
                "\u00ba\u00c9\u00c6\u00c3", "\u00a3\u00c0", "w\u00e6A", "z\u00c1\u00e9", "P\u00c9\u00eb\u00c3"};
        String[] hinShadvargaHeadingArr = { "a\u00c9\u00ebW\u00fb", "S\u00ec\u00e3", "W\u00fb\u00c9\u00e3", "l\u00c9",
                "\u00cc\u00a7\u00c9\u00c7", "\u00b2\u00c9", "\u00a4\u00c9\u00e3"};
        String[] malShadvargaHeadingArr = { "Lp\u00ab", "\u00a9\u00b1a", "\u00a9p\u00a1", "c", "\u00b1Y\u00a2\u00ab",
            "a\u00a7\u00a1", "\u00a9\u00c8"};
        String[] retShadvarga;
        if(MyConfig.getAndroidSDKVersion() >= Build.VERSION_CODES.LOLLIPOP) {
            malShadvargaHeadingArr = new String[]{ "\u0d17\u0d4d\u0d30\u0d39\u0d02", "\u0d26\u0d4d\u0d30\u0d47",
                    "\u0d39\u0d4b", "\u0d28", "\u0d24\u0d4d\u0d30\u0d3f\u0d02", "\u0d26\u0d4d\u0d35\u0d3e",
                    "\u0d15\u0d4d\u0d37\u0d47" };
        }
        if (type == Language.KANNADA) {
            retShadvarga = kanShadvargaHeadingArr;
        } else if (type == Language.ENGLISH) {
            retShadvarga = engShadvargaHeadingArr;
        } else if(type == Language.HINDI) { //Hindi
            retShadvarga = hinShadvargaHeadingArr;
        } else { //Malayalam
            retShadvarga = malShadvargaHeadingArr;
        }
        return retShadvarga;
    }

    /**
     * Seven field labels, each ending in a space and a colon: in English Thithi, Vaara, Nakshatra,
     * Yoga, Karana, Nak.Gatha and Balance Dasa. The Unicode Malayalam Yoga label has two spaces
     * before its colon, so its width differs slightly from the older table's.
     */
    public String[] getPanchangaArray() {

        String[] engPanchangaArray = {"Thithi :", "Vaara :", "Nakshatra :", "Yoga :", "Karana :", "Nak.Gatha :", "Balance Dasa :"};
        String[] kanPanchangaArray = {"wy :", "\u00aa\u00c1g\u00c0 :", "\u00a3\u00c0P\u00c0\u00ebv\u00c0\u00e6 :",
                "Ai\u00c9\u00c6\u00c3U\u00c0 :", "P\u00c0g\u00c0t :",
                "\u00a3\u00c0P\u00c0\u00ebv\u00c0\u00e6 U\u00c0v\u00c0 :",
                "d\u00a3\u00c0\u00e4 \u00b2\u00b5\u00c0\u00d6 z\u00c0\u00b1\u00c1 :"};
        String[] hinPanchangaArray = {"\u00cci\u00c9\u00cdj\u00c9 :", "u\u00c9\u00c9U :",
                "l\u00c9\u00a4\u00c9\u00a7\u00c9 :", "r\u00c9\u00c9\u00e3a\u00c9 :", "M\u00fcUh\u00c9 :",
                "l\u00c9\u00a4\u00c9\u00a7\u00c9 a\u00c9i\u00c9 :",
                "e\u00c9lq\u00c9, \u00cdv\u00c9\u00b9 Sv\u00c9\u00c9 :"};
        String[] malPanchangaArray = {"Y\u00a2Z\u00a2 :", "Br\u00aeO :", "c\u00c8\u00b1Y\u00ab :",
                "c\u00a2Y\u00ac\u00a9i\u00a1L\u00ab :", "JjX\u00ab :", "c\u00c8\u00b1YLY\u00ab :",
                "Q\u00c1 m\u00a2n\u00e9 am\u00a1 :"};
        if(MyConfig.getAndroidSDKVersion() >= Build.VERSION_CODES.LOLLIPOP) {
            malPanchangaArray = new String[]{"\u0d24\u0d3f\u0d25\u0d3f :", "\u0d06\u0d34\u0d4d\u0d1a :",
                    "\u0d28\u0d15\u0d4d\u0d37\u0d24\u0d4d\u0d30\u0d02 :",
                    "\u0d28\u0d3f\u0d24\u0d4d\u0d2f\u0d2f\u0d4b\u0d17\u0d02  :", "\u0d15\u0d30\u0d23\u0d02 :",
                    "\u0d28\u0d15\u0d4d\u0d37\u0d24\u0d4d\u0d30\u0d17\u0d24\u0d02 :",
                    "\u0d1c\u0d28\u0d4d\u0d2e\u0d36\u0d3f\u0d37\u0d4d\u0d1f \u0d26\u0d36\u0d3e :"};
        }
        String[] retPanchangaArray;
        if (type == Language.KANNADA) {
            retPanchangaArray = kanPanchangaArray;
        } else if (type == Language.ENGLISH) {
            retPanchangaArray = engPanchangaArray;
        } else if(type == Language.HINDI) { //Hindi
            retPanchangaArray = hinPanchangaArray;
        } else { //Malayalam
            retPanchangaArray = malPanchangaArray;
        }
        return retPanchangaArray;
    }

    /**
     * Indexes a seven-slot table, English Trisphuta at 0 through SookshmaTrisphuta at 6. Its
     * English slots 3 and 4, Pranasphuta and Dehasphuta, differ in letter case from PranaSphuta
     * and DehaSphuta in getTrisphutadiArray. For those slots equals() between the two methods'
     * results is false, while equalsIgnoreCase() is true.
     */
    public String getTrisphutadiArrayValue (int index) {
        String[] engTrisphutadiArray = { "Trisphuta", "Chatusphuta", "Panchasphuta", "Pranasphuta",
                "Dehasphuta", "MrityuSphuta", "SookshmaTrisphuta"};
        String[] kanTrisphutadiArray = { "w\u00e6\u00b8\u00c0\u00c4\u00e1l",
                "Z\u00c0v\u00c0\u00c4\u00b8\u00c0\u00c4\u00e1l", "\u00a5\u00c0AZ\u00c0\u00b8\u00c0\u00c4\u00e1l",
                "\u00a5\u00c1\u00e6t\u00b8\u00c0\u00c4\u00e1l", "z\u00c9\u00c3\u00ba\u00c0\u00b8\u00c0\u00c4\u00e1l",
                "\u00aa\u00c0\u00c4\u00c8v\u00c0\u00c4\u00e5\u00b8\u00c0\u00c4\u00e1l",
                "\u00b8\u00c0\u00c6.w\u00e6\u00b8\u00c0\u00c4\u00e1l"};
        String[] hinTrisphutadiArray = { "\u00cc\u00a7\u00c9xT\u00d1\u00fcO\u00fb",
                "c\u00c9i\u00c9\u00d1xT\u00d1\u00fcO\u00fb", "m\u00c9gc\u00c9xT\u00d1\u00fcO\u00fb",
                "m\u00c9\u00eb\u00c9h\u00c9xT\u00d1\u00fcO\u00fb", "S\u00e3W\u00fbxT\u00d1\u00fcO\u00fb",
                "q\u00c9\u00d7ir\u00c9\u00d1xT\u00d1\u00fcO\u00fb",
                "x\u00c9\u00d4\u00a4q\u00c9\u00cc\u00a7\u00c9xT\u00d1\u00fcO\u00fb"};
        String[] malTrisphutadiArray = { "\u00b1Y\u00a2o\u00aee\u00a4T\u00ab", "O\u00d7\u00a4o\u00aee\u00a4T\u00ab",
                "d\u00d5o\u00aee\u00a4T\u00ab", "\u00b1d\u00a1Xo\u00aee\u00a4T\u00ab", "\u00a9apo\u00aee\u00a4T\u00ab",
                "\u00b1h\u00a4Y\u00ac\u00a4o\u00aee\u00a4T\u00ab",
                "o\u00a5\u00c8\u00e4\u00b1Y\u00a2o\u00aee\u00a4T\u00ab"};
        String[] retTrisphutadi;
        if(MyConfig.getAndroidSDKVersion() >= Build.VERSION_CODES.LOLLIPOP) {
            malTrisphutadiArray = new String[]{ "\u0d24\u0d4d\u0d30\u0d3f\u0d38\u0d4d\u0d2b\u0d41\u0d1f\u0d02",
                    "\u0d1a\u0d24\u0d41\u0d38\u0d4d\u0d2b\u0d41\u0d1f\u0d02",
                    "\u0d2a\u0d1e\u0d4d\u0d1a\u0d38\u0d4d\u0d2b\u0d41\u0d1f\u0d02",
                    "\u0d2a\u0d4d\u0d30\u0d3e\u0d23\u0d38\u0d4d\u0d2b\u0d41\u0d1f\u0d02",
                    "\u0d26\u0d47\u0d39\u0d38\u0d4d\u0d2b\u0d41\u0d1f\u0d02",
                    "\u0d2e\u0d43\u0d24\u0d4d\u0d2f\u0d41\u0d38\u0d4d\u0d2b\u0d41\u0d1f\u0d02",
                    "\u0d38\u0d42\u0d15\u0d4d\u0d37\u0d4d\u0d2e\u0d24\u0d4d\u0d30\u0d3f\u0d38\u0d4d\u0d2b\u0d41\u0d1f\u0d02" };
        }
        if (type == Language.KANNADA) {
            retTrisphutadi = kanTrisphutadiArray;
        } else if (type == Language.ENGLISH) {
            retTrisphutadi = engTrisphutadiArray;
        } else if(type == Language.HINDI) { //Hindi
            retTrisphutadi = hinTrisphutadiArray;
        } else { //Malayalam
            retTrisphutadi = malTrisphutadiArray;
        }
        return retTrisphutadi[index];
    }

    /**
     * Whole-table counterpart of getTrisphutadiArrayValue; apart from the two English case
     * differences, its four language tables and the Unicode replacement repeat the same literals,
     * so an edit must be made in both methods.
     */
    public String[] getTrisphutadiArray () {
        String[] engTrisphutadiArray = { "Trisphuta", "Chatusphuta", "Panchasphuta", "PranaSphuta",
                "DehaSphuta", "MrityuSphuta", "SookshmaTrisphuta"};
        String[] kanTrisphutadiArray = { "w\u00e6\u00b8\u00c0\u00c4\u00e1l",
                "Z\u00c0v\u00c0\u00c4\u00b8\u00c0\u00c4\u00e1l", "\u00a5\u00c0AZ\u00c0\u00b8\u00c0\u00c4\u00e1l",
                "\u00a5\u00c1\u00e6t\u00b8\u00c0\u00c4\u00e1l", "z\u00c9\u00c3\u00ba\u00c0\u00b8\u00c0\u00c4\u00e1l",
                "\u00aa\u00c0\u00c4\u00c8v\u00c0\u00c4\u00e5\u00b8\u00c0\u00c4\u00e1l",
                "\u00b8\u00c0\u00c6.w\u00e6\u00b8\u00c0\u00c4\u00e1l"};
        String[] hinTrisphutadiArray = { "\u00cc\u00a7\u00c9xT\u00d1\u00fcO\u00fb",
                "c\u00c9i\u00c9\u00d1xT\u00d1\u00fcO\u00fb", "m\u00c9gc\u00c9xT\u00d1\u00fcO\u00fb",
                "m\u00c9\u00eb\u00c9h\u00c9xT\u00d1\u00fcO\u00fb", "S\u00e3W\u00fbxT\u00d1\u00fcO\u00fb",
                "q\u00c9\u00d7ir\u00c9\u00d1xT\u00d1\u00fcO\u00fb",
                "x\u00c9\u00d4\u00a4q\u00c9\u00cc\u00a7\u00c9xT\u00d1\u00fcO\u00fb"};
        String[] malTrisphutadiArray = { "\u00b1Y\u00a2o\u00aee\u00a4T\u00ab", "O\u00d7\u00a4o\u00aee\u00a4T\u00ab",
                "d\u00d5o\u00aee\u00a4T\u00ab", "\u00b1d\u00a1Xo\u00aee\u00a4T\u00ab", "\u00a9apo\u00aee\u00a4T\u00ab",
                "\u00b1h\u00a4Y\u00ac\u00a4o\u00aee\u00a4T\u00ab",
                "o\u00a5\u00c8\u00e4\u00b1Y\u00a2o\u00aee\u00a4T\u00ab"};
        if(MyConfig.getAndroidSDKVersion() >= Build.VERSION_CODES.LOLLIPOP) {
            malTrisphutadiArray = new String[]{ "\u0d24\u0d4d\u0d30\u0d3f\u0d38\u0d4d\u0d2b\u0d41\u0d1f\u0d02",
                    "\u0d1a\u0d24\u0d41\u0d38\u0d4d\u0d2b\u0d41\u0d1f\u0d02",
                    "\u0d2a\u0d1e\u0d4d\u0d1a\u0d38\u0d4d\u0d2b\u0d41\u0d1f\u0d02",
                    "\u0d2a\u0d4d\u0d30\u0d3e\u0d23\u0d38\u0d4d\u0d2b\u0d41\u0d1f\u0d02",
                    "\u0d26\u0d47\u0d39\u0d38\u0d4d\u0d2b\u0d41\u0d1f\u0d02",
                    "\u0d2e\u0d43\u0d24\u0d4d\u0d2f\u0d41\u0d38\u0d4d\u0d2b\u0d41\u0d1f\u0d02",
                    "\u0d38\u0d42\u0d15\u0d4d\u0d37\u0d4d\u0d2e\u0d24\u0d4d\u0d30\u0d3f\u0d38\u0d4d\u0d2b\u0d41\u0d1f\u0d02" };
        }
        String[] retTrisphutadi;
        if (type == Language.KANNADA) {
            retTrisphutadi = kanTrisphutadiArray;
        } else if (type == Language.ENGLISH) {
            retTrisphutadi = engTrisphutadiArray;
        } else if(type == Language.HINDI) { //Hindi
            retTrisphutadi = hinTrisphutadiArray;
        } else { //Malayalam
            retTrisphutadi = malTrisphutadiArray;
        }
        return retTrisphutadi;
    }

    /**
     * Returns five names, in English Dhooma, Vyatipata, Parivesha, Indrachapa and Upaketu, as a
     * new array. The same literals appear in getDhoomadiArrayValue, so the two must change
     * together.
     */
    public String[] getDhoomadiArray () {
        String[] engDhoomadiArray = { "Dhooma", "Vyatipata", "Parivesha", "Indrachapa", "Upaketu"};
        String[] kanDhoomadiArray = { "zs\u00c0\u00c6\u00aa\u00c0\u00c4", "\u00aa\u00c0\u00e5w\u00c3\u00a5\u00c1v\u00c0",
                "\u00a5\u00c0j\u00aa\u00c9\u00c3\u00b5\u00c0", "EAz\u00c0\u00e6Z\u00c1\u00a5\u00c0",
                "G\u00a5\u00c0P\u00c9\u00c3v\u00c0\u00c4"};
        String[] hinDhoomadiArray = { "k\u00c9\u00d4q\u00c9", "ur\u00c9i\u00c9\u00cfm\u00c9\u00c9i\u00c9",
                "m\u00c9\u00cbUu\u00c9\u00e3w\u00c9", "ClS\u00ecc\u00c9\u00c9m\u00c9",
                "Em\u00c9M\u00e3\u00fci\u00c9\u00d1"};
        String[] malDhoomadiArray = { "b\u00a5h", "l\u00acY\u00a3d\u00a1Y", "dj\u00a2\u00a9ln", "C\u00b1zO\u00a1d",
                "Dd\u00a9JY\u00a4"
        };
        String[] retDhoomadi;
        if(MyConfig.getAndroidSDKVersion() >= Build.VERSION_CODES.LOLLIPOP) {
            malDhoomadiArray = new String[]{ "\u0d27\u0d42\u0d2e\u0d02",
                    "\u0d35\u0d4d\u0d2f\u0d24\u0d40\u0d2a\u0d3e\u0d24\u0d02",
                    "\u0d2a\u0d30\u0d3f\u0d35\u0d47\u0d37\u0d02",
                    "\u0d07\u0d28\u0d4d\u0d26\u0d4d\u0d30\u0d1a\u0d3e\u0d2a\u0d02",
                    "\u0d09\u0d2a\u0d15\u0d47\u0d24\u0d41" };
        }
        if (type == Language.KANNADA) {
            retDhoomadi = kanDhoomadiArray;
        } else if (type == Language.ENGLISH) {
            retDhoomadi = engDhoomadiArray;
        } else if(type == Language.HINDI) { //Hindi
            retDhoomadi = hinDhoomadiArray;
        } else { //Malayalam
            retDhoomadi = malDhoomadiArray;
        }
        return retDhoomadi;
    }

    /**
     * Single-entry form of getDhoomadiArray with valid indices 0 to 4; e.g. index 3 is Indrachapa
     * in English, and index 5 throws ArrayIndexOutOfBoundsException.
     */
    public String getDhoomadiArrayValue (int index) {
        String[] engDhoomadiArray = { "Dhooma", "Vyatipata", "Parivesha", "Indrachapa", "Upaketu"};
        String[] kanDhoomadiArray = { "zs\u00c0\u00c6\u00aa\u00c0\u00c4", "\u00aa\u00c0\u00e5w\u00c3\u00a5\u00c1v\u00c0",
                "\u00a5\u00c0j\u00aa\u00c9\u00c3\u00b5\u00c0", "EAz\u00c0\u00e6Z\u00c1\u00a5\u00c0",
                "G\u00a5\u00c0P\u00c9\u00c3v\u00c0\u00c4"};
        String[] hinDhoomadiArray = { "k\u00c9\u00d4q\u00c9", "ur\u00c9i\u00c9\u00cfm\u00c9\u00c9i\u00c9",
                "m\u00c9\u00cbUu\u00c9\u00e3w\u00c9", "ClS\u00ecc\u00c9\u00c9m\u00c9",
                "Em\u00c9M\u00e3\u00fci\u00c9\u00d1"};
        String[] malDhoomadiArray = { "b\u00a5h", "l\u00acY\u00a3d\u00a1Y", "dj\u00a2\u00a9ln", "C\u00b1zO\u00a1d",
                "Dd\u00a9JY\u00a4"
        };
        String[] retDhoomadi;
        if(MyConfig.getAndroidSDKVersion() >= Build.VERSION_CODES.LOLLIPOP) {
            malDhoomadiArray = new String[]{ "\u0d27\u0d42\u0d2e\u0d02",
                    "\u0d35\u0d4d\u0d2f\u0d24\u0d40\u0d2a\u0d3e\u0d24\u0d02",
                    "\u0d2a\u0d30\u0d3f\u0d35\u0d47\u0d37\u0d02",
                    "\u0d07\u0d28\u0d4d\u0d26\u0d4d\u0d30\u0d1a\u0d3e\u0d2a\u0d02",
                    "\u0d09\u0d2a\u0d15\u0d47\u0d24\u0d41" };
        }
        if (type == Language.KANNADA) {
            retDhoomadi = kanDhoomadiArray;
        } else if (type == Language.ENGLISH) {
            retDhoomadi = engDhoomadiArray;
        } else if(type == Language.HINDI) { //Hindi
            retDhoomadi = hinDhoomadiArray;
        } else { //Malayalam
            retDhoomadi = malDhoomadiArray;
        }
        return retDhoomadi[index];
    }

    /**
     * Three column headings, in English Bhava, Madhya and Anthya, returned as a new array; the
     * Kannada table is declared first here, which changes nothing because selection depends only
     * on type.
     */
    public String[] getBhavasandhiHeadingArray() {
        String[] kanBhavasandhiArr = { "\u00a8s\u00c1\u00aa\u00c0",
                "\u00a8s\u00c1\u00aa\u00c0\u00aa\u00c0\u00c4zs\u00c0\u00e5", "\u00a8s\u00c1\u00aa\u00c1Av\u00c0\u00e5"};
        String[] engBhavasandhiArr = { "Bhava", "Madhya", "Anthya"};
        String[] hinBhavasandhiArr = { "p\u00c9\u00c9u\u00c9", "p\u00c9\u00c9u\u00c9q\u00c9kr\u00c9",
                "p\u00c9\u00c9u\u00c9\u00c9lir\u00c9"};
        String[] malBhavasandhiArr = { "g\u00a1l\u00ab", "g\u00a1lhb\u00ac\u00ab", "g\u00a1l\u00a1\u00c9\u00ac\u00ab"
        };
        String[] retBhavasandhi;
        if(MyConfig.getAndroidSDKVersion() >= Build.VERSION_CODES.LOLLIPOP) {
            malBhavasandhiArr = new String[]{ "\u0d2d\u0d3e\u0d35\u0d02",
                    "\u0d2d\u0d3e\u0d35\u0d2e\u0d27\u0d4d\u0d2f\u0d02",
                    "\u0d2d\u0d3e\u0d35\u0d3e\u0d28\u0d4d\u0d24\u0d4d\u0d2f\u0d02" };
        }
        if (type == Language.KANNADA) {
            retBhavasandhi = kanBhavasandhiArr;
        } else if (type == Language.ENGLISH) {
            retBhavasandhi = engBhavasandhiArr;
        } else if(type == Language.HINDI) { //Hindi
            retBhavasandhi = hinBhavasandhiArr;
        } else { //Malayalam
            retBhavasandhi = malBhavasandhiArr;
        }
        return retBhavasandhi;
    }

    /**
     * Static lookup of ten label strings, each ending in a space and a colon, in English Name,
     * Date, Time, Place, Latitude, Longtitude, Kalidina, SunRise, SunSet and Udayadi. Being
     * static, it returns anything but Malayalam only after a constructor has set type.
     * getKundliLabel and getPrashnaKundliLabel repeat several of these literals, so a change here
     * has to be made there too.
     */
    public static String[] getBasicDetailArray () {
        String[] kanBasicDetailArr = { "\u00ba\u00c9\u00b8\u00c0g\u00c0\u00c4 :", "\u00a2\u00a3\u00c1AP\u00c0 :",
                "\u00b8\u00c0\u00aa\u00c0\u00c40i\u00c0\u00c4 :", "d\u00a3\u00c0\u00e4\u00b8\u00c0\u00dc\u00bc\u00c0 :",
                "CP\u00c1\u00ebA\u00b1\u00c0 :", "g\u00c9\u00c3S\u00c1A\u00b1\u00c0 :",
                "P\u00c0\u00b0\u00a2\u00a3\u00c0 :",
                "\u00b8\u00c0\u00c60i\u00c9\u00c6\u00f0\u00c3z\u00c00i\u00c0\u00c4 :",
                "\u00b8\u00c0\u00c60i\u00c0i\u00c1\u00f0\u00b8\u00c0\u00db :", "Gz\u00c00i\u00c0i\u00c1\u00a2 :"};
        String[] engBasicDetailArr = { "Name :", "Date :", "Time :",
                                    "Place :", "Latitude :", "Longtitude :", "Kalidina :", "SunRise :", "SunSet :", "Udayadi :"};
        String[] hinBasicDetailArr = { "l\u00c9\u00c9q\u00c9 :", "e\u00c9lq\u00c9\u00ccSl\u00c9 :",
                "x\u00c9q\u00c9r\u00c9 :", "e\u00c9lq\u00c9xj\u00c9s\u00c9 :", "A\u00a4\u00c9\u00c9\u00c7v\u00c9 :",
                "U\u00e3Z\u00c9\u00c9\u00c7v\u00c9 :", "M\u00fc\u00cds\u00c9\u00ccSl\u00c9 :",
                "x\u00c9\u00d4r\u00c9\u00c9\u00e3\u00efSr\u00c9 :", "x\u00c9\u00d4r\u00c9\u00c9\u00efxi\u00c9 :",
                "ESr\u00c9\u00c9\u00ccS :"};
        String[] malBasicDetailArr = { "\u00a9dt :", "Q\u00c1a\u00a2c\u00ab :", "ohi\u00ab :", "\u00cck\u00ab :",
                "A\u00c8\u00a1\u00abm\u00ab :", "\u00a9jK\u00a1\u00abm\u00ab :", "Jk\u00a2a\u00a2c\u00ab :",
                "o\u00a5\u00a9j\u00ac\u00a1ai\u00ab :", "Ao\u00edhc\u00ab :", "Dai\u00a1a\u00a2 :" };
        // The Unicode Malayalam labels keep the trailing space-and-colon suffix, so all languages
        // end their labels the same way.
        if(MyConfig.getAndroidSDKVersion() >= Build.VERSION_CODES.LOLLIPOP) {
            malBasicDetailArr = new String[]{ "\u0d2a\u0d47\u0d30\u0d4d :",
                    "\u0d1c\u0d28\u0d4d\u0d2e \u0d24\u0d3f\u0d2f\u0d4d\u0d2f\u0d24\u0d3f :",
                    "\u0d38\u0d2e\u0d2f\u0d02 :", "\u0d1c\u0d28\u0d4d\u0d2e\u0d38\u0d4d\u0d25\u0d32\u0d02 :",
                    "\u0d05\u0d15\u0d4d\u0d37\u0d3e\u0d02\u0d36\u0d02 :",
                    "\u0d30\u0d47\u0d16\u0d3e\u0d02\u0d36\u0d02 :", "\u0d15\u0d32\u0d3f\u0d26\u0d3f\u0d28\u0d02 :",
                    "\u0d38\u0d42\u0d30\u0d4d\u0d2f\u0d4b\u0d26\u0d2f\u0d02 :",
                    "\u0d38\u0d42\u0d30\u0d4d\u0d2f\u0d3e\u0d38\u0d4d\u0d24\u0d02 :",
                    "\u0d09\u0d26\u0d2f\u0d3e\u0d26\u0d3f :" };
        }
        String []retBasicDetail;
        if (type == Language.KANNADA) {
            retBasicDetail = kanBasicDetailArr;
        } else if (type == Language.ENGLISH){
            retBasicDetail = engBasicDetailArr;
        } else if(type == Language.HINDI) { //Hindi
            retBasicDetail = hinBasicDetailArr;
        } else { //Malayalam
            retBasicDetail = malBasicDetailArr;
        }
        return retBasicDetail;
    }

    /**
     * Static three-label lookup; in every language table, both Malayalam versions included, its
     * entries equal slots 0 and 1 of getBasicDetailArray and slot 2 of getPanchangaArray, in
     * English Name, Date and Nakshatra. Valid indices are 0 to 2.
     */
    public static String getKundliLabel(int index) {
	String[] kanKundliLabel = {"\u00ba\u00c9\u00b8\u00c0g\u00c0\u00c4 :", "\u00a2\u00a3\u00c1AP\u00c0 :",
	        "\u00a3\u00c0P\u00c0\u00ebv\u00c0\u00e6 :"};
	String[] engKundliLabel = {"Name :", "Date :", "Nakshatra :"};
    String[] hinKundliLabel = {"l\u00c9\u00c9q\u00c9 :", "e\u00c9lq\u00c9\u00ccSl\u00c9 :",
            "l\u00c9\u00a4\u00c9\u00a7\u00c9 :"};
    String[] malKundliLabel = {"\u00a9dt :", "Q\u00c1a\u00a2c\u00ab :", "c\u00c8\u00b1Y\u00ab :"};
    if(MyConfig.getAndroidSDKVersion() >= Build.VERSION_CODES.LOLLIPOP) {
        malKundliLabel = new String[]{"\u0d2a\u0d47\u0d30\u0d4d :",
                "\u0d1c\u0d28\u0d4d\u0d2e \u0d24\u0d3f\u0d2f\u0d4d\u0d2f\u0d24\u0d3f :",
                "\u0d28\u0d15\u0d4d\u0d37\u0d24\u0d4d\u0d30\u0d02 :" };
    }

    // Each branch returns straight from its table instead of through a temporary; the closing else
    // makes every path return, as a non-void method requires.
    if (type == Language.KANNADA) {
            return kanKundliLabel[index];
    } else if (type == Language.ENGLISH) {
            return engKundliLabel[index];
    } else if (type == Language.HINDI) { //Hindi
            return hinKundliLabel[index];
    } else { //Malayalam
            return malKundliLabel[index];
    }
  }

    /**
     * Static four-label lookup; in every language table its entries equal slots 1, 2 and 3 of
     * getBasicDetailArray followed by slot 2 of getPanchangaArray, in English Date, Time, Place
     * and Nakshatra. Index 0 is Date here but Name in getKundliLabel, so indices do not carry over
     * between the two methods.
     */
    public static String getPrashnaKundliLabel(int index) {
        String[] kanKundliLabel = {"\u00a2\u00a3\u00c1AP\u00c0 :", "\u00b8\u00c0\u00aa\u00c0\u00c40i\u00c0\u00c4 :",
                "d\u00a3\u00c0\u00e4\u00b8\u00c0\u00dc\u00bc\u00c0 :", "\u00a3\u00c0P\u00c0\u00ebv\u00c0\u00e6 :"};
        String[] engKundliLabel = {"Date :", "Time :", "Place :", "Nakshatra :"};
        String[] malKundliLabel = {"Q\u00c1a\u00a2c\u00ab :", "ohi\u00ab :", "\u00cck\u00ab :", "c\u00c8\u00b1Y\u00ab :"};
        String[] hinKundliLabel = {"e\u00c9lq\u00c9\u00ccSl\u00c9 :", "x\u00c9q\u00c9r\u00c9 :",
                "e\u00c9lq\u00c9xj\u00c9s\u00c9 :", "l\u00c9\u00a4\u00c9\u00a7\u00c9 :"};
        if(MyConfig.getAndroidSDKVersion() >= Build.VERSION_CODES.LOLLIPOP) {
            malKundliLabel = new String[]{"\u0d1c\u0d28\u0d4d\u0d2e \u0d24\u0d3f\u0d2f\u0d4d\u0d2f\u0d24\u0d3f :",
                "\u0d38\u0d2e\u0d2f\u0d02 :", "\u0d1c\u0d28\u0d4d\u0d2e\u0d38\u0d4d\u0d25\u0d32\u0d02 :",
                "\u0d28\u0d15\u0d4d\u0d37\u0d24\u0d4d\u0d30\u0d02 :" };
        }
        // Valid indices are 0 to 3, and index 3 is the Nakshatra label in all four languages, e.g.
        // "Nakshatra :" in English; any other index throws ArrayIndexOutOfBoundsException.
        if (type == Language.KANNADA) {
            return kanKundliLabel[index];
        } else if (type == Language.ENGLISH) {
            return engKundliLabel[index];
        } else if (type == Language.HINDI) {
            return hinKundliLabel[index];
        } else {
            return malKundliLabel[index];
        }
    }
}
