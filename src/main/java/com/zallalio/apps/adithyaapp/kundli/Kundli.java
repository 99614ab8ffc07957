/*
 * Computes a birth chart from one User's date, time, latitude, longitude and timezone, and turns
 * the results into strings, maps and integer tables for display. calculateAllValues must run
 * first: it parses the inputs, converts the date to a day count, derives angular positions in
 * degrees (kept in [0,360) by Round360) and stores them in fields that the public getters read.
 * Several angle routines share scratch fields (mph, mkr, smkrn, rkr, rmph) that one call writes
 * and the next call reads, so the order of calls inside each method matters. Text labels come from
 * the MyData instance, looked up by the sign, part or period numbers computed here. The period
 * getters also need ShistaDasa to have set dasaindex and Bal_Dasa.
 */
package com.zallalio.apps.adithyaapp.kundli;

import android.annotation.SuppressLint;

import com.zallalio.apps.adithyaapp.MyConfig;
import com.zallalio.apps.adithyaapp.data.MyData;
import com.zallalio.apps.adithyaapp.user.User;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * One instance serves one User and is filled in place. String.format here uses the default locale
 * and SimpleDateFormat is built without an explicit locale, which is what the suppressed lint
 * checks are about.
 */
@SuppressLint({"DefaultLocale", "SimpleDateFormat"})
public class Kundli implements Serializable {

    private static final long serialVersionUID = 1L;

    // Value of MyConfig.getSunriseSystem() that selects the first constant in SunRise, SunSet and
    // DinaMana; any other value selects the second constant.
    private static final int CenterLimb_INDEX = 0;
    // Sign index (0 to 11) of each body, keyed by MyData's short name. Only
    // calculateGrahaSputhaValues writes it, and a repeat run overwrites the same keys rather than
    // clearing the map.
    private HashMap<String, Integer> rasiKundliValues = new HashMap<>();

    // Period lengths in years, indexed in step with data.getDasaLordArray. They add up to
    // 7+20+6+10+7+18+16+19+17 = 120, which GetBhukti relies on so that its nine sub-periods
    // exactly fill one period.
    int[] dasayear = {7, 20, 6, 10, 7, 18, 16, 19, 17};
    // Index (0 to 8) of the lord running at birth; only ShistaDasa writes it, and Get9Dasa and
    // GetBhukti read it.
    int dasaindex;
    // Years left in the first period at birth; only ShistaDasa writes it. Get9Dasa and GetBhukti
    // add it to the birth year fraction.
    double Bal_Dasa;
    // Integer day count from kalidina; it feeds Khandashesha, Ayanamsa, Lagna, Dasama, Mandi and
    // Vaara.
    int kalidin;
    private double latitude;
    private double longitude;
    private double timeZone;
    // Birth time in decimal hours, e.g. "14:30" becomes 14.5.
    private double timeOfBirth;
    private double ayanams;
    //planet values
    private double lagnaValue;
    // Positions in degrees, each normalised to [0,360) by the method that produces it; RDMS, the
    // sign-based divisions and the chart maps all read them.
    private double raviValue;
    public double chandraValue;
    private double kujaValue;
    private double budhaValue;
    private double guruValue;
    private double sukraValue;
    private double saniValue;
    // Set by Rahu; ketuValue is always this value plus 180, normalised.
    private double rahuValue;
    private double ketuValue;
    private double mandiValue;

    // planet values one hour later
    private double kujaValue_1hr;
    // Positions for khandashesh_1hr; they are only compared with the current values to append
    // "(R)" in calculateGrahaSputhaValues.
    private double budhaValue_1hr;
    private double guruValue_1hr;
    private double sukraValue_1hr;
    private double saniValue_1hr;

    // Day offset with a fractional part of a day, from Khandashesha; it is the time argument for
    // every planet routine.
    private double khandashesh;
    private double khandashesh_1hr;
    // Sunrise, sunset and the DinaMana result are in the units SunRise, SunSet and DinaMana
    // return; the first two are hours, formatted by getFormatedTime.
    private double sunriseValue;
    private double sunsetValue;
    private double dinamanaValue;
    private double dasamaValue;
    // Written only by Mandaphala; Parinati scales it into smkrn, and ravi copies it into rkr.
    private double mkr;
    // mkr from the latest ravi call; SheeghraPhala compares it with smkrn.
    private double rkr;
    // Written only by Mandaphala and added to the mean value by each caller straight after the
    // call.
    private double mph;
    private double rmk;
    // mph from the latest ravi call; SunRise and SunSet add it to their hour sum.
    private double rmph;
    // Written only by Parinati as mkr times the cosine of its intermediate angle; SheeghraPhala
    // reads it.
    private double smkrn;
    // Unnormalised rahuValue + 180, kept for the log; ketuValue is its Round360.
    private double kt;
    private double mJup;
    private double mSat;
    // null until calculateAllValues runs.
    private ArrayList<String> grahaSputhaValues;
    private User mUser;
    private MyData data;
    // Date and hour/minute parsed by getInputs; dd, mm and yyyy also drive the period date
    // routines.
    private int dd, mm, yyyy, th, tm;
    // Sign index 0 to 11 of lagnaValue, parsed from the first two characters of RDMS.
    private int lagnaPlace;
    // Set only as a side effect of getNavamsaKundliValues, so it stays 0 until that method has
    // run.
    private int navamsaLagnaPlace;
    private double rvm;

    // Stores the two references only; no computed field is valid until calculateAllValues runs.
    public Kundli(User user, MyData data) {
        this.data = data;
        this.mUser = user;
    }

    // Returns the same list the field holds, or null before calculateAllValues.
    public ArrayList<String> getGrahaSputhaValues() {
        return this.grahaSputhaValues;
    }

    public HashMap<String, Integer> getRasiKundliValues() {
        return this.rasiKundliValues;
    }

    // Runs the whole pipeline: inputs, day count, day offsets, ayanamsa, positions, sunrise and
    // sunset, the houses' anchors, the last derived point, then the formatted list. Each step
    // reads fields written by earlier ones, so the order below must be kept.
    public void calculateAllValues() {
        getInputs();

        // Example: 1 January 2000 gives kalidina(1, 1, 2000) = 1863079.
        kalidin = kalidina(dd, mm, yyyy);

        // The second offset uses th + 1, which is one hour later; with th = 23 it passes 24, and
        // the division by 24 inside Khandashesha carries that into the next day.
        khandashesh = Khandashesha(kalidin, th, tm, timeZone);
        khandashesh_1hr = Khandashesha(kalidin, th + 1, tm, timeZone);

        // The same ayanams value is passed to ChandraM, Guru, Sani, Lagna, Dasama and Mandi.
        ayanams = Ayanamsa(kalidin);

        // Sun
        raviValue = ravi(khandashesh);
        // Moon
        chandraValue = ChandraM(khandashesh, ayanams);
        // Kuja
        kujaValue = Kuja(khandashesh);
        // Kuja, Budha and Sukra each call ravi internally, which overwrites rmph, rkr and rmk, so
        // these fields hold whatever the latest such call left.
        kujaValue_1hr = Kuja(khandashesh_1hr);
        // Budha
        budhaValue = Budha(khandashesh);
        this.budhaValue_1hr = Budha(khandashesh_1hr);
        // Guru
        guruValue = Guru(khandashesh, ayanams);
        guruValue_1hr = Guru(khandashesh_1hr, ayanams);
        // Sukra
        sukraValue = Sukra(khandashesh);
        // This is the last call here that runs ravi, so rmph as read by SunRise and SunSet below
        // comes from ravi(khandashesh_1hr); reordering the planet calls changes that input.
        sukraValue_1hr = Sukra(khandashesh_1hr);
        // Sani
        saniValue = Sani(khandashesh, ayanams);
        saniValue_1hr = Sani(khandashesh_1hr, ayanams);
        // Rahu
        rahuValue = Rahu(khandashesh);
        // Ketu
        kt = rahuValue + 180;
        // Example: rahuValue 300 gives kt 480 and ketuValue 120.
        ketuValue = Round360(kt);
        // SunRise
        sunriseValue = SunRise(this.raviValue, this.ayanams, this.latitude, this.longitude, this.timeZone);
        // SunSet
        sunsetValue = SunSet(this.raviValue, this.ayanams, this.latitude, this.longitude, this.timeZone);
        // DinaMana
        dinamanaValue = DinaMana(this.raviValue, this.ayanams, this.latitude, this.longitude, this.timeZone);
        // Lagna
        lagnaValue = Lagna(this.latitude, this.longitude, this.timeZone, this.kalidin, this.timeOfBirth, this.ayanams);
        // Dasama
        dasamaValue = Dasama(this.latitude, this.longitude, this.timeZone, this.kalidin, this.timeOfBirth, this.ayanams);
        // mandi
        mandiValue = Mandi(this.latitude, this.longitude, this.timeZone, this.kalidin, this.timeOfBirth, this.dinamanaValue, this.sunriseValue, this.sunsetValue, this.ayanams);

        // calculateGrahaSputhaValues reads every position field and fills rasiKundliValues, so it
        // must come after all the assignments above; Mandi above in turn needs dinamanaValue,
        // sunriseValue and sunsetValue computed first.
        grahaSputhaValues = calculateGrahaSputhaValues();

        String lg = RDMS(this.lagnaValue);
        // RDMS always starts with the sign index padded to two digits, e.g. lagnaValue 75.5 yields
        // "02..." and lagnaPlace 2.
        lagnaPlace = Integer.parseInt(lg.substring(0, 2));

        MyConfig.showLog("----------------------------Kalidin " + kalidin + "\n  khandashesh " + khandashesh + "\n  khandashesh_1hr " + khandashesh_1hr
                + "\n  ayanams " + ayanams
                + "\n  raviValue " + raviValue + "\n  chandraValue " + chandraValue
                + "\n  kujaValue " + kujaValue + "\n  kujaValue_1hr " + kujaValue_1hr
                + "\n  budhaValue " + budhaValue + " \n budhaValue_1hr " + budhaValue_1hr
                + "\n  guruValue " + guruValue + "\n  guruValue_1hr " + guruValue_1hr + "\n  sukraValue " + sukraValue
                + "\n  sukraValue_1hr " + sukraValue_1hr + "\n  saniValue " + saniValue + " \n kt " + kt
                + "\n  rahuValue " + rahuValue + "\n  ketuValue " + ketuValue + "\n  sunriseValue " + sunriseValue
                + "\n  sunsetValue " + sunsetValue + "\n  dinamanaValue " + dinamanaValue + "\n  lagnaValue " + lagnaValue
                + "\n  dasamaValue " + dasamaValue + "\n  mandiValue " + mandiValue + "\n ---------------------------");
    }

    // Reads the User's "dd-MM-yyyy" date and "H:M" time. If the date fails to parse, the stack
    // trace is printed and calDate keeps the current date from Calendar.getInstance, so today's
    // day, month and year are used.
    private void getInputs() {

        Calendar calDate = Calendar.getInstance();
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy");

        try {
            calDate.setTime(sdf1.parse(mUser.getDate()));
        } catch (ParseException e1) {
            e1.printStackTrace();
        }

        dd = calDate.get(Calendar.DAY_OF_MONTH);
        // Calendar months run 0 to 11, so 1 is added to get 1 to 12 for kalidina.
        mm = calDate.get(Calendar.MONTH) + 1;
        yyyy = calDate.get(Calendar.YEAR);

        latitude = mUser.getLatitude();
        longitude = mUser.getLongitude();
        timeZone = mUser.getTimezone();

        // A time with no colon leaves time[1] missing and throws; a non-numeric part throws
        // NumberFormatException.
        String[] time = mUser.getTime().split(":");
        th = Integer.parseInt(time[0]);
        tm = Integer.parseInt(time[1]);
        timeOfBirth = th + tm / 60.0;
    }

    public User getUser() {
        return mUser;
    }


    public CharSequence getKalidin() {
        return String.valueOf(kalidin);
    }

    public CharSequence getSunriseValue() {
        return getFormatedTime(sunriseValue);
    }

    // Splits decimal hours into whole hours and minutes truncated toward zero, without zero
    // padding: 6.5 gives "6:30" and 6.1 gives "6:6". BigDecimal.valueOf keeps the decimal text of
    // the double, so the remainder is exact before being turned back into a double.
    public CharSequence getFormatedTime(double value) {
        double dec_part = BigDecimal.valueOf(value).divideAndRemainder(BigDecimal.ONE)[1]
                .doubleValue();
        // A negative value has a negative remainder; it is flipped so -1.5 gives "-1:30" rather
        // than a negative minute count.
        if (dec_part < 0)
            dec_part = -dec_part;
        String _hr = String.valueOf((int) value);
        String _min = String.valueOf((int) ((60) * dec_part));
        return _hr + ":" + _min;
    }

    public CharSequence getSunsetValue() {
        return getFormatedTime(sunsetValue);
    }


    // Counts days using a year that starts in March: January and February belong to the previous
    // year, and mk holds the days from 1 March to the start of each month, so a leap day falls at
    // the end of a counted year. Example 1/1/2000: a = 99, b = 24, c = 306, d = 36159, result
    // 36159 + 306 + 1 + 1 + 1826613 = 1863079.
    int kalidina(int dd, int mm, int yyyy) {
        int d, e;
        int[] mk = {306, 337, 0, 31, 61, 92, 122, 153, 184, 214, 245, 275};
        int a = yyyy - 1900;
        if (mm < 3) a -= 1;
        // a / 4 is already integer division, so Math.floor does not change it; for negative a
        // (years before 1900) Java truncates toward zero, e.g. a = -1 gives b = 0.
        int b = (int) Math.floor(a / 4);
        int c = mk[mm - 1];
        d = (a * 365) + (b);
        e = d + c + dd + 1826613;
        return e;
    }


    // Maps any angle into [0,360): Round360(-30) = 330 and Round360(725) = 5.
    double Round360(double angle1) {
        double angle = angle1 - (Math.floor(angle1 / 360) * 360);
        if (angle < 0)
            angle += 360;
        return angle;
    }

    // Degree-based wrappers around Math trigonometry; ASinD and ATanD return degrees, and ASinD
    // returns NaN when its argument leaves [-1,1].
    double SinD(double angle) {
        return Math.sin((Math.PI * angle / 180));
    }

    double CosD(double angle) {
        return Math.cos((Math.PI * angle / 180));
    }

    double ASinD(double angle) {
        return (Math.asin(angle) * 180 / Math.PI);
    }

    double TanD(double angle) {
        return Math.tan((Math.PI * angle / 180));
    }

    double ATanD(double angle) {
        return Math.atan(angle) * 180 / Math.PI;
    }

