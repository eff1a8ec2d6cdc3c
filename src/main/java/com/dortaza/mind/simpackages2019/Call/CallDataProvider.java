/*
 * Holds the six text fields of one package. They are set once by the constructor and only read
 * afterwards. MainActivity fills one from a split string item and reads it back into the extras
 * for a detail screen.
 */
package com.dortaza.mind.simpackages2019.Call;

/**
 * One package as a list row shows it and as its detail screen receives it.
 */
public class CallDataProvider {

    /**
     * All six are kept exactly as passed, with no trimming or null check; price leaves
     * MainActivity under the extra key "charges", not "price".
     */
    private String title, detail, validity, volume, price, code;

    /**
     * The argument order must match the item order title|detail|validity|volume|price|code that
     * MainActivity splits out.
     */
    public CallDataProvider(String title, String detail, String validity, String volume, String price, String code) {
        this.title = title;
        this.detail = detail;
        this.validity = validity;
        this.volume = volume;
        this.price = price;
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getValidity() {
        return validity;
    }

    public String getVolume() {
        return volume;
    }

    public String getPrice() {
        return price;
    }

    public String getCode() {
        return code;
    }
}
