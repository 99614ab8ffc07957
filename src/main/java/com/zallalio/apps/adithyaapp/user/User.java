/*
 * Holds one person's record: a code and name, date, time and place strings, a timezone offset in
 * hours, latitude and longitude in decimal degrees, and a selected flag. Plain getters and setters
 * read and write each field. The formatting getters turn the numbers into display text, the
 * coordinates through the shared convertDecimalToDegree helper and the timezone through its own
 * hours and minutes split. The class is Serializable, so a record can be written out with Java
 * serialization.
 */
package com.zallalio.apps.adithyaapp.user;

import java.io.Serializable;
import java.math.BigDecimal;

public class User implements Serializable {

    /**
     * Version id that Java serialization compares when a stored User is read back.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Fields are package-private, so other classes in this package can read them without the
     * getters; strings start null and numbers 0.0 until set.
     */
    String code = null;
    String name = null;
    String date = null;
    String time = null;
    String place = null;
    double timezone = 0.0;
    double latitude = 0.0;
    double longitude = 0.0;
    boolean selected = false;

    public User() {
    }

    public User(String code, String name, String date, String time, String place, double timezone, double latitude, double longitude, boolean selected) {
        this.code = code;
        this.name = name;
        this.date = date;
        this.time = time;
        this.place = place;
        this.timezone = timezone;
        this.latitude = latitude;
        this.longitude = longitude;
        this.selected = selected;
    }

    /**
     * Leaves date, time and place null and the timezone and coordinates at 0.0, so the formatted
     * getters then give "0° 0' N", "0° 0' E" and "0:0".
     */
    public User(String code, String name, boolean selected) {
        this.code = code;
        this.name = name;
        this.selected = selected;
    }

    public double getLatitude() {
        return latitude;
    }

    /**
     * South is chosen for negative latitudes and north otherwise, so -12.25 gives "12° 15' S".
     */
    public CharSequence getFormatedLatitude() {
        return convertDecimalToDegree(latitude, " S", " N");
    }

    /**
     * West is chosen for negative longitudes, so 77.5 gives "77° 30' E" and -0.75 gives "0° 45'
     * W".
     */
    public CharSequence getFormatedLongitude() {
        return convertDecimalToDegree(longitude, " W", " E");
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public double getTimezone() {
        return timezone;
    }

    public CharSequence getFormatedTimezone() {
        // Whole hours come from truncation toward zero and minutes from the absolute fraction, so
        // 5.5 gives "+ 5:30" and -5.5 gives "-5:30".
        // Rest of the Decimal Part
        double dec_part = BigDecimal.valueOf(timezone).divideAndRemainder(BigDecimal.ONE)[1].floatValue();
        if (dec_part < 0) { // Negative offset: use the absolute fraction.
            dec_part = (-1) * dec_part;
        }
        String _hr = String.valueOf((int) timezone);
        // Minutes are truncated and not zero-padded, so 5.25 gives "+ 5:15".
        String _min = String.valueOf((int) (dec_part * 60));
        // Only positive hours get the "+ " prefix; negative hours already carry "-" from the int
        // conversion.
        if (Integer.parseInt(_hr) > 0) {
            _hr = "+ " + _hr;
        }
        return _hr + ":" + _min;
    }

    public void setTimezone(double timezone) {
        this.timezone = timezone;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Splits a signed decimal into whole degrees and whole minutes, dropping seconds, and takes
     * the suffix from the sign; callers pass suffixes with their leading space.
     */
    private String convertDecimalToDegree(double value, String negativeDirection, String positiveDirection) {
        // Rest of the Decimal Part
        double dec_part = BigDecimal.valueOf(value).divideAndRemainder(BigDecimal.ONE)[1].doubleValue();
        if (dec_part < 0) { // Negative value: use the absolute fraction.
            dec_part = (-1) * dec_part;
        }
        int degrees = (int) value;
        // Rounded to millionths of a minute before the minutes are truncated, so that the double
        // 74 + 53/60.0 shows 53' and not 52', while 74.99999 still shows 59'.
        int minutes = (int) (Math.round(dec_part * 60e6) / 1e6);
        String direction;
        // Direction follows the sign of the value, so that values between -1 and 0 are not shown as positive.
        if (value < 0) {
            direction = negativeDirection;
            // Truncation toward zero leaves degrees negative here, so flipping them leaves the
            // sign to the suffix: -74.5 with " W" becomes "74° 30' W".
            degrees = (-1) * degrees;
        } else {
            direction = positiveDirection;
        }
        return degrees + "\u00b0" + " "/*Degree Symbol*/ + minutes +/*Minute Symbol*/ "'" + direction;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Overwrites every field at once, as the nine-argument constructor does, so an existing
     * instance can be refilled.
     */
    public void setAllValues(String code, String name, String date, String time, String place, double timezone, double latitude, double longitude, boolean selected) {
        this.code = code;
        this.name = name;
        this.date = date;
        this.time = time;
        this.place = place;
        this.timezone = timezone;
        this.latitude = latitude;
        this.longitude = longitude;
        this.selected = selected;
    }
}