    // Returns nothing: it writes mph, a five-term sine series in 1 to 5 times mk whose
    // coefficients are built from powers of cht, and mkr, pmkr scaled by 1 - cht*cos(mph/2 + mk).
    // With cht = 0 every coefficient is 0, so mph = 0 and mkr = pmkr. Callers must read both
    // fields before any other Mandaphala call.
    void Mandaphala(double cht, double mean, double much, double pmkr) {
        double a, b, c, d, e, f, mk;
        a = 57.29583333333;
        b = a * (2 * cht - 1.0 / 4 * (cht * cht * cht) + 5.0 / 96 * Math.pow(cht, 5));
        c = a * (5.0 / 4 * (cht * cht) - 11.0 / 24 * (cht * cht * cht * cht));
        d = a * (13.0 / 12 * (cht * cht * cht));
        e = a * (103.0 / 96 * (cht * cht * cht * cht));
        f = a * (1097.0 / 960 * Math.pow(cht, 5));
        // The series angle is the mean minus much, shifted by 180 degrees.
        mk = mean - much + 180.0;
        mph = b * SinD(mk) + c * SinD(2.0 * mk) + d * SinD(3.0 * mk) + e * SinD(4.0 * mk) + f * SinD(5.0 * mk);
        mkr = pmkr - pmkr * cht * CosD(mph / 2.0 + mk);
    }

    // Mean value grows linearly with days and is corrected by Mandaphala's mph; as side effects it
    // stores mph in rmph, mkr in rkr and the normalised mean-minus-uccha in rmk, which SunRise,
    // SunSet and SheeghraPhala later read.
    double ravi(double days) {
        double e, pmean, uccha, pl;
        pmean = Round360(0.9856091147 * days + 256.1413888888889);
        // uccha moves by 0.03185165/3600 degrees per day, so it drifts only slowly.
        uccha = 79.07055555555556 + 0.03185165 * days / 3600;
        uccha = Round360(uccha);
        e = 0.016709 - 0.000000001151 * days;

        Mandaphala(e, pmean, uccha, 10000.00);
        pl = pmean + mph;
        pl = Round360(pl);
        rmph = mph;
        rmk = pmean - uccha;
        rmk = Round360(rmk);
        rkr = mkr;
        return pl;
    }

    // Returns hours: the angle terms are added in degrees and divided by 15. The local shift is
    // 15*TiZ - Lon, e.g. TiZ 5.5 and Lon 77 give 5.5 degrees, adding 0.3667 h. It also adds rmph,
    // so ravi must have run before this call.
    double SunRise(double Sun, double ayana, double Lat, double Lon, double TiZ) {
        double a, b, c, d, e;
        a = 180.0 + Sun + ayana;
        b = SinD(a) * SinD(23.45);
        c = ASinD(b);
        d = TanD(c) * TanD(Lat);
        d = ASinD(d);
        e = (1.0 - CosD(23.45)) * SinD(a) * CosD(a) / CosD(c);
        e = ASinD(e);
        a = 15.0 * TiZ - Lon;
        // The setting from MyConfig picks between two base constants; only this base differs
        // between the branches.
        if (MyConfig.getSunriseSystem() == CenterLimb_INDEX)
            b = (90.0 + d - e + a + rmph) / 15.0;
        else
            b = (89.1666667 + d - e + a + rmph) / 15.0;
        return b;
    }

    // Mirror of SunRise: the same intermediate angles, but d is subtracted and the base constants
    // are around 270 instead of 90.
    double SunSet(double Sun, double ayana, double Lat, double Lon, double TiZ) {
        double a, b, c, d, e;
        a = 180.0 + Sun + ayana;
        b = SinD(a) * SinD(23.45);
        c = ASinD(b);
        d = TanD(c) * TanD(Lat);
        d = ASinD(d);
        e = (1.0 - CosD(23.45)) * SinD(a) * CosD(a) / CosD(c);
        e = ASinD(e);
        a = 15.0 * TiZ - Lon;
        if (MyConfig.getSunriseSystem() == CenterLimb_INDEX)
            b = (270.0 - d - e + a + rmph) / 15.0;
        else
            b = (270.833333 - d - e + a + rmph) / 15.0;
        return b;
    }

    // Days since a fixed day count plus the UT fraction of the day. Example: Kali 1863079, 12:00,
    // tz 5.5 gives 1461 + 6.5/24 = 1461.2708.
    double Khandashesha(int Kali, int th, int tm, double tz) {
        double a = th + tm / 60.0;
        double b = Kali - 1861618 + (a - tz) / 24.0;
        return b;
    }

    // A term linear in the day count plus four small periodic terms divided by 3600; the sines
    // take angles that grow linearly with Kali and are normalised first.
    double Ayanamsa(int Kali) {
        double Am = 23.815194444 + (Kali - 1861984) * 0.00003825319320;
        double sm = Round360(121.3725 + Kali * 0.98560911470);
        double Cm = Round360(276.6011111 + Kali * 13.1763585110);
        double Rm = Round360(162.6838889 + Kali * -0.0529921432);
        double Nu = (SinD(sm) * -17.23 - SinD(2 * Rm) * -1.32 - SinD(2 * Cm) * -0.23 + SinD(2 * sm) * 0.21) / 3600;
        double Ayn = Am + Nu;
        return Ayn;
    }

    // Evaluates angles D, M, MP and F as polynomials in T, sums 60 table-driven sine terms plus
    // three extra ones, scales the sum by 1/1000000 and adds it to LP, then subtracts Ayan and
    // normalises.
    public double ChandraM(double days, double Ayan) {
        // Six parallel 60-entry tables: T45AD, T45AM, T45AMP and T45AF hold integer multipliers of
        // D, M, MP and F, and T45AL and T45AR hold the amplitudes for the sine and cosine sums.
        // Entry i of every table belongs together, so edits must keep the indices aligned.
        int[] T45AD = new int[60];
        T45AD[0] = 0;
        T45AD[1] = 2;
        T45AD[2] = 2;
        T45AD[3] = 0;
        T45AD[4] = 0;
        T45AD[5] = 0;
        T45AD[6] = 2;
        T45AD[7] = 2;
        T45AD[8] = 2;
        T45AD[9] = 2;
        T45AD[10] = 0;
        T45AD[11] = 1;
        T45AD[12] = 0;
        T45AD[13] = 2;
        T45AD[14] = 0;
        T45AD[15] = 0;
        T45AD[16] = 4;
        T45AD[17] = 0;
        T45AD[18] = 4;
        T45AD[19] = 2;
        T45AD[20] = 2;
        T45AD[21] = 1;
        T45AD[22] = 1;
        T45AD[23] = 2;
        T45AD[24] = 2;
        T45AD[25] = 4;
        T45AD[26] = 2;
        T45AD[27] = 0;
        T45AD[28] = 2;
        T45AD[29] = 2;
        T45AD[30] = 1;
        T45AD[31] = 2;
        T45AD[32] = 0;
        T45AD[33] = 0;
        T45AD[34] = 2;
        T45AD[35] = 2;
        T45AD[36] = 2;
        T45AD[37] = 4;
        T45AD[38] = 0;
        T45AD[39] = 3;
        T45AD[40] = 2;
        T45AD[41] = 4;
        T45AD[42] = 0;
        T45AD[43] = 2;
        T45AD[44] = 2;
        T45AD[45] = 2;
        T45AD[46] = 4;
        T45AD[47] = 0;
        T45AD[48] = 4;
        T45AD[49] = 1;
        T45AD[50] = 2;
        T45AD[51] = 0;
        T45AD[52] = 1;
        T45AD[53] = 3;
        T45AD[54] = 4;
        T45AD[55] = 2;
        T45AD[56] = 0;
        T45AD[57] = 1;
        T45AD[58] = 2;
        T45AD[59] = 2;
        int[] T45AM = new int[60];
        T45AM[0] = 0;
        T45AM[1] = 0;
        T45AM[2] = 0;
        T45AM[3] = 0;
        T45AM[4] = 1;
        T45AM[5] = 0;
        T45AM[6] = 0;
        T45AM[7] = -1;
        T45AM[8] = 0;
        T45AM[9] = -1;
        T45AM[10] = 1;
        T45AM[11] = 0;
        T45AM[12] = 1;
        T45AM[13] = 0;
        T45AM[14] = 0;
        T45AM[15] = 0;
        T45AM[16] = 0;
        T45AM[17] = 0;
        T45AM[18] = 0;
        T45AM[19] = 1;
        T45AM[20] = 1;
        T45AM[21] = 0;
        T45AM[22] = 1;
        T45AM[23] = -1;
        T45AM[24] = 0;
        T45AM[25] = 0;
        T45AM[26] = 0;
        T45AM[27] = 1;
        T45AM[28] = 0;
        T45AM[29] = -1;
        T45AM[30] = 0;
        T45AM[31] = -2;
        T45AM[32] = 1;
        T45AM[33] = 2;
        T45AM[34] = -2;
        T45AM[35] = 0;
        T45AM[36] = 0;
        T45AM[37] = -1;
        T45AM[38] = 0;
        T45AM[39] = 0;
        T45AM[40] = 1;
        T45AM[41] = -1;
        T45AM[42] = 2;
        T45AM[43] = 2;
        T45AM[44] = 1;
        T45AM[45] = -1;
        T45AM[46] = 0;
        T45AM[47] = 0;
        T45AM[48] = -1;
        T45AM[49] = 0;
        T45AM[50] = 1;
        T45AM[51] = 0;
        T45AM[52] = 1;
        T45AM[53] = 0;
        T45AM[54] = 0;
        T45AM[55] = -1;
        T45AM[56] = 2;
        T45AM[57] = 1;
        T45AM[58] = 0;
        T45AM[59] = 0;
        int[] T45AMP = new int[60];
        T45AMP[0] = 1;
        T45AMP[1] = -1;
        T45AMP[2] = 0;
        T45AMP[3] = 2;
        T45AMP[4] = 0;
        T45AMP[5] = 0;
        T45AMP[6] = -2;
        T45AMP[7] = -1;
        T45AMP[8] = 1;
        T45AMP[9] = 0;
        T45AMP[10] = -1;
        T45AMP[11] = 0;
        T45AMP[12] = 1;
        T45AMP[13] = 0;
        T45AMP[14] = 1;
        T45AMP[15] = 1;
        T45AMP[16] = -1;
        T45AMP[17] = 3;
        T45AMP[18] = -2;
        T45AMP[19] = -1;
        T45AMP[20] = 0;
        T45AMP[21] = -1;
        T45AMP[22] = 0;
        T45AMP[23] = 1;
        T45AMP[24] = 2;
        T45AMP[25] = 0;
        T45AMP[26] = -3;
        T45AMP[27] = -2;
        T45AMP[28] = -1;
        T45AMP[29] = -2;
        T45AMP[30] = 1;
        T45AMP[31] = 0;
        T45AMP[32] = 2;
        T45AMP[33] = 0;
        T45AMP[34] = -1;
        T45AMP[35] = 1;
        T45AMP[36] = 0;
        T45AMP[37] = -1;
        T45AMP[38] = 2;
        T45AMP[39] = -1;
        T45AMP[40] = 1;
        T45AMP[41] = -2;
        T45AMP[42] = -1;
        T45AMP[43] = -1;
        T45AMP[44] = -2;
        T45AMP[45] = 0;
        T45AMP[46] = 1;
        T45AMP[47] = 4;
        T45AMP[48] = 0;
        T45AMP[49] = -2;
        T45AMP[50] = 0;
        T45AMP[51] = 2;
        T45AMP[52] = 1;
        T45AMP[53] = -2;
        T45AMP[54] = -3;
        T45AMP[55] = 2;
        T45AMP[56] = 1;
        T45AMP[57] = -1;
        T45AMP[58] = 3;
        T45AMP[59] = -1;
        int[] T45AF = new int[60];
        T45AF[0] = 0;
        T45AF[1] = 0;
        T45AF[2] = 0;
        T45AF[3] = 0;
        T45AF[4] = 0;
        T45AF[5] = 2;
        T45AF[6] = 0;
        T45AF[7] = 0;
        T45AF[8] = 0;
        T45AF[9] = 0;
        T45AF[10] = 0;
        T45AF[11] = 0;
        T45AF[12] = 0;
        T45AF[13] = -2;
        T45AF[14] = 2;
        T45AF[15] = -2;
        T45AF[16] = 0;
        T45AF[17] = 0;
        T45AF[18] = 0;
        T45AF[19] = 0;
        T45AF[20] = 0;
        T45AF[21] = 0;
        T45AF[22] = 0;
        T45AF[23] = 0;
        T45AF[24] = 0;
        T45AF[25] = 0;
        T45AF[26] = 0;
        T45AF[27] = 0;
        T45AF[28] = 2;
        T45AF[29] = 0;
        T45AF[30] = 0;
        T45AF[31] = 0;
        T45AF[32] = 0;
        T45AF[33] = 0;
        T45AF[34] = 0;
        T45AF[35] = -2;
        T45AF[36] = 2;
        T45AF[37] = 0;
        T45AF[38] = 2;
        T45AF[39] = 0;
        T45AF[40] = 0;
        T45AF[41] = 0;
        T45AF[42] = 0;
        T45AF[43] = 0;
        T45AF[44] = 0;
        T45AF[45] = -2;
        T45AF[46] = 0;
        T45AF[47] = 0;
        T45AF[48] = 0;
        T45AF[49] = 0;
        T45AF[50] = -2;
        T45AF[51] = -2;
        T45AF[52] = 0;
        T45AF[53] = 0;
        T45AF[54] = 0;
        T45AF[55] = 0;
        T45AF[56] = 0;
        T45AF[57] = 0;
        T45AF[58] = 0;
        T45AF[59] = -2;
        int[] T45AL = new int[60];
        T45AL[0] = 6288774;
        T45AL[1] = 1274027;
        T45AL[2] = 658314;
        T45AL[3] = 213618;
        T45AL[4] = -185116;
        T45AL[5] = -114332;
        T45AL[6] = 58793;
        T45AL[7] = 57066;
        T45AL[8] = 53322;
        T45AL[9] = 45758;
        T45AL[10] = -40923;
        T45AL[11] = -34720;
        T45AL[12] = -30383;
        T45AL[13] = 15327;
        T45AL[14] = -12528;
        T45AL[15] = 10980;
        T45AL[16] = 10675;
        T45AL[17] = 10034;
        T45AL[18] = 8548;
        T45AL[19] = -7888;
        T45AL[20] = -6766;
        T45AL[21] = -5163;
        T45AL[22] = 4987;
        T45AL[23] = 4036;
        T45AL[24] = 3994;
        T45AL[25] = 3861;
        T45AL[26] = 3665;
        T45AL[27] = -2689;
        T45AL[28] = -2602;
        T45AL[29] = 2390;
        T45AL[30] = -2348;
        T45AL[31] = 2236;
        T45AL[32] = -2120;
        T45AL[33] = -2069;
        T45AL[34] = 2048;
        T45AL[35] = -1773;
        T45AL[36] = -1595;
        T45AL[37] = 1215;
        T45AL[38] = -1110;
        T45AL[39] = -892;
        T45AL[40] = -810;
        T45AL[41] = 759;
        T45AL[42] = -713;
        T45AL[43] = -700;
        T45AL[44] = 691;
        T45AL[45] = 596;
        T45AL[46] = 549;
        T45AL[47] = 537;
        T45AL[48] = 520;
        T45AL[49] = -487;
        T45AL[50] = -399;
        T45AL[51] = -381;
        T45AL[52] = 351;
        T45AL[53] = -340;
        T45AL[54] = 330;
        T45AL[55] = 327;
        T45AL[56] = -323;
        T45AL[57] = 299;
        T45AL[58] = 294;
        T45AL[59] = 0;
        int[] T45AR = new int[60];
        T45AR[0] = -20905355;
        T45AR[1] = -3699111;
        T45AR[2] = -2955968;
        T45AR[3] = -569925;
        T45AR[4] = 48888;
        T45AR[5] = -3149;
        T45AR[6] = 246158;
        T45AR[7] = -152138;
        T45AR[8] = -170733;
        T45AR[9] = -204586;
        T45AR[10] = -129620;
        T45AR[11] = 108743;
        T45AR[12] = 104755;
        T45AR[13] = 10321;
        T45AR[14] = 0;
        T45AR[15] = 79661;
        T45AR[16] = -34782;
        T45AR[17] = -23210;
        T45AR[18] = -21636;
        T45AR[19] = 24208;
        T45AR[20] = 30824;
        T45AR[21] = -8379;
        T45AR[22] = -16675;
        T45AR[23] = -12831;
        T45AR[24] = -10445;
        T45AR[25] = -11650;
        T45AR[26] = 14403;
        T45AR[27] = -7003;
        T45AR[28] = 0;
        T45AR[29] = 10056;
        T45AR[30] = 6322;
        T45AR[31] = -9884;
        T45AR[32] = 5751;
        T45AR[33] = 0;
        T45AR[34] = -4950;
        T45AR[35] = 4130;
        T45AR[36] = 0;
        T45AR[37] = -3958;
        T45AR[38] = 0;
        T45AR[39] = 3258;
        T45AR[40] = 2616;
        T45AR[41] = -1897;
        T45AR[42] = -2117;
        T45AR[43] = 2354;
        T45AR[44] = 0;
        T45AR[45] = 0;
        T45AR[46] = -1423;
        T45AR[47] = -1117;
        T45AR[48] = -1571;
        T45AR[49] = -1739;
        T45AR[50] = 0;
        T45AR[51] = -4421;
        T45AR[52] = 0;
        T45AR[53] = 0;
        T45AR[54] = 0;
        T45AR[55] = 0;
        T45AR[56] = 1165;
        T45AR[57] = 0;
        T45AR[58] = 0;
        T45AR[59] = 8752;
        double A1, A2, Eterm, E, E2;
        double LP, D, M, MP, F, Sl, Sr, T, T2, T3, T4, LPrime;
        // T is the time in units of 36525 days from days = 1461.5, so T = 0 exactly at that
        // offset.
        T = (days - 1461.5) / 36525.0;
        T2 = T * T;
        T3 = T2 * T;
        T4 = T3 * T;
        LP = 218.3164477
                + 481267.88123421 * T
                - 0.0015786 * T2
                + T3 / 538841.0
                - T4 / 65194000;
        D = 297.8501921
                + 445267.1114034 * T
                - 0.0018819 * T2
                + T3 / (545868.0)
                - T4 / 113065000;
        M = 357.5291092
                + 35999.0502909 * T
                - 0.0001536 * T2
                + T3 / (24490000.0);
        MP = 134.9633964
                + 477198.8675055 * T
                + 0.0087414 * T2
                + T3 / 69699.0
                - T4 / 14712000;
        F = 93.2720950
                + 483202.0175233 * T
                - 0.0036539 * T2
                - T3 / 3526000.0
                + T4 / 863310000;
        A1 = 119.75 + 131.849 * T;
        A2 = 53.09 + 479264.290 * T;
        LPrime = 313.45 + 481266.484 * T;
        E = 1 - 0.002516 * T - 0.0000074 * T2;
        E2 = E * E;
        Sl = 0;
        Sr = 0;
        // Each term's argument is the integer combination of D, M, MP and F from row i; only Sl
        // feeds the result.
        for (int i = 0; i <= 59; i++) {
            Eterm = 1;
            // Terms with a multiplier of M equal to plus or minus 1 are scaled by E and those with
            // plus or minus 2 by E squared; all others use 1.
            if (Math.abs(T45AM[i]) == 1)
                Eterm = E;
            if (Math.abs(T45AM[i]) == 2)
                Eterm = E2;
            Sl += T45AL[i] * Eterm * SinD(Round360(T45AD[i] * D + T45AM[i] * M + T45AMP[i] * MP + T45AF[i] * F));
            Sr += T45AR[i] * Eterm * CosD(Round360(T45AD[i] * D + T45AM[i] * M + T45AMP[i] * MP + T45AF[i] * F));
        }
        // Three extra sine terms outside the table, in A1, LP - F and A2, added with their own
        // amplitudes.
        Sl += 3958 * SinD(Round360(A1)) + 1962 * SinD(Round360(LP - F)) + 318 * SinD(Round360(A2));
        double pl, mon;
        // The table amplitudes are in millionths of a degree, so dividing by 1000000 gives degrees
        // to add to LP.
        mon = Sl / 1000000;
        pl = mon + LP - Ayan;
        pl = Round360(pl);
        return pl;
    }


    // Returns a correction angle in degrees from the distance vvp - node and the tilt iorb, and as
    // a side effect sets smkrn to mkr times cos(d); it must run right after the Mandaphala call
    // whose mkr it should scale.
    double Parinati(double vvp, double node, double iorb) {
        double a, c, d, e;
        a = vvp - node;
        c = SinD(a) * SinD(iorb);
        d = ASinD(c);
        e = (1.0 - CosD(iorb)) * SinD(a) * CosD(a) / CosD(d);
        e = ASinD(e);
        smkrn = mkr * CosD(d);
        return e;
    }

    // Mean value plus Mandaphala's mph, minus the Parinati correction, then minus the
    // SheeghraPhala angle based on the gap to ravi's value.
    double Kuja(double days) {
        double e, pmean, uccha, pl, an, sgk, a, b, c, prv;
        pmean = Round360(0.5240328404 * days + 285.715);
        uccha = Round360(132.1586111111111 + 0.0438357 * days / 3600);
        e = 0.0933122;
        Mandaphala(e, pmean, uccha, 15237.0);
        b = pmean + mph;
        an = 25.727777777777778 - 0.0616031 * days / 3600;
        an = Round360(an);
        // Parinati must run before ravi below, because ravi calls Mandaphala again and overwrites
        // mkr, which Parinati turns into smkrn.
        a = Parinati(b, an, 1.853667);
        b = b - a;
        // ravi also refreshes rkr, the second length SheeghraPhala needs.
        prv = ravi(days);
        sgk = b - prv;
        c = SheeghraPhala(sgk);
        // Kuja subtracts the SheeghraPhala angle from its own corrected value, whereas Budha and
        // Sukra add it to ravi's value.
        pl = b - c;
        pl = Round360(pl);
        return pl;
    }

    // Treats the larger of smkrn and rkr as kr1 and the smaller as kr2, forms the squared length
    // of the sum of two vectors at angle kendra, and returns asin(kr2*sin(kendra)/length).
    // Example: kr1 = 4, kr2 = 3, kendra 90 gives c = 25, d = 0.6 and about 36.87 degrees; kendra 0
    // gives 0.
    double SheeghraPhala(double kendra) {
        double c, d, e, kr1, kr2;
        kr1 = smkrn;
        kr2 = rkr;
        if (rkr > smkrn) {
            kr1 = rkr;
            kr2 = smkrn;
        }
        c = (kr1 * kr1 + kr2 * kr2 + 2 * kr1 * kr2 * CosD(kendra));
        d = SinD(kendra) * kr2 / (Math.sqrt(c));
        e = ASinD(d);
        return e;
    }

    // Same steps as Kuja with its own rates and constants, but the result is ravi's value plus the
    // SheeghraPhala angle.
    double Budha(double days) {
        double a, b, e, pl, pmean, sgk, uccha, an, c, prv;
        pmean = Round360(4.092338803 * days + 7.439444444444445);
        uccha = Round360(233.59277777777777 + 0.0157185 * days / 3600);
        e = 0.20561406;
        Mandaphala(e, pmean, uccha, 3871.0);
        b = pmean + mph;
        an = Round360(24.482777777777777 - 0.0207771 * days / 3600);
        a = Parinati(b, an, 7);
        b = b - a;
        prv = ravi(days);
        sgk = b - prv;
        c = SheeghraPhala(sgk);
        pl = Round360(prv + c);
        return pl;
    }

    // Builds a position from orbital elements that vary linearly with d: solves the orbit angle,
    // rotates it into the reference plane, adds longitude perturbations, adds a second body's
    // vector computed from its own elements, and returns the longitude of the sum minus ayana.
    double Guru(double days, double ayana) {
        double Mj, Ms, lonecl, latecl;
        double x, y, r, v;
        double a, d, lon, sph, secc, sanom, ea, dd;
        double xs, ys, xh, yh, zh, ecl, deg, pi, node, iorb, ph, pa, ecc, anom, E0, E1, E2, E3, E4, E5, E6, xeclip, yeclip, zeclip;

        // All elements below are linear in d = days - 1460.
        d = days - 1460;
        ecl = 23.4393 - 0.0000003563 * d;
        pi = 3.14159265358979;
        deg = 180.0 / pi;

        node = 100.4542 + 0.0000276854 * d;
        node = Round360(node);

        iorb = 1.3030 - 0.0000001557 * d;
        ph = 273.8777 + 0.0000164505 * d;
        pa = 5.20256;
        ecc = 0.048498 + 0.000000004469 * d;
        anom = 19.8950 + 0.0830853001 * d;

        anom = Round360(anom);
        // Kepler's equation, solved by iteration
        E0 = anom + (deg * ecc) * SinD(anom) * (1.0 + CosD(anom) * ecc);
        E1 = E0 - (E0 - (deg * ecc) * SinD(E0) - anom) / (1.0 - CosD(E0) * ecc);
        E2 = E1 - (E1 - (deg) * ecc * SinD(E1) - (anom)) / (1 - CosD(E1) * ecc);
        E3 = E2 - (E2 - (deg) * ecc * SinD(E2) - (anom)) / (1 - CosD(E2) * ecc);
        E4 = E3 - (E3 - (deg) * ecc * SinD(E3) - (anom)) / (1 - CosD(E3) * ecc);
        E5 = E4 - (E4 - (deg) * ecc * SinD(E4) - (anom)) / (1 - CosD(E4) * ecc);
        E6 = E5 - (E5 - (deg) * ecc * SinD(E5) - (anom)) / (1 - CosD(E5) * ecc);

        // Position in the orbit plane with semi-axis pa; r and v are the distance and the angle
        // from the x axis.
        x = pa * (CosD(E6) - ecc);
        y = Math.sqrt(1.0 - ecc * ecc) * pa * SinD(E6);

        r = Math.sqrt(x * x + y * y);
        v = Math.atan2(y, x) * deg;
        // Rotates by node, v + ph and the tilt iorb to get coordinates in the reference plane.
        xeclip = r * (CosD(node) * CosD(v + ph) - SinD(node) * SinD(v + ph) * CosD(iorb));
        yeclip = r * (SinD(node) * CosD(v + ph) + CosD(node) * SinD(v + ph) * CosD(iorb));
        zeclip = SinD(v + ph) * r * (SinD(iorb));

        lonecl = Math.atan2(yeclip, xeclip) * (deg);

        latecl = Math.atan2(zeclip, Math.sqrt(xeclip * xeclip + yeclip * yeclip)) * deg;

        // Perturbations
        // Mj = Jupiter Mean Anomaly
        // Ms = Saturn Mean Anomaly
        Mj = anom;
        // Ms uses the same formula as anom in Sani, and Mj is this method's own anom, so the
        // perturbation terms stay consistent between the two methods.
        Ms = 316.9670 + 0.0334442282 * d;
        Ms = Round360(Ms);
        double pert = (-0.3320 * SinD(2 * Mj - 5 * Ms - 67.6)
                - 0.0560 * SinD(2 * Mj - 2 * Ms + 21.0)
                + 0.0420 * SinD(3 * Mj - 5 * Ms + 21.0)
                - 0.0360 * SinD(Mj - 2 * Ms)
                + 0.0220 * CosD(Mj - Ms)
                + 0.0230 * SinD(2 * Mj - 3 * Ms + 52.0)
                - 0.0160 * SinD(Mj - 5 * Ms - 69));

        // Only the longitude is perturbed here; Sani also perturbs the latitude.
        lonecl = lonecl + pert;

        xh = CosD(lonecl) * r * CosD(latecl);
        yh = SinD(lonecl) * r * CosD(latecl);
        zh = r * SinD(latecl);
        // Elements of the second body: its own mean angle sanom, eccentricity secc and angle sph,
        // solved with a single-step estimate ea.
        sph = 282.9404 + 0.0000470935 * d;
        sph = Round360(sph);
        secc = 0.016709 - 0.000000001151 * d;
        sanom = 356.0470 + 0.9856002585 * d;
        sanom = Round360(sanom);
        dd = Round360(sph + sanom);
        ea = sanom + (deg) * (secc) * SinD(sanom) * (1.0 + CosD(sanom) * (secc));

        x = CosD(ea) - (secc);
        y = SinD(ea) * Math.sqrt(1.0 - (secc) * (secc));
        r = Math.sqrt(x * x + y * y);

        // Longitude of the second body at unit scale, from its orbit-plane x and y plus sph.
        lon = Round360(Math.atan2(y, x) * deg + (sph));

        x = r * CosD(lon);
        y = r * SinD(lon);
        double ysEq = CosD(ecl) * y - 0.0 * SinD(ecl);
        double zsEq = SinD(ecl) * y + 0.0 * CosD(ecl);
        xs = r * CosD(lon);
        ys = r * SinD(lon);
        // geocentric ecliptic position
        double xgeo = xh + xs;
        double ygeo = yh + ys;
        double zgeo = zh;
        // geocentric equatorial position
        double xe = xgeo;
        double ye = CosD(ecl) * ygeo - SinD(ecl) * zgeo;
        double ze = SinD(ecl) * ygeo + CosD(ecl) * zgeo;
        double RA, decl, dist;
        dist = Math.sqrt(xgeo * xgeo + ygeo * ygeo + zgeo * zgeo);
        RA = Math.atan2(ye, xe) * deg;
        RA = Round360(RA);

        decl = Math.atan2(ze, Math.sqrt(xe * xe + ye * ye)) * deg;
        a = RA / 15.0;
        // The returned value is this vector's longitude minus ayana; the RA and declination values
        // above do not affect it.
        lon = Math.atan2(ygeo, xgeo) * deg;
        lon = Round360(lon - ayana);
        return lon;
    }

    void CorrectMean(double days, double ayana, int Kali) {

        double gm, sm;
        gm = Round360(249.0716081480736 + 0.08309119709 * days);
        sm = Round360(337.3339768888889 + 0.03345965426 * days);
        double b = gm + ayana;
        double c = sm + ayana;
        gm = gm - SinD(b - c - 1.15) * 81 / 3600;
        gm = gm - SinD(b - 2 * c - 13.083) * -132 / 3600;
        gm = gm - SinD(2 * b - 2 * c - .583) * -200 / 3600;
        gm = gm - SinD(2 * b - 3 * c - 61.567) * -83 / 3600;
        gm = gm - SinD(3 * b - 5 * c + 56.383) * -162 / 3600;
        sm = sm - SinD(b - 2 * c - 14.633) * 418 / 3600;
        sm = sm - SinD(2 * b - 4 * c + 56.867) * 667 / 3600;
        sm = sm - SinD(3 * c - b + 77.367) * 48 / 3600;
        double d = (Kali - 1701743) * .001073666975;
        double e = SinD(d);
        mJup = gm + .33 * e;
        mSat = sm - .8 * e;
    }

    // Same steps as Budha with its own rates, eccentricity 0.00682, length 7233 and tilt; the
    // result is again ravi's value plus the SheeghraPhala angle.
    double Sukra(double days) {
        double e, pmean, uccha, pl, an, sgk, a, b, c, prv;
        pmean = Round360(1.602130483 * days + 336.6091666666667);
        uccha = Round360(287.6388888888889 + -0.001187 * days / 3600);
        e = 0.00682;
        Mandaphala(e, pmean, uccha, 7233.0);
        b = pmean + mph;
        an = Round360(52.843333333333334 + -0.0489031 * days / 3600);
        a = Parinati(b, an, 3.393622);
        b = b - a;
        prv = ravi(days);
        sgk = b - prv;
        c = SheeghraPhala(sgk);
        pl = Round360(prv + c);
        return pl;
    }

    // Same structure as Guru with Sani's elements, nine Newton steps instead of six, and
    // perturbations applied to both longitude and latitude.
    double Sani(double days, double ayana) {
        double Mj, Ms, lon, lonecl, latecl;
        double x, y, r, v;
        double a, d, dd, deg, pi, node, iorb, ph, pa, ecc, anom,
                sanom, sph, secc, ea, xs, ys, xh, yh, zh;
        double E0, E1, E2, E3, E4, E5, E6, E7, E8, E9;
        double yeclip, zeclip, xeclip;
        d = days - 1460;
        double ecl = 23.4393 - 0.0000003563 * d;
        pi = 3.14159265358979;
        deg = 180.0 / pi;
        node = 113.6634 + 0.00002389800 * d;

        iorb = 2.48860 - 0.000000108100 * d;
        ph = 339.39390 + 0.0000297661 * d;
        pa = 9.554750;
        ecc = 0.055546 - 0.000000009499 * d;
        anom = 316.9670 + 0.0334442282 * d;
        anom = Round360(anom);
        // Kepler's equation, solved by iteration
        E0 = anom + (deg * ecc) * SinD(anom) * (1.0 + CosD(anom) * ecc);
        E1 = E0 - (E0 - (deg * ecc) * SinD(E0) - anom) / (1.0 - CosD(E0) * ecc);
        E2 = E1 - (E1 - (deg) * ecc * SinD(E1) - (anom)) / (1 - CosD(E1) * ecc);
        E3 = E2 - (E2 - (deg) * ecc * SinD(E2) - (anom)) / (1 - CosD(E2) * ecc);
        E4 = E3 - (E3 - (deg) * ecc * SinD(E3) - (anom)) / (1 - CosD(E3) * ecc);
        E5 = E4 - (E4 - (deg) * ecc * SinD(E4) - (anom)) / (1 - CosD(E4) * ecc);
        E6 = E5 - (E5 - (deg) * ecc * SinD(E5) - (anom)) / (1 - CosD(E5) * ecc);
        E7 = E6 - (E6 - (deg) * ecc * SinD(E6) - (anom)) / (1 - CosD(E6) * ecc);
        E8 = E7 - (E7 - (deg) * ecc * SinD(E7) - (anom)) / (1 - CosD(E7) * ecc);
        E9 = E8 - (E8 - (deg) * ecc * SinD(E8) - (anom)) / (1 - CosD(E8) * ecc);

        x = pa * (CosD(E9) - ecc);
        y = Math.sqrt(1.0 - ecc * ecc) * pa * SinD(E9);

        r = Math.sqrt(x * x + y * y);
        v = Math.atan2(y, x) * deg;
        xeclip = r * (CosD(node) * CosD(v + ph) - SinD(node) * SinD(v + ph) * CosD(iorb));
        yeclip = r * (SinD(node) * CosD(v + ph) + CosD(node) * SinD(v + ph) * CosD(iorb));
        zeclip = SinD(v + ph) * r * SinD(iorb);
        lonecl = Math.atan2(yeclip, xeclip) * deg;
        latecl = Math.atan2(zeclip, Math.sqrt(xeclip * xeclip + yeclip * yeclip)) * deg;
        // Perturbations
        // Mj = Jupiter Mean Anomaly
        // Ms = Saturn Mean Anomaly
        Mj = 19.8950 + 0.0830853001 * d;
        Mj = Round360(Mj);
        Ms = anom;
        double plong = 0.812 * SinD(2 * Mj - 5 * Ms - 67.6)
                - 0.229 * CosD(2 * Mj - 4 * Ms - 2)
                + 0.119 * SinD(Mj - 2 * Ms - 3)
                + 0.046 * SinD(2 * Mj - 6 * Ms - 69)
                + 0.014 * SinD(Mj - 3 * Ms + 32);
        // Latitude perturbation, applied only in this method.
        double plat = -0.020 * CosD(2 * Mj - 4 * Ms - 2)
                + 0.018 * SinD(2 * Mj - 6 * Ms - 49);
        lonecl = lonecl + plong;
        latecl = latecl + plat;

        xh = CosD(lonecl) * r * CosD(latecl);
        yh = SinD(lonecl) * r * CosD(latecl);
        zh = r * SinD(latecl);
        sph = 282.9404 + 0.0000470935 * d;
        sph = Round360(sph);
        secc = 0.016709 - 0.000000001151 * d;
        sanom = 356.0470 + 0.9856002585 * d;
        sanom = Round360(sanom);
        dd = Round360(sph + sanom);
        ea = sanom + (deg) * (secc) * SinD(sanom) * (1.0 + CosD(sanom) * (secc));

        x = CosD(ea) - (secc);
        y = SinD(ea) * Math.sqrt(1.0 - (secc) * (secc));
        r = Math.sqrt(x * x + y * y);

        lon = Round360(Math.atan2(y, x) * deg + (sph));
        x = r * CosD(lon);
        y = r * SinD(lon);
        double ysEq = CosD(ecl) * y - 0.0 * SinD(ecl);
        double zsEq = SinD(ecl) * y + 0.0 * CosD(ecl);
        xs = r * CosD(lon);
        ys = r * SinD(lon);
        // geocentric ecliptic position
        double xgeo = xh + xs;
        double ygeo = yh + ys;
        double zgeo = zh;
        // geocentric equatorial position
        double xe = xgeo;
        double ye = CosD(ecl) * ygeo - SinD(ecl) * zgeo;
        double ze = SinD(ecl) * ygeo + CosD(ecl) * zgeo;
        double RA, decl, dist;
        dist = Math.sqrt(xgeo * xgeo + ygeo * ygeo + zgeo * zgeo);
        RA = Math.atan2(ye, xe) * deg;
        RA = Round360(RA);
        decl = Math.atan2(ze, Math.sqrt(xe * xe + ye * ye)) * deg;
        a = RA / 15.0;
        lon = Math.atan2(ygeo, xgeo) * deg;
        lon = Round360(lon - ayana);
        return lon;
    }

    // Decreases linearly with days; Round360 maps the negative results back into [0,360).
    double Rahu(double days) {
        double pl = Round360(178.6352777777778 + -0.0529921432 * days);
        return pl;
    }

    // Uses the same declination-based angle d as SunRise; since (0)*(360.0) is zero, the result is
    // the base constant minus d/3, e.g. 30 when d is 0 in the first setting.
    double DinaMana(double Sun, double ayana, double Lat, double Lon, double TiZ) {
        double a, b, c, d, e;
        a = 180.0 + Sun + ayana;
        b = SinD(a) * SinD(23.45);
        c = ASinD(b);
        d = TanD(c) * TanD(Lat);
        d = ASinD(d);
        if (MyConfig.getSunriseSystem() == CenterLimb_INDEX)
            e = 30.0 - (d + (0) * (360.0)) / 3.0;
        else
            e = 30.2777778 - (d + (0) * (360.0)) / 3.0;
        return e;
    }

    // Converts the birth time to a local angle d in [0,360), computes f =
    // atan(tan(Lat)*sin(23.45)/cos(d) + cos(23.45)*tan(d)), puts f in the half-circle that matches
    // d, then subtracts Ayn and normalises.
    double Lagna(double Lat, double Lon, double TiZ, int Kali, double tob, double Ayn) {
        double a, c, d, e, f, g;
        // Local time: clock hours plus longitude in hours minus the timezone, e.g. 12 + 77/15 -
        // 5.5 = 11.633.
        a = tob + (Lon / 15 - TiZ);
        // c advances 360 degrees per 365.24219 days of the count since a fixed day, offset by
        // 280.68972222; only the fractional part of that year count matters.
        c = Round360(280.68972222 + 360 * frac((Kali - 1861984 + (tob - TiZ) / 24.0) / 365.24219));
        d = (a - 12.0) * 15.0 + c;
        d = Round360(d);
        e = TanD(Lat) * SinD(23.45) / CosD(d) + CosD(23.45) * TanD(d);
        f = ATanD(e);
        // ATanD only returns -90..90, so the quadrant is chosen from d: d up to 90 and above 270
        // add 90, and d between 90 and 270 adds 270; e.g. d = 100 gives f + 270 and d = 300 gives
        // f + 90.
        g = f + 90;
        if (d > 90) g = f + 270;
        if (d > 270) g = f + 90;
        g = Round360(g - Ayn);
        return g;
    }

    // Same local angle d as Lagna, then atan(tan(d)/cos(23.45)) moved by 180 when d lies in (90,
    // 270], so the result stays in the same half-circle as d before Ayn is subtracted.
    double Dasama(double Lat, double Lon, double TiZ, int Kali, double tob, double Ayn) {
        double a, c, d, e, f, g;
        a = tob + (Lon / 15.0 - TiZ);
        c = Round360(frac((Kali - 1861984 + (tob - TiZ) / 24.0) / 365.242190) * 360 + 280.68972222);
        d = (a - 12) * 15 + c;
        d = Round360(d);
        e = TanD(d) / CosD(23.45);
        f = ATanD(e);
        g = f;
        if (d > 90) g = f + 180;
        if (d > 270) g = f;
        g = Round360(g - Ayn);
        return g;
    }

    // Picks a weekday number from the day count, looks up a factor c, and scales the day or night
    // length by c/75 to get a time after sunrise or sunset, then runs Lagna at that time. Example:
    // Kali 1863079 gives a = 1, and a daytime birth gives c = 2 and, with b = 30, tim = Rise +
    // 0.8.
    double Mandi(double Lat, double Lon, double TiZ, int Kali, double tob, double DivaMana, double Rise, double sSet, double Ayn) {
        double a, b, c, d, tim;
        int kld;
        c = 0;
        // Kali mod 7 in 0..6, computed with floating division.
        a = Kali - Math.floor(Kali / 7.0) * 7;
        b = DivaMana;
        // Births after sunset or before sunrise shift the weekday number by 4 or 3 and use 60 -
        // DivaMana; e.g. a = 1 after sunset becomes 5, so c = 14 and with b = 30, d = 5.6.
        if (tob > sSet) {
            a += 4;
            b = 60 - b;
        }
        if (tob < Rise) {
            a += 3;
            b = 60 - b;
        }
        // Brings a back into 0..6 after the shift; a can reach at most 10 here.
        if (a > 7 || a == 7) a -= 7;
        if (a == 0) c = 6;
        if (a == 1) c = 2;
        if (a == 2) c = 26;
        if (a == 3) c = 22;
        if (a == 4) c = 18;
        if (a == 5) c = 14;
        if (a == 6) c = 10;
        // d has the same units as Rise and sSet because it is later added to them.
        d = (c * b / 75);
        tim = Rise + d;
        if (tob > sSet) tim = sSet + d;
        // Both night cases count from sSet; a birth before sunrise also uses the previous day's
        // count below.
        if (tob < Rise) tim = sSet + d;
        kld = Kali;
        if (tob < Rise) kld = Kali - 1;
        tim = Lagna(Lat, Lon, TiZ, kld, tim, Ayn);
        return tim;
    }


    // Fractional part using floor, so it is always in [0,1): frac(-0.25) = 0.75.
    double frac(double angle1) {
        double angle = angle1 - Math.floor(angle1);
        return angle;
    }

    // Splits degrees into sign (30 each), degrees, minutes and seconds, all truncated. Example
    // 75.5 gives sign 2, 15 degrees, 30 minutes, 0 seconds.
    String RDMS(double planet) {
        double x, y, z;
        int rasi, degrees, minutes, seconds;
        x = Math.floor(planet);
        y = planet - x;
        rasi = (int) (x / 30);
        degrees = (int) (x % 30);
        z = y * 60;
        minutes = (int) Math.floor(z);
        seconds = (int) Math.floor((z - minutes) * 60);
        MyConfig.showLog("X " + x + "Y " + y + "Rasi " + rasi + "Deg " + degrees + "Min " + minutes + "Sec " + seconds);
        // The output contains HTML tags, and its first two characters are the zero-padded sign;
        // callers parse substring(0, 2), which holds for signs 0 to 99.
        return String.format("%02d<sup><small>s</small> </sup> %02d\u00b0 %02d' %02d\"", rasi, degrees, minutes, seconds);
    }

    // Returns "name#pada" where the index is the 13.3333-degree part and pada the quarter within
    // it, 1 to 4. Example 100: n1 = 7.5000, n2 = 7, n3 = 2.0001, pada 3.
    String Naks(double planet) {
        double n1, n3;
        int n2, pada;

        n1 = (Math.abs(planet) / (13.3333));
        n2 = (int) Math.floor(n1);
        n3 = ((n1 - n2) * 4);
        pada = (int) Math.floor(n3) + 1;
        return data.getNakArrayValue(n2) + "#" + pada;
    }

    // Builds "name#drekkana#hora#navamsa#trimsamsa#dwadasamsa#kshetra" per body.
    public ArrayList<String> getShadvargaValues() {
        ArrayList<String> values = new ArrayList<>();
        // Positions are matched to the MyData names by position, so the name array must list the
        // bodies in this order and have at most 11 entries, or planetValues[counter] throws.
        double[] planetValues = {lagnaValue, raviValue, chandraValue, kujaValue, budhaValue, guruValue, sukraValue, saniValue, rahuValue, ketuValue, mandiValue};
        int counter = 0;
        for (String planetNames : data.getPlanetFullNameArray()) {
            MyConfig.showLog(" " + planetNames + "  " + planetValues[counter]);
            String value = planetNames + "#" + calculateShadvarga(planetValues[counter]);
            values.add(value);
            counter++;
        }
        MyConfig.showLog("Size :" + values.size());
        return values;
    }

    // Six labels joined by "#" in a fixed order that the display side must follow.
    String calculateShadvarga(double Planet) {
        String shadvarga_value =
                Drekkana(Planet) + "#" +
                        Hora(Planet) + "#" +
                        Navamsa(Planet) + "#" +
                        Trimsamsa(Planet) + "#" +
                        Dwadasamsa(Planet) + "#" +
                        Kshetra(Planet);
        return shadvarga_value;
    }

    // Each sign is split into three 10-degree parts, which map to the sign itself, 4 signs on or 8
    // signs on. Example 75: b = 2, c = 1, index (2 + 4) % 12 = 6. The result is null only if c
    // falls outside 0..2, which cannot happen for a value in [0,360).
    String Drekkana(double Planet) {
        String result = null;
        int a, b, c;

        a = (int) Math.floor(Planet);
        b = (int) Math.floor(a / 30.0);
        c = (int) ((Math.floor(a % 30 / 10.0)));

        switch (c) {
            case 0:
                result = data.getAdhipatiArrayValue(b);
                break;
            case 1:
                result = data.getAdhipatiArrayValue((b + 4) % 12);
                break;
            case 2:
                result = data.getAdhipatiArrayValue((b + 8) % 12);
                break;
            default:
                break;

        }
        return result;
    }

    // b is the 15-degree half within the sign and c is 0 for an even sign index; even signs give
    // index 4 then 3, odd signs 3 then 4. Example 75: b = 1, c = floor(2.5 mod 2) = 0, index 3.
    String Hora(double Planet) {
        String d;
        int b = (int) Math.floor(fmod(Planet, 30.0) / 15.0);
        int c = (int) Math.floor(fmod(Planet / 30, 2));
        if (c == 0) {
            if (b == 0)
                d = data.getAdhipatiArrayValue(4);
            else
                d = data.getAdhipatiArrayValue(3);
        } else {
            if (b == 0)
                d = data.getAdhipatiArrayValue(3);
            else
                d = data.getAdhipatiArrayValue(4);
        }
        return d;
    }

    // Every 40 degrees covers all 12 indices in 3 degree 20 minute steps. Example 75: 75/40 =
    // 1.875, fraction 0.875, times 12 is 10.5, index 10.
    String Navamsa(double Planet) {
        double a, b;
        int c;
        a = ((Planet) / 40.0 - Math.floor((Planet) / 40.0));
        b = Math.floor(a * 12);
        c = (int) b;
        return data.getAdhipatiArrayValue(c);
    }

    // Java's % keeps the sign of d, so negative angles give negative remainders.
    private double fmod(double d, double i) {
        return d % i;
    }

    // Picks one of five indices from the whole degree within the sign, with different boundaries
    // for even and odd sign indices. Later tests override earlier ones, so the order of the ifs
    // sets the bands: even 0-4, 5-9, 10-17, 18-24, 25-29 give 0, 9, 8, 2, 1; odd 0-4, 5-11, 12-19,
    // 20-24, 25-29 give 1, 2, 8, 9, 0. Example 45: odd sign, 15 degrees, index 8.
    String Trimsamsa(double Planet) {
        int a, b, index = 0;
        String d;

        a = (int) Math.floor((Planet) / 30.0);
        b = a % 2;
        int c = (int) Math.floor(fmod(Planet, 30.0));
        if (b == 0) {
            if (c < 5)
                index = 0;
            if (c == 5 || c > 5)
                index = 9;
            if (c == 10 || c > 10)
                index = 8;
            if (c == 18 || c > 18)
                index = 2;
            if (c == 25 || c > 25)
                index = 1;
        } else {
            if (c < 5)
                index = 1;
            if (c == 5 || c > 5)
                index = 2;
            if (c == 12 || c > 12)
                index = 8;
            if (c == 20 || c > 20)
                index = 9;
            if (c == 25 || c > 25)
                index = 0;
        }
        d = data.getAdhipatiArrayValue(index);
        return d;
    }

    // Counts 2.5-degree steps within the sign and adds the sign index, mod 12. Example 75: a = 15,
    // b = 6, c = 2, index 8.
    String Dwadasamsa(double Planet) {
        String e;
        double a, b, c;
        a = fmod(Planet, 30);
        b = Math.floor(a / 2.5);
        c = Math.floor(Planet / 30);
        int d = (int) ((b + c) % 12);
        MyConfig.showLog("A: " + a + "  " + b + "  " + c + "  " + d);
        e = data.getAdhipatiArrayValue(d);
        return e;
    }

    // The sign index itself, e.g. 75 gives 2.
    String Kshetra(double Planet) {
        int a;
        String b;
        a = (int) Math.floor(Planet / 30.0);
        b = data.getAdhipatiArrayValue(a);
        return b;
    }

    // For each MyData full name it formats "name#longitude#nakshatra#pada", appending "(R)" where
    // applicable, and records the sign index in rasiKundliValues; the name array must have at most
    // 11 entries, in planetValues order.
    public ArrayList<String> calculateGrahaSputhaValues() {
        ArrayList<String> values = new ArrayList<>();
        double[] planetValues = {lagnaValue, raviValue, chandraValue, kujaValue, budhaValue, guruValue, sukraValue, saniValue, rahuValue, ketuValue, mandiValue};
        // Only slots 3 to 7 hold values from one hour later; the zeros elsewhere are never
        // compared.
        double[] planetValues_1hr = {0.0, 0.0, 0.0, kujaValue_1hr, budhaValue_1hr, guruValue_1hr, sukraValue_1hr, saniValue_1hr, 0.0, 0.0, 0.0};
        String[] planetFullNames = data.getPlanetFullNameArray();
        // The backward test only runs for indices 3 to 7, the slots that have later values.
        for (int i = 0; i < planetFullNames.length; i++) {
            String longitude;
            // a planet moving backwards within the next hour is marked retrograde
            if (i == 3 || i == 4 || i == 5 || i == 6 || i == 7)
                if (planetValues_1hr[i] - planetValues[i] < 0)
                    longitude = RDMS(planetValues[i]) + "(R)";
                else
                    longitude = RDMS(planetValues[i]);
            else
                longitude = RDMS(planetValues[i]);

            String shortPlanetName = data.getPlanetShortNameArrayValue(i);
            // The sign is read back from the formatted string's first two characters, the same way
            // lagnaPlace is; if two short names were equal the later one would overwrite the
            // earlier.
            rasiKundliValues.put(shortPlanetName, Integer.parseInt(longitude.substring(0, 2)));
            String value = planetFullNames[i] + "#" + longitude + "#" + Naks(planetValues[i]);
            values.add(value);
        }

        MyConfig.showLog("Size :" + values.size());
        return values;
    }

    public String[] getBhavasandhiHeadingArray() {
        return data.getBhavasandhiHeadingArray();
    }

    // Returns 12 "middle#end" strings, one per house, from BhavaMadhya and Bhavantya;
    // calculateAllValues must have set lagnaValue and dasamaValue.
    public ArrayList<String> getBhavasandhiValues() {
        ArrayList<String> values = new ArrayList<>();
        double[] bhavaMandya = BhavaMadhya(this.lagnaValue, this.dasamaValue);
        double[] bhavaAntya = Bhavantya(this.lagnaValue, this.dasamaValue);
        for (int i = 0; i < 12; i++) {
            String madhya = RDMS(bhavaMandya[i]);
            String anthya = RDMS(bhavaAntya[i]);
            String value = madhya + "#" + anthya;
            values.add(value);
        }

        MyConfig.showLog("Bhavasandhi : Size :" + values.size());
        return values;
    }

    // Splits the arc from Lagna to a (the point opposite Dasama) and the arc from a to c (the
    // point opposite Lagna) into thirds, and fills the other six entries by adding 180. Example
    // Lagna 0, Dasama 270: a = 90, b = 30, c = 180, d = 30, giving 0, 30, 60, ..., 330.
    double[] BhavaMadhya(double Lagna, double Dasama) {

        double a, b, c, d;
        a = Round360(180 + Dasama);
        b = Round360(a - Lagna) / 3.0;
        c = Round360(180 + Lagna);
        d = Round360(c - a) / 3.0;
        double[] Bhava_m = new double[12];
        Bhava_m[0] = Lagna;
        Bhava_m[1] = Round360(Bhava_m[0] + b);
        Bhava_m[2] = Round360(Bhava_m[1] + b);
        Bhava_m[3] = a;
        Bhava_m[4] = Round360(Bhava_m[3] + d);
        Bhava_m[5] = Round360(Bhava_m[4] + d);
        Bhava_m[6] = c;
        Bhava_m[7] = Round360(Bhava_m[1] + 180.0);
        Bhava_m[8] = Round360(Bhava_m[2] + 180.0);
        Bhava_m[9] = Dasama;
        Bhava_m[10] = Round360(Bhava_m[4] + 180.0);
        Bhava_m[11] = Round360(Bhava_m[5] + 180.0);
        return Bhava_m;
    }

    // Each end lies half a step after the matching middle from BhavaMadhya; the second half is
    // again the first plus 180. Example Lagna 0, Dasama 270: b = 30, c = 15, e = 30, f = 15,
    // giving 15, 45, ..., 345.
    double[] Bhavantya(double Lagna, double Dasama) {
        double a, b, c, d, e, f;
        a = Round360(180.0 + Dasama);
        b = Round360(a - Lagna) / 3.0;
        c = b / 2.0;
        d = Round360(180 + Lagna);
        e = Round360(d - a) / 3.0;
        f = e / 2.0;
        double[] Bhava_e = new double[12];
        Bhava_e[0] = Round360(Lagna + c);
        Bhava_e[1] = Round360(Bhava_e[0] + b);
        Bhava_e[2] = Round360(Bhava_e[1] + b);
        Bhava_e[3] = Round360(a + f);
        Bhava_e[4] = Round360(Bhava_e[3] + e);
        Bhava_e[5] = Round360(Bhava_e[4] + e);
        Bhava_e[6] = Round360(Bhava_e[0] + 180.0);
        Bhava_e[7] = Round360(Bhava_e[1] + 180.0);
        Bhava_e[8] = Round360(Bhava_e[2] + 180.0);
        Bhava_e[9] = Round360(Bhava_e[3] + 180.0);
        Bhava_e[10] = Round360(Bhava_e[4] + 180.0);
        Bhava_e[11] = Round360(Bhava_e[5] + 180.0);
        return Bhava_e;
    }

    public String[] getAshtakaVargaHeadingArray() {
        return data.getAshtakaVargaHeadingArray();
    }

    // Uses the eight position fields, so calculateAllValues must have run first.
    public int[][] getAshtakaVargaValues() {
        return this.ashtakavargaCalculation(raviValue, chandraValue, kujaValue, budhaValue, guruValue, sukraValue, saniValue, lagnaValue);
    }

    // Each of the seven groups holds eight 12-entry rows, one per contributor in the order ravi,
    // chan, kuja, buda, guru, sukr, sani, lagn; Avarga lays each row around the zodiac from that
    // contributor's sign.
    int[][] ashtakavargaCalculation(double ravi, double chan, double kuja, double buda, double guru, double sukr, double sani, double lagn) {
        int[] rva1 = {1, 1, 0, 1, 0, 0, 1, 1, 1, 1, 1, 0};
        int[] rva2 = {0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 1, 0};
        int[] rva3 = {1, 1, 0, 1, 0, 0, 1, 1, 1, 1, 1, 0};
        int[] rva4 = {0, 0, 1, 0, 1, 1, 0, 0, 1, 1, 1, 1};
        int[] rva5 = {0, 0, 0, 0, 1, 1, 0, 0, 1, 0, 1, 0};
        int[] rva6 = {0, 0, 0, 0, 0, 1, 1, 0, 0, 0, 0, 1};
        int[] rva7 = {1, 1, 0, 1, 0, 0, 1, 1, 1, 1, 1, 0};
        int[] rva8 = {0, 0, 1, 1, 0, 1, 0, 0, 0, 1, 1, 1};

        int[] cha1 = new int[12];
        cha1[0] = 0;
        cha1[1] = 0;
        cha1[2] = 1;
        cha1[3] = 0;
        cha1[4] = 0;
        cha1[5] = 1;
        cha1[6] = 1;
        cha1[7] = 1;
        cha1[8] = 0;
        cha1[9] = 1;
        cha1[10] = 1;
        cha1[11] = 0;
        int[] cha2 = new int[12];
        cha2[0] = 1;
        cha2[1] = 0;
        cha2[2] = 1;
        cha2[3] = 0;
        cha2[4] = 0;
        cha2[5] = 1;
        cha2[6] = 1;
        cha2[7] = 0;
        cha2[8] = 0;
        cha2[9] = 1;
        cha2[10] = 1;
        cha2[11] = 0;
        int[] cha3 = new int[12];
        cha3[0] = 0;
        cha3[1] = 1;
        cha3[2] = 1;
        cha3[3] = 0;
        cha3[4] = 1;
        cha3[5] = 1;
        cha3[6] = 0;
        cha3[7] = 0;
        cha3[8] = 1;
        cha3[9] = 1;
        cha3[10] = 1;
        cha3[11] = 0;
        int[] cha4 = new int[12];
        cha4[0] = 1;
        cha4[1] = 0;
        cha4[2] = 1;
        cha4[3] = 1;
        cha4[4] = 1;
        cha4[5] = 0;
        cha4[6] = 1;
        cha4[7] = 1;
        cha4[8] = 0;
        cha4[9] = 1;
        cha4[10] = 1;
        cha4[11] = 0;
        int[] cha5 = new int[12];
        cha5[0] = 1;
        cha5[1] = 1;
        cha5[2] = 0;
        cha5[3] = 1;
        cha5[4] = 0;
        cha5[5] = 0;
        cha5[6] = 1;
        cha5[7] = 1;
        cha5[8] = 0;
        cha5[9] = 1;
        cha5[10] = 1;
        cha5[11] = 0;
        int[] cha6 = new int[12];
        cha6[0] = 0;
        cha6[1] = 0;
        cha6[2] = 1;
        cha6[3] = 1;
        cha6[4] = 1;
        cha6[5] = 0;
        cha6[6] = 1;
        cha6[7] = 0;
        cha6[8] = 1;
        cha6[9] = 1;
        cha6[10] = 1;
        cha6[11] = 0;
        int[] cha7 = new int[12];
        cha7[0] = 0;
        cha7[1] = 0;
        cha7[2] = 1;
        cha7[3] = 0;
        cha7[4] = 1;
        cha7[5] = 1;
        cha7[6] = 0;
        cha7[7] = 0;
        cha7[8] = 0;
        cha7[9] = 0;
        cha7[10] = 1;
        cha7[11] = 0;
        int[] cha8 = new int[12];
        cha8[0] = 0;
        cha8[1] = 0;
        cha8[2] = 1;
        cha8[3] = 0;
        cha8[4] = 0;
        cha8[5] = 1;
        cha8[6] = 0;
        cha8[7] = 0;
        cha8[8] = 0;
        cha8[9] = 1;
        cha8[10] = 1;
        cha8[11] = 0;

        int[] kja1 = new int[12];
        kja1[0] = 0;
        kja1[1] = 0;
        kja1[2] = 1;
        kja1[3] = 0;
        kja1[4] = 1;
        kja1[5] = 1;
        kja1[6] = 0;
        kja1[7] = 0;
        kja1[8] = 0;
        kja1[9] = 1;
        kja1[10] = 1;
        kja1[11] = 0;
        int[] kja2 = new int[12];
        kja2[0] = 0;
        kja2[1] = 0;
        kja2[2] = 1;
        kja2[3] = 0;
        kja2[4] = 0;
        kja2[5] = 1;
        kja2[6] = 0;
        kja2[7] = 0;
        kja2[8] = 0;
        kja2[9] = 0;
        kja2[10] = 1;
        kja2[11] = 0;
        int[] kja3 = new int[12];
        kja3[0] = 1;
        kja3[1] = 1;
        kja3[2] = 0;
        kja3[3] = 1;
        kja3[4] = 0;
        kja3[5] = 0;
        kja3[6] = 1;
        kja3[7] = 1;
        kja3[8] = 0;
        kja3[9] = 1;
        kja3[10] = 1;
        kja3[11] = 0;
        int[] kja4 = new int[12];
        kja4[0] = 0;
        kja4[1] = 0;
        kja4[2] = 1;
        kja4[3] = 0;
        kja4[4] = 1;
        kja4[5] = 1;
        kja4[6] = 0;
        kja4[7] = 0;
        kja4[8] = 0;
        kja4[9] = 0;
        kja4[10] = 1;
        kja4[11] = 0;
        int[] kja5 = new int[12];
        kja5[0] = 0;
        kja5[1] = 0;
        kja5[2] = 0;
        kja5[3] = 0;
        kja5[4] = 0;
        kja5[5] = 1;
        kja5[6] = 0;
        kja5[7] = 0;
        kja5[8] = 0;
        kja5[9] = 1;
        kja5[10] = 1;
        kja5[11] = 1;
        int[] kja6 = new int[12];
        kja6[0] = 0;
        kja6[1] = 0;
        kja6[2] = 0;
        kja6[3] = 0;
        kja6[4] = 0;
        kja6[5] = 1;
        kja6[6] = 0;
        kja6[7] = 1;
        kja6[8] = 0;
        kja6[9] = 0;
        kja6[10] = 1;
        kja6[11] = 1;
        int[] kja7 = new int[12];
        kja7[0] = 1;
        kja7[1] = 0;
        kja7[2] = 0;
        kja7[3] = 1;
        kja7[4] = 0;
        kja7[5] = 0;
        kja7[6] = 1;
        kja7[7] = 1;
        kja7[8] = 1;
        kja7[9] = 1;
        kja7[10] = 1;
        kja7[11] = 0;
        int[] kja8 = new int[12];
        kja8[0] = 1;
        kja8[1] = 0;
        kja8[2] = 1;
        kja8[3] = 0;
        kja8[4] = 0;
        kja8[5] = 1;
        kja8[6] = 0;
        kja8[7] = 0;
        kja8[8] = 0;
        kja8[9] = 1;
        kja8[10] = 1;
        kja8[11] = 0;

        int[] bda1 = new int[12];
        bda1[0] = 0;
        bda1[1] = 0;
        bda1[2] = 0;
        bda1[3] = 0;
        bda1[4] = 1;
        bda1[5] = 1;
        bda1[6] = 0;
        bda1[7] = 0;
        bda1[8] = 1;
        bda1[9] = 0;
        bda1[10] = 1;
        bda1[11] = 1;
        int[] bda2 = new int[12];
        bda2[0] = 0;
        bda2[1] = 1;
        bda2[2] = 0;
        bda2[3] = 1;
        bda2[4] = 0;
        bda2[5] = 1;
        bda2[6] = 0;
        bda2[7] = 1;
        bda2[8] = 0;
        bda2[9] = 1;
        bda2[10] = 1;
        bda2[11] = 0;
        int[] bda3 = new int[12];
        bda3[0] = 1;
        bda3[1] = 1;
        bda3[2] = 0;
        bda3[3] = 1;
        bda3[4] = 0;
        bda3[5] = 0;
        bda3[6] = 1;
        bda3[7] = 1;
        bda3[8] = 1;
        bda3[9] = 1;
        bda3[10] = 1;
        bda3[11] = 0;
        int[] bda4 = new int[12];
        bda4[0] = 1;
        bda4[1] = 0;
        bda4[2] = 1;
        bda4[3] = 0;
        bda4[4] = 1;
        bda4[5] = 1;
        bda4[6] = 0;
        bda4[7] = 0;
        bda4[8] = 1;
        bda4[9] = 1;
        bda4[10] = 1;
        bda4[11] = 1;
        int[] bda5 = new int[12];
        bda5[0] = 0;
        bda5[1] = 0;
        bda5[2] = 0;
        bda5[3] = 0;
        bda5[4] = 0;
        bda5[5] = 1;
        bda5[6] = 0;
        bda5[7] = 1;
        bda5[8] = 0;
        bda5[9] = 0;
        bda5[10] = 1;
        bda5[11] = 1;
        int[] bda6 = new int[12];
        bda6[0] = 1;
        bda6[1] = 1;
        bda6[2] = 1;
        bda6[3] = 1;
        bda6[4] = 1;
        bda6[5] = 0;
        bda6[6] = 0;
        bda6[7] = 1;
        bda6[8] = 1;
        bda6[9] = 0;
        bda6[10] = 1;
        bda6[11] = 0;
        int[] bda7 = new int[12];
        bda7[0] = 1;
        bda7[1] = 1;
        bda7[2] = 0;
        bda7[3] = 1;
        bda7[4] = 0;
        bda7[5] = 0;
        bda7[6] = 1;
        bda7[7] = 1;
        bda7[8] = 1;
        bda7[9] = 1;
        bda7[10] = 1;
        bda7[11] = 0;
        int[] bda8 = new int[12];
        bda8[0] = 1;
        bda8[1] = 1;
        bda8[2] = 0;
        bda8[3] = 1;
        bda8[4] = 0;
        bda8[5] = 1;
        bda8[6] = 0;
        bda8[7] = 1;
        bda8[8] = 0;
        bda8[9] = 1;
        bda8[10] = 1;
        bda8[11] = 0;

        int[] gra1 = new int[12];
        gra1[0] = 1;
        gra1[1] = 1;
        gra1[2] = 1;
        gra1[3] = 1;
        gra1[4] = 0;
        gra1[5] = 0;
        gra1[6] = 1;
        gra1[7] = 1;
        gra1[8] = 1;
        gra1[9] = 1;
        gra1[10] = 1;
        gra1[11] = 0;
        int[] gra2 = new int[12];
        gra2[0] = 0;
        gra2[1] = 1;
        gra2[2] = 0;
        gra2[3] = 0;
        gra2[4] = 1;
        gra2[5] = 0;
        gra2[6] = 1;
        gra2[7] = 0;
        gra2[8] = 1;
        gra2[9] = 0;
        gra2[10] = 1;
        gra2[11] = 0;
        int[] gra3 = new int[12];
        gra3[0] = 1;
        gra3[1] = 1;
        gra3[2] = 0;
        gra3[3] = 1;
        gra3[4] = 0;
        gra3[5] = 0;
        gra3[6] = 1;
        gra3[7] = 1;
        gra3[8] = 0;
        gra3[9] = 1;
        gra3[10] = 1;
        gra3[11] = 0;
        int[] gra4 = new int[12];
        gra4[0] = 1;
        gra4[1] = 1;
        gra4[2] = 0;
        gra4[3] = 1;
        gra4[4] = 1;
        gra4[5] = 1;
        gra4[6] = 0;
        gra4[7] = 0;
        gra4[8] = 1;
        gra4[9] = 1;
        gra4[10] = 1;
        gra4[11] = 0;
        int[] gra5 = new int[12];
        gra5[0] = 1;
        gra5[1] = 1;
        gra5[2] = 1;
        gra5[3] = 1;
        gra5[4] = 0;
        gra5[5] = 0;
        gra5[6] = 1;
        gra5[7] = 1;
        gra5[8] = 0;
        gra5[9] = 1;
        gra5[10] = 1;
        gra5[11] = 0;
        int[] gra6 = new int[12];
        gra6[0] = 0;
        gra6[1] = 1;
        gra6[2] = 0;
        gra6[3] = 0;
        gra6[4] = 1;
        gra6[5] = 1;
        gra6[6] = 0;
        gra6[7] = 0;
        gra6[8] = 1;
        gra6[9] = 1;
        gra6[10] = 1;
        gra6[11] = 0;
        int[] gra7 = new int[12];
        gra7[0] = 0;
        gra7[1] = 0;
        gra7[2] = 1;
        gra7[3] = 0;
        gra7[4] = 1;
        gra7[5] = 1;
        gra7[6] = 0;
        gra7[7] = 0;
        gra7[8] = 0;
        gra7[9] = 0;
        gra7[10] = 0;
        gra7[11] = 1;
        int[] gra8 = new int[12];
        gra8[0] = 1;
        gra8[1] = 1;
        gra8[2] = 0;
        gra8[3] = 1;
        gra8[4] = 1;
        gra8[5] = 1;
        gra8[6] = 1;
        gra8[7] = 0;
        gra8[8] = 1;
        gra8[9] = 1;
        gra8[10] = 1;
        gra8[11] = 0;

        int[] ska1 = new int[12];
        ska1[0] = 0;
        ska1[1] = 0;
        ska1[2] = 0;
        ska1[3] = 0;
        ska1[4] = 0;
        ska1[5] = 0;
        ska1[6] = 0;
        ska1[7] = 1;
        ska1[8] = 0;
        ska1[9] = 0;
        ska1[10] = 1;
        ska1[11] = 1;
        int[] ska2 = new int[12];
        ska2[0] = 1;
        ska2[1] = 1;
        ska2[2] = 1;
        ska2[3] = 1;
        ska2[4] = 1;
        ska2[5] = 0;
        ska2[6] = 0;
        ska2[7] = 1;
        ska2[8] = 1;
        ska2[9] = 0;
        ska2[10] = 1;
        ska2[11] = 1;
        int[] ska3 = new int[12];
        ska3[0] = 0;
        ska3[1] = 0;
        ska3[2] = 1;
        ska3[3] = 1;
        ska3[4] = 0;
        ska3[5] = 1;
        ska3[6] = 0;
        ska3[7] = 0;
        ska3[8] = 1;
        ska3[9] = 0;
        ska3[10] = 1;
        ska3[11] = 1;
        int[] ska4 = new int[12];
        ska4[0] = 0;
        ska4[1] = 0;
        ska4[2] = 1;
        ska4[3] = 0;
        ska4[4] = 1;
        ska4[5] = 1;
        ska4[6] = 0;
        ska4[7] = 0;
        ska4[8] = 1;
        ska4[9] = 0;
        ska4[10] = 1;
        ska4[11] = 0;
        int[] ska5 = new int[12];
        ska5[0] = 0;
        ska5[1] = 0;
        ska5[2] = 0;
        ska5[3] = 0;
        ska5[4] = 1;
        ska5[5] = 0;
        ska5[6] = 0;
        ska5[7] = 1;
        ska5[8] = 1;
        ska5[9] = 1;
        ska5[10] = 1;
        ska5[11] = 0;
        int[] ska6 = new int[12];
        ska6[0] = 1;
        ska6[1] = 1;
        ska6[2] = 1;
        ska6[3] = 1;
        ska6[4] = 1;
        ska6[5] = 0;
        ska6[6] = 0;
        ska6[7] = 1;
        ska6[8] = 1;
        ska6[9] = 1;
        ska6[10] = 1;
        ska6[11] = 0;
        int[] ska7 = new int[12];
        ska7[0] = 0;
        ska7[1] = 0;
        ska7[2] = 1;
        ska7[3] = 1;
        ska7[4] = 1;
        ska7[5] = 0;
        ska7[6] = 0;
        ska7[7] = 1;
        ska7[8] = 1;
        ska7[9] = 1;
        ska7[10] = 1;
        ska7[11] = 0;
        int[] ska8 = new int[12];
        ska8[0] = 1;
        ska8[1] = 1;
        ska8[2] = 1;
        ska8[3] = 1;
        ska8[4] = 1;
        ska8[5] = 0;
        ska8[6] = 0;
        ska8[7] = 1;
        ska8[8] = 1;
        ska8[9] = 0;
        ska8[10] = 1;
        ska8[11] = 0;

        int[] sna1 = new int[12];
        sna1[0] = 1;
        sna1[1] = 1;
        sna1[2] = 0;
        sna1[3] = 1;
        sna1[4] = 0;
        sna1[5] = 0;
        sna1[6] = 1;
        sna1[7] = 1;
        sna1[8] = 0;
        sna1[9] = 1;
        sna1[10] = 1;
        sna1[11] = 0;
        int[] sna2 = new int[12];
        sna2[0] = 0;
        sna2[1] = 0;
        sna2[2] = 1;
        sna2[3] = 0;
        sna2[4] = 0;
        sna2[5] = 1;
        sna2[6] = 0;
        sna2[7] = 0;
        sna2[8] = 0;
        sna2[9] = 0;
        sna2[10] = 1;
        sna2[11] = 0;
        int[] sna3 = new int[12];
        sna3[0] = 0;
        sna3[1] = 0;
        sna3[2] = 1;
        sna3[3] = 0;
        sna3[4] = 1;
        sna3[5] = 1;
        sna3[6] = 0;
        sna3[7] = 0;
        sna3[8] = 0;
        sna3[9] = 1;
        sna3[10] = 1;
        sna3[11] = 1;
        int[] sna4 = new int[12];
        sna4[0] = 0;
        sna4[1] = 0;
        sna4[2] = 0;
        sna4[3] = 0;
        sna4[4] = 0;
        sna4[5] = 1;
        sna4[6] = 0;
        sna4[7] = 1;
        sna4[8] = 1;
        sna4[9] = 1;
        sna4[10] = 1;
        sna4[11] = 1;
        int[] sna5 = new int[12];
        sna5[0] = 0;
        sna5[1] = 0;
        sna5[2] = 0;
        sna5[3] = 0;
        sna5[4] = 1;
        sna5[5] = 1;
        sna5[6] = 0;
        sna5[7] = 0;
        sna5[8] = 0;
        sna5[9] = 0;
        sna5[10] = 1;
        sna5[11] = 1;
        int[] sna6 = new int[12];
        sna6[0] = 0;
        sna6[1] = 0;
        sna6[2] = 0;
        sna6[3] = 0;
        sna6[4] = 0;
        sna6[5] = 1;
        sna6[6] = 0;
        sna6[7] = 0;
        sna6[8] = 0;
        sna6[9] = 0;
        sna6[10] = 1;
        sna6[11] = 1;
        int[] sna7 = new int[12];
        sna7[0] = 0;
        sna7[1] = 0;
        sna7[2] = 1;
        sna7[3] = 0;
        sna7[4] = 1;
        sna7[5] = 1;
        sna7[6] = 0;
        sna7[7] = 0;
        sna7[8] = 0;
        sna7[9] = 0;
        sna7[10] = 1;
        sna7[11] = 0;
        int[] sna8 = new int[12];
        sna8[0] = 1;
        sna8[1] = 0;
        sna8[2] = 1;
        sna8[3] = 1;
        sna8[4] = 0;
        sna8[5] = 1;
        sna8[6] = 0;
        sna8[7] = 0;
        sna8[8] = 0;
        sna8[9] = 1;
        sna8[10] = 1;
        sna8[11] = 0;
        // Result layout: column 0 is the house number 1 to 12, columns 1 to 7 are the seven group
        // totals, and column 8 is their sum.
        int[][] ashtakavargaArray = new int[12][9];

        for (int i = 0; i <= 11; i++) {
            ashtakavargaArray[i][0] = i + 1;
        }
        int[] tempRv = Avarga(rva1, rva2, rva3, rva4, rva5, rva6, rva7, rva8, ravi, chan, kuja, buda, guru, sukr, sani, lagn);
        for (int i = 0; i <= 11; i++) {
            ashtakavargaArray[i][1] = tempRv[i];
        }

        int[] tempCh = Avarga(cha1, cha2, cha3, cha4, cha5, cha6, cha7, cha8, ravi, chan, kuja, buda, guru, sukr, sani, lagn);
        for (int i = 0; i <= 11; i++) {
            ashtakavargaArray[i][2] = tempCh[i];
        }
        int[] tempKj = Avarga(kja1, kja2, kja3, kja4, kja5, kja6, kja7, kja8, ravi, chan, kuja, buda, guru, sukr, sani, lagn);
        for (int i = 0; i <= 11; i++) {
            ashtakavargaArray[i][3] = tempKj[i];
        }

        int[] tempBd = Avarga(bda1, bda2, bda3, bda4, bda5, bda6, bda7, bda8, ravi, chan, kuja, buda, guru, sukr, sani, lagn);
        for (int i = 0; i <= 11; i++) {
            ashtakavargaArray[i][4] = tempBd[i];
        }
        int[] tempGr = Avarga(gra1, gra2, gra3, gra4, gra5, gra6, gra7, gra8, ravi, chan, kuja, buda, guru, sukr, sani, lagn);
        for (int i = 0; i <= 11; i++) {
            ashtakavargaArray[i][5] = tempGr[i];
        }
        int[] tempSk = Avarga(ska1, ska2, ska3, ska4, ska5, ska6, ska7, ska8, ravi, chan, kuja, buda, guru, sukr, sani, lagn);
        for (int i = 0; i <= 11; i++) {
            ashtakavargaArray[i][6] = tempSk[i];
        }
        int[] tempSn = Avarga(sna1, sna2, sna3, sna4, sna5, sna6, sna7, sna8, ravi, chan, kuja, buda, guru, sukr, sani, lagn);
        for (int i = 0; i <= 11; i++) {
            ashtakavargaArray[i][7] = tempSn[i];
        }
        // Column 8 adds the seven totals for each house, so with 0/1 rows it is at most 56.
        for (int i = 0; i <= 11; i++) {
            int sarv_value = 0;
            sarv_value = sarv_value + tempRv[i];
            sarv_value = sarv_value + tempCh[i];
            sarv_value = sarv_value + tempKj[i];
            sarv_value = sarv_value + tempBd[i];
            sarv_value = sarv_value + tempGr[i];
            sarv_value = sarv_value + tempSk[i];
            sarv_value = sarv_value + tempSn[i];
            ashtakavargaArray[i][8] = sarv_value;
        }
        return ashtakavargaArray;
    }

    // Adds each contributor's 12-entry row into av, starting at the contributor's sign index and
    // wrapping mod 12. Example ravi 75: a = 2, so pl1[0] goes to av[2], pl1[1] to av[3], and
    // pl1[11] to av[1]. Every longitude must be in [0,360), or a falls outside 0..11 and the array
    // access throws.
    int[] Avarga(int[] pl1, int[] pl2, int[] pl3, int[] pl4, int[] pl5, int[] pl6, int[] pl7, int[] pl8, double ravi, double chan, double kuja, double buda, double guru, double sukr, double sani, double lagn) {
        int a, b, c;
        int[] av = new int[12];
        for (c = 0; c <= 11; c++) av[c] = 0;
        a = (int) Math.floor(ravi / 30);
        for (b = 0; b <= 11; b++) {
            av[a] = av[a] + pl1[b];
            a += 1;
            a = a % 12;
        }
        a = (int) Math.floor(chan / 30);
        for (b = 0; b <= 11; b++) {
            av[a] = av[a] + pl2[b];
            a += 1;
            a = a % 12;
        }
        a = (int) Math.floor(kuja / 30);
        for (b = 0; b <= 11; b++) {
            av[a] = av[a] + pl3[b];
            a += 1;
            a = a % 12;
        }
        a = (int) Math.floor(buda / 30);
        for (b = 0; b <= 11; b++) {
            av[a] = av[a] + pl4[b];
            a += 1;
            a = a % 12;
        }
        a = (int) Math.floor(guru / 30);
        for (b = 0; b <= 11; b++) {
            av[a] = av[a] + pl5[b];
            a += 1;
            a = a % 12;
        }
        a = (int) Math.floor(sukr / 30);
        for (b = 0; b <= 11; b++) {
            av[a] = av[a] + pl6[b];
            a += 1;
            a = a % 12;
        }
        a = (int) Math.floor(sani / 30);
        for (b = 0; b <= 11; b++) {
            av[a] = av[a] + pl7[b];
            a += 1;
            a = a % 12;
        }
        a = (int) Math.floor(lagn / 30);
        for (b = 0; b <= 11; b++) {
            av[a] = av[a] + pl8[b];
            a += 1;
            a = a % 12;
        }
        return av;
    }


    // Needs timeOfBirth and sunriseValue from calculateAllValues.
    public String getUdayadi() {
        return Udayadi(this.timeOfBirth, this.sunriseValue);
    }

    // Time since sunrise, wrapped into a day when the birth is before sunrise, at 2.5 units per
    // hour. Example tob 8.5, sunrise 6.25: a = 2.25, b = 5.625, "5:38".
    String Udayadi(double TimeOfBirth, double sunRise) {
        double a, b;
        a = TimeOfBirth - sunRise;
        if (a < 0) a += 24;
        b = a * 2.5;
        return DegreeMinutes(b);
    }

    // Whole part and rounded sixtieths, without padding; Math.round takes 37.5 to 38.
    String DegreeMinutes(double angle) {
        int a, b;
        a = (int) Math.floor(angle);
        b = (int) Math.round((angle - a) * 60);
        return String.format("%d:%d", a, b);
    }

    // ShistaDasa is called for its side effect of setting dasaindex and Bal_Dasa; its returned
    // text is discarded.
    public ArrayList<String> get9DasaBhuktiValues() {
        ShistaDasa(this.chandraValue);
        return Get9Dasa(dd, mm, yyyy);
    }

    // id picks the period (0 to 8) counted from the one running at birth; dasaindex and Bal_Dasa
    // must already be set by get9DasaBhuktiValues or getPanchangaValues, or they are still 0.
    public ArrayList<String> getADasaBhuktiValues(int id) {
        return GetBhukti(id, dd, mm, yyyy);
    }

    // The 13.3333-degree part of chan picks the lord (index mod 9), and the unused fraction of
    // that part times the lord's years is the balance. Example chan 100: a = 7, b = 0.50002, c =
    // 7, d = 19, e = 9.4996, printed as 9 years, 5 months, 30 days.
    String ShistaDasa(double chan) {
        int a, bdyy, bdmm, bddd, c, d;
        double b, e, f;
        String sdasa;
        a = (int) Math.floor(chan / 13.3333);
        b = frac(chan / 13.3333);
        c = a % 9;
        dasaindex = c;
        sdasa = data.getDasaLordArray(c);
        d = dasayear[c];
        e = d - d * b;
        Bal_Dasa = e;
        bdyy = (int) (Math.floor(e));
        bdmm = (int) (Math.floor(frac(e) * 12));

        f = frac(frac(e) * 12) * 30;
        bddd = (int) (Math.round(f));
        return String.format("%s %d %s, %d %s, %d %s", sdasa, bdyy, data.getYearArrayValue(0), bdmm, data.getYearArrayValue(1), bddd, data.getYearArrayValue(2));
    }

    // Turns a fractional year into "dd-MM-yyyy" with 12 months of 30 days. Month 0 becomes 12 of
    // the previous year, day 0 becomes day 30 of the previous month, and February is capped at 28
    // or 29 by a % 4. Example 2000.0413: c = 0 and e = 15, giving "15-12-1999".
    String DasaEndingDate(double rdasa) {
        int a, c, e;
        double b, d;
        String res;
        a = (int) Math.floor(rdasa);
        b = frac(rdasa) * 12;
        c = (int) Math.floor(b);
        d = frac(b) * 30;
        e = (int) Math.round(d);
        if (c == 0) {
            c = 12;
            a -= 1;
        }
        if (e == 0) {
            e = 30;
            c -= 1;
        }
        if (a % 4 == 0) {
            if (c == 2 && e > 29) e = 29;
        } else {
            if (c == 2 && e > 28) e = 28;
        }
        String str1 = e < 10 ? "0" + e : "" + e;
        String str2 = c < 10 ? "0" + c : "" + c;
        res = str1 + "-" + str2 + "-" + a;
        return res;
    }

    // Returns nine "lord#end date" strings: the birth-time period ends at birth plus Bal_Dasa, and
    // each next one adds that lord's full years.
    ArrayList<String> Get9Dasa(int dob_dd, int dob_mm, int dob_yyyy) {
        ArrayList<String> dasa = new ArrayList<>();
        String c, str1, dasalord1;
        double a, b, e;
        // Birth as a fractional year: month plus day/30, over 12, added to the year; 15/6/1990
        // gives 1990.5417.
        a = dob_yyyy + ((dob_mm + (dob_dd / 30.0)) / 12.0);
        b = a + Bal_Dasa;
        c = DasaEndingDate(b);
        str1 = String.format("%s#%s", data.getDasaLordArray(dasaindex), c);
        dasa.add(str1);
        e = b;
        for (int i = 1; i <= 8; i++) {
            a = e + dasayear[(dasaindex + i) % 9];
            c = DasaEndingDate(a);
            dasalord1 = String.format("%s#%s", data.getDasaLordArray((dasaindex + i) % 9), c);
            dasa.add(dasalord1);
            e = a;
        }
        return dasa;
    }

    // Rebuilds the nine period ends, takes the chosen period's start, then steps through nine
    // sub-periods of length dasayear[this lord]*dasayear[sub-lord]/120, which add up to the whole
    // period because the lengths sum to 120. dasanumber must be 0 to 8.
    ArrayList<String> GetBhukti(int dasanumber, int dob_dd, int dob_mm, int dob_yyyy) {
        double a, e, b, c, d, g;
        int i;
        double[] tdasa = new double[10];
        ArrayList<String> Bhu = new ArrayList<>();
        String f;
        a = dob_yyyy + ((dob_mm + (dob_dd / 30.0)) / 12.0);
        g = a;
        b = a + Bal_Dasa;
        tdasa[0] = b;
        e = b;
        for (i = 1; i <= 8; i++) {
            a = e + dasayear[(dasaindex + i) % 9];
            tdasa[i] = a;
            e = a;
        }
        // Start of the chosen period: its end minus its full length; for period 0 this lies before
        // birth.
        c = tdasa[dasanumber] - dasayear[(dasaindex + dasanumber) % 9];
        for (i = 0; i <= 8; i++) {
            d = (dasayear[(dasaindex + dasanumber) % 9] * dasayear[(dasaindex + dasanumber + i) % 9]) / 120.0;
            e = c + d;
            // Sub-periods that end on or before birth are left out, so period 0 usually lists
            // fewer than nine entries; e.g. a 19-year lord with 9.5 years left starts 9.5 years
            // before birth, and its first 3.008-year sub-period is skipped.
            if (e > g) {
                f = DasaEndingDate(e);
                String dasalord1 = String.format("%s#%s", data.getDasaLordArray((dasaindex + dasanumber + i) % 9), f);
                Bhu.add(dasalord1);
            }
            c = e;
        }
        return Bhu;
    }

    // Index from the 12-degree steps of moon minus sun, 0 to 29; indices above 14 use the Krishna
    // text and the rest the Sukla text. Example moon - sun = 200 gives 16 and Krishna.
    String Thithi(double sun, double moon) {
        int b;
        String c, d;
        b = (int) Math.floor(Round360(moon - sun) / 12.0);
        c = data.getThithiValue(b);
        if ((b) > 14) d = data.getKrishnaPakshaValue();
        else d = data.getSuklaPakshaValue();
        return String.format("%s (%s)", c, d);
    }

    // Day count mod 7 picks the weekday label.
    String Vaara(int kali) {
        int a;
        a = kali % 7;
        return data.getVaraArrayValue(a);
    }

    // Index of the 13.3333-degree part containing moon, as in Naks but without the pada.
    public String getNakshatra(double moon) {
        double a;
        String c;
        int b;
        a = ((moon) / (13.3333));
        b = (int) Math.floor(a);
        c = data.getNakArrayValue(b);
        return c;
    }

    // Index from the 13.33333-degree steps of sun plus moon, normalised first.
    String Yoga(double sun, double moon) {
        int b;
        String c;
        b = (int) Math.floor(Round360(sun + moon) / 13.33333);
        c = data.getYogaArrayValue(b);
        return c;
    }

    // Index from the 6-degree steps of moon minus sun, 0 to 59.
    String Karana(double sun, double moon) {
        int b;
        String c;
        b = (int) Math.floor(Round360(moon - sun) / 6);
        c = data.getKaranaArrayValue(b);
        return c;
    }

    // Position inside the current 13.33333-degree part, scaled to sixtieths and then to rounded
    // sixtieths of those. Example Chandra 100 gives "30:0".
    String Nak_Gatha(double Chandra) {
        double a, b;
        int c, d;
        a = frac((Chandra) / 13.33333);
        b = a * 60;
        c = (int) Math.floor(b);
        d = (int) Math.round(frac(b) * 60);
        return String.format("%d:%d", c, d);
    }

    // Builds house ends as in Bhavantya, uses each previous end as the start, finds the house
    // whose span contains planet, and returns that number offset by Lagna's sign. If no span
    // matches, h stays 0.
    int GetBhava(double Lagna, double Dasama, double planet) {
        int h = 0;
        double[] bhava_s = new double[12];
        double[] bhava_en = new double[12];
        double a, b, c, d, e, f;
        a = Round360(180.0 + Dasama);
        b = Round360(a - Lagna) / 3.0;
        c = b / 2.0;
        d = Round360(180 + Lagna);
        e = Round360(d - a) / 3.0;
        f = e / 2.0;

        bhava_en[0] = Round360(Lagna + c);
        bhava_en[1] = Round360(bhava_en[0] + b);
        bhava_en[2] = Round360(bhava_en[1] + b);
        bhava_en[3] = Round360(a + f);
        bhava_en[4] = Round360(bhava_en[3] + e);
        bhava_en[5] = Round360(bhava_en[4] + e);
        bhava_en[6] = Round360(bhava_en[0] + 180.0);
        bhava_en[7] = Round360(bhava_en[1] + 180.0);
        bhava_en[8] = Round360(bhava_en[2] + 180.0);
        bhava_en[9] = Round360(bhava_en[3] + 180.0);
        bhava_en[10] = Round360(bhava_en[4] + 180.0);
        bhava_en[11] = Round360(bhava_en[5] + 180.0);

        // Start of house g is the end of house g - 1, and house 0 starts at the end of house 11.
        bhava_s[0] = bhava_en[11];
        bhava_s[1] = bhava_en[0];
        bhava_s[2] = bhava_en[1];
        bhava_s[3] = bhava_en[2];
        bhava_s[4] = bhava_en[3];
        bhava_s[5] = bhava_en[4];
        bhava_s[6] = bhava_en[5];
        bhava_s[7] = bhava_en[6];
        bhava_s[8] = bhava_en[7];
        bhava_s[9] = bhava_en[8];
        bhava_s[10] = bhava_en[9];
        bhava_s[11] = bhava_en[10];

        // A span with end < start crosses 0 degrees, so it matches planets at or above the start
        // or below the end; other spans need start <= planet < end. A later match overwrites an
        // earlier one.
        for (int g = 0; g <= 11; g++) {
            if (bhava_en[g] - bhava_s[g] < 0) {
                if (planet >= bhava_s[g]) h = g;
                if (planet < bhava_en[g]) h = g;
            } else {
                if (planet >= bhava_s[g])
                    if (planet < bhava_en[g]) h = g;
            }
        }
        // Adds the sign index of Lagna and wraps into 0..11; e.g. g = 3 with Lagna 75 gives 3 + 2
        // = 5.
        h += Math.floor((Lagna) / 30);
        if (h >= 12) h -= 12;
        return h;
    }


    public String[] getShadvargaHeadingArray() {
        return data.getShadvargaHeadingArray();
    }

    // Same arithmetic as Navamsa but returns the index instead of the label.
    int navamsaNum(double Planet) {
        int c;
        double a, b;
        a = ((Planet) / 40.0 - Math.floor((Planet) / 40.0));
        b = Math.floor(a * 12);
        c = (int) b;
        return c;
    }

    // Seven entries in a fixed order: Thithi, Vaara, nakshatra, Yoga, Karana, Nak_Gatha, then
    // ShistaDasa, which also sets dasaindex and Bal_Dasa for the period getters.
    public ArrayList<String> getPanchangaValues() {
        ArrayList<String> panchngaValues = new ArrayList<>();
        panchngaValues.add(Thithi(raviValue, chandraValue));
        panchngaValues.add(Vaara(kalidin));
        panchngaValues.add(getNakshatra(chandraValue));
        panchngaValues.add(Yoga(raviValue, chandraValue));
        panchngaValues.add(Karana(raviValue, chandraValue));
        panchngaValues.add(Nak_Gatha(chandraValue));
        panchngaValues.add(ShistaDasa(this.chandraValue));
        return panchngaValues;
    }

    public String[] getPanchangaArray() {
        return data.getPanchangaArray();
    }

    // Seven derived points, each formatted by RDMS: the first is the sum of lagna, chandra and
    // mandi, the next two add ravi and then rahu in turn, three more are weighted sums with mandi
    // or ravi, and the last sums those three. All are normalised with Round360.
    public ArrayList<String> getTrisphutadiValues() {
        ArrayList<String> trisphutadiValues = new ArrayList<String>();
        double trisphutaValue = Round360(this.lagnaValue + this.chandraValue + this.mandiValue);
        String trisphutaString = RDMS(trisphutaValue);
        trisphutadiValues.add(trisphutaString);
        double chatusphutaValue = Round360(raviValue + trisphutaValue);
        String chatusphutaString = RDMS(chatusphutaValue);
        trisphutadiValues.add(chatusphutaString);
        double panchasphutaValue = Round360(rahuValue + chatusphutaValue);
        String panchaSputaString = RDMS(panchasphutaValue);
        trisphutadiValues.add(panchaSputaString);
        double pranasphutaValue = Round360((lagnaValue * 5.0) + mandiValue);
        String pranasphutaString = RDMS(pranasphutaValue);
        trisphutadiValues.add(pranasphutaString);
        double dehasphutaValue = Round360((chandraValue * 8.0) + mandiValue);
        String dehasphutaString = RDMS(dehasphutaValue);
        trisphutadiValues.add(dehasphutaString);
        double mrityusphutaValue = Round360((mandiValue * 7.0) + raviValue);
        String mrityusphutaString = RDMS(mrityusphutaValue);
        trisphutadiValues.add(mrityusphutaString);
        double sookshmatrisphutaValue = Round360(pranasphutaValue + dehasphutaValue + mrityusphutaValue);
        String sookshmatrisphutaString = RDMS(sookshmatrisphutaValue);
        trisphutadiValues.add(sookshmatrisphutaString);
        return trisphutadiValues;
    }

    public String[] getTrisphutadiArray() {
        return data.getTrisphutadiArray();
    }

    // Five points, each derived from the previous one. Example raviValue 10: 143, then 360 - 143 =
    // 217, then 217 + 180 = 37 after Round360, then 360 - 37 = 323, then 323 + 17 = 340.
    public ArrayList<String> getDhoomadiValues() {
        ArrayList<String> dhoomaadiValues = new ArrayList<String>();
        double dhoomaValue = Round360(this.raviValue + 133.0);
        String dhoomaString = RDMS(dhoomaValue);
        dhoomaadiValues.add(dhoomaString);
        double vyatipataValue = Round360(360.0 - dhoomaValue);
        String vyatipataString = RDMS(vyatipataValue);
        dhoomaadiValues.add(vyatipataString);
        double pariveshaValue = Round360(180.0 + vyatipataValue);
        String pariveshaString = RDMS(pariveshaValue);
        dhoomaadiValues.add(pariveshaString);
        double indrachapaValue = Round360(360.0 - pariveshaValue);
        String indrachapaString = RDMS(indrachapaValue);
        dhoomaadiValues.add(indrachapaString);
        double upaketuValue = Round360(17.0 + indrachapaValue);
        String upaketuString = RDMS(upaketuValue);
        dhoomaadiValues.add(upaketuString);
        return dhoomaadiValues;
    }

    public String[] getDhoomadiArray() {
        return data.getDhoomadiArray();
    }

    // Returns the sign index set in calculateAllValues, not the degree value.
    public int getLagnaValue() {
        return lagnaPlace;
    }

    // Keys are MyData short names 0 to 10 in the planetValues order; the first uses lagnaPlace
    // directly, while the rest use GetBhava with lagnaValue and dasamaValue.
    public HashMap<String, Integer> getBhavaKundliValues() {
        HashMap<String, Integer> bhavaKundliValues = new HashMap<String, Integer>();
        int counter = 0;
        String planetName = data.getPlanetShortNameArrayValue(counter);
        bhavaKundliValues.put(planetName, lagnaPlace);

        counter++;
        planetName = data.getPlanetShortNameArrayValue(counter);
        bhavaKundliValues.put(planetName, GetBhava(this.lagnaValue, this.dasamaValue, this.raviValue));
        counter++;
        planetName = data.getPlanetShortNameArrayValue(counter);
        bhavaKundliValues.put(planetName, GetBhava(this.lagnaValue, this.dasamaValue, this.chandraValue));
        counter++;
        planetName = data.getPlanetShortNameArrayValue(counter);
        bhavaKundliValues.put(planetName, GetBhava(this.lagnaValue, this.dasamaValue, this.kujaValue));
        counter++;
        planetName = data.getPlanetShortNameArrayValue(counter);
        bhavaKundliValues.put(planetName, GetBhava(this.lagnaValue, this.dasamaValue, this.budhaValue));
        counter++;
        planetName = data.getPlanetShortNameArrayValue(counter);
        bhavaKundliValues.put(planetName, GetBhava(this.lagnaValue, this.dasamaValue, this.guruValue));
        counter++;
        planetName = data.getPlanetShortNameArrayValue(counter);
        bhavaKundliValues.put(planetName, GetBhava(this.lagnaValue, this.dasamaValue, this.sukraValue));
        counter++;
        planetName = data.getPlanetShortNameArrayValue(counter);
        bhavaKundliValues.put(planetName, GetBhava(this.lagnaValue, this.dasamaValue, this.saniValue));
        counter++;
        planetName = data.getPlanetShortNameArrayValue(counter);
        bhavaKundliValues.put(planetName, GetBhava(this.lagnaValue, this.dasamaValue, this.rahuValue));
        counter++;
        planetName = data.getPlanetShortNameArrayValue(counter);
        bhavaKundliValues.put(planetName, GetBhava(this.lagnaValue, this.dasamaValue, this.ketuValue));
        counter++;
        planetName = data.getPlanetShortNameArrayValue(counter);
        bhavaKundliValues.put(planetName, GetBhava(this.lagnaValue, this.dasamaValue, this.mandiValue));
        return bhavaKundliValues;
    }

    // Valid only after getNavamsaKundliValues has run; 0 before that.
    public int getNavamsaLagnaValue() {
        return navamsaLagnaPlace;
    }

    // Maps each short name to navamsaNum of its position, in the same key order as
    // getBhavaKundliValues, and stores the first body's index in navamsaLagnaPlace as a side
    // effect.
    public HashMap<String, Integer> getNavamsaKundliValues() {
        HashMap<String, Integer> navamsaKundliValues = new HashMap<String, Integer>();
        int counter = 0;
        String planetName = data.getPlanetShortNameArrayValue(counter);
        int value = navamsaNum(this.lagnaValue);
        navamsaLagnaPlace = value;
        navamsaKundliValues.put(planetName, value);
        counter++;
        planetName = data.getPlanetShortNameArrayValue(counter);
        navamsaKundliValues.put(planetName, navamsaNum(this.raviValue));
        counter++;
        planetName = data.getPlanetShortNameArrayValue(counter);
        navamsaKundliValues.put(planetName, navamsaNum(this.chandraValue));
        counter++;
        planetName = data.getPlanetShortNameArrayValue(counter);
        navamsaKundliValues.put(planetName, navamsaNum(this.kujaValue));
        counter++;
        planetName = data.getPlanetShortNameArrayValue(counter);
        navamsaKundliValues.put(planetName, navamsaNum(this.budhaValue));
        counter++;
        planetName = data.getPlanetShortNameArrayValue(counter);
        navamsaKundliValues.put(planetName, navamsaNum(this.guruValue));
        counter++;
        planetName = data.getPlanetShortNameArrayValue(counter);
        navamsaKundliValues.put(planetName, navamsaNum(this.sukraValue));
        counter++;
        planetName = data.getPlanetShortNameArrayValue(counter);
        navamsaKundliValues.put(planetName, navamsaNum(this.saniValue));
        counter++;
        planetName = data.getPlanetShortNameArrayValue(counter);
        navamsaKundliValues.put(planetName, navamsaNum(this.rahuValue));
        counter++;
        planetName = data.getPlanetShortNameArrayValue(counter);
        navamsaKundliValues.put(planetName, navamsaNum(this.ketuValue));
        counter++;
        planetName = data.getPlanetShortNameArrayValue(counter);
        navamsaKundliValues.put(planetName, navamsaNum(this.mandiValue));
        counter++;
        return navamsaKundliValues;
    }
}
